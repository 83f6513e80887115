/*
 * Gives typed access to the views of the dialog_forgot_password layout: a send button, a close
 * image, an email edit text, a TextInputLayout and a heading. bind finds the five children by id
 * in a fixed order and builds the object only when all are present. The inflate overloads inflate
 * the layout and then call bind.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * The edit text and the TextInputLayout are looked up by separate ids, so each is a field of its
   * own.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Private; bind is the sole caller, so every field is non-null.
   */
  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText etEmail,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tlEmail,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tlEmail = tlEmail;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the layout root
    // that bind expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order is btn_send, et_email, iv_close, tl_email, tv_heading; if et_email is missing, id
      // holds R.id.et_email and the later three are not searched.
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, btnSend, etEmail, ivClose,
          tlEmail, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

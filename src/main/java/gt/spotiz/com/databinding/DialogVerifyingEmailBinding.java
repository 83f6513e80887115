/*
 * Gives typed access to a dialog layout with four code entry fields and their text input layouts,
 * confirm and resend buttons, a close icon, and heading, description and timer texts. Either
 * inflate overload builds the tree from R.layout.dialog_verifying_email and passes its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind resolves fourteen
 * child views by ID in a fixed order and hands them, with the root, to the private constructor. It
 * either returns a binding with every field set or throws, so no field is ever left null.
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

public final class DialogVerifyingEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final TextInputEditText etCode1;

  @NonNull
  public final TextInputEditText etCode2;

  @NonNull
  public final TextInputEditText etCode3;

  @NonNull
  public final TextInputEditText etCode4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tlCode1;

  @NonNull
  public final TextInputLayout tlCode2;

  @NonNull
  public final TextInputLayout tlCode3;

  @NonNull
  public final TextInputLayout tlCode4;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTimer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogVerifyingEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnResendOtp,
      @NonNull TextInputEditText etCode1, @NonNull TextInputEditText etCode2,
      @NonNull TextInputEditText etCode3, @NonNull TextInputEditText etCode4,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tlCode1,
      @NonNull TextInputLayout tlCode2, @NonNull TextInputLayout tlCode3,
      @NonNull TextInputLayout tlCode4, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvTimer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResendOtp = btnResendOtp;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.ivClose = ivClose;
    this.tlCode1 = tlCode1;
    this.tlCode2 = tlCode2;
    this.tlCode3 = tlCode3;
    this.tlCode4 = tlCode4;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because an attaching inflate returns
    // the parent rather than the layout root. The root is added by hand below, so bind still
    // receives the layout's own root. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_verifying_email, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyingEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the one reported is the
      // earliest here, for example btn_confirm ahead of tv_timer.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.et_code_1;
      TextInputEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      TextInputEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      TextInputEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      TextInputEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_code_1;
      TextInputLayout tlCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tlCode1 == null) {
        break missingId;
      }

      id = R.id.tl_code_2;
      TextInputLayout tlCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tlCode2 == null) {
        break missingId;
      }

      id = R.id.tl_code_3;
      TextInputLayout tlCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tlCode3 == null) {
        break missingId;
      }

      id = R.id.tl_code_4;
      TextInputLayout tlCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tlCode4 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      MaterialTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a tree with any other root type passes every lookup and
      // then throws ClassCastException at this cast.
      return new DialogVerifyingEmailBinding((LinearLayout) rootView, btnConfirm, btnResendOtp,
          etCode1, etCode2, etCode3, etCode4, ivClose, tlCode1, tlCode2, tlCode3, tlCode4, tvDesc,
          tvHeading, tvTimer);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a
    // package:type/entry string, so a missing tv_timer gives a message ending in
    // gt.spotiz.com:id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the required views of layout dialog_req_withhdraw, one final field
 * each, so callers reach them without repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which can also be called alone on a tree inflated elsewhere. bind
 * looks up every required child, casts the root to LinearLayout and calls the private constructor.
 * The first lookup that returns null ends binding with a NullPointerException naming that id, so
 * no instance ever exists with a field left null.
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
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogReqWithhdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialTextView tvAmountIcon;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogReqWithhdrawBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etAmount,
      @NonNull ImageView ivClose, @NonNull MaterialTextView tvAmountIcon,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.tvAmountIcon = tvAmountIcon;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqWithhdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container type to build layout params from, so the
    // root's own layout attributes stay unapplied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqWithhdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the inflated root rather than
    // parent, which is what bind needs; parent still supplies layout params. Passing
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_req_withhdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReqWithhdrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Checks run in a fixed order and the first missing view breaks out, so with both et_amount
    // and iv_close absent only et_amount is reported.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_amount_icon;
      MaterialTextView tvAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountIcon == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new DialogReqWithhdrawBinding((LinearLayout) rootView, btnContinue, etAmount, ivClose,
          tvAmountIcon, tvHeading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

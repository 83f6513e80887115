/*
 * Binds the dialog_change_password layout to typed fields. The LinearLayout root holds old and new
 * password fields, each with a TextInputLayout and a TextInputEditText, plus a change button, a
 * close icon and two text views. inflate builds the view tree and passes it to bind. bind finds
 * each required child by id and builds the holder, or throws naming the first missing id. The root
 * is exposed twice, through getRoot and through the public dialogueVerifyingEmailConstraint field.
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

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  /**
   * The same object as rootView: bind assigns the cast root to it rather than finding a separate
   * child.
   */
  @NonNull
  public final LinearLayout dialogueVerifyingEmailConstraint;

  /**
   * Each edit text and its TextInputLayout are separate fields with separate lookups.
   */
  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tlNewPassword;

  @NonNull
  public final TextInputLayout tlOldPassword;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Private; only bind creates instances, after all eight looked-up views have been found.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangePassword,
      @NonNull LinearLayout dialogueVerifyingEmailConstraint,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tlNewPassword,
      @NonNull TextInputLayout tlOldPassword, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.dialogueVerifyingEmailConstraint = dialogueVerifyingEmailConstraint;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivClose = ivClose;
    this.tlNewPassword = tlNewPassword;
    this.tlOldPassword = tlOldPassword;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only lends layout parameters. It then
   * adds the root with addView if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_change_password;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is not changed and this step
      // cannot trigger the missing-view error. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout dialogueVerifyingEmailConstraint = (LinearLayout) rootView;

      // Lookups run in this order: new edit text, old edit text, close icon, the two input
      // layouts, then the two text views. A missing tl_old_password, for instance, is reported
      // only if every earlier view was found.
      id = R.id.et_new_Password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_new_password;
      TextInputLayout tlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPassword == null) {
        break missingId;
      }

      id = R.id.tl_old_password;
      TextInputLayout tlOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlOldPassword == null) {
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

      return new DialogChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          dialogueVerifyingEmailConstraint, etNewPassword, etOldPassword, ivClose, tlNewPassword,
          tlOldPassword, tvDesc, tvHeading);
    }
    // id holds the id of the view whose lookup returned null, and getResourceName turns it into
    // the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

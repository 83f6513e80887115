/*
 * Binds the dialog_cancel_confirmation layout to typed fields: a ConstraintLayout root with a no
 * button, a yes button and a heading. inflate builds the view tree and passes it to bind. bind
 * checks the three children in order and builds the holder, or throws naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogCancelConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoConfirm;

  @NonNull
  public final MaterialButton btnYesConfirm;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Private; only bind constructs it, after each view has been found.
   */
  private DialogCancelConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNoConfirm, @NonNull MaterialButton btnYesConfirm,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnNoConfirm = btnNoConfirm;
    this.btnYesConfirm = btnYesConfirm;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root is detached and has no container
   * layout parameters.
   */
  @NonNull
  public static DialogCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches through addView only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static DialogCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_yes_confirm is missing, id is R.id.btn_yes_confirm at the break and tv_heading is
    // never looked up. The thrown message then carries that button's resource name.
    missingId: {
      id = R.id.btn_no_confirm;
      MaterialButton btnNoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNoConfirm == null) {
        break missingId;
      }

      id = R.id.btn_yes_confirm;
      MaterialButton btnYesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnYesConfirm == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's root must be of that type.
      return new DialogCancelConfirmationBinding((ConstraintLayout) rootView, btnNoConfirm,
          btnYesConfirm, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

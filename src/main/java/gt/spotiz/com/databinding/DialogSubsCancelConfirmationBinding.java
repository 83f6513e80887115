/*
 * Holds typed references to the two buttons and two text views of the
 * dialog_subs_cancel_confirmation layout, whose root is a ConstraintLayout. inflate builds the
 * tree and hands it to bind. bind finds each view by id and constructs the binding only if all
 * four exist; otherwise it throws a NullPointerException naming the first missing id in lookup
 * order.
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

public final class DialogSubsCancelConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoConfirm;

  @NonNull
  public final MaterialButton btnYesConfirm;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogSubsCancelConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNoConfirm, @NonNull MaterialButton btnYesConfirm,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnNoConfirm = btnNoConfirm;
    this.btnYesConfirm = btnYesConfirm;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so the inflater returns the layout root; parent only shapes its layout
    // parameters. Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subs_cancel_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsCancelConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups run in field order. If only tv_desc is missing, both buttons are found, id becomes
    // R.id.tv_desc, and the break skips tv_heading.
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

      // rootView has not been type-checked before this point, so a root that is not a
      // ConstraintLayout throws ClassCastException here, only after all four views were found.
      return new DialogSubsCancelConfirmationBinding((ConstraintLayout) rootView, btnNoConfirm,
          btnYesConfirm, tvDesc, tvHeading);
    }
    // Turns the id left by the break into its resource name for the message; nothing here catches
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the success dialog built from dialog_spot_success: one button and two text
 * views under a LinearLayout root. The inflate methods build the view tree and pass it to bind,
 * which looks up the three ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSpotSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView tvFgHeading;

  @NonNull
  public final MaterialTextView tvSuccessDesc;

  private DialogSpotSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialTextView tvFgHeading,
      @NonNull MaterialTextView tvSuccessDesc) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvFgHeading = tvFgHeading;
    this.tvSuccessDesc = tvSuccessDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the view is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_spot_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, which skips the
    // return.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_fg_heading;
      MaterialTextView tvFgHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFgHeading == null) {
        break missingId;
      }

      id = R.id.tv_success_desc;
      MaterialTextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new DialogSpotSuccessBinding((LinearLayout) rootView, btnOk, tvFgHeading,
          tvSuccessDesc);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

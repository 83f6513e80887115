/*
 * Binds the location-permission-disabled dialog layout, rooted at a ConstraintLayout, to four
 * typed child fields. inflate builds the layout and passes its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. Each child is looked up in turn, and the private
 * constructor runs only when all four exist, so none of the fields is null. The first absent child
 * stops bind with a NullPointerException naming its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogLocationPermissionDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckGps;

  @NonNull
  public final LottieAnimationView ivNoLocation;

  @NonNull
  public final MaterialTextView tvErrorPermissionDisabled;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogLocationPermissionDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheckGps, @NonNull LottieAnimationView ivNoLocation,
      @NonNull MaterialTextView tvErrorPermissionDisabled, @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnCheckGps = btnCheckGps;
    this.ivNoLocation = ivNoLocation;
    this.tvErrorPermissionDisabled = tvErrorPermissionDisabled;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must put getRoot into a container or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_permission_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionDisabledBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order. If both the button and the heading were missing, the message
    // would name btn_check_gps, because it is checked first.
    missingId: {
      id = R.id.btn_check_gps;
      MaterialButton btnCheckGps = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGps == null) {
        break missingId;
      }

      id = R.id.iv_no_location;
      LottieAnimationView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocation == null) {
        break missingId;
      }

      id = R.id.tv_error_permission_disabled;
      MaterialTextView tvErrorPermissionDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPermissionDisabled == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new DialogLocationPermissionDisabledBinding((ConstraintLayout) rootView, btnCheckGps,
          ivNoLocation, tvErrorPermissionDisabled, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_street_spot_vehicle_type layout: a ConstraintLayout with a circle frame image, a
 * vehicle type image and a vehicle type name. inflate produces the root and forwards it to bind.
 * bind checks the three ids in order and returns a holder whose fields all point into that one
 * inflated tree.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemStreetSpotVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleFrame;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final MaterialTextView tvVehicleTypeName;

  private ItemStreetSpotVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleFrame, @NonNull ImageView ivVehicleType,
      @NonNull MaterialTextView tvVehicleTypeName) {
    this.rootView = rootView;
    this.ivCircleFrame = ivCircleFrame;
    this.ivVehicleType = ivVehicleType;
    this.tvVehicleTypeName = tvVehicleTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreetSpotVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true, so that case needs a non-null parent; the
   * inflater itself never attaches, because it is always given false.
   */
  @NonNull
  public static ItemStreetSpotVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_street_spot_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreetSpotVehicleTypeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_circle_frame;
      ImageView ivCircleFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleFrame == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_type;
      ImageView ivVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_name;
      MaterialTextView tvVehicleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field of the holder is non-null, as
      // the annotations state.
      return new ItemStreetSpotVehicleTypeBinding((ConstraintLayout) rootView, ivCircleFrame,
          ivVehicleType, tvVehicleTypeName);
    }
    // For example, a layout lacking iv_vehicle_type stops after iv_circle_frame is found, and this
    // line turns R.id.iv_vehicle_type into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

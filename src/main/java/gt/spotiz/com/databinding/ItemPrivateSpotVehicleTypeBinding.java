/*
 * Binds the item_private_spot_vehicle_type layout: a ConstraintLayout root with an image and a
 * text view. inflate builds the tree and passes its root to bind. bind finds both children by ID
 * and either returns them in an immutable holder or throws a NullPointerException naming the first
 * ID it could not find.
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

public final class ItemPrivateSpotVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final MaterialTextView tvWheelerTypeName;

  private ItemPrivateSpotVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVehicleType, @NonNull MaterialTextView tvWheelerTypeName) {
    this.rootView = rootView;
    this.ivVehicleType = ivVehicleType;
    this.tvWheelerTypeName = tvWheelerTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSpotVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSpotVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than through the inflater, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_private_spot_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSpotVehicleTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so that the break carries the missing view's ID out of the
    // block.
    missingId: {
      id = R.id.iv_vehicle_type;
      ImageView ivVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_wheelerType_name;
      MaterialTextView tvWheelerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelerTypeName == null) {
        break missingId;
      }

      return new ItemPrivateSpotVehicleTypeBinding((ConstraintLayout) rootView, ivVehicleType,
          tvWheelerTypeName);
    }
    // If iv_vehicle_type is found but tv_wheelerType_name is not, id equals
    // R.id.tv_wheelerType_name and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_filter_vehicle_type layout, a ConstraintLayout with a circle frame image, a
 * vehicle type image and a type name text, to typed final fields. inflate builds and optionally
 * attaches the view, then defers to bind. bind performs three id lookups in a fixed order and
 * stops at the first missing one. The holder returned is immutable, so callers update the views
 * through its fields rather than replacing them.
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

public final class ItemFilterVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleFrame;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final MaterialTextView tvWheelerTypeName;

  private ItemFilterVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleFrame, @NonNull ImageView ivVehicleType,
      @NonNull MaterialTextView tvWheelerTypeName) {
    this.rootView = rootView;
    this.ivCircleFrame = ivCircleFrame;
    this.ivVehicleType = ivVehicleType;
    this.tvWheelerTypeName = tvWheelerTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this step. When attachToParent is true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.item_filter_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterVehicleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order of lookups decides which id the error reports. With all three views absent, the
      // message names iv_circle_frame, not the later ids.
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

      // This id mixes case as tv_wheelerType_name, so the field name tvWheelerTypeName comes from
      // it. Renaming either side in the layout breaks the lookup.
      id = R.id.tv_wheelerType_name;
      MaterialTextView tvWheelerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelerTypeName == null) {
        break missingId;
      }

      // All three children were found by this point. Only the root cast to ConstraintLayout can
      // still fail.
      return new ItemFilterVehicleTypeBinding((ConstraintLayout) rootView, ivCircleFrame,
          ivVehicleType, tvWheelerTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an item_dashboard_vehicle_type view tree with a ConstraintLayout root and two image views
 * found by id. inflate creates the tree and passes it to bind, which builds the binding only when
 * both views are found and otherwise throws a NullPointerException naming the missing id.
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

import gt.spotiz.com.R;

public final class ItemDashboardVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleFrame;

  @NonNull
  public final ImageView ivVehicleType;

  /**
   * Private; only bind creates instances, after checking that both images are non-null.
   */
  private ItemDashboardVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleFrame, @NonNull ImageView ivVehicleType) {
    this.rootView = rootView;
    this.ivCircleFrame = ivCircleFrame;
    this.ivVehicleType = ivVehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static ItemDashboardVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException once
   * both lookups succeed.
   */
  @NonNull
  public static ItemDashboardVehicleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing id in it. If only
    // iv_vehicle_type is absent, iv_circle_frame passes and the message names iv_vehicle_type.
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

      return new ItemDashboardVehicleTypeBinding((ConstraintLayout) rootView, ivCircleFrame,
          ivVehicleType);
    }
    // Runs only after a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

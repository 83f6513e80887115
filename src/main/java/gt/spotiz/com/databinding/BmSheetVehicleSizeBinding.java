/*
 * Wraps the bm_sheet_vehicle_size layout, whose root must be a CoordinatorLayout, and exposes four
 * checked child views plus the root under two names. inflate hands off to bind, which looks the
 * children up in order and throws for the first absent one, so the fields are never null after
 * construction.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetVehicleSizeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvVehicleSize;

  /**
   * Same object as the private rootView, assigned from the root in bind rather than found by
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  private BmSheetVehicleSizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvVehicleSize, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull MaterialTextView tvVehicleSizeHeading) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivClose = ivClose;
    this.rcvVehicleSize = rcvVehicleSize;
    this.rootCoordinator = rootCoordinator;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetVehicleSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetVehicleSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root rather than
    // parent. addView below does the attaching, and it needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.bm_sheet_vehicle_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetVehicleSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break from this block carries the id that failed.
    missingId: {
      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no null check. It sits between lookups without
      // touching id, so a failure at tv_vehicle_size_heading still reports that id.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      // rootView and rootCoordinator here are one object, cast twice; a root that is not a
      // CoordinatorLayout has already failed at the earlier cast.
      return new BmSheetVehicleSizeBinding((CoordinatorLayout) rootView, btnSearch, ivClose,
          rcvVehicleSize, rootCoordinator, tvVehicleSizeHeading);
    }
    // For instance, a layout lacking iv_close stops at that lookup and the message names iv_close;
    // rcv_vehicle_size is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

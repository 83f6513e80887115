/*
 * Gives typed access to the views of the bm_sheet_add_update_vehicle layout, whose root is a
 * CoordinatorLayout. Callers start from an inflate method, which builds the hierarchy and hands
 * its root to bind, or they call bind directly on a hierarchy already inflated from this layout.
 * bind looks up each required child by resource ID in a fixed order and passes all of them to the
 * private constructor, so an instance exists only when every view was found. The first ID that is
 * not found stops bind, which then throws with that ID's resource name.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAddUpdateVehicleBinding implements ViewBinding {
  /**
   * Root of the hierarchy returned by getRoot; it is the same object as rootCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnVehicle;

  @NonNull
  public final TextInputEditText etBrandName;

  @NonNull
  public final TextInputEditText etVehicleColor;

  @NonNull
  public final TextInputEditText etVehicleNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvVehicle;

  @NonNull
  public final RecyclerView rcvVehicleSize;

  /**
   * Not looked up as a child: bind fills it by casting the root view, so it refers to the same
   * CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextInputLayout tlBrandName;

  @NonNull
  public final TextInputLayout tlVehicleColor;

  @NonNull
  public final TextInputLayout tlVehicleNo;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  private BmSheetAddUpdateVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnVehicle, @NonNull TextInputEditText etBrandName,
      @NonNull TextInputEditText etVehicleColor, @NonNull TextInputEditText etVehicleNo,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvVehicle,
      @NonNull RecyclerView rcvVehicleSize, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull TextInputLayout tlBrandName, @NonNull TextInputLayout tlVehicleColor,
      @NonNull TextInputLayout tlVehicleNo, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvVehicleSizeHeading) {
    this.rootView = rootView;
    this.btnVehicle = btnVehicle;
    this.etBrandName = etBrandName;
    this.etVehicleColor = etVehicleColor;
    this.etVehicleNo = etVehicleNo;
    this.ivClose = ivClose;
    this.rcvVehicle = rcvVehicle;
    this.rcvVehicleSize = rcvVehicleSize;
    this.rootCoordinator = rootCoordinator;
    this.tlBrandName = tlBrandName;
    this.tlVehicleColor = tlVehicleColor;
    this.tlVehicleNo = tlVehicleNo;
    this.tvHeading = tvHeading;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build params
   * from and the caller must add the root itself.
   */
  @NonNull
  public static BmSheetAddUpdateVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAddUpdateVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // for bind rather than the parent. The parent is still used to build the root's layout params,
    // and the add happens explicitly below.
    View root = inflater.inflate(R.layout.bm_sheet_add_update_vehicle, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. The root is cast to CoordinatorLayout at the
   * rootCoordinator step, so a ViewGroup root of another type throws ClassCastException there.
   */
  @NonNull
  public static BmSheetAddUpdateVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves the block with id naming
    // the view that was not found, and later lookups are skipped. The label and the String local
    // below share a name, which Java allows because labels are kept apart from variables.
    missingId: {
      id = R.id.btn_vehicle;
      // findChildViewById searches the descendants of rootView and never matches rootView itself;
      // rootCoordinator is taken by a cast instead.
      MaterialButton btnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicle == null) {
        break missingId;
      }

      id = R.id.et_brand_name;
      TextInputEditText etBrandName = ViewBindings.findChildViewById(rootView, id);
      if (etBrandName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_color;
      TextInputEditText etVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleColor == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      TextInputEditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle;
      RecyclerView rcvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicle == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because this is the root view passed in.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tl_brand_name;
      TextInputLayout tlBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tlBrandName == null) {
        break missingId;
      }

      id = R.id.tl_vehicle_color;
      TextInputLayout tlVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (tlVehicleColor == null) {
        break missingId;
      }

      id = R.id.tl_vehicle_no;
      TextInputLayout tlVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tlVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the second cast of the root gives the
      // same object as rootCoordinator.
      return new BmSheetAddUpdateVehicleBinding((CoordinatorLayout) rootView, btnVehicle,
          etBrandName, etVehicleColor, etVehicleNo, ivClose, rcvVehicle, rcvVehicleSize,
          rootCoordinator, tlBrandName, tlVehicleColor, tlVehicleNo, tvHeading,
          tvVehicleSizeHeading);
    }
    // Runs only after a break; getResourceName turns the stored numeric ID into its full
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, rather than an instance with a null field that fails
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

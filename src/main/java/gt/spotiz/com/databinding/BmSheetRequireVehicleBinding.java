/*
 * Binds the bm_sheet_require_vehicle layout to typed references for its vehicle number, brand and
 * colour inputs with their wrapping layouts, a vehicle-type image, a size list, headings, a close
 * icon and a submit button. The inflate overloads build the tree and pass the root to bind. bind
 * checks thirteen children one at a time, in the order listed, before constructing the binding.
 * The first child it cannot find stops the process with a NullPointerException naming that id, so
 * every returned binding has all of its views.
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

public final class BmSheetRequireVehicleBinding implements ViewBinding {
  /**
   * The same object as rootCoordinator; both are set from the view handed to bind.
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
  public final ImageView ivVehicleType;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rcvVehicleSize;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout tlBrandName;

  @NonNull
  public final TextInputLayout tlVehicleColor;

  @NonNull
  public final TextInputLayout tlVehicleNo;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final MaterialTextView tvWheelerTypeName;

  /**
   * Private, so instances come only from bind, which passes every argument only after it is known
   * to be non-null.
   */
  private BmSheetRequireVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnVehicle, @NonNull TextInputEditText etBrandName,
      @NonNull TextInputEditText etVehicleColor, @NonNull TextInputEditText etVehicleNo,
      @NonNull ImageView ivClose, @NonNull ImageView ivVehicleType,
      @NonNull RecyclerView rcvVehicleSize, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull View shadow, @NonNull TextInputLayout tlBrandName,
      @NonNull TextInputLayout tlVehicleColor, @NonNull TextInputLayout tlVehicleNo,
      @NonNull MaterialTextView tvVehicleSizeHeading,
      @NonNull MaterialTextView tvWheelerTypeName) {
    this.rootView = rootView;
    this.btnVehicle = btnVehicle;
    this.etBrandName = etBrandName;
    this.etVehicleColor = etVehicleColor;
    this.etVehicleNo = etVehicleNo;
    this.ivClose = ivClose;
    this.ivVehicleType = ivVehicleType;
    this.rcvVehicleSize = rcvVehicleSize;
    this.rootCoordinator = rootCoordinator;
    this.shadow = shadow;
    this.tlBrandName = tlBrandName;
    this.tlVehicleColor = tlVehicleColor;
    this.tlVehicleNo = tlVehicleNo;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.tvWheelerTypeName = tvWheelerTypeName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetRequireVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetRequireVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, only supplies layout params; attaching is done
    // separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.bm_sheet_require_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetRequireVehicleBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_vehicle;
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

      // This layout's close icon is looked up as iv_close, matching the register sheet but not the
      // no-spot sheet's ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_type;
      ImageView ivVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      // Cast after seven lookups have passed; a root of another type throws ClassCastException
      // here, not the missing-view error.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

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

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      id = R.id.tv_wheelerType_name;
      MaterialTextView tvWheelerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelerTypeName == null) {
        break missingId;
      }

      // Every local passed here was checked above, and the root is cast again so rootView and
      // rootCoordinator share one reference.
      return new BmSheetRequireVehicleBinding((CoordinatorLayout) rootView, btnVehicle, etBrandName,
          etVehicleColor, etVehicleNo, ivClose, ivVehicleType, rcvVehicleSize, rootCoordinator,
          shadow, tlBrandName, tlVehicleColor, tlVehicleNo, tvVehicleSizeHeading, tvWheelerTypeName);
    }
    // Example: if tl_vehicle_no is absent, id is R.id.tl_vehicle_no at the break, so the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

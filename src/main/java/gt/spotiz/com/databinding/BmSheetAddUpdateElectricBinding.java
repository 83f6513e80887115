/*
 * Gives typed access to the views of the bm_sheet_add_update_electric layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the hierarchy and hands it to bind, or bind
 * wraps a hierarchy the caller already inflated. bind finds twenty child views by id and takes the
 * twenty-first field, rootCoordinator, from the root itself. It returns a binding only when all of
 * them resolve and throws otherwise, so no public field is ever null on an instance.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAddUpdateElectricBinding implements ViewBinding {
  /**
   * The root passed to bind. It is the same object as rootCoordinator and is exposed through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddSpot;

  @NonNull
  public final TextInputEditText etSpecialNote;

  @NonNull
  public final FloatingActionButton fabAddNewImage;

  @NonNull
  public final ImageView ivChangeVehicleArrow;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearAvailable;

  /**
   * rcvAccommodation is one of five separate RecyclerView fields, alongside rcvPlugType,
   * rcvVehicleSize, rvSpotImages and vehicleRecycler. Each is bound from its own id, so the layout
   * must contain all five.
   */
  @NonNull
  public final RecyclerView rcvAccommodation;

  @NonNull
  public final RecyclerView rcvPlugType;

  @NonNull
  public final RecyclerView rcvVehicleSize;

  /**
   * Assigned from a cast of the root rather than a lookup, so rootCoordinator == getRoot() always
   * holds.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RecyclerView rvSpotImages;

  @NonNull
  public final View shadow;

  /**
   * Typed as the appcompat SwitchCompat. The view under sw_available must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat swAvailable;

  @NonNull
  public final TextInputLayout tlSpecialNote;

  @NonNull
  public final MaterialTextView tvAccommodation;

  @NonNull
  public final MaterialTextView tvAvailableHeading;

  @NonNull
  public final MaterialTextView tvPlugTypeHeading;

  @NonNull
  public final MaterialTextView tvSelectPhotoHeading;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final RecyclerView vehicleRecycler;

  /**
   * Private, so bind alone creates instances, and only once every argument has been found.
   */
  private BmSheetAddUpdateElectricBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddSpot, @NonNull TextInputEditText etSpecialNote,
      @NonNull FloatingActionButton fabAddNewImage, @NonNull ImageView ivChangeVehicleArrow,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearAvailable,
      @NonNull RecyclerView rcvAccommodation, @NonNull RecyclerView rcvPlugType,
      @NonNull RecyclerView rcvVehicleSize, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull RecyclerView rvSpotImages, @NonNull View shadow, @NonNull SwitchCompat swAvailable,
      @NonNull TextInputLayout tlSpecialNote, @NonNull MaterialTextView tvAccommodation,
      @NonNull MaterialTextView tvAvailableHeading, @NonNull MaterialTextView tvPlugTypeHeading,
      @NonNull MaterialTextView tvSelectPhotoHeading, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvVehicleSizeHeading, @NonNull RecyclerView vehicleRecycler) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.etSpecialNote = etSpecialNote;
    this.fabAddNewImage = fabAddNewImage;
    this.ivChangeVehicleArrow = ivChangeVehicleArrow;
    this.linear = linear;
    this.linearAvailable = linearAvailable;
    this.rcvAccommodation = rcvAccommodation;
    this.rcvPlugType = rcvPlugType;
    this.rcvVehicleSize = rcvVehicleSize;
    this.rootCoordinator = rootCoordinator;
    this.rvSpotImages = rvSpotImages;
    this.shadow = shadow;
    this.swAvailable = swAvailable;
    this.tlSpecialNote = tlSpecialNote;
    this.tvAccommodation = tvAccommodation;
    this.tvAvailableHeading = tvAvailableHeading;
    this.tvPlugTypeHeading = tvPlugTypeHeading;
    this.tvSelectPhotoHeading = tvSelectPhotoHeading;
    this.tvTitle = tvTitle;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.vehicleRecycler = vehicleRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetAddUpdateElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAddUpdateElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create fitting layout params, because attachToRoot is
    // false. Attachment happens in the next step and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bm_sheet_add_update_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetAddUpdateElectricBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. Checks
    // run in field order: with both btn_add_spot and vehicle_recycler absent, btn_add_spot is
    // reported.
    missingId: {
      id = R.id.btn_add_spot;
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      id = R.id.et_special_note;
      TextInputEditText etSpecialNote = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialNote == null) {
        break missingId;
      }

      id = R.id.fab_add_new_image;
      // The generic lookup casts on assignment. A view under fab_add_new_image that is not a
      // FloatingActionButton throws ClassCastException instead of reaching the missing-view
      // message.
      FloatingActionButton fabAddNewImage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewImage == null) {
        break missingId;
      }

      id = R.id.iv_change_vehicle_arrow;
      ImageView ivChangeVehicleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVehicleArrow == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_available;
      LinearLayout linearAvailable = ViewBindings.findChildViewById(rootView, id);
      if (linearAvailable == null) {
        break missingId;
      }

      id = R.id.rcv_accommodation;
      RecyclerView rcvAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (rcvAccommodation == null) {
        break missingId;
      }

      id = R.id.rcv_plug_type;
      RecyclerView rcvPlugType = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlugType == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      // This casts the root instead of looking up a child, so it has no null check. It sits after
      // the first nine lookups. A root that is not a CoordinatorLayout throws ClassCastException
      // here, and the remaining eleven lookups, from rv_spot_images to vehicle_recycler, never
      // run.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.rv_spot_images;
      RecyclerView rvSpotImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSpotImages == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sw_available;
      SwitchCompat swAvailable = ViewBindings.findChildViewById(rootView, id);
      if (swAvailable == null) {
        break missingId;
      }

      id = R.id.tl_special_note;
      TextInputLayout tlSpecialNote = ViewBindings.findChildViewById(rootView, id);
      if (tlSpecialNote == null) {
        break missingId;
      }

      id = R.id.tv_accommodation;
      MaterialTextView tvAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccommodation == null) {
        break missingId;
      }

      id = R.id.tv_available_heading;
      MaterialTextView tvAvailableHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableHeading == null) {
        break missingId;
      }

      id = R.id.tv_plug_type_heading;
      MaterialTextView tvPlugTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugTypeHeading == null) {
        break missingId;
      }

      id = R.id.tv_select_photo_heading;
      MaterialTextView tvSelectPhotoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotoHeading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as rootCoordinator, so the binding's
      // root and that field match.
      return new BmSheetAddUpdateElectricBinding((CoordinatorLayout) rootView, btnAddSpot,
          etSpecialNote, fabAddNewImage, ivChangeVehicleArrow, linear, linearAvailable,
          rcvAccommodation, rcvPlugType, rcvVehicleSize, rootCoordinator, rvSpotImages, shadow,
          swAvailable, tlSpecialNote, tvAccommodation, tvAvailableHeading, tvPlugTypeHeading,
          tvSelectPhotoHeading, tvTitle, tvVehicleSizeHeading, vehicleRecycler);
    }
    // Converts the recorded int id into a name of the form package:id/entry. For example, a
    // missing tv_plug_type_heading gives "Missing required view with ID:
    // gt.spotiz.com:id/tv_plug_type_heading". The local missingId and the label share a name
    // without conflict, because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

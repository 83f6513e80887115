/*
 * Gives typed access to the item_select_vehicle layout: a card root containing a number card, a
 * vehicle image, an inner ConstraintLayout and three texts for the vehicle's colour type, name and
 * number. inflate creates the layout and delegates to bind. bind looks up six children in order,
 * reuses the root card as cvVehicle and builds the holder. The first absent id aborts binding with
 * a NullPointerException that names it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemSelectVehicleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvNumber;

  /**
   * This holds the root card itself, so it equals getRoot(); the card exposed as cvNumber is a
   * separate child found by id.
   */
  @NonNull
  public final MaterialCardView cvVehicle;

  @NonNull
  public final ImageView ivVehicle;

  /**
   * Unlike the root, this is an inner ConstraintLayout found by the root_constraint id, so binding
   * stops if it is absent.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvVehicleColorType;

  @NonNull
  public final MaterialTextView tvVehicleName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  private ItemSelectVehicleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvNumber, @NonNull MaterialCardView cvVehicle,
      @NonNull ImageView ivVehicle, @NonNull ConstraintLayout rootConstraint,
      @NonNull MaterialTextView tvVehicleColorType, @NonNull MaterialTextView tvVehicleName,
      @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvNumber = cvNumber;
    this.cvVehicle = cvVehicle;
    this.ivVehicle = ivVehicle;
    this.rootConstraint = rootConstraint;
    this.tvVehicleColorType = tvVehicleColorType;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVehicleBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_number;
      MaterialCardView cvNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber == null) {
        break missingId;
      }

      // The root is cast after cv_number is found. A root that is not a MaterialCardView throws
      // ClassCastException here, and the constructor call below repeats the same cast.
      MaterialCardView cvVehicle = (MaterialCardView) rootView;

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color_type;
      MaterialTextView tvVehicleColorType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColorType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      MaterialTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      MaterialTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new ItemSelectVehicleBinding((MaterialCardView) rootView, cvNumber, cvVehicle,
          ivVehicle, rootConstraint, tvVehicleColorType, tvVehicleName, tvVehicleNumber);
    }
    // For example, if only tv_vehicle_name is absent, the four earlier lookups and the cast
    // succeed, the break leaves id at R.id.tv_vehicle_name, and the message ends with that id's
    // resource name; tv_vehicle_number is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

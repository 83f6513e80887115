/*
 * Binds the item_profile_vehicle layout, a ConstraintLayout root that is also stored as
 * rootConstraint. inflate produces the tree and calls bind, which looks up seven required children
 * by ID, casting the root part-way through, and builds an immutable holder from them. Any absent
 * child makes bind throw a NullPointerException naming the first such ID. A layout change that
 * drops one of these IDs therefore fails at binding time rather than at first use.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemProfileVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvNumber;

  /**
   * Found by iv_btn_menu and typed ImageButton, so the view with that ID must be an ImageButton or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ivBtnMenu;

  @NonNull
  public final ImageView ivFavoriteVehicle;

  @NonNull
  public final ImageView ivVehicle;

  /**
   * Same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvVehicleColorType;

  @NonNull
  public final MaterialTextView tvVehicleName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  private ItemProfileVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvNumber, @NonNull ImageButton ivBtnMenu,
      @NonNull ImageView ivFavoriteVehicle, @NonNull ImageView ivVehicle,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvVehicleColorType,
      @NonNull MaterialTextView tvVehicleName, @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvNumber = cvNumber;
    this.ivBtnMenu = ivBtnMenu;
    this.ivFavoriteVehicle = ivFavoriteVehicle;
    this.ivVehicle = ivVehicle;
    this.rootConstraint = rootConstraint;
    this.tvVehicleColorType = tvVehicleColorType;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // needs a non-null parent to avoid NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id holds the ID of the lookup being tried, so a break reports the first missing child.
    missingId: {
      id = R.id.cv_number;
      MaterialCardView cvNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber == null) {
        break missingId;
      }

      id = R.id.iv_btn_menu;
      ImageButton ivBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMenu == null) {
        break missingId;
      }

      id = R.id.iv_favorite_vehicle;
      ImageView ivFavoriteVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      // The root cast sits between lookups and runs only after cv_number through iv_vehicle are
      // found. A missing one of those is therefore reported before a wrong root type is.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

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

      return new ItemProfileVehicleBinding((ConstraintLayout) rootView, cvNumber, ivBtnMenu,
          ivFavoriteVehicle, ivVehicle, rootConstraint, tvVehicleColorType, tvVehicleName,
          tvVehicleNumber);
    }
    // For instance, if every child through tv_vehicle_name is present but tv_vehicle_number is
    // absent, id is R.id.tv_vehicle_number and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

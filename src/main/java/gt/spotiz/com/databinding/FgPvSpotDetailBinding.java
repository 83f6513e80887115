/*
 * Binds the widgets of the fg_pv_spot_detail layout to typed final fields, so screen code can use
 * each widget without its own lookups. Control runs from inflate, which builds the view tree from
 * the layout, into bind, which finds each required child by id, and then into the private
 * constructor, which stores what was found. getRoot hands back the card at the top of that tree.
 * bind requires all forty child views and throws at the first one it cannot find, so a returned
 * binding never holds a null widget. The fields are final and public, so they stay fixed for the
 * binding's lifetime but are shared with every caller.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgPvSpotDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree and only reachable through getRoot; bind casts the view it receives to
   * MaterialCardView, so the layout's root must be a card, or bind fails with a ClassCastException
   * even after every child lookup has succeeded.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field from here on is set once by bind from the view found under the matching id,
   * and is non-null in any binding that bind returns; the views themselves live in the tree under
   * rootView, and this object only keeps references to them.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etParkingInfo;

  @NonNull
  public final TextInputEditText etSpotInfo;

  @NonNull
  public final TextInputEditText etSpotTitle;

  @NonNull
  public final TextInputEditText etTermsConditions;

  @NonNull
  public final TextInputEditText etVehicleInfo;

  @NonNull
  public final FloatingActionButton fabAddNewImage;

  @NonNull
  public final ImageView ivDecrement;

  @NonNull
  public final ImageView ivIncrement;

  @NonNull
  public final ImageView ivSelectSpot;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RecyclerView rcvVehicleSize;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvSpotImages;

  @NonNull
  public final RecyclerView rvVehicle;

  /**
   * Found by the same child search as the rest, so it is a view inside the card rather than the
   * root itself; views nested inside it are still reachable from rootView.
   */
  @NonNull
  public final ConstraintLayout spotConstraint;

  @NonNull
  public final TextInputLayout tlParkingInfo;

  @NonNull
  public final TextInputLayout tlSpotInfo;

  @NonNull
  public final TextInputLayout tlSpotTitle;

  @NonNull
  public final TextInputLayout tlTermsConditions;

  @NonNull
  public final TextInputLayout tlVehicleInfo;

  @NonNull
  public final MaterialTextView tvAccessParkingHeading;

  @NonNull
  public final MaterialTextView tvAccessVehicleHeading;

  @NonNull
  public final MaterialTextView tvAddingDetailSpotHeading;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvFeatureHeading;

  @NonNull
  public final MaterialTextView tvLocalAreaHeading;

  @NonNull
  public final MaterialTextView tvParkingSpaceHeading;

  @NonNull
  public final MaterialTextView tvParkingSpaceNo;

  @NonNull
  public final MaterialTextView tvSelectPhotoHeading;

  @NonNull
  public final MaterialTextView tvSelectSpot;

  @NonNull
  public final MaterialTextView tvSpotAccessInfoHeading;

  @NonNull
  public final MaterialTextView tvSpotDetailsHeading;

  @NonNull
  public final MaterialTextView tvSpotTitleHeading;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  @NonNull
  public final MaterialTextView tvTermsAndConditionsHeading;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final MaterialTextView tvVehicleTypeHeading;

  /**
   * Private so that bind is the only way to create a binding, which ensures every argument has
   * already passed its null check. The argument order in bind must match this parameter list
   * exactly. Many neighbouring parameters share a type, so two swapped arguments would still
   * compile and would quietly wire a field to the wrong widget.
   */
  private FgPvSpotDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etParkingInfo,
      @NonNull TextInputEditText etSpotInfo, @NonNull TextInputEditText etSpotTitle,
      @NonNull TextInputEditText etTermsConditions, @NonNull TextInputEditText etVehicleInfo,
      @NonNull FloatingActionButton fabAddNewImage, @NonNull ImageView ivDecrement,
      @NonNull ImageView ivIncrement, @NonNull ImageView ivSelectSpot, @NonNull ImageView ivVehicle,
      @NonNull RecyclerView rcvVehicleSize, @NonNull RecyclerView rvFeature,
      @NonNull RecyclerView rvSpotImages, @NonNull RecyclerView rvVehicle,
      @NonNull ConstraintLayout spotConstraint, @NonNull TextInputLayout tlParkingInfo,
      @NonNull TextInputLayout tlSpotInfo, @NonNull TextInputLayout tlSpotTitle,
      @NonNull TextInputLayout tlTermsConditions, @NonNull TextInputLayout tlVehicleInfo,
      @NonNull MaterialTextView tvAccessParkingHeading,
      @NonNull MaterialTextView tvAccessVehicleHeading,
      @NonNull MaterialTextView tvAddingDetailSpotHeading, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvFeatureHeading,
      @NonNull MaterialTextView tvLocalAreaHeading,
      @NonNull MaterialTextView tvParkingSpaceHeading,
      @NonNull MaterialTextView tvParkingSpaceNo,
      @NonNull MaterialTextView tvSelectPhotoHeading, @NonNull MaterialTextView tvSelectSpot,
      @NonNull MaterialTextView tvSpotAccessInfoHeading,
      @NonNull MaterialTextView tvSpotDetailsHeading,
      @NonNull MaterialTextView tvSpotTitleHeading, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvTermsAndConditions,
      @NonNull MaterialTextView tvTermsAndConditionsHeading,
      @NonNull MaterialTextView tvVehicleSizeHeading,
      @NonNull MaterialTextView tvVehicleTypeHeading) {
    // Plain reference stores: nothing is inflated, searched or checked here, and the views are not
    // copied.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etParkingInfo = etParkingInfo;
    this.etSpotInfo = etSpotInfo;
    this.etSpotTitle = etSpotTitle;
    this.etTermsConditions = etTermsConditions;
    this.etVehicleInfo = etVehicleInfo;
    this.fabAddNewImage = fabAddNewImage;
    this.ivDecrement = ivDecrement;
    this.ivIncrement = ivIncrement;
    this.ivSelectSpot = ivSelectSpot;
    this.ivVehicle = ivVehicle;
    this.rcvVehicleSize = rcvVehicleSize;
    this.rvFeature = rvFeature;
    this.rvSpotImages = rvSpotImages;
    this.rvVehicle = rvVehicle;
    this.spotConstraint = spotConstraint;
    this.tlParkingInfo = tlParkingInfo;
    this.tlSpotInfo = tlSpotInfo;
    this.tlSpotTitle = tlSpotTitle;
    this.tlTermsConditions = tlTermsConditions;
    this.tlVehicleInfo = tlVehicleInfo;
    this.tvAccessParkingHeading = tvAccessParkingHeading;
    this.tvAccessVehicleHeading = tvAccessVehicleHeading;
    this.tvAddingDetailSpotHeading = tvAddingDetailSpotHeading;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvFeatureHeading = tvFeatureHeading;
    this.tvLocalAreaHeading = tvLocalAreaHeading;
    this.tvParkingSpaceHeading = tvParkingSpaceHeading;
    this.tvParkingSpaceNo = tvParkingSpaceNo;
    this.tvSelectPhotoHeading = tvSelectPhotoHeading;
    this.tvSelectSpot = tvSelectSpot;
    this.tvSpotAccessInfoHeading = tvSpotAccessInfoHeading;
    this.tvSpotDetailsHeading = tvSpotDetailsHeading;
    this.tvSpotTitleHeading = tvSpotTitleHeading;
    this.tvStatus = tvStatus;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTermsAndConditionsHeading = tvTermsAndConditionsHeading;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.tvVehicleTypeHeading = tvVehicleTypeHeading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as MaterialCardView instead of View, so callers can use card methods without a cast;
    // this is the view to install as a screen's content or add to a container.
    return rootView;
  }

  @NonNull
  public static FgPvSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPvSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it to create layout
    // params that fit the root without adding the root to it; attaching is a separate step after
    // this one, and it is the root, not the parent, that is handed to bind.
    View root = inflater.inflate(R.layout.fg_pv_spot_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception from bind, which can come after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate, as long as it contains
   * every required id with the expected widget type; the lookups run in the fixed order below.
   */
  @NonNull
  public static FgPvSpotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search rather than after it, so that at a break it names the view
    // just looked for; reaching the return at the end of the block means all forty lookups
    // succeeded.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById is generic, so the narrowing to MaterialButton happens at this
      // assignment. A view that has this id but a different class throws a ClassCastException here
      // instead of producing null and the missing-view message.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_parking_info;
      TextInputEditText etParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (etParkingInfo == null) {
        break missingId;
      }

      id = R.id.et_spot_info;
      TextInputEditText etSpotInfo = ViewBindings.findChildViewById(rootView, id);
      if (etSpotInfo == null) {
        break missingId;
      }

      id = R.id.et_spot_title;
      TextInputEditText etSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSpotTitle == null) {
        break missingId;
      }

      id = R.id.et_terms_conditions;
      TextInputEditText etTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (etTermsConditions == null) {
        break missingId;
      }

      id = R.id.et_vehicle_info;
      TextInputEditText etVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleInfo == null) {
        break missingId;
      }

      id = R.id.fab_add_new_image;
      FloatingActionButton fabAddNewImage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewImage == null) {
        break missingId;
      }

      id = R.id.iv_decrement;
      ImageView ivDecrement = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrement == null) {
        break missingId;
      }

      id = R.id.iv_increment;
      ImageView ivIncrement = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrement == null) {
        break missingId;
      }

      id = R.id.iv_select_spot;
      ImageView ivSelectSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSpot == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rv_spot_images;
      RecyclerView rvSpotImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSpotImages == null) {
        break missingId;
      }

      id = R.id.rv_vehicle;
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      // The search goes through nested children as well, so views placed inside this layout are
      // found from rootView just like direct children of the card.
      id = R.id.spot_constraint;
      ConstraintLayout spotConstraint = ViewBindings.findChildViewById(rootView, id);
      if (spotConstraint == null) {
        break missingId;
      }

      id = R.id.tl_parking_info;
      TextInputLayout tlParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlParkingInfo == null) {
        break missingId;
      }

      id = R.id.tl_spot_info;
      TextInputLayout tlSpotInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlSpotInfo == null) {
        break missingId;
      }

      id = R.id.tl_spot_title;
      TextInputLayout tlSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlSpotTitle == null) {
        break missingId;
      }

      id = R.id.tl_terms_conditions;
      TextInputLayout tlTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tlTermsConditions == null) {
        break missingId;
      }

      id = R.id.tl_vehicle_info;
      TextInputLayout tlVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_access_parking_heading;
      MaterialTextView tvAccessParkingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessParkingHeading == null) {
        break missingId;
      }

      id = R.id.tv_access_vehicle_heading;
      MaterialTextView tvAccessVehicleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessVehicleHeading == null) {
        break missingId;
      }

      id = R.id.tv_adding_detail_spot_heading;
      MaterialTextView tvAddingDetailSpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAddingDetailSpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_feature_heading;
      MaterialTextView tvFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHeading == null) {
        break missingId;
      }

      id = R.id.tv_local_area_heading;
      MaterialTextView tvLocalAreaHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAreaHeading == null) {
        break missingId;
      }

      id = R.id.tv_parking_space_heading;
      MaterialTextView tvParkingSpaceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingSpaceHeading == null) {
        break missingId;
      }

      id = R.id.tv_parking_space_no;
      MaterialTextView tvParkingSpaceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingSpaceNo == null) {
        break missingId;
      }

      id = R.id.tv_select_photo_heading;
      MaterialTextView tvSelectPhotoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotoHeading == null) {
        break missingId;
      }

      id = R.id.tv_select_spot;
      MaterialTextView tvSelectSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSpot == null) {
        break missingId;
      }

      id = R.id.tv_spot_access_info_heading;
      MaterialTextView tvSpotAccessInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAccessInfoHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_details_heading;
      MaterialTextView tvSpotDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotDetailsHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_title_heading;
      MaterialTextView tvSpotTitleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTitleHeading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_heading;
      MaterialTextView tvTermsAndConditionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsHeading == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      // Last required lookup; adding a widget to the layout as a required view means adding a
      // lookup here, a field, a constructor parameter and an argument in the return, all at
      // matching positions.
      id = R.id.tv_vehicle_type_heading;
      MaterialTextView tvVehicleTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeHeading == null) {
        break missingId;
      }

      // The cast of rootView to MaterialCardView happens only after every child has been found, so
      // a layout with the wrong root type still passes all forty checks before it fails here.
      return new FgPvSpotDetailBinding((MaterialCardView) rootView, btnContinue, etParkingInfo,
          etSpotInfo, etSpotTitle, etTermsConditions, etVehicleInfo, fabAddNewImage, ivDecrement,
          ivIncrement, ivSelectSpot, ivVehicle, rcvVehicleSize, rvFeature, rvSpotImages, rvVehicle,
          spotConstraint, tlParkingInfo, tlSpotInfo, tlSpotTitle, tlTermsConditions,
          tlVehicleInfo, tvAccessParkingHeading, tvAccessVehicleHeading,
          tvAddingDetailSpotHeading, tvAddress, tvBack, tvFeatureHeading, tvLocalAreaHeading,
          tvParkingSpaceHeading, tvParkingSpaceNo, tvSelectPhotoHeading, tvSelectSpot,
          tvSpotAccessInfoHeading, tvSpotDetailsHeading, tvSpotTitleHeading, tvStatus,
          tvTermsAndConditions, tvTermsAndConditionsHeading, tvVehicleSizeHeading,
          tvVehicleTypeHeading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if btn_continue and et_parking_info are found but et_spot_info is not, the
    // break leaves id as R.id.et_spot_info, and the message ends with the name of that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout without a required view always ends here,
    // before the constructor runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

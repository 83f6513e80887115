/*
 * Binds the views of the bm_sheet_my_spot_street_detail layout to typed, non-null fields so
 * callers can reach them without their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up every required child by id in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. Only when all of them are found does it
 * call the private constructor, and the object keeps nothing but the view references it was given.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Instances exist only through bind, so every public field has already passed the null check there
 * and can be used without further checks.
 */
public final class BmSheetMySpotStreetDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as bmSheetMyStreetSpotDetail,
   * since bind passes the cast rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout bmSheetMyStreetSpotDetail;

  /**
   * Holds a nested binding rather than the raw included view, so the progress bar's inner views
   * are reached through that object's own fields.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final MaterialCardView cvVehicleNumber;

  @NonNull
  public final FloatingActionButton fabRefreshLocation;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialCardView spotInfoConstraint;

  @NonNull
  public final LinearLayout spotInfoLinear;

  @NonNull
  public final FragmentContainerView streetSpotMap;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvDestinationTime;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvMinWithTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvVehicleColor;

  @NonNull
  public final MaterialTextView tvVehicleName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  /**
   * Only stores references and performs no checks of its own; it relies on bind having rejected
   * every null view before calling it.
   */
  private BmSheetMySpotStreetDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bmSheetMyStreetSpotDetail,
      @NonNull ProgressBarBinding customProgressBar, @NonNull MaterialCardView cvMap,
      @NonNull MaterialCardView cvVehicleNumber,
      @NonNull FloatingActionButton fabRefreshLocation, @NonNull ImageView ivCall,
      @NonNull ImageView ivEmail, @NonNull ImageView ivUserProfile, @NonNull ImageView ivVehicle,
      @NonNull LinearLayout linearLayout, @NonNull View shadow,
      @NonNull MaterialCardView spotInfoConstraint, @NonNull LinearLayout spotInfoLinear,
      @NonNull FragmentContainerView streetSpotMap, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvDestinationTime, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvMinWithTitle, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvVehicleColor,
      @NonNull MaterialTextView tvVehicleName, @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.bmSheetMyStreetSpotDetail = bmSheetMyStreetSpotDetail;
    this.customProgressBar = customProgressBar;
    this.cvMap = cvMap;
    this.cvVehicleNumber = cvVehicleNumber;
    this.fabRefreshLocation = fabRefreshLocation;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivUserProfile = ivUserProfile;
    this.ivVehicle = ivVehicle;
    this.linearLayout = linearLayout;
    this.shadow = shadow;
    this.spotInfoConstraint = spotInfoConstraint;
    this.spotInfoLinear = spotInfoLinear;
    this.streetSpotMap = streetSpotMap;
    this.tvAddress = tvAddress;
    this.tvDestinationTime = tvDestinationTime;
    this.tvHeading = tvHeading;
    this.tvMinWithTitle = tvMinWithTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVehicleColor = tvVehicleColor;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers can use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout root's own layout parameters from the XML are not applied and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static BmSheetMySpotStreetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetMySpotStreetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes become layout parameters, but always with
    // attach set to false, so the view returned is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.bm_sheet_my_spot_street_detail, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required children in declaration order and returns only on a pass where all of them
   * are present; the outcome depends on which ids exist under rootView, not on their visibility or
   * content.
   */
  @NonNull
  public static BmSheetMySpotStreetDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a CoordinatorLayout fails here with
      // ClassCastException before any child lookup runs.
      CoordinatorLayout bmSheetMyStreetSpotDetail = (CoordinatorLayout) rootView;

      // id is assigned before each lookup so that, when a break fires, it still names the view
      // that was not found; with both cv_map and tv_title absent, the message reports cv_map
      // because it is checked first.
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // The included progress bar is wrapped only after its null check, so ProgressBarBinding.bind
      // is never handed a missing view.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.cv_map;
      // findChildViewById is generic, so the cast to MaterialCardView happens at this assignment;
      // a view of another class under this id throws ClassCastException instead of reaching the
      // null check.
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.cv_vehicle_number;
      MaterialCardView cvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.fab_refresh_location;
      FloatingActionButton fabRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabRefreshLocation == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.spot_info_constraint;
      MaterialCardView spotInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (spotInfoConstraint == null) {
        break missingId;
      }

      id = R.id.spot_info_linear;
      LinearLayout spotInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (spotInfoLinear == null) {
        break missingId;
      }

      id = R.id.street_spot_map;
      FragmentContainerView streetSpotMap = ViewBindings.findChildViewById(rootView, id);
      if (streetSpotMap == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      MaterialTextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_min_with_title;
      MaterialTextView tvMinWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWithTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color;
      MaterialTextView tvVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColor == null) {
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

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which gives the same object held in bmSheetMyStreetSpotDetail.
      return new BmSheetMySpotStreetDetailBinding((CoordinatorLayout) rootView,
          bmSheetMyStreetSpotDetail, binding_customProgressBar, cvMap, cvVehicleNumber,
          fabRefreshLocation, ivCall, ivEmail, ivUserProfile, ivVehicle, linearLayout, shadow,
          spotInfoConstraint, spotInfoLinear, streetSpotMap, tvAddress, tvDestinationTime,
          tvHeading, tvMinWithTitle, tvTitle, tvUserName, tvVehicleColor, tvVehicleName,
          tvVehicleNumber);
    }
    // Reached only through a break, when id holds the first missing view; getResourceName turns
    // that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fg_private_spot_booking_summery layout, whose root
 * must be a CoordinatorLayout. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or hand an already inflated root straight to bind. bind looks up
 * each view by id in a fixed order, wraps the included progress bar in its own ProgressBarBinding,
 * and throws at the first id it cannot find, so an instance exists only when every lookup
 * succeeded. All fields are final and are assigned once, in the private constructor, from the
 * values bind collected.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Instances come only from bind, through the private constructor, so every public field below has
 * passed a null check there and can be used without one.
 */
public final class FgPrivateSpotBookingSummeryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBookNow;

  @NonNull
  public final ConstraintLayout creditInfoConstraint;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final MaterialCardView cvSpotInfo;

  @NonNull
  public final MaterialCardView cvVehicleNumber;

  @NonNull
  public final ImageView ivChangeVehicleArrow;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearAvailableCredit;

  @NonNull
  public final LinearLayout linearAvailableRequire;

  @NonNull
  public final LinearLayout linearChangeVehicle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final LinearLayout propertiesLinear;

  @NonNull
  public final RecyclerView spotFeatureRecycler;

  @NonNull
  public final LinearLayout timingLinear;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmountHeading;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvChangeVehicle;

  @NonNull
  public final MaterialTextView tvDestinationTime;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvRequireAmount;

  @NonNull
  public final MaterialTextView tvRequireAmountHeading;

  /**
   * Declared as an ImageView, matching the type bind looks up for tv_right_arrow, so text setters
   * are not available on it.
   */
  @NonNull
  public final ImageView tvRightArrow;

  @NonNull
  public final MaterialTextView tvSelectVehicle;

  @NonNull
  public final MaterialTextView tvSpotAddress;

  @NonNull
  public final MaterialTextView tvSpotTitle;

  @NonNull
  public final MaterialTextView tvToDestination;

  @NonNull
  public final MaterialTextView tvTotalDurationHeading;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserNumber;

  @NonNull
  public final MaterialTextView tvVehicle;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  @NonNull
  public final MaterialTextView tvWalletAmount;

  @NonNull
  public final MaterialTextView tvWalletAmountHeading;

  @NonNull
  public final ConstraintLayout vehicleConstraint;

  @NonNull
  public final View view1;

  /**
   * Private so that bind is the only caller, which guarantees every argument has already been
   * checked for null; the parameter order must stay in step with the argument list at the end of
   * bind, since several parameters share a type and a swap would still compile.
   */
  private FgPrivateSpotBookingSummeryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBookNow, @NonNull ConstraintLayout creditInfoConstraint,
      @NonNull ProgressBarBinding customProgressBar, @NonNull MaterialCardView cvSpotInfo,
      @NonNull MaterialCardView cvVehicleNumber, @NonNull ImageView ivChangeVehicleArrow,
      @NonNull ImageView ivCredit, @NonNull ImageView ivPrivate, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivUserProfile, @NonNull ImageView ivVehicle,
      @NonNull LinearLayout linearAmount, @NonNull LinearLayout linearAvailableCredit,
      @NonNull LinearLayout linearAvailableRequire, @NonNull LinearLayout linearChangeVehicle,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout profileLinear,
      @NonNull LinearLayout propertiesLinear, @NonNull RecyclerView spotFeatureRecycler,
      @NonNull LinearLayout timingLinear, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvAmountHeading, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvChangeVehicle,
      @NonNull MaterialTextView tvDestinationTime, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvLeavingTime,
      @NonNull MaterialTextView tvLeavingTimeHeading, @NonNull MaterialTextView tvRequireAmount,
      @NonNull MaterialTextView tvRequireAmountHeading, @NonNull ImageView tvRightArrow,
      @NonNull MaterialTextView tvSelectVehicle, @NonNull MaterialTextView tvSpotAddress,
      @NonNull MaterialTextView tvSpotTitle, @NonNull MaterialTextView tvToDestination,
      @NonNull MaterialTextView tvTotalDurationHeading, @NonNull MaterialTextView tvUserName,
      @NonNull MaterialTextView tvUserNumber, @NonNull MaterialTextView tvVehicle,
      @NonNull MaterialTextView tvVehicleNumber, @NonNull MaterialTextView tvWalletAmount,
      @NonNull MaterialTextView tvWalletAmountHeading, @NonNull ConstraintLayout vehicleConstraint,
      @NonNull View view1) {
    // Straight field assignments with no copying or checks; the references are the live views
    // inside the inflated hierarchy, so changes made through them show on screen.
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.creditInfoConstraint = creditInfoConstraint;
    this.customProgressBar = customProgressBar;
    this.cvSpotInfo = cvSpotInfo;
    this.cvVehicleNumber = cvVehicleNumber;
    this.ivChangeVehicleArrow = ivChangeVehicleArrow;
    this.ivCredit = ivCredit;
    this.ivPrivate = ivPrivate;
    this.ivRightArrow = ivRightArrow;
    this.ivUserProfile = ivUserProfile;
    this.ivVehicle = ivVehicle;
    this.linearAmount = linearAmount;
    this.linearAvailableCredit = linearAvailableCredit;
    this.linearAvailableRequire = linearAvailableRequire;
    this.linearChangeVehicle = linearChangeVehicle;
    this.nestedScrollView = nestedScrollView;
    this.profileLinear = profileLinear;
    this.propertiesLinear = propertiesLinear;
    this.spotFeatureRecycler = spotFeatureRecycler;
    this.timingLinear = timingLinear;
    this.tvAmount = tvAmount;
    this.tvAmountHeading = tvAmountHeading;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvChangeVehicle = tvChangeVehicle;
    this.tvDestinationTime = tvDestinationTime;
    this.tvDuration = tvDuration;
    this.tvHeading = tvHeading;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvRequireAmount = tvRequireAmount;
    this.tvRequireAmountHeading = tvRequireAmountHeading;
    this.tvRightArrow = tvRightArrow;
    this.tvSelectVehicle = tvSelectVehicle;
    this.tvSpotAddress = tvSpotAddress;
    this.tvSpotTitle = tvSpotTitle;
    this.tvToDestination = tvToDestination;
    this.tvTotalDurationHeading = tvTotalDurationHeading;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
    this.tvVehicle = tvVehicle;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletAmountHeading = tvWalletAmountHeading;
    this.vehicleConstraint = vehicleConstraint;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPrivateSpotBookingSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPrivateSpotBookingSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; parent is still passed
    // so the root's layout params are built for that parent type, and the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fg_private_spot_booking_summery, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the root has already been added to
      // parent when bind throws.
      parent.addView(root);
    }
    // The binding is built from the layout's root, never from parent, so the lookups in bind
    // search only this layout's hierarchy.
    return bind(root);
  }

  @NonNull
  public static FgPrivateSpotBookingSummeryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Labelled block used as an early exit: any break leaves the block, skips the return, and
    // falls through to the error code after it.
    missingId: {
      id = R.id.btn_book_now;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the result is cast to the declared type, so a view of another type under
      // this id causes ClassCastException rather than the missing-id error.
      MaterialButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.credit_info_constraint;
      ConstraintLayout creditInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoConstraint == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Looked up as a plain View because this id belongs to an include; its root is then handed
      // to the nested binding instead of being stored directly.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces ahead of the
      // checks for the views after it.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.cv_spot_info;
      MaterialCardView cvSpotInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSpotInfo == null) {
        break missingId;
      }

      id = R.id.cv_vehicle_number;
      MaterialCardView cvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.iv_change_vehicle_arrow;
      ImageView ivChangeVehicleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVehicleArrow == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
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

      id = R.id.linear_amount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linear_available_credit;
      LinearLayout linearAvailableCredit = ViewBindings.findChildViewById(rootView, id);
      if (linearAvailableCredit == null) {
        break missingId;
      }

      id = R.id.linear_available_require;
      LinearLayout linearAvailableRequire = ViewBindings.findChildViewById(rootView, id);
      if (linearAvailableRequire == null) {
        break missingId;
      }

      id = R.id.linear_change_vehicle;
      LinearLayout linearChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeVehicle == null) {
        break missingId;
      }

      // The id here is camelCase, unlike the snake_case ids around it, and the field carries the
      // same name.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profile_linear;
      LinearLayout profileLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileLinear == null) {
        break missingId;
      }

      id = R.id.properties_linear;
      LinearLayout propertiesLinear = ViewBindings.findChildViewById(rootView, id);
      if (propertiesLinear == null) {
        break missingId;
      }

      id = R.id.spot_feature_recycler;
      RecyclerView spotFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotFeatureRecycler == null) {
        break missingId;
      }

      id = R.id.timing_linear;
      LinearLayout timingLinear = ViewBindings.findChildViewById(rootView, id);
      if (timingLinear == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_heading;
      MaterialTextView tvAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time;
      MaterialTextView tvArrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time_heading;
      MaterialTextView tvArrivingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_change_vehicle;
      MaterialTextView tvChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeVehicle == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      MaterialTextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_leaving_time;
      MaterialTextView tvLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTime == null) {
        break missingId;
      }

      id = R.id.tv_leaving_time_heading;
      MaterialTextView tvLeavingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_require_amount;
      MaterialTextView tvRequireAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireAmount == null) {
        break missingId;
      }

      id = R.id.tv_require_amount_heading;
      MaterialTextView tvRequireAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireAmountHeading == null) {
        break missingId;
      }

      // Looked up as an ImageView; if the layout element under tv_right_arrow is not an image
      // view, the cast fails here.
      id = R.id.tv_right_arrow;
      ImageView tvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle;
      MaterialTextView tvSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tv_spot_address;
      MaterialTextView tvSpotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAddress == null) {
        break missingId;
      }

      id = R.id.tv_spot_title;
      MaterialTextView tvSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_destination;
      MaterialTextView tvToDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvToDestination == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_heading;
      MaterialTextView tvTotalDurationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationHeading == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      MaterialTextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      MaterialTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      MaterialTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      MaterialTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_heading;
      MaterialTextView tvWalletAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountHeading == null) {
        break missingId;
      }

      id = R.id.vehicle_constraint;
      ConstraintLayout vehicleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (vehicleConstraint == null) {
        break missingId;
      }

      // The resource id view_1 maps to the field view1.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast here, so a root that is
      // not a CoordinatorLayout fails even after all the views were found.
      return new FgPrivateSpotBookingSummeryBinding((CoordinatorLayout) rootView, btnBookNow,
          creditInfoConstraint, binding_customProgressBar, cvSpotInfo, cvVehicleNumber,
          ivChangeVehicleArrow, ivCredit, ivPrivate, ivRightArrow, ivUserProfile, ivVehicle,
          linearAmount, linearAvailableCredit, linearAvailableRequire, linearChangeVehicle,
          nestedScrollView, profileLinear, propertiesLinear, spotFeatureRecycler, timingLinear,
          tvAmount, tvAmountHeading, tvArrivingTime, tvArrivingTimeHeading, tvChangeVehicle,
          tvDestinationTime, tvDuration, tvHeading, tvLeavingTime, tvLeavingTimeHeading,
          tvRequireAmount, tvRequireAmountHeading, tvRightArrow, tvSelectVehicle, tvSpotAddress,
          tvSpotTitle, tvToDestination, tvTotalDurationHeading, tvUserName, tvUserNumber, tvVehicle,
          tvVehicleNumber, tvWalletAmount, tvWalletAmountHeading, vehicleConstraint, view1);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns the int into a full name of the form package:id/entry, for example ending in
    // id/btn_book_now when the first lookup fails, so the message shows the readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it; when
    // bind runs through inflate it propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

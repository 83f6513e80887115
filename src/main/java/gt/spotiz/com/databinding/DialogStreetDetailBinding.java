/*
 * Wraps the views of the dialog_street_detail layout in one object, with a final typed field for
 * each required view, so callers reach them without repeated lookups. Control runs from inflate to
 * bind to the private constructor. inflate builds the tree from R.layout.dialog_street_detail, and
 * bind finds each child by id and checks it. Only when every view is present does bind construct
 * the binding; a missing view ends bind with a NullPointerException naming that id's resource. The
 * included progress bar is bound through its own ProgressBarBinding, and the root must be a
 * CoordinatorLayout.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogStreetDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as rootCoordinator, since bind
   * passes the one rootView, cast twice, to both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBookNow;

  /**
   * Typed MaterialTextView, not MaterialButton, so code using it gets the text view API.
   */
  @NonNull
  public final MaterialTextView btnChangeVehicle;

  @NonNull
  public final ConstraintLayout constraintData;

  /**
   * Holds a binding, not a view. The included layout's own views are reached through this object's
   * fields. It is built in bind from the view found under R.id.custom_progress_bar, and the plain
   * View is not kept.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final FrameLayout frameTopView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChangeVehicleArrow;

  @NonNull
  public final ImageView ivSpot;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final ImageView ivVehicleRequired;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearChangeVehicle;

  @NonNull
  public final LinearLayout linearDateTime;

  @NonNull
  public final LinearLayout linearDestDuration;

  @NonNull
  public final LinearLayout linearProperties;

  @NonNull
  public final LinearLayout linearSpotDetail;

  @NonNull
  public final LinearLayout linearStatusBar;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Refers to the root itself, not a looked-up child. bind gets it by casting rootView, so this
   * field and getRoot() return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held only as View, so code using it sees the plain View API; bind checks only that a view with
   * this id exists.
   */
  @NonNull
  public final View tabView;

  @NonNull
  public final MaterialTextView tvAmountOrStatus;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvDestinationTime;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvOwnSpot;

  @NonNull
  public final MaterialTextView tvSelectVehicle;

  @NonNull
  public final MaterialTextView tvSpotTitleOrAddress;

  @NonNull
  public final MaterialTextView tvSpotType;

  @NonNull
  public final MaterialTextView tvStatusAmount;

  @NonNull
  public final MaterialTextView tvToDestination;

  @NonNull
  public final MaterialTextView tvTotalDuration;

  @NonNull
  public final MaterialTextView tvTotalDurationHeading;

  @NonNull
  public final MaterialTextView tvTotalReview;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvVehicleColor;

  @NonNull
  public final MaterialTextView tvVehicleName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  /**
   * Typed ConstraintLayout as the field type states; a view of another type under
   * R.id.vehicle_selection_linear would make bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout vehicleSelectionLinear;

  /**
   * Also held as plain View; bind checks only that a view with R.id.view_1 exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it. Many neighbouring parameters share the type MaterialTextView, so swapping two
   * arguments at the call in bind would still compile but put views in the wrong fields.
   */
  private DialogStreetDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBookNow, @NonNull MaterialTextView btnChangeVehicle,
      @NonNull ConstraintLayout constraintData, @NonNull ProgressBarBinding customProgressBar,
      @NonNull FrameLayout frameTopView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivChangeVehicleArrow, @NonNull ImageView ivSpot,
      @NonNull ImageView ivVehicle, @NonNull ImageView ivVehicleRequired,
      @NonNull LinearLayout linearAmount, @NonNull LinearLayout linearChangeVehicle,
      @NonNull LinearLayout linearDateTime, @NonNull LinearLayout linearDestDuration,
      @NonNull LinearLayout linearProperties, @NonNull LinearLayout linearSpotDetail,
      @NonNull LinearLayout linearStatusBar, @NonNull MaterialCardView materialCardView,
      @NonNull RatingBar ratingBar, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull LinearLayout rootLinear, @NonNull TabLayout tabLayout, @NonNull View tabView,
      @NonNull MaterialTextView tvAmountOrStatus, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvDestinationTime, @NonNull MaterialTextView tvLeavingTime,
      @NonNull MaterialTextView tvLeavingTimeHeading, @NonNull MaterialTextView tvOwnSpot,
      @NonNull MaterialTextView tvSelectVehicle, @NonNull MaterialTextView tvSpotTitleOrAddress,
      @NonNull MaterialTextView tvSpotType, @NonNull MaterialTextView tvStatusAmount,
      @NonNull MaterialTextView tvToDestination, @NonNull MaterialTextView tvTotalDuration,
      @NonNull MaterialTextView tvTotalDurationHeading, @NonNull MaterialTextView tvTotalReview,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvVehicleColor,
      @NonNull MaterialTextView tvVehicleName, @NonNull MaterialTextView tvVehicleNumber,
      @NonNull ConstraintLayout vehicleSelectionLinear, @NonNull View view1,
      @NonNull ViewPager2 viewPager) {
    // Each field is final and set once here, so a binding keeps the views found at bind time;
    // views added to or replaced in the tree later are not picked up.
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.btnChangeVehicle = btnChangeVehicle;
    this.constraintData = constraintData;
    this.customProgressBar = customProgressBar;
    this.frameTopView = frameTopView;
    this.ivArrow = ivArrow;
    this.ivChangeVehicleArrow = ivChangeVehicleArrow;
    this.ivSpot = ivSpot;
    this.ivVehicle = ivVehicle;
    this.ivVehicleRequired = ivVehicleRequired;
    this.linearAmount = linearAmount;
    this.linearChangeVehicle = linearChangeVehicle;
    this.linearDateTime = linearDateTime;
    this.linearDestDuration = linearDestDuration;
    this.linearProperties = linearProperties;
    this.linearSpotDetail = linearSpotDetail;
    this.linearStatusBar = linearStatusBar;
    this.materialCardView = materialCardView;
    this.ratingBar = ratingBar;
    this.rootCoordinator = rootCoordinator;
    this.rootLinear = rootLinear;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.tvAmountOrStatus = tvAmountOrStatus;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBack = tvBack;
    this.tvDestinationTime = tvDestinationTime;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvOwnSpot = tvOwnSpot;
    this.tvSelectVehicle = tvSelectVehicle;
    this.tvSpotTitleOrAddress = tvSpotTitleOrAddress;
    this.tvSpotType = tvSpotType;
    this.tvStatusAmount = tvStatusAmount;
    this.tvToDestination = tvToDestination;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationHeading = tvTotalDurationHeading;
    this.tvTotalReview = tvTotalReview;
    this.tvUserName = tvUserName;
    this.tvVehicleColor = tvVehicleColor;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
    this.vehicleSelectionLinear = vehicleSelectionLinear;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the top of the tree that inflate created or bind received, and it is the view to
    // attach or display.
    return rootView;
  }

  @NonNull
  public static DialogStreetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. With a null parent, the layout root's
    // parent-dependent layout attributes are not turned into layout parameters, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent. The
    // parent is still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_street_detail, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required view, bind throws here; when attachToParent was
    // true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one inflated elsewhere. rootView must be a CoordinatorLayout
   * whose descendants hold every id below. Each lookup is assigned to its declared type, so a view
   * of another type under an expected id throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static DialogStreetDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still in "id".
    int id;
    // Each step writes its id before the lookup, so the first missing view in this order is the
    // one reported. Example: if only tv_back is absent, every lookup through
    // tv_arriving_time_heading succeeds. id is then set to R.id.tv_back, the lookup returns null,
    // and the break skips all later lookups.
    missingId: {
      id = R.id.btn_book_now;
      // ViewBindings.findChildViewById searches only below rootView's children, so rootView's own
      // id is never matched; the root itself is taken by the cast further down. If rootView is not
      // a ViewGroup, this first lookup returns null and btn_book_now is the id reported.
      MaterialButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btn_change_vehicle;
      MaterialTextView btnChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVehicle == null) {
        break missingId;
      }

      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Found as a plain View because it is the root of an included layout.
      // ProgressBarBinding.bind below binds that layout's own views from it.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.frame_top_view;
      FrameLayout frameTopView = ViewBindings.findChildViewById(rootView, id);
      if (frameTopView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_vehicle_arrow;
      ImageView ivChangeVehicleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVehicleArrow == null) {
        break missingId;
      }

      id = R.id.iv_spot;
      ImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSpot == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_required;
      ImageView ivVehicleRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleRequired == null) {
        break missingId;
      }

      id = R.id.linear_amount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linear_change_vehicle;
      LinearLayout linearChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeVehicle == null) {
        break missingId;
      }

      id = R.id.linear_date_time;
      LinearLayout linearDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linearDateTime == null) {
        break missingId;
      }

      id = R.id.linear_dest_duration;
      LinearLayout linearDestDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearDestDuration == null) {
        break missingId;
      }

      id = R.id.linear_properties;
      LinearLayout linearProperties = ViewBindings.findChildViewById(rootView, id);
      if (linearProperties == null) {
        break missingId;
      }

      id = R.id.linear_spot_detail;
      LinearLayout linearSpotDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearSpotDetail == null) {
        break missingId;
      }

      id = R.id.linear_status_bar;
      LinearLayout linearStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (linearStatusBar == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // No lookup for the root: it is rootView itself, cast to CoordinatorLayout. A root of
      // another type throws ClassCastException here, but only after the lookups above have passed.
      // A view missing among those earlier ids is therefore reported first.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_amount_or_status;
      MaterialTextView tvAmountOrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOrStatus == null) {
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

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      MaterialTextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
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

      id = R.id.tv_own_spot;
      MaterialTextView tvOwnSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnSpot == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle;
      MaterialTextView tvSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tv_spot_title_or_address;
      MaterialTextView tvSpotTitleOrAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTitleOrAddress == null) {
        break missingId;
      }

      id = R.id.tv_spot_type;
      MaterialTextView tvSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotType == null) {
        break missingId;
      }

      id = R.id.tv_status_amount;
      MaterialTextView tvStatusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_destination;
      MaterialTextView tvToDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvToDestination == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      MaterialTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_heading;
      MaterialTextView tvTotalDurationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_review;
      MaterialTextView tvTotalReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReview == null) {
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

      id = R.id.vehicle_selection_linear;
      ConstraintLayout vehicleSelectionLinear = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionLinear == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last required lookup; passing this check means no step broke out of the block.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all arguments are non-null. rootView is
      // cast again for the private root field, giving it and rootCoordinator the same object.
      // Arguments must follow the constructor's parameter order exactly.
      return new DialogStreetDetailBinding((CoordinatorLayout) rootView, btnBookNow,
          btnChangeVehicle, constraintData, binding_customProgressBar, frameTopView, ivArrow,
          ivChangeVehicleArrow, ivSpot, ivVehicle, ivVehicleRequired, linearAmount,
          linearChangeVehicle, linearDateTime, linearDestDuration, linearProperties,
          linearSpotDetail, linearStatusBar, materialCardView, ratingBar, rootCoordinator, rootLinear,
          tabLayout, tabView, tvAmountOrStatus, tvArrivingTime, tvArrivingTimeHeading, tvBack,
          tvDestinationTime, tvLeavingTime, tvLeavingTimeHeading, tvOwnSpot, tvSelectVehicle,
          tvSpotTitleOrAddress, tvSpotType, tvStatusAmount, tvToDestination, tvTotalDuration,
          tvTotalDurationHeading, tvTotalReview, tvUserName, tvVehicleColor, tvVehicleName,
          tvVehicleNumber, vehicleSelectionLinear, view1, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry; for R.id.tv_back that name ends in id/tv_back, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception: it leaves bind and, through it, inflate, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives field access to every view of the dialog_pvt_detail layout, so callers use fields instead
 * of searching the view tree. Either inflate overload builds the layout and passes the new root to
 * bind. bind looks up each required child by id in a fixed order and then hands them all to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding exists only when every field could be
 * filled. The included progress bar is kept as its own ProgressBarBinding, and the root
 * CoordinatorLayout is reachable both through getRoot and the rootCoordinator field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance.
 * Every field is assigned once there and never changes, and each one refers to a view inside the
 * tree whose root getRoot returns.
 */
public final class DialogPvtDetailBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnSummary;

  @NonNull
  public final ConstraintLayout constraintData;

  /**
   * This field holds a nested binding for an included layout, not a view. To reach the views of
   * that layout, go through this object rather than searching the root.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final FrameLayout frameTopView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpot;

  @NonNull
  public final ImageView ivVehicleRequired;

  @NonNull
  public final LinearLayout linearAmount;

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
  public final LinearLayout linearTypeAllSize;

  @NonNull
  public final LinearLayout linearTypeSize;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * bind fills this field by casting the root itself, not by an id lookup, so it is the very same
   * object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView spotVehicleSizeRecycler;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, like view1, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabView;

  @NonNull
  public final MaterialTextView tvAllVehicleSize;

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
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final MaterialTextView tvVehicleTypeName;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backs getRoot. It is private, while rootCoordinator exposes the same instance publicly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only bind calls this, and only after every argument was checked for null, so the NonNull
   * markings hold for every field. The argument order must match the call in bind. Many parameters
   * share a type, such as the nineteen MaterialTextViews, so swapping two of them would still
   * type-check but would wire fields to the wrong views.
   */
  private DialogPvtDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSummary, @NonNull ConstraintLayout constraintData,
      @NonNull ProgressBarBinding customProgressBar, @NonNull FrameLayout frameTopView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivShare, @NonNull ImageView ivSpot,
      @NonNull ImageView ivVehicleRequired, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearDateTime, @NonNull LinearLayout linearDestDuration,
      @NonNull LinearLayout linearProperties, @NonNull LinearLayout linearSpotDetail,
      @NonNull LinearLayout linearStatusBar, @NonNull LinearLayout linearTypeAllSize,
      @NonNull LinearLayout linearTypeSize, @NonNull RatingBar ratingBar,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull LinearLayout rootLinear,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView spotVehicleSizeRecycler,
      @NonNull TabLayout tabLayout, @NonNull View tabView,
      @NonNull MaterialTextView tvAllVehicleSize, @NonNull MaterialTextView tvAmountOrStatus,
      @NonNull MaterialTextView tvArrivingTime, @NonNull MaterialTextView tvArrivingTimeHeading,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvDestinationTime,
      @NonNull MaterialTextView tvLeavingTime, @NonNull MaterialTextView tvLeavingTimeHeading,
      @NonNull MaterialTextView tvOwnSpot, @NonNull MaterialTextView tvSpotTitleOrAddress,
      @NonNull MaterialTextView tvSpotType, @NonNull MaterialTextView tvStatusAmount,
      @NonNull MaterialTextView tvToDestination, @NonNull MaterialTextView tvTotalDuration,
      @NonNull MaterialTextView tvTotalDurationHeading, @NonNull MaterialTextView tvTotalReview,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvVehicleSizeHeading,
      @NonNull MaterialTextView tvVehicleTypeName, @NonNull View view1,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSummary = btnSummary;
    this.constraintData = constraintData;
    this.customProgressBar = customProgressBar;
    this.frameTopView = frameTopView;
    this.ivArrow = ivArrow;
    this.ivShare = ivShare;
    this.ivSpot = ivSpot;
    this.ivVehicleRequired = ivVehicleRequired;
    this.linearAmount = linearAmount;
    this.linearDateTime = linearDateTime;
    this.linearDestDuration = linearDestDuration;
    this.linearProperties = linearProperties;
    this.linearSpotDetail = linearSpotDetail;
    this.linearStatusBar = linearStatusBar;
    this.linearTypeAllSize = linearTypeAllSize;
    this.linearTypeSize = linearTypeSize;
    this.ratingBar = ratingBar;
    this.rootCoordinator = rootCoordinator;
    this.rootLinear = rootLinear;
    this.scrollView = scrollView;
    this.spotVehicleSizeRecycler = spotVehicleSizeRecycler;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.tvAllVehicleSize = tvAllVehicleSize;
    this.tvAmountOrStatus = tvAmountOrStatus;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBack = tvBack;
    this.tvDestinationTime = tvDestinationTime;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvOwnSpot = tvOwnSpot;
    this.tvSpotTitleOrAddress = tvSpotTitleOrAddress;
    this.tvSpotType = tvSpotType;
    this.tvStatusAmount = tvStatusAmount;
    this.tvToDestination = tvToDestination;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationHeading = tvTotalDurationHeading;
    this.tvTotalReview = tvTotalReview;
    this.tvUserName = tvUserName;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.tvVehicleTypeName = tvVehicleTypeName;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received and cast, the same object as
    // rootCoordinator.
    return rootView;
  }

  @NonNull
  public static DialogPvtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout attributes on the root that need a
    // parent's LayoutParams are therefore not applied, and the caller must place the returned root
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPvtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is supplied only so the
    // inflater can build matching LayoutParams for the root. With true, the inflater would return
    // the parent instead of the new view, and bind needs the new view.
    View root = inflater.inflate(R.layout.dialog_pvt_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout and whose descendants include all the
   * listed ids. On success, every field of the result is non-null. On failure, nothing is returned
   * and an exception is thrown instead.
   */
  @NonNull
  public static DialogPvtDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the view
    // that failed. When several views are missing, only the one checked first in this order is
    // reported. For example, if both iv_share and tv_back are absent, the message names iv_share.
    missingId: {
      id = R.id.btn_summary;
      MaterialButton btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Fetched as a plain View because it is the root of an included layout. It is checked for
      // null before being wrapped, so a missing include fails with the custom_progress_bar id like
      // any other view.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // The include is bound at once, before the remaining lookups run. Any failure inside that
      // nested bind surfaces from this line, not from the missingId block.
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_spot;
      ImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSpot == null) {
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

      id = R.id.linear_type_all_size;
      LinearLayout linearTypeAllSize = ViewBindings.findChildViewById(rootView, id);
      if (linearTypeAllSize == null) {
        break missingId;
      }

      id = R.id.linear_type_size;
      LinearLayout linearTypeSize = ViewBindings.findChildViewById(rootView, id);
      if (linearTypeSize == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so no id check applies. It runs only after the earlier
      // lookups pass, so a missing btn_summary is still reported first. A root of any other type
      // fails here with a ClassCastException rather than the missing-view message.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spot_vehicle_size_recycler;
      RecyclerView spotVehicleSizeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotVehicleSizeRecycler == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A plain View lookup: any view type with this id satisfies it.
      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_all_vehicle_size;
      MaterialTextView tvAllVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVehicleSize == null) {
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

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_name;
      MaterialTextView tvVehicleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeName == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This is the last required view. Once it passes, every local in the block is non-null.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same object as
      // rootCoordinator, so both fields and getRoot agree.
      return new DialogPvtDetailBinding((CoordinatorLayout) rootView, btnSummary, constraintData,
          binding_customProgressBar, frameTopView, ivArrow, ivShare, ivSpot, ivVehicleRequired,
          linearAmount, linearDateTime, linearDestDuration, linearProperties, linearSpotDetail,
          linearStatusBar, linearTypeAllSize, linearTypeSize, ratingBar, rootCoordinator, rootLinear,
          scrollView, spotVehicleSizeRecycler, tabLayout, tabView, tvAllVehicleSize,
          tvAmountOrStatus, tvArrivingTime, tvArrivingTimeHeading, tvBack, tvDestinationTime,
          tvLeavingTime, tvLeavingTimeHeading, tvOwnSpot, tvSpotTitleOrAddress, tvSpotType,
          tvStatusAmount, tvToDestination, tvTotalDuration, tvTotalDurationHeading, tvTotalReview,
          tvUserName, tvVehicleSizeHeading, tvVehicleTypeName, view1, viewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // of the form package:id/entry, such as gt.spotiz.com:id/tv_back, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the dialog_electric_detail layout so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands it to bind, or through bind on an already inflated tree. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Only after every lookup succeeds does it call the private constructor. The root
 * CoordinatorLayout is reachable through both getRoot and rootCoordinator, and the included
 * progress bar is exposed as its own nested binding.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout. The class
 * is final and its constructor private, so bind is the only way an instance gets built.
 */
public final class DialogElectricDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind passes the same object here and to
   * rootCoordinator, so both always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor. bind returns only after every
   * lookup succeeded, so none of them is null on a returned instance, matching the NonNull marks.
   */
  @NonNull
  public final MaterialButton btnViewSpot;

  @NonNull
  public final LinearLayout clSpotReport;

  @NonNull
  public final ConstraintLayout constraintData;

  /**
   * Not a view but the binding of the included progress bar layout. It is built by
   * ProgressBarBinding.bind on the view found under custom_progress_bar, and the included layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final FrameLayout frameTopView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpot;

  @NonNull
  public final ImageView ivVehicleRequired;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearArrTime;

  @NonNull
  public final LinearLayout linearArrow;

  @NonNull
  public final LinearLayout linearDestDuration;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearLeavingTime;

  @NonNull
  public final LinearLayout linearProperties;

  @NonNull
  public final LinearLayout linearSpotDetail;

  @NonNull
  public final LinearLayout linearStatusBar;

  @NonNull
  public final LinearLayout linearTimes;

  @NonNull
  public final LinearLayout linearTypeAllSize;

  @NonNull
  public final LinearLayout linearTypeSize;

  /**
   * Only the RecyclerView widgets are bound here. This class attaches no adapter to this or the
   * other recyclers, so callers supply one before any items can appear.
   */
  @NonNull
  public final RecyclerView rcvAccommodation;

  /**
   * Same object as the root passed to bind. It is cast to CoordinatorLayout rather than looked up
   * by id, because the child search in bind does not match the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final RecyclerView spotImagesRecycler;

  @NonNull
  public final RecyclerView spotPlugRecycler;

  @NonNull
  public final RecyclerView spotVehicleSizeRecycler;

  @NonNull
  public final MaterialTextView tvAccommodationHeading;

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
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvInfoHeading;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvPlugHeading;

  @NonNull
  public final MaterialTextView tvSpotReport;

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
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final MaterialTextView tvVehicleTypeName;

  /**
   * Typed as a plain View, so bind accepts any view class under view_1 without a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only stores the references and performs no checks of its own. It relies on bind having found
   * every argument, which is why it stays private.
   */
  private DialogElectricDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnViewSpot, @NonNull LinearLayout clSpotReport,
      @NonNull ConstraintLayout constraintData, @NonNull ProgressBarBinding customProgressBar,
      @NonNull FrameLayout frameTopView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivReportIcon, @NonNull ImageView ivShare, @NonNull ImageView ivSpot,
      @NonNull ImageView ivVehicleRequired, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearArrTime, @NonNull LinearLayout linearArrow,
      @NonNull LinearLayout linearDestDuration, @NonNull LinearLayout linearInfo,
      @NonNull LinearLayout linearLeavingTime, @NonNull LinearLayout linearProperties,
      @NonNull LinearLayout linearSpotDetail, @NonNull LinearLayout linearStatusBar,
      @NonNull LinearLayout linearTimes, @NonNull LinearLayout linearTypeAllSize,
      @NonNull LinearLayout linearTypeSize, @NonNull RecyclerView rcvAccommodation,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull LinearLayout rootLinear,
      @NonNull RecyclerView spotImagesRecycler, @NonNull RecyclerView spotPlugRecycler,
      @NonNull RecyclerView spotVehicleSizeRecycler,
      @NonNull MaterialTextView tvAccommodationHeading,
      @NonNull MaterialTextView tvAllVehicleSize, @NonNull MaterialTextView tvAmountOrStatus,
      @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvDestinationTime, @NonNull MaterialTextView tvInfo,
      @NonNull MaterialTextView tvInfoHeading, @NonNull MaterialTextView tvLeavingTime,
      @NonNull MaterialTextView tvLeavingTimeHeading,
      @NonNull MaterialTextView tvPlugHeading, @NonNull MaterialTextView tvSpotReport,
      @NonNull MaterialTextView tvSpotTitleOrAddress, @NonNull MaterialTextView tvSpotType,
      @NonNull MaterialTextView tvStatusAmount, @NonNull MaterialTextView tvToDestination,
      @NonNull MaterialTextView tvTotalDuration,
      @NonNull MaterialTextView tvTotalDurationHeading, @NonNull MaterialTextView tvUserName,
      @NonNull MaterialTextView tvVehicleSizeHeading,
      @NonNull MaterialTextView tvVehicleTypeName, @NonNull View view1,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnViewSpot = btnViewSpot;
    this.clSpotReport = clSpotReport;
    this.constraintData = constraintData;
    // Stores the nested binding, not the raw included view that bind looked up.
    this.customProgressBar = customProgressBar;
    this.frameTopView = frameTopView;
    this.ivArrow = ivArrow;
    this.ivReportIcon = ivReportIcon;
    this.ivShare = ivShare;
    this.ivSpot = ivSpot;
    this.ivVehicleRequired = ivVehicleRequired;
    this.linearAmount = linearAmount;
    this.linearArrTime = linearArrTime;
    this.linearArrow = linearArrow;
    this.linearDestDuration = linearDestDuration;
    this.linearInfo = linearInfo;
    this.linearLeavingTime = linearLeavingTime;
    this.linearProperties = linearProperties;
    this.linearSpotDetail = linearSpotDetail;
    this.linearStatusBar = linearStatusBar;
    this.linearTimes = linearTimes;
    this.linearTypeAllSize = linearTypeAllSize;
    this.linearTypeSize = linearTypeSize;
    this.rcvAccommodation = rcvAccommodation;
    this.rootCoordinator = rootCoordinator;
    this.rootLinear = rootLinear;
    this.spotImagesRecycler = spotImagesRecycler;
    this.spotPlugRecycler = spotPlugRecycler;
    this.spotVehicleSizeRecycler = spotVehicleSizeRecycler;
    this.tvAccommodationHeading = tvAccommodationHeading;
    this.tvAllVehicleSize = tvAllVehicleSize;
    this.tvAmountOrStatus = tvAmountOrStatus;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBack = tvBack;
    this.tvDestinationTime = tvDestinationTime;
    this.tvInfo = tvInfo;
    this.tvInfoHeading = tvInfoHeading;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvPlugHeading = tvPlugHeading;
    this.tvSpotReport = tvSpotReport;
    this.tvSpotTitleOrAddress = tvSpotTitleOrAddress;
    this.tvSpotType = tvSpotType;
    this.tvStatusAmount = tvStatusAmount;
    this.tvToDestination = tvToDestination;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationHeading = tvTotalDurationHeading;
    this.tvUserName = tvUserName;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.tvVehicleTypeName = tvVehicleTypeName;
    this.view1 = view1;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the top view of the layout, the one a host such as a dialog or activity should
   * display. It is the same instance as rootCoordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a parent, the root's layout_ attributes
    // from the XML get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static DialogElectricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned value is the layout's own root, not
    // parent. LayoutInflater returns parent when asked to attach, and bind needs the
    // CoordinatorLayout itself. parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.dialog_electric_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards gives the same tree as attaching during inflation, while
      // keeping the reference to the layout root for bind.
      parent.addView(root);
    }
    // Any missing id or wrong view type in the inflated layout surfaces here as an exception from
    // bind.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere. rootView must be a CoordinatorLayout holding every id
   * looked up below; otherwise this throws rather than returning a partial binding.
   */
  @NonNull
  public static DialogElectricDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labeled block used as a single exit for failed lookups. Any break jumps past the return to
    // the error code at the end, so one throw serves every view.
    missingId: {
      id = R.id.btn_view_spot;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has the id. If a view exists with the id but a different class, the implicit
      // cast on assignment throws ClassCastException instead of taking the missingId path.
      MaterialButton btnViewSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSpot == null) {
        break missingId;
      }

      // Lookups run in this fixed order. When several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.cl_spot_report;
      LinearLayout clSpotReport = ViewBindings.findChildViewById(rootView, id);
      if (clSpotReport == null) {
        break missingId;
      }

      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Looked up as a plain View because it is the root of an included layout. The typed wrapper
      // comes from the nested bind call below.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups here. Any exception the nested bind raises propagates
      // from this line, and the ids after it are never checked.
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

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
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

      id = R.id.linear_arr_time;
      LinearLayout linearArrTime = ViewBindings.findChildViewById(rootView, id);
      if (linearArrTime == null) {
        break missingId;
      }

      id = R.id.linear_arrow;
      LinearLayout linearArrow = ViewBindings.findChildViewById(rootView, id);
      if (linearArrow == null) {
        break missingId;
      }

      id = R.id.linear_dest_duration;
      LinearLayout linearDestDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearDestDuration == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_leaving_time;
      LinearLayout linearLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLeavingTime == null) {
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

      id = R.id.linear_times;
      LinearLayout linearTimes = ViewBindings.findChildViewById(rootView, id);
      if (linearTimes == null) {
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

      id = R.id.rcv_accommodation;
      RecyclerView rcvAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (rcvAccommodation == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is the coordinator. The cast throws
      // ClassCastException if rootView is another kind of view, but only after every lookup above
      // has succeeded.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.spot_images_recycler;
      RecyclerView spotImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotImagesRecycler == null) {
        break missingId;
      }

      id = R.id.spot_plug_recycler;
      RecyclerView spotPlugRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotPlugRecycler == null) {
        break missingId;
      }

      id = R.id.spot_vehicle_size_recycler;
      RecyclerView spotVehicleSizeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotVehicleSizeRecycler == null) {
        break missingId;
      }

      id = R.id.tv_accommodation_heading;
      MaterialTextView tvAccommodationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAccommodationHeading == null) {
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

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_heading;
      MaterialTextView tvInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHeading == null) {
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

      id = R.id.tv_plug_heading;
      MaterialTextView tvPlugHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_report;
      MaterialTextView tvSpotReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotReport == null) {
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

      // view_1 is bound with the plain View type, so only its presence is checked, not its class.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as rootCoordinator, so both
      // fields point to the same CoordinatorLayout.
      return new DialogElectricDetailBinding((CoordinatorLayout) rootView, btnViewSpot, clSpotReport,
          constraintData, binding_customProgressBar, frameTopView, ivArrow, ivReportIcon, ivShare,
          ivSpot, ivVehicleRequired, linearAmount, linearArrTime, linearArrow, linearDestDuration,
          linearInfo, linearLeavingTime, linearProperties, linearSpotDetail, linearStatusBar,
          linearTimes, linearTypeAllSize, linearTypeSize, rcvAccommodation, rootCoordinator,
          rootLinear, spotImagesRecycler, spotPlugRecycler, spotVehicleSizeRecycler,
          tvAccommodationHeading, tvAllVehicleSize, tvAmountOrStatus, tvArrivingTime,
          tvArrivingTimeHeading, tvBack, tvDestinationTime, tvInfo, tvInfoHeading, tvLeavingTime,
          tvLeavingTimeHeading, tvPlugHeading, tvSpotReport, tvSpotTitleOrAddress, tvSpotType,
          tvStatusAmount, tvToDestination, tvTotalDuration, tvTotalDurationHeading, tvUserName,
          tvVehicleSizeHeading, tvVehicleTypeName, view1, viewFlipper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. Example: if tv_back is absent, every lookup through
    // tv_arriving_time_heading passes, id is set to R.id.tv_back, the null check breaks, and the
    // message ends with id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with missing views.
    // Nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fg_navigation layout into typed references to its views, so callers reach each view
 * through a field instead of looking it up by id. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the new root to bind. bind looks up every required child
 * by id in a fixed order. It either returns an instance whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. No binding is ever returned
 * half-filled, and the instance only holds references: it sets no text, listeners or state on the
 * views.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Every field is final and set once in the private constructor, so after bind returns the binding
 * always points at the same view objects. The views themselves stay mutable, and changes made
 * through a field show up in the live hierarchy.
 */
public final class FgNavigationBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, cast to ConstraintLayout. It is private and reached
   * only through getRoot, while each child view is exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points into the hierarchy under rootView. None is null once construction has
   * finished, because bind stops and throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnExtendBooking;

  /**
   * The name suggests a button, but the type is MaterialTextView. Only TextView behaviour such as
   * setText and click listeners is available here, not MaterialButton-specific styling calls.
   */
  @NonNull
  public final MaterialTextView btnGo;

  @NonNull
  public final MaterialButton btnLetsGo;

  @NonNull
  public final LinearLayout callLinear;

  /**
   * The cv prefix matches the card fields below, but this one is typed as a ConstraintLayout, so
   * MaterialCardView methods can't be called on it.
   */
  @NonNull
  public final ConstraintLayout cvBookingDetail;

  @NonNull
  public final MaterialCardView cvGoogleMap;

  @NonNull
  public final MaterialCardView cvSpotReserved;

  @NonNull
  public final LinearLayout emailLinear;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final LinearLayout infoCallLinear;

  /**
   * The info-prefixed fields come from different ids than their unprefixed counterparts, for
   * example info_rating_bar and rating_bar. They are separate views, and updating one never
   * changes the other.
   */
  @NonNull
  public final MaterialCardView infoCvVehicleNumber;

  @NonNull
  public final LinearLayout infoGoogleMapLinear;

  @NonNull
  public final ImageView infoIvUserVehicle;

  @NonNull
  public final LinearLayout infoNeedHelpLinear;

  @NonNull
  public final LinearLayout infoPropertiesLinear;

  @NonNull
  public final RatingBar infoRatingBar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGoogleMap;

  @NonNull
  public final ImageView ivInfoNeedHelp;

  @NonNull
  public final ImageView ivInfoOwnerProfile;

  @NonNull
  public final ImageView ivNeedHelp;

  @NonNull
  public final ImageView ivOwnerProfile;

  @NonNull
  public final ImageView ivSendMail;

  @NonNull
  public final ImageView ivUserCall;

  @NonNull
  public final ImageView ivUserVehicle;

  @NonNull
  public final LinearLayout linearReview;

  /**
   * This is a fragment container, not a map widget. Whatever fragment is placed in it has to be
   * reached through the fragment APIs rather than through this reference.
   */
  @NonNull
  public final FragmentContainerView navigationMap;

  @NonNull
  public final LinearLayout needHelpLinear;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final LinearLayout propertiesLinear;

  /**
   * This is a separate view from infoRatingBar, so a rating shown in both places has to be set on
   * each one.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout reserveProfileLinear;

  @NonNull
  public final LinearLayout reserveTimingLinear;

  @NonNull
  public final LinearLayout timingLinear;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvCallNow;

  @NonNull
  public final MaterialTextView tvDestinationAddress;

  @NonNull
  public final MaterialTextView tvDestinationTime;

  @NonNull
  public final MaterialTextView tvGreeting;

  @NonNull
  public final MaterialTextView tvInfoOwnerName;

  @NonNull
  public final MaterialTextView tvInfoReviewCount;

  @NonNull
  public final MaterialTextView tvInfoVehicleNumber;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvMoreInstruction;

  @NonNull
  public final MaterialTextView tvNeedHelps;

  @NonNull
  public final MaterialTextView tvNote;

  @NonNull
  public final MaterialTextView tvOwnerName;

  @NonNull
  public final MaterialTextView tvQuickCall;

  @NonNull
  public final MaterialTextView tvQuickHelp;

  @NonNull
  public final MaterialTextView tvReviewCount;

  /**
   * Despite the tv prefix, this field is an ImageView, so TextView calls such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvRightArrow;

  @NonNull
  public final MaterialTextView tvSendMail;

  @NonNull
  public final MaterialTextView tvSpotAddress;

  @NonNull
  public final MaterialTextView tvSpotBookingAmount;

  @NonNull
  public final MaterialTextView tvSpotQue;

  @NonNull
  public final MaterialTextView tvUserVehicle;

  /**
   * This constructor is private and only reached from bind after all lookups have succeeded, so
   * every argument is non-null. Many parameters share the MaterialTextView or LinearLayout type.
   * Swapping two of them in the call at the end of bind would still compile but would connect
   * fields to the wrong views, so the argument order there must match this parameter list exactly.
   */
  private FgNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnExtendBooking, @NonNull MaterialTextView btnGo,
      @NonNull MaterialButton btnLetsGo, @NonNull LinearLayout callLinear,
      @NonNull ConstraintLayout cvBookingDetail, @NonNull MaterialCardView cvGoogleMap,
      @NonNull MaterialCardView cvSpotReserved, @NonNull LinearLayout emailLinear,
      @NonNull FloatingActionButton fabLocation, @NonNull LinearLayout infoCallLinear,
      @NonNull MaterialCardView infoCvVehicleNumber, @NonNull LinearLayout infoGoogleMapLinear,
      @NonNull ImageView infoIvUserVehicle, @NonNull LinearLayout infoNeedHelpLinear,
      @NonNull LinearLayout infoPropertiesLinear, @NonNull RatingBar infoRatingBar,
      @NonNull ImageView ivCall, @NonNull ImageView ivGoogleMap, @NonNull ImageView ivInfoNeedHelp,
      @NonNull ImageView ivInfoOwnerProfile, @NonNull ImageView ivNeedHelp,
      @NonNull ImageView ivOwnerProfile, @NonNull ImageView ivSendMail,
      @NonNull ImageView ivUserCall, @NonNull ImageView ivUserVehicle,
      @NonNull LinearLayout linearReview, @NonNull FragmentContainerView navigationMap,
      @NonNull LinearLayout needHelpLinear, @NonNull LinearLayout profileLinear,
      @NonNull LinearLayout propertiesLinear, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout reserveProfileLinear, @NonNull LinearLayout reserveTimingLinear,
      @NonNull LinearLayout timingLinear, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvCallNow,
      @NonNull MaterialTextView tvDestinationAddress, @NonNull MaterialTextView tvDestinationTime,
      @NonNull MaterialTextView tvGreeting, @NonNull MaterialTextView tvInfoOwnerName,
      @NonNull MaterialTextView tvInfoReviewCount, @NonNull MaterialTextView tvInfoVehicleNumber,
      @NonNull MaterialTextView tvLeavingTime, @NonNull MaterialTextView tvLeavingTimeHeading,
      @NonNull MaterialTextView tvMoreInstruction, @NonNull MaterialTextView tvNeedHelps,
      @NonNull MaterialTextView tvNote, @NonNull MaterialTextView tvOwnerName,
      @NonNull MaterialTextView tvQuickCall, @NonNull MaterialTextView tvQuickHelp,
      @NonNull MaterialTextView tvReviewCount, @NonNull ImageView tvRightArrow,
      @NonNull MaterialTextView tvSendMail, @NonNull MaterialTextView tvSpotAddress,
      @NonNull MaterialTextView tvSpotBookingAmount, @NonNull MaterialTextView tvSpotQue,
      @NonNull MaterialTextView tvUserVehicle) {
    // These are plain reference assignments, so each field is an alias of the live view inside the
    // inflated hierarchy and not a copy of it.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExtendBooking = btnExtendBooking;
    this.btnGo = btnGo;
    this.btnLetsGo = btnLetsGo;
    this.callLinear = callLinear;
    this.cvBookingDetail = cvBookingDetail;
    this.cvGoogleMap = cvGoogleMap;
    this.cvSpotReserved = cvSpotReserved;
    this.emailLinear = emailLinear;
    this.fabLocation = fabLocation;
    this.infoCallLinear = infoCallLinear;
    this.infoCvVehicleNumber = infoCvVehicleNumber;
    this.infoGoogleMapLinear = infoGoogleMapLinear;
    this.infoIvUserVehicle = infoIvUserVehicle;
    this.infoNeedHelpLinear = infoNeedHelpLinear;
    this.infoPropertiesLinear = infoPropertiesLinear;
    this.infoRatingBar = infoRatingBar;
    this.ivCall = ivCall;
    this.ivGoogleMap = ivGoogleMap;
    this.ivInfoNeedHelp = ivInfoNeedHelp;
    this.ivInfoOwnerProfile = ivInfoOwnerProfile;
    this.ivNeedHelp = ivNeedHelp;
    this.ivOwnerProfile = ivOwnerProfile;
    this.ivSendMail = ivSendMail;
    this.ivUserCall = ivUserCall;
    this.ivUserVehicle = ivUserVehicle;
    this.linearReview = linearReview;
    this.navigationMap = navigationMap;
    this.needHelpLinear = needHelpLinear;
    this.profileLinear = profileLinear;
    this.propertiesLinear = propertiesLinear;
    this.ratingBar = ratingBar;
    this.reserveProfileLinear = reserveProfileLinear;
    this.reserveTimingLinear = reserveTimingLinear;
    this.timingLinear = timingLinear;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvCallNow = tvCallNow;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationTime = tvDestinationTime;
    this.tvGreeting = tvGreeting;
    this.tvInfoOwnerName = tvInfoOwnerName;
    this.tvInfoReviewCount = tvInfoReviewCount;
    this.tvInfoVehicleNumber = tvInfoVehicleNumber;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvMoreInstruction = tvMoreInstruction;
    this.tvNeedHelps = tvNeedHelps;
    this.tvNote = tvNote;
    this.tvOwnerName = tvOwnerName;
    this.tvQuickCall = tvQuickCall;
    this.tvQuickHelp = tvQuickHelp;
    this.tvReviewCount = tvReviewCount;
    this.tvRightArrow = tvRightArrow;
    this.tvSendMail = tvSendMail;
    this.tvSpotAddress = tvSpotAddress;
    this.tvSpotBookingAmount = tvSpotBookingAmount;
    this.tvSpotQue = tvSpotQue;
    this.tvUserVehicle = tvUserVehicle;
  }

  /**
   * This returns the same object that was passed to bind, which is the top of the hierarchy every
   * other field lives in. Adding it to a container or returning it as a screen's content shows all
   * the bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attaching. With no parent, the inflater has
   * no container from which to build layout parameters for the root, so the root's layout_
   * attributes from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static FgNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot set to true, LayoutInflater
    // returns the parent instead of the new layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fg_navigation, parent, false);
    // Attaching here, after inflation, still places the root inside the parent while keeping the
    // inflated view as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens the same way whether or not the view was attached, because the lookups only
    // search beneath the inflated root.
    return bind(root);
  }

  /**
   * rootView must be the root of an fg_navigation hierarchy and must be a ConstraintLayout. A view
   * of any other type passes every lookup but fails with ClassCastException at the cast when the
   * binding is constructed. Each lookup searches only beneath rootView, so passing a child of the
   * layout makes the views outside that child count as missing.
   */
  @NonNull
  public static FgNavigationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup so that id always names the view being checked when a
    // break happens. For example, if every view up to tv_need_helps is found but tv_note is
    // absent, id becomes R.id.tv_note, the lookup returns null, and the error names tv_note. Views
    // after it, such as tv_owner_name, are never checked, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, and the result is cast to the type of the local variable. A
      // view that exists under this id but has a different class causes a ClassCastException, not
      // the missing-view error.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_extend_booking;
      MaterialButton btnExtendBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendBooking == null) {
        break missingId;
      }

      id = R.id.btn_go;
      // This lookup expects a MaterialTextView, matching the field type. A MaterialButton in the
      // layout under this id would still pass, since MaterialButton also extends TextView, but a
      // plain TextView would fail the cast.
      MaterialTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_lets_go;
      MaterialButton btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.call_linear;
      LinearLayout callLinear = ViewBindings.findChildViewById(rootView, id);
      if (callLinear == null) {
        break missingId;
      }

      id = R.id.cv_booking_detail;
      // Here the lookup expects a ConstraintLayout, the same type as the root. A card or other
      // container under this id would fail the cast instead of breaking to the error below.
      ConstraintLayout cvBookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingDetail == null) {
        break missingId;
      }

      id = R.id.cv_google_map;
      MaterialCardView cvGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleMap == null) {
        break missingId;
      }

      id = R.id.cv_spot_reserved;
      MaterialCardView cvSpotReserved = ViewBindings.findChildViewById(rootView, id);
      if (cvSpotReserved == null) {
        break missingId;
      }

      id = R.id.email_linear;
      LinearLayout emailLinear = ViewBindings.findChildViewById(rootView, id);
      if (emailLinear == null) {
        break missingId;
      }

      id = R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.info_call_linear;
      LinearLayout infoCallLinear = ViewBindings.findChildViewById(rootView, id);
      if (infoCallLinear == null) {
        break missingId;
      }

      id = R.id.info_cv_vehicle_number;
      MaterialCardView infoCvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoCvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.info_google_map_linear;
      LinearLayout infoGoogleMapLinear = ViewBindings.findChildViewById(rootView, id);
      if (infoGoogleMapLinear == null) {
        break missingId;
      }

      id = R.id.info_iv_user_vehicle;
      ImageView infoIvUserVehicle = ViewBindings.findChildViewById(rootView, id);
      if (infoIvUserVehicle == null) {
        break missingId;
      }

      id = R.id.info_need_help_linear;
      LinearLayout infoNeedHelpLinear = ViewBindings.findChildViewById(rootView, id);
      if (infoNeedHelpLinear == null) {
        break missingId;
      }

      id = R.id.info_properties_linear;
      LinearLayout infoPropertiesLinear = ViewBindings.findChildViewById(rootView, id);
      if (infoPropertiesLinear == null) {
        break missingId;
      }

      id = R.id.info_rating_bar;
      RatingBar infoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (infoRatingBar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_google_map;
      ImageView ivGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleMap == null) {
        break missingId;
      }

      id = R.id.iv_info_need_help;
      ImageView ivInfoNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoNeedHelp == null) {
        break missingId;
      }

      id = R.id.iv_info_owner_profile;
      ImageView ivInfoOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOwnerProfile == null) {
        break missingId;
      }

      id = R.id.iv_need_help;
      ImageView ivNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedHelp == null) {
        break missingId;
      }

      id = R.id.iv_owner_profile;
      ImageView ivOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerProfile == null) {
        break missingId;
      }

      id = R.id.iv_send_mail;
      ImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMail == null) {
        break missingId;
      }

      id = R.id.iv_user_call;
      ImageView ivUserCall = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCall == null) {
        break missingId;
      }

      id = R.id.iv_user_vehicle;
      ImageView ivUserVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVehicle == null) {
        break missingId;
      }

      id = R.id.linear_review;
      LinearLayout linearReview = ViewBindings.findChildViewById(rootView, id);
      if (linearReview == null) {
        break missingId;
      }

      id = R.id.navigation_map;
      // The container is bound before any fragment is added to it, so this reference is available
      // even while the container is still empty.
      FragmentContainerView navigationMap = ViewBindings.findChildViewById(rootView, id);
      if (navigationMap == null) {
        break missingId;
      }

      id = R.id.need_help_linear;
      LinearLayout needHelpLinear = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLinear == null) {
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

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reserve_profile_linear;
      LinearLayout reserveProfileLinear = ViewBindings.findChildViewById(rootView, id);
      if (reserveProfileLinear == null) {
        break missingId;
      }

      id = R.id.reserve_timing_linear;
      LinearLayout reserveTimingLinear = ViewBindings.findChildViewById(rootView, id);
      if (reserveTimingLinear == null) {
        break missingId;
      }

      id = R.id.timing_linear;
      LinearLayout timingLinear = ViewBindings.findChildViewById(rootView, id);
      if (timingLinear == null) {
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

      id = R.id.tv_call_now;
      MaterialTextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      MaterialTextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      MaterialTextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      MaterialTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_info_owner_name;
      MaterialTextView tvInfoOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_info_review_count;
      MaterialTextView tvInfoReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_info_vehicle_number;
      MaterialTextView tvInfoVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoVehicleNumber == null) {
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

      id = R.id.tv_more_instruction;
      MaterialTextView tvMoreInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInstruction == null) {
        break missingId;
      }

      id = R.id.tv_need_helps;
      MaterialTextView tvNeedHelps = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelps == null) {
        break missingId;
      }

      id = R.id.tv_note;
      MaterialTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      MaterialTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_quick_call;
      MaterialTextView tvQuickCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCall == null) {
        break missingId;
      }

      id = R.id.tv_quick_help;
      MaterialTextView tvQuickHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickHelp == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      MaterialTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow;
      // The lookup is typed as ImageView to match the field, whatever its tv prefix suggests, so a
      // text view under this id would fail the cast.
      ImageView tvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_send_mail;
      MaterialTextView tvSendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
        break missingId;
      }

      id = R.id.tv_spot_address;
      MaterialTextView tvSpotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAddress == null) {
        break missingId;
      }

      id = R.id.tv_spot_booking_amount;
      MaterialTextView tvSpotBookingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotBookingAmount == null) {
        break missingId;
      }

      id = R.id.tv_spot_que;
      MaterialTextView tvSpotQue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotQue == null) {
        break missingId;
      }

      id = R.id.tv_user_vehicle;
      // This is the last required lookup. Reaching the return below means every lookup has
      // produced a non-null view.
      MaterialTextView tvUserVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVehicle == null) {
        break missingId;
      }

      // The cast on rootView is the only check on the root's own type. Arguments follow the
      // constructor's parameter order one for one, which must stay aligned when views are added or
      // removed.
      return new FgNavigationBinding((ConstraintLayout) rootView, btnBack, btnExtendBooking, btnGo,
          btnLetsGo, callLinear, cvBookingDetail, cvGoogleMap, cvSpotReserved, emailLinear,
          fabLocation, infoCallLinear, infoCvVehicleNumber, infoGoogleMapLinear, infoIvUserVehicle,
          infoNeedHelpLinear, infoPropertiesLinear, infoRatingBar, ivCall, ivGoogleMap,
          ivInfoNeedHelp, ivInfoOwnerProfile, ivNeedHelp, ivOwnerProfile, ivSendMail, ivUserCall,
          ivUserVehicle, linearReview, navigationMap, needHelpLinear, profileLinear,
          propertiesLinear, ratingBar, reserveProfileLinear, reserveTimingLinear, timingLinear,
          tvArrivingTime, tvArrivingTimeHeading, tvCallNow, tvDestinationAddress, tvDestinationTime,
          tvGreeting, tvInfoOwnerName, tvInfoReviewCount, tvInfoVehicleNumber, tvLeavingTime,
          tvLeavingTimeHeading, tvMoreInstruction, tvNeedHelps, tvNote, tvOwnerName, tvQuickCall,
          tvQuickHelp, tvReviewCount, tvRightArrow, tvSendMail, tvSpotAddress, tvSpotBookingAmount,
          tvSpotQue, tvUserVehicle);
    }
    // getResourceName turns the numeric id into its resource name, such as package:id/tv_note.
    // This makes the message readable without looking up numbers, and it works here because id
    // always holds a value taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and both inflate overloads
    // never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

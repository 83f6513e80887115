/*
 * Binds the item_my_bookings card layout to typed fields for a booking row: spot and vehicle
 * cards, menu, navigation and profile icons, timing rows, status, amount, retry-payment text and
 * title lines. inflate produces the view tree and hands it to bind. bind resolves the root and
 * then twenty-two children by id, stopping at the first missing one. The private constructor then
 * stores every view, so callers may use any public field without null checks. The root card is
 * also exposed as cvSpot, and getRoot returns that same object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemMyBookingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the root card itself, not a child. bind casts rootView into it, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cvSpot;

  @NonNull
  public final MaterialCardView cvVehicleNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBookingsMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivUserProfile;

  /**
   * bind looks this up under R.id.linear_shortcut and assigns it as a FrameLayout. If the layout
   * uses another class for that id, bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout linearShortcut;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final LinearLayout spotInfoLinear;

  @NonNull
  public final LinearLayout timingLinear;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvBookingStatus;

  /**
   * This field is bound to R.id.tv_leaving_Time, whose name has a capital T. Renaming the id in
   * the layout means changing the lookup in bind to match exactly.
   */
  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvRetryPayment;

  @NonNull
  public final MaterialTextView tvSpotAmount;

  @NonNull
  public final MaterialTextView tvSpotType;

  @NonNull
  public final MaterialTextView tvTitleAddressOrOwnerName;

  @NonNull
  public final MaterialTextView tvTitleOrAddress;

  @NonNull
  public final MaterialTextView tvVehicleInfo;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  private ItemMyBookingsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSpot, @NonNull MaterialCardView cvVehicleNumber,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBookingsMenu, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivUserProfile,
      @NonNull FrameLayout linearShortcut, @NonNull MaterialTextView materialTextView,
      @NonNull LinearLayout spotInfoLinear, @NonNull LinearLayout timingLinear,
      @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading,
      @NonNull MaterialTextView tvBookingStatus, @NonNull MaterialTextView tvLeavingTime,
      @NonNull MaterialTextView tvLeavingTimeHeading,
      @NonNull MaterialTextView tvRetryPayment, @NonNull MaterialTextView tvSpotAmount,
      @NonNull MaterialTextView tvSpotType, @NonNull MaterialTextView tvTitleAddressOrOwnerName,
      @NonNull MaterialTextView tvTitleOrAddress, @NonNull MaterialTextView tvVehicleInfo,
      @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvSpot = cvSpot;
    this.cvVehicleNumber = cvVehicleNumber;
    this.ivArrow = ivArrow;
    this.ivBookingsMenu = ivBookingsMenu;
    this.ivMenu = ivMenu;
    this.ivNavigation = ivNavigation;
    this.ivUserProfile = ivUserProfile;
    this.linearShortcut = linearShortcut;
    this.materialTextView = materialTextView;
    this.spotInfoLinear = spotInfoLinear;
    this.timingLinear = timingLinear;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBookingStatus = tvBookingStatus;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvRetryPayment = tvRetryPayment;
    this.tvSpotAmount = tvSpotAmount;
    this.tvSpotType = tvSpotType;
    this.tvTitleAddressOrOwnerName = tvTitleAddressOrOwnerName;
    this.tvTitleOrAddress = tvTitleOrAddress;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached card with no parent, so it has no parent-derived layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The explicit addView below then attaches it only when requested.
    View root = inflater.inflate(R.layout.item_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBookingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it. Each
    // step assigns id first, so the id of the failed search is what remains.
    missingId: {
      // This cast runs before id is ever assigned, so a root of the wrong type fails here with
      // ClassCastException, not with the missing-view message.
      MaterialCardView cvSpot = (MaterialCardView) rootView;

      // From here on, every child is searched for inside the root. findChildViewById returns null
      // when no view with that id is found, which triggers the break.
      id = R.id.cv_vehicle_number;
      MaterialCardView cvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bookings_menu;
      ImageView ivBookingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingsMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linear_shortcut;
      FrameLayout linearShortcut = ViewBindings.findChildViewById(rootView, id);
      if (linearShortcut == null) {
        break missingId;
      }

      // This id is named materialTextView in the layout, and the field takes that name unchanged.
      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.spot_info_linear;
      LinearLayout spotInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (spotInfoLinear == null) {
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

      id = R.id.tv_booking_status;
      MaterialTextView tvBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatus == null) {
        break missingId;
      }

      // The id keeps its mixed-case name tv_leaving_Time, unlike the other ids here, which are all
      // lower case.
      id = R.id.tv_leaving_Time;
      MaterialTextView tvLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTime == null) {
        break missingId;
      }

      id = R.id.tv_leaving_time_heading;
      MaterialTextView tvLeavingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_retry_payment;
      MaterialTextView tvRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPayment == null) {
        break missingId;
      }

      id = R.id.tv_spot_amount;
      MaterialTextView tvSpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAmount == null) {
        break missingId;
      }

      id = R.id.tv_spot_type;
      MaterialTextView tvSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotType == null) {
        break missingId;
      }

      id = R.id.tv_title_address_or_owner_name;
      MaterialTextView tvTitleAddressOrOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddressOrOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_title_or_address;
      MaterialTextView tvTitleOrAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrAddress == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      MaterialTextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      MaterialTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // rootView appears twice here: as the private root and as cvSpot. Both arguments are the
      // same object, cast to MaterialCardView.
      return new ItemMyBookingsBinding((MaterialCardView) rootView, cvSpot, cvVehicleNumber, ivArrow,
          ivBookingsMenu, ivMenu, ivNavigation, ivUserProfile, linearShortcut, materialTextView,
          spotInfoLinear, timingLinear, tvArrivingTime, tvArrivingTimeHeading, tvBookingStatus,
          tvLeavingTime, tvLeavingTimeHeading, tvRetryPayment, tvSpotAmount, tvSpotType,
          tvTitleAddressOrOwnerName, tvTitleOrAddress, tvVehicleInfo, tvVehicleNumber);
    }
    // Example: if every view through tv_spot_amount is found but tv_spot_type is missing, id holds
    // R.id.tv_spot_type, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

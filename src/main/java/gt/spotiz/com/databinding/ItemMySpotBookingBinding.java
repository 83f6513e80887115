/*
 * Wraps the item_my_spot_booking layout, exposing its card root and twenty-one typed view fields
 * so callers can set text, images and visibility without their own id lookups. Either inflate
 * method builds the tree and passes it to bind, and bind can also take a tree inflated elsewhere.
 * bind treats the root itself as the spot card and looks up the other twenty views one at a time,
 * stopping at the first one absent. Only a complete set reaches the private constructor, so every
 * field of a returned binding is non-null.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemMySpotBookingBinding implements ViewBinding {
  /**
   * Same object as cvSpot, since bind fills both from the one root view; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind casts the root into this field, so changes made through cvSpot act
   * on the whole item card.
   */
  @NonNull
  public final MaterialCardView cvSpot;

  /**
   * A nested card found beneath the root, separate from cvSpot.
   */
  @NonNull
  public final MaterialCardView cvVehicleNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBookingsMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout linearCreditHour;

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

  @NonNull
  public final MaterialTextView tvHeadingSpotType;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvSpotRate;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvVehicleName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  /**
   * Private, so bind is the only way to build one; it receives the root twice, once as rootView
   * and once as cvSpot.
   */
  private ItemMySpotBookingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSpot, @NonNull MaterialCardView cvVehicleNumber,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBookingsMenu, @NonNull ImageView ivMenu,
      @NonNull ImageView ivUserProfile, @NonNull ImageView ivVehicle,
      @NonNull LinearLayout linearCreditHour, @NonNull LinearLayout spotInfoLinear,
      @NonNull LinearLayout timingLinear, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvBookingStatus,
      @NonNull MaterialTextView tvHeadingSpotType, @NonNull MaterialTextView tvLeavingTime,
      @NonNull MaterialTextView tvLeavingTimeHeading, @NonNull MaterialTextView tvLine,
      @NonNull MaterialTextView tvSpotRate, @NonNull MaterialTextView tvUserName,
      @NonNull MaterialTextView tvVehicleName, @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvSpot = cvSpot;
    this.cvVehicleNumber = cvVehicleNumber;
    this.ivArrow = ivArrow;
    this.ivBookingsMenu = ivBookingsMenu;
    this.ivMenu = ivMenu;
    this.ivUserProfile = ivUserProfile;
    this.ivVehicle = ivVehicle;
    this.linearCreditHour = linearCreditHour;
    this.spotInfoLinear = spotInfoLinear;
    this.timingLinear = timingLinear;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBookingStatus = tvBookingStatus;
    this.tvHeadingSpotType = tvHeadingSpotType;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
    this.tvLine = tvLine;
    this.tvSpotRate = tvSpotRate;
    this.tvUserName = tvUserName;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached, with no parent for layout parameters; the caller attaches getRoot
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters for the
    // root, while the attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.item_my_spot_booking, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Any missing id in the layout surfaces here as the exception thrown by bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMySpotBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast rather than looked up, so this step cannot break out; a root of another type fails
      // here with ClassCastException before any child is checked.
      MaterialCardView cvSpot = (MaterialCardView) rootView;

      // Assigning id before each lookup keeps it naming the view currently being sought, which is
      // what the message after the block reports.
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

      // The lookups follow a fixed order, so when several views are missing only the earliest in
      // this sequence is named; for example, with linear_credit_hour and tv_line both absent, the
      // error names linear_credit_hour.
      id = R.id.linear_credit_hour;
      LinearLayout linearCreditHour = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditHour == null) {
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

      id = R.id.tv_heading_spot_type;
      MaterialTextView tvHeadingSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSpotType == null) {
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

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_spot_rate;
      MaterialTextView tvSpotRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotRate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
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

      // Reached only after all twenty lookups succeed; the root is cast again here, yielding the
      // same object already held in cvSpot.
      return new ItemMySpotBookingBinding((MaterialCardView) rootView, cvSpot, cvVehicleNumber,
          ivArrow, ivBookingsMenu, ivMenu, ivUserProfile, ivVehicle, linearCreditHour,
          spotInfoLinear, timingLinear, tvArrivingTime, tvArrivingTimeHeading, tvBookingStatus,
          tvHeadingSpotType, tvLeavingTime, tvLeavingTimeHeading, tvLine, tvSpotRate, tvUserName,
          tvVehicleName, tvVehicleNumber);
    }
    // getResourceName turns the int id into its package-qualified name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException makes a mismatched layout fail during binding instead of leaving a
    // null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

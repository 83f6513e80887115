/*
 * Gives typed, final references to the views of the fg_private_spot_setting layout so that callers
 * do not repeat id lookups. A caller either uses inflate, which builds the layout and passes its
 * root to bind, or calls bind directly on a root that is already inflated. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds.
 * The first view it cannot find ends the search with a NullPointerException that names that view's
 * id. Apart from these view references the object holds no state, and getRoot hands back the root
 * ConstraintLayout.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * A ViewBinding for the fg_private_spot_setting.xml layout.
 * It holds references to views defined in the layout and provides an easier
 * way to access and modify them programmatically.
 */
public final class FgPrivateSpotSettingBinding implements ViewBinding {
  /** The root view of the layout. */
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor. bind creates an instance
   * only after every lookup returns non-null, so code that holds a binding can use these fields
   * without null checks. Container views such as this LinearLayout are exposed as well, so a whole
   * section of the screen can be reached as one view.
   */
  public final LinearLayout accessTimingLinear;
  public final LinearLayout bookingTimeLinear;
  /**
   * The single MaterialButton in the binding. The binding attaches no click handling, so any
   * listener has to be set by the code that owns this binding.
   */
  public final MaterialButton btnSaveSettings;
  /**
   * Seven MaterialCheckBox fields, one per weekday name, run from here to chkBoxWednesday. Check
   * boxes toggle on their own and are not tied together like radio buttons, so any number of them,
   * including none, can be checked at once.
   */
  public final MaterialCheckBox chkBoxFriday;
  public final MaterialCheckBox chkBoxMonday;
  public final MaterialCheckBox chkBoxSaturday;
  public final MaterialCheckBox chkBoxSunday;
  public final MaterialCheckBox chkBoxThursday;
  public final MaterialCheckBox chkBoxTuesday;
  public final MaterialCheckBox chkBoxWednesday;
  public final ConstraintLayout clDailySpotAccessTime;
  public final MaterialCardView cvSwitch;
  public final ConstraintLayout dateConstraint;
  /**
   * Editable text fields. The binding only exposes them. Reading, validating and converting their
   * text to numbers is up to the caller, and that code must handle empty or non-numeric input
   * itself.
   */
  public final TextInputEditText etHour;
  public final TextInputEditText etMin;
  public final ImageView ivCalendar;
  public final ImageView ivCalendarChecked;
  public final NestedScrollView nestedScrollView;
  /**
   * Radio buttons, listed alphabetically rather than by the group they sit in. The binding does
   * not record which RadioGroup holds which button; that comes only from how the layout nests
   * them.
   */
  public final MaterialRadioButton rBtnOff;
  public final MaterialRadioButton rBtnOn;
  public final MaterialRadioButton rd24Hours;
  public final MaterialRadioButton rdAccess24Hours;
  public final MaterialRadioButton rdAccessBetweenTime;
  public final MaterialRadioButton rdBetweenDates;
  public final MaterialRadioButton rdBetweenTime;
  public final MaterialRadioButton rdEveryDay;
  /**
   * Three RadioGroup fields. Each one permits at most one checked child among its direct radio
   * buttons, so listening on the group tells the caller which option is selected.
   */
  public final RadioGroup rdgAccessTime;
  public final RadioGroup rdgAvailability;
  public final RadioGroup rdgTime;
  public final LinearLayout settingConstraint;
  public final LinearLayout timeBetweenBookingLinear;
  public final LinearLayout timingLinear;
  public final MaterialTextView tvAccessFromTime;
  public final MaterialTextView tvAccessFromTimeHeading;
  public final MaterialTextView tvAccessToTime;
  public final MaterialTextView tvAccessToTimeHeading;
  public final MaterialTextView tvAllowMinBooking;
  public final MaterialTextView tvAvailability;
  public final MaterialTextView tvAvailableHeading;
  public final MaterialTextView tvBetweenTimeHeading;
  public final MaterialTextView tvDailySpotAccessTime;
  public final MaterialTextView tvEndDate;
  public final MaterialTextView tvEndDateHeading;
  public final MaterialTextView tvFrom;
  public final MaterialTextView tvFromTimeHeading;
  public final MaterialTextView tvMinDurationHour;
  public final MaterialTextView tvMinHeading;
  /**
   * Despite the tv prefix, these three fields are declared as ImageView and not as text views.
   * Only image and View methods are available on them, and changing their type here requires the
   * layout to hold ImageViews under the same ids, or the lookup in bind gives the wrong type.
   */
  public final ImageView tvRightArrow;
  public final ImageView tvRightArrow1;
  public final ImageView tvRightArrow3;
  public final MaterialTextView tvStartDate;
  public final MaterialTextView tvStartDateHeading;
  public final MaterialTextView tvTermsAndConditions;
  public final MaterialTextView tvTimeType;
  public final MaterialTextView tvTo;
  public final MaterialTextView tvToTimeHeading;
  public final MaterialTextView tvWeekDayAvailability;
  /**
   * Typed as plain View, so only base View operations such as visibility and background are
   * available through these two fields.
   */
  public final View view5;
  public final View viewRdgTime;
  public final ConstraintLayout weekDayConstraint;

  /**
   * The constructor is private, so bind is the only way to get an instance. Many parameters share
   * a type, for example dozens of MaterialTextView arguments in a row. Swapping two of them in the
   * call inside bind would still compile but would wire a field to the wrong view, so the argument
   * order there must match this parameter list exactly.
   */
  private FgPrivateSpotSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessTimingLinear, @NonNull LinearLayout bookingTimeLinear,
      @NonNull MaterialButton btnSaveSettings, @NonNull MaterialCheckBox chkBoxFriday,
      @NonNull MaterialCheckBox chkBoxMonday, @NonNull MaterialCheckBox chkBoxSaturday,
      @NonNull MaterialCheckBox chkBoxSunday, @NonNull MaterialCheckBox chkBoxThursday,
      @NonNull MaterialCheckBox chkBoxTuesday, @NonNull MaterialCheckBox chkBoxWednesday,
      @NonNull ConstraintLayout clDailySpotAccessTime, @NonNull MaterialCardView cvSwitch,
      @NonNull ConstraintLayout dateConstraint, @NonNull TextInputEditText etHour,
      @NonNull TextInputEditText etMin, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivCalendarChecked, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialRadioButton rBtnOff, @NonNull MaterialRadioButton rBtnOn,
      @NonNull MaterialRadioButton rd24Hours, @NonNull MaterialRadioButton rdAccess24Hours,
      @NonNull MaterialRadioButton rdAccessBetweenTime,
      @NonNull MaterialRadioButton rdBetweenDates, @NonNull MaterialRadioButton rdBetweenTime,
      @NonNull MaterialRadioButton rdEveryDay, @NonNull RadioGroup rdgAccessTime,
      @NonNull RadioGroup rdgAvailability, @NonNull RadioGroup rdgTime,
      @NonNull LinearLayout settingConstraint, @NonNull LinearLayout timeBetweenBookingLinear,
      @NonNull LinearLayout timingLinear, @NonNull MaterialTextView tvAccessFromTime,
      @NonNull MaterialTextView tvAccessFromTimeHeading,
      @NonNull MaterialTextView tvAccessToTime,
      @NonNull MaterialTextView tvAccessToTimeHeading,
      @NonNull MaterialTextView tvAllowMinBooking, @NonNull MaterialTextView tvAvailability,
      @NonNull MaterialTextView tvAvailableHeading,
      @NonNull MaterialTextView tvBetweenTimeHeading,
      @NonNull MaterialTextView tvDailySpotAccessTime, @NonNull MaterialTextView tvEndDate,
      @NonNull MaterialTextView tvEndDateHeading, @NonNull MaterialTextView tvFrom,
      @NonNull MaterialTextView tvFromTimeHeading,
      @NonNull MaterialTextView tvMinDurationHour, @NonNull MaterialTextView tvMinHeading,
      @NonNull ImageView tvRightArrow, @NonNull ImageView tvRightArrow1,
      @NonNull ImageView tvRightArrow3, @NonNull MaterialTextView tvStartDate,
      @NonNull MaterialTextView tvStartDateHeading,
      @NonNull MaterialTextView tvTermsAndConditions, @NonNull MaterialTextView tvTimeType,
      @NonNull MaterialTextView tvTo, @NonNull MaterialTextView tvToTimeHeading,
      @NonNull MaterialTextView tvWeekDayAvailability, @NonNull View view5,
      @NonNull View viewRdgTime, @NonNull ConstraintLayout weekDayConstraint) {
    // rootView is kept private and is exposed only through getRoot. Every other reference is a
    // public final field.
    this.rootView = rootView;
    this.accessTimingLinear = accessTimingLinear;
    this.bookingTimeLinear = bookingTimeLinear;
    this.btnSaveSettings = btnSaveSettings;
    this.chkBoxFriday = chkBoxFriday;
    this.chkBoxMonday = chkBoxMonday;
    this.chkBoxSaturday = chkBoxSaturday;
    this.chkBoxSunday = chkBoxSunday;
    this.chkBoxThursday = chkBoxThursday;
    this.chkBoxTuesday = chkBoxTuesday;
    this.chkBoxWednesday = chkBoxWednesday;
    this.clDailySpotAccessTime = clDailySpotAccessTime;
    this.cvSwitch = cvSwitch;
    this.dateConstraint = dateConstraint;
    this.etHour = etHour;
    this.etMin = etMin;
    this.ivCalendar = ivCalendar;
    this.ivCalendarChecked = ivCalendarChecked;
    this.nestedScrollView = nestedScrollView;
    this.rBtnOff = rBtnOff;
    this.rBtnOn = rBtnOn;
    this.rd24Hours = rd24Hours;
    this.rdAccess24Hours = rdAccess24Hours;
    this.rdAccessBetweenTime = rdAccessBetweenTime;
    this.rdBetweenDates = rdBetweenDates;
    this.rdBetweenTime = rdBetweenTime;
    this.rdEveryDay = rdEveryDay;
    this.rdgAccessTime = rdgAccessTime;
    this.rdgAvailability = rdgAvailability;
    this.rdgTime = rdgTime;
    this.settingConstraint = settingConstraint;
    this.timeBetweenBookingLinear = timeBetweenBookingLinear;
    this.timingLinear = timingLinear;
    this.tvAccessFromTime = tvAccessFromTime;
    this.tvAccessFromTimeHeading = tvAccessFromTimeHeading;
    this.tvAccessToTime = tvAccessToTime;
    this.tvAccessToTimeHeading = tvAccessToTimeHeading;
    this.tvAllowMinBooking = tvAllowMinBooking;
    this.tvAvailability = tvAvailability;
    this.tvAvailableHeading = tvAvailableHeading;
    this.tvBetweenTimeHeading = tvBetweenTimeHeading;
    this.tvDailySpotAccessTime = tvDailySpotAccessTime;
    this.tvEndDate = tvEndDate;
    this.tvEndDateHeading = tvEndDateHeading;
    this.tvFrom = tvFrom;
    this.tvFromTimeHeading = tvFromTimeHeading;
    this.tvMinDurationHour = tvMinDurationHour;
    this.tvMinHeading = tvMinHeading;
    this.tvRightArrow = tvRightArrow;
    this.tvRightArrow1 = tvRightArrow1;
    this.tvRightArrow3 = tvRightArrow3;
    this.tvStartDate = tvStartDate;
    this.tvStartDateHeading = tvStartDateHeading;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTimeType = tvTimeType;
    this.tvTo = tvTo;
    this.tvToTimeHeading = tvToTimeHeading;
    this.tvWeekDayAvailability = tvWeekDayAvailability;
    this.view5 = view5;
    this.viewRdgTime = viewRdgTime;
    this.weekDayConstraint = weekDayConstraint;
  }

  /**
   * This implements the ViewBinding contract. The return type is narrowed from View to
   * ConstraintLayout, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. This is the view that bind received, after its
    // cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FgPrivateSpotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a parent, LayoutInflater has no container
    // from which to build layout params, so the layout_* attributes on the layout's root element
    // are not applied until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPrivateSpotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root. bind would then search and
    // cast the parent, not the layout's own ConstraintLayout. Passing the parent still lets the
    // inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.fg_private_spot_setting, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent. If a required view is
    // missing, the exception is thrown while the root stays attached to that parent.
    return bind(root);
  }

  @NonNull
  public static FgPrivateSpotSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives a single exit for all failures. Any failed lookup breaks out past
    // the return and reaches the throw below, while the all-found path returns from inside the
    // block. No lookup after a failure is attempted.
    missingId: {
      // Lookups run in alphabetical order of the field names. So when several views are absent,
      // the exception reports the one whose field name comes first in that order, not every
      // missing one.
      id = R.id.access_timing_linear;
      // The result is assigned straight to the declared field type. If the layout held a view of
      // another class under this id, the mismatch would surface as a ClassCastException here
      // rather than as the missing-view exception.
      LinearLayout accessTimingLinear = ViewBindings.findChildViewById(rootView, id);
      if (accessTimingLinear == null) {
        break missingId;
      }

      id = R.id.booking_time_linear;
      LinearLayout bookingTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeLinear == null) {
        break missingId;
      }

      id = R.id.btn_save_settings;
      MaterialButton btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.chk_box_friday;
      MaterialCheckBox chkBoxFriday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxFriday == null) {
        break missingId;
      }

      id = R.id.chk_box_monday;
      MaterialCheckBox chkBoxMonday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxMonday == null) {
        break missingId;
      }

      id = R.id.chk_box_saturday;
      MaterialCheckBox chkBoxSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSaturday == null) {
        break missingId;
      }

      id = R.id.chk_box_sunday;
      MaterialCheckBox chkBoxSunday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSunday == null) {
        break missingId;
      }

      id = R.id.chk_box_thursday;
      MaterialCheckBox chkBoxThursday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxThursday == null) {
        break missingId;
      }

      id = R.id.chk_box_tuesday;
      MaterialCheckBox chkBoxTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxTuesday == null) {
        break missingId;
      }

      id = R.id.chk_box_wednesday;
      MaterialCheckBox chkBoxWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxWednesday == null) {
        break missingId;
      }

      id = R.id.cl_daily_spot_access_time;
      ConstraintLayout clDailySpotAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (clDailySpotAccessTime == null) {
        break missingId;
      }

      id = R.id.cv_switch;
      MaterialCardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.id.date_constraint;
      ConstraintLayout dateConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dateConstraint == null) {
        break missingId;
      }

      // These two ids keep the camel-case names used in the layout, so the resource ids here are
      // R.id.etHour and R.id.etMin, not snake-case forms like the others.
      id = R.id.etHour;
      TextInputEditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.etMin;
      TextInputEditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_calendar_checked;
      ImageView ivCalendarChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarChecked == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The mixed-case ids rBtn_off and rBtn_on are used exactly as declared. Renaming them in the
      // layout requires changing them here too, or the build fails on the unknown R.id reference.
      id = R.id.rBtn_off;
      MaterialRadioButton rBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (rBtnOff == null) {
        break missingId;
      }

      id = R.id.rBtn_on;
      MaterialRadioButton rBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (rBtnOn == null) {
        break missingId;
      }

      id = R.id.rd_24_hours;
      MaterialRadioButton rd24Hours = ViewBindings.findChildViewById(rootView, id);
      if (rd24Hours == null) {
        break missingId;
      }

      id = R.id.rd_access_24_hours;
      MaterialRadioButton rdAccess24Hours = ViewBindings.findChildViewById(rootView, id);
      if (rdAccess24Hours == null) {
        break missingId;
      }

      id = R.id.rd_access_between_time;
      MaterialRadioButton rdAccessBetweenTime = ViewBindings.findChildViewById(rootView, id);
      if (rdAccessBetweenTime == null) {
        break missingId;
      }

      id = R.id.rd_between_dates;
      MaterialRadioButton rdBetweenDates = ViewBindings.findChildViewById(rootView, id);
      if (rdBetweenDates == null) {
        break missingId;
      }

      id = R.id.rd_between_time;
      MaterialRadioButton rdBetweenTime = ViewBindings.findChildViewById(rootView, id);
      if (rdBetweenTime == null) {
        break missingId;
      }

      id = R.id.rd_every_day;
      MaterialRadioButton rdEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (rdEveryDay == null) {
        break missingId;
      }

      id = R.id.rdg_access_time;
      RadioGroup rdgAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (rdgAccessTime == null) {
        break missingId;
      }

      id = R.id.rdg_availability;
      RadioGroup rdgAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rdgAvailability == null) {
        break missingId;
      }

      id = R.id.rdg_time;
      RadioGroup rdgTime = ViewBindings.findChildViewById(rootView, id);
      if (rdgTime == null) {
        break missingId;
      }

      id = R.id.setting_constraint;
      LinearLayout settingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingConstraint == null) {
        break missingId;
      }

      id = R.id.time_between_booking_linear;
      LinearLayout timeBetweenBookingLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeBetweenBookingLinear == null) {
        break missingId;
      }

      id = R.id.timing_linear;
      LinearLayout timingLinear = ViewBindings.findChildViewById(rootView, id);
      if (timingLinear == null) {
        break missingId;
      }

      id = R.id.tv_access_from_time;
      MaterialTextView tvAccessFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessFromTime == null) {
        break missingId;
      }

      id = R.id.tv_access_from_time_heading;
      MaterialTextView tvAccessFromTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessFromTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_access_to_time;
      MaterialTextView tvAccessToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessToTime == null) {
        break missingId;
      }

      id = R.id.tv_access_to_time_heading;
      MaterialTextView tvAccessToTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessToTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_allow_min_booking;
      MaterialTextView tvAllowMinBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowMinBooking == null) {
        break missingId;
      }

      id = R.id.tv_availability;
      MaterialTextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tv_available_heading;
      MaterialTextView tvAvailableHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableHeading == null) {
        break missingId;
      }

      id = R.id.tv_between_time_heading;
      MaterialTextView tvBetweenTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBetweenTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_daily_spot_access_time;
      MaterialTextView tvDailySpotAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpotAccessTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_heading;
      MaterialTextView tvEndDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateHeading == null) {
        break missingId;
      }

      // Worked case: if the layout lacked tv_from, every lookup up to tv_end_date_heading would
      // succeed. id would then be set to R.id.tv_from, the lookup would return null, control would
      // break out, and the message would end with that id's full resource name.
      id = R.id.tv_from;
      MaterialTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_time_heading;
      MaterialTextView tvFromTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_min_duration_hour;
      MaterialTextView tvMinDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDurationHour == null) {
        break missingId;
      }

      id = R.id.tv_min_heading;
      MaterialTextView tvMinHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeading == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow;
      ImageView tvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow1;
      ImageView tvRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow1 == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow3;
      ImageView tvRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightArrow3 == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_heading;
      MaterialTextView tvStartDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      MaterialTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.tv_to;
      MaterialTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_time_heading;
      MaterialTextView tvToTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvToTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_week_day_availability;
      MaterialTextView tvWeekDayAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayAvailability == null) {
        break missingId;
      }

      // view5 and view_rdg_time are required like every other id. Even though they are plain
      // Views, deleting either from the layout makes every bind call fail.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_rdg_time;
      View viewRdgTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRdgTime == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, every local is non-null and the constructor
      // call below can go ahead.
      id = R.id.week_day_constraint;
      ConstraintLayout weekDayConstraint = ViewBindings.findChildViewById(rootView, id);
      if (weekDayConstraint == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout with no check, so bind expects the layout's root
      // element to be a ConstraintLayout. Passing any other root, such as a parent container,
      // fails here with a ClassCastException after all the child lookups have succeeded.
      return new FgPrivateSpotSettingBinding((ConstraintLayout) rootView, accessTimingLinear,
          bookingTimeLinear, btnSaveSettings, chkBoxFriday, chkBoxMonday, chkBoxSaturday,
          chkBoxSunday, chkBoxThursday, chkBoxTuesday, chkBoxWednesday, clDailySpotAccessTime,
          cvSwitch, dateConstraint, etHour, etMin, ivCalendar, ivCalendarChecked, nestedScrollView,
          rBtnOff, rBtnOn, rd24Hours, rdAccess24Hours, rdAccessBetweenTime, rdBetweenDates,
          rdBetweenTime, rdEveryDay, rdgAccessTime, rdgAvailability, rdgTime, settingConstraint,
          timeBetweenBookingLinear, timingLinear, tvAccessFromTime, tvAccessFromTimeHeading,
          tvAccessToTime, tvAccessToTimeHeading, tvAllowMinBooking, tvAvailability,
          tvAvailableHeading, tvBetweenTimeHeading, tvDailySpotAccessTime, tvEndDate, tvEndDateHeading,
          tvFrom, tvFromTimeHeading, tvMinDurationHour, tvMinHeading, tvRightArrow, tvRightArrow1,
          tvRightArrow3, tvStartDate, tvStartDateHeading, tvTermsAndConditions, tvTimeType, tvTo,
          tvToTimeHeading, tvWeekDayAvailability, view5, viewRdgTime, weekDayConstraint);
    }
    // Reached only through a break. At that point id still holds the value of the lookup that
    // failed. getResourceName returns the full package:type/entry form, for example a name ending
    // in id/tv_from, which makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so callers
    // cannot tell it apart from other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

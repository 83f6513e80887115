/*
 * Lets a spot owner view and edit the availability settings of a private spot, keeping all state
 * in the bound views and reading it back only when saving. On start it sets localized texts and
 * listeners, then requests the current settings through the activity-scoped MySpotViewModel. The
 * reply map is re-parsed by Gson into PrivateSpotSettingResponse, which fills the on/off switch,
 * date, time, access-time, weekday, minimum-hour and minutes fields. Every tap goes through
 * onClick, where radio choices swap hidden sections and reset default values, and pickers write
 * formatted text back into the fields. Saving validates the fields in a fixed order and posts a
 * SpotSettingBody, navigating up on success; a Double reply on either request leads to the
 * forced-logout destination.
 */
package gt.spotiz.com.ui.mySpot.spotMenu

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPrivateSpotSettingBinding
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.PrivateSpotSettingResponse
import gt.spotiz.com.model.SpotAvailabilityAndPricesBody
import gt.spotiz.com.model.SpotSettingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.RangeTimePickerDialog
import gt.spotiz.com.utils.extensions.getHourIn24f
import gt.spotiz.com.utils.extensions.getMin
import gt.spotiz.com.utils.extensions.makeLinks
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.utils.extensions.joinString
import gt.spotiz.com.viewModels.MySpotViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One instance serves as click listener for every interactive view, so onClick tells taps apart by
 * comparing the tapped view against binding fields.
 */
class PrivateSpotAvailabilityFragment :BaseFragment(), View.OnClickListener {
    /**
     * Inflated on first use from the fragment's own layoutInflater and kept for the fragment's
     * lifetime; setLayout hands its root to BaseFragment.
     */
    private val _binding: FgPrivateSpotSettingBinding by lazy {
        FgPrivateSpotSettingBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so the same MySpotViewModel instance, including its
     * isSpotSettingScreenOpened flag, is shared with other fragments of that activity.
     */
    private val _spotViewModel: MySpotViewModel by activityViewModels()
    /**
     * Defaults to 0 when the "id" key is missing and is null when the fragment has no arguments;
     * the value is passed unchanged into both the load and the save request.
     */
    private val _spotId: Int? by lazy { arguments?.getInt("id", 0) }
    /**
     * Defaults to "hourly" when the key is missing. Code below compares it only with
     * "subscription" and "hourly", so setupLanguage and the load callbacks each branch on a
     * different one of those two values.
     */
    private val _priceType: String? by lazy { arguments?.getString("spotType", "hourly") }



    /**
     * Returns the same lazily built root on every call, so the view tree survives as long as the
     * fragment object does.
     */
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?,bundle:Bundle?): ConstraintLayout {
        return _binding.root
    }

    /**
     * Order matters: setupLanguage sets first visibilities, clickListeners wires taps, and
     * getSpotSetting's callback later overrides several of those visibilities once data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        getSpotSetting()
    }

    /**
     * isAvailable true checks the On button and enables every input; false checks Off and disables
     * them through checkUncheckRadioCheckboxGroup.
     */
    private fun checkIfSpotApproved(settings: PrivateSpotSettingResponse) {
        if (settings.isAvailable)
            switchOn() else
            switchOff()
    }


    /**
     * Texts come from langResource rather than the fragment's own resources, so every label
     * follows the language BaseFragment provides.
     */
    private fun setupLanguage() {
        _binding.rBtnOn.text = langResource.getString(R.string.btn_switch_on)
        _binding.rBtnOff.text = langResource.getString(R.string.btn_switch_off)
        _binding.tvAvailableHeading.text = langResource.getString(R.string.tv_available)
        _binding.tvAvailability.text = langResource.getString(R.string.heading_schedule_availability)
        _binding.rdEveryDay.text = langResource.getString(R.string.tv_every_day)
        _binding.rdBetweenDates.text = langResource.getString(R.string.tv_between_dates)
        _binding.tvStartDateHeading.text = langResource.getString(R.string.heading_start)
        _binding.tvEndDateHeading.text = langResource.getString(R.string.heading_end)
        _binding.rd24Hours.text = langResource.getString(R.string.twentyFour_hours)
        _binding.rdBetweenTime.text = langResource.getString(R.string.tv_between_time)
        _binding.tvFromTimeHeading.text = langResource.getString(R.string.heading_from)
        _binding.tvToTimeHeading.text = langResource.getString(R.string.tv_to)
        _binding.tvWeekDayAvailability.text = langResource.getString(R.string.heading_week_day_availability)
        _binding.chkBoxMonday.text = langResource.getString(R.string.monday)
        _binding.chkBoxTuesday.text = langResource.getString(R.string.tuesday)
        _binding.chkBoxWednesday.text = langResource.getString(R.string.wednesday)
        _binding.chkBoxThursday.text = langResource.getString(R.string.thursday)
        _binding.chkBoxFriday.text = langResource.getString(R.string.friday)
        _binding.chkBoxSaturday.text = langResource.getString(R.string.saturday)
        _binding.chkBoxSunday.text = langResource.getString(R.string.sunday)
        _binding.tvAllowMinBooking.text = langResource.getString(R.string.heading_minimum_booking)
        _binding.tvTimeType.text = langResource.getString(R.string.heading_hours)
        _binding.tvMinDurationHour.text = langResource.getString(R.string.tv_minimum_duration_less_than)
        _binding.btnSaveSettings.text = langResource.getString(R.string.btn_availability)
        _binding.tvBetweenTimeHeading.text = langResource.getString(R.string.tv_between_time_heading)
        _binding.tvMinHeading.text = langResource.getString(R.string.heading_minutes)

        _binding.tvDailySpotAccessTime.text = langResource.getString(R.string.tv_access_spot_access)
        _binding.rdAccess24Hours.text = langResource.getString(R.string.twentyFour_hours)
        _binding.rdAccessBetweenTime.text = langResource.getString(R.string.tv_between_time)
        _binding.tvAccessFromTimeHeading.text = langResource.getString(R.string.heading_from)
        _binding.tvAccessToTimeHeading.text = langResource.getString(R.string.tv_to)

        // Subscription spots get an info icon on the availability heading, a terms link, and most
        // time-related sections hidden.
        if (_priceType == "subscription"){
            _binding.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_information,
                0
            )
            // tvAvailability is registered again in clickListeners; both calls set the same
            // listener, so the second one changes nothing.
            _binding.tvAvailability.setOnClickListener(this)
            _binding.tvTermsAndConditions.text = langResource.getText(R.string.cancellation_subs_availability)
            // makeLinks receives the localized link text paired with a listener that opens
            // WebViewDialogFragment on the terms-and-conditions link.
            _binding.tvTermsAndConditions.makeLinks(
                Pair(langResource.getString(R.string.terms_and_condition), View.OnClickListener {
                    WebViewDialogFragment(
                        3,
                        langResource.getString(R.string.link_terms_and_conditions)
                    ) {}.show(parentFragmentManager, "Terms and conditions")
                })
            )
            // Hiding weekDayConstraint makes the save skip its weekday check, and
            // bookingTimeLinear set to INVISIBLE makes isVisible false, so the empty-hour check is
            // skipped too. INVISIBLE keeps the view's space in the layout while GONE removes it.
            _binding.weekDayConstraint.visibility = View.GONE
            _binding.timeBetweenBookingLinear.visibility = View.GONE
            _binding.tvDailySpotAccessTime.visibility = View.GONE
            _binding.clDailySpotAccessTime.visibility = View.GONE
            _binding.rdgTime.visibility = View.INVISIBLE
            _binding.viewRdgTime.visibility = View.INVISIBLE
            _binding.timingLinear.visibility = View.GONE
            _binding.bookingTimeLinear.visibility = View.INVISIBLE
            _binding.tvMinDurationHour.visibility = View.INVISIBLE
        }else {
            _binding.rdgTime.visibility = View.VISIBLE
            _binding.viewRdgTime.visibility = View.VISIBLE
            _binding.timingLinear.visibility = View.VISIBLE
            _binding.bookingTimeLinear.visibility = View.VISIBLE
            _binding.tvMinDurationHour.visibility = View.VISIBLE
        }
    }

    /**
     * All listeners point to this fragment, so the registration order has no effect; a view
     * missing from this list never reaches onClick.
     */
    private fun clickListeners() {
        _binding.rBtnOn.setOnClickListener(this)
        _binding.rBtnOff.setOnClickListener(this)
        _binding.rdEveryDay.setOnClickListener(this)
        _binding.rdBetweenDates.setOnClickListener(this)
        _binding.rd24Hours.setOnClickListener(this)
        _binding.rdBetweenTime.setOnClickListener(this)
        _binding.tvStartDate.setOnClickListener(this)
        _binding.tvEndDate.setOnClickListener(this)
        _binding.tvFrom.setOnClickListener(this)
        _binding.tvTo.setOnClickListener(this)
        _binding.rdAccess24Hours.setOnClickListener(this)
        _binding.rdAccessBetweenTime.setOnClickListener(this)
        _binding.tvAccessFromTime.setOnClickListener(this)
        _binding.tvAccessToTime.setOnClickListener(this)
        _binding.btnSaveSettings.setOnClickListener(this)
        _binding.chkBoxMonday.setOnClickListener(this)
        _binding.chkBoxTuesday.setOnClickListener(this)
        _binding.chkBoxWednesday.setOnClickListener(this)
        _binding.chkBoxThursday.setOnClickListener(this)
        _binding.chkBoxFriday.setOnClickListener(this)
        _binding.chkBoxSaturday.setOnClickListener(this)
        _binding.chkBoxSunday.setOnClickListener(this)
        _binding.tvAvailability.setOnClickListener(this)
        _binding.tvAllowMinBooking.setOnClickListener(this)
        _binding.tvBetweenTimeHeading.setOnClickListener(this)
        _binding.tvDailySpotAccessTime.setOnClickListener(this)
    }

    /**
     * Sends the spot id with the type "private". Observing with viewLifecycleOwner ends delivery
     * when the view is destroyed, so callbacks never touch a dead binding.
     */
    private fun getSpotSetting() {
        _spotViewModel.getSpotAvailability(
            SpotAvailabilityAndPricesBody(_spotId, "private")
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // data arrives untyped: a LinkedTreeMap is Gson's form of a JSON object and
                    // counts as settings, a Double triggers forced logout, and anything else is
                    // shown as a server error.
                    when (response.data){
                        is LinkedTreeMap<*,*> -> {
                            // The save button is enabled here, once a settings object has been
                            // received.
                            _binding.btnSaveSettings.isEnabled = true
                            _spotViewModel.isSpotSettingScreenOpened = false
                            // Turns the generic map back into JSON text and parses it into the
                            // typed response, because a LinkedTreeMap cannot be cast to
                            // PrivateSpotSettingResponse directly.
                            val jsonStr = Gson().toJson(response.data)
                            val spotSettingResponse =
                                Gson().fromJson(jsonStr, PrivateSpotSettingResponse::class.java)
                            // spotTimeUI runs before allowMinimumTime so the tvFrom and tvTo
                            // values exist when allowMinimumTime calls calculateHours for the
                            // duration label.
                            checkIfSpotApproved(spotSettingResponse)
                            spotDateUI(spotSettingResponse)
                            spotTimeUI(spotSettingResponse)
                            weekDaySelectionUi(spotSettingResponse)
                            spotAccessTimeUI(spotSettingResponse)
                            allowMinimumTime(spotSettingResponse)
                            // The minutes between bookings come from the server value's toString,
                            // so the field shows exactly that text.
                            _binding.etMin.setText("%s".format(spotSettingResponse.bookingBetweenTime.toString()))
                        }
                        is Double->{
                            // A bare number as payload is handled as a session-ended signal and
                            // routes to the forced-logout destination.
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                is ApiResult.NoData -> requireView().showSnack(response.data, false, true)
                else -> {}
            }
        }
    }

    /**
     * Branches compare the tapped View against binding fields by equality, so each view must also
     * be registered in clickListeners to arrive here.
     */
    override fun onClick(v: View) {
        when (v) {
            // Choosing between-dates shows the date row and resets both dates to today and
            // tomorrow, dropping any earlier pick.
            _binding.rdBetweenDates -> {
                _binding.dateConstraint.visibility = View.VISIBLE
                setDefaultDates()
            }
            // The dates are set to the "--:--" placeholder, which the save still converts and
            // sends, as the comment above the request notes.
            _binding.rdEveryDay -> {
                _binding.dateConstraint.visibility = View.GONE
                _binding.tvStartDate.text = EMPTY_STRING
                _binding.tvEndDate.text = EMPTY_STRING
            }
            // 00:00 to 00:00 is the value getCalculatedHours treats as 24 hours; calculateHours
            // then hides the duration label because rd24Hours is checked.
            _binding.rd24Hours -> {
                _binding.timingLinear.visibility = View.GONE
                setDefaultTime("00:00", "00:00")
                calculateHours()

            }
            // Resets to 10:00–18:00; calculateHours then shows a limit of 8 hours (18 minus 10).
            _binding.rdBetweenTime -> {
                _binding.timingLinear.visibility = View.VISIBLE
                setDefaultTime()
                calculateHours()
            }
            // Picking a new start date clears the end date, so the user must pick an end again;
            // the save rejects a placeholder end date while between-dates is checked.
            _binding.tvStartDate -> {
                getDateFromPicker(true)
                _binding.tvEndDate.text = EMPTY_STRING
            }
            _binding.tvEndDate -> getDateFromPicker(false)
            // Clearing tvTo forces the next To picker to open at From plus one hour, the branch
            // taken when To holds the placeholder.
            _binding.tvFrom -> {
                getTimeFromPicker(_binding.tvFrom)
                _binding.tvTo.text = EMPTY_STRING
            }
            _binding.tvTo -> getTimeFromPicker(_binding.tvTo, true)
            _binding.rBtnOn -> switchOn()
            _binding.rBtnOff -> switchOff()
            // Same pattern as the availability time, applied to the daily access-time fields.
            _binding.rdAccess24Hours -> {
                _binding.accessTimingLinear.visibility = View.GONE
                setDefaultAccessTime("00:00", "00:00")
            }
            _binding.rdAccessBetweenTime -> {
                _binding.accessTimingLinear.visibility = View.VISIBLE
                setDefaultAccessTime()
            }
            _binding.tvAccessFromTime -> {
                getTimeFromPicker(_binding.tvAccessFromTime)
                _binding.tvAccessToTime.text = EMPTY_STRING
            }
            _binding.tvAccessToTime -> getTimeFromPicker(_binding.tvAccessToTime, true)
            _binding.btnSaveSettings -> updateSpotAvailability()
            // The checkbox has already toggled by the time onClick runs, so the colour follows its
            // new state.
            _binding.chkBoxMonday -> weekDaySelectionColor(_binding.chkBoxMonday)
            _binding.chkBoxTuesday -> weekDaySelectionColor(_binding.chkBoxTuesday)
            _binding.chkBoxWednesday -> weekDaySelectionColor(_binding.chkBoxWednesday)
            _binding.chkBoxThursday -> weekDaySelectionColor(_binding.chkBoxThursday)
            _binding.chkBoxFriday -> weekDaySelectionColor(_binding.chkBoxFriday)
            _binding.chkBoxSaturday -> weekDaySelectionColor(_binding.chkBoxSaturday)
            _binding.chkBoxSunday -> weekDaySelectionColor(_binding.chkBoxSunday)
            // Tooltip headings each open ToolTipDialogFragment with their own localized
            // explanation.
            _binding.tvAvailability -> {
                ToolTipDialogFragment(langResource.getString(R.string.tool_tip_subs_scheduled_availability)).show(parentFragmentManager,"")
            }
            _binding.tvAllowMinBooking -> ToolTipDialogFragment(langResource.getString(R.string.tool_tip_setting_min_booking_hour)).show(parentFragmentManager,"")
            _binding.tvBetweenTimeHeading -> ToolTipDialogFragment(langResource.getString(R.string.tool_tip_time_between_2_bookings)).show(parentFragmentManager,"")
            _binding.tvDailySpotAccessTime -> ToolTipDialogFragment(langResource.getString(R.string.tool_tip_daily_spot_access_time)).show(parentFragmentManager,"")
            // Views outside this binding are matched by id
            else -> when (v.id) {
                R.id.tv_heading_charges_and_tax -> ToolTipDialogFragment(langResource.getString(R.string.tool_tip_setting_charges_tax)).show(parentFragmentManager,"")
                R.id.tv_setting_notice -> WebViewDialogFragment(
                    3,
                    langResource.getString(R.string.link_cancellation_policy)
                ) {}.show(parentFragmentManager, "Privacy policy")
            }
        }
    }

    /**
     * Opens a RangeTimePickerDialog whose listener writes the chosen time as HH:mm into view and
     * recomputes the duration label. forToDialog marks the To fields, whose earliest time is their
     * From field plus one hour.
     */
    private fun getTimeFromPicker(
        view: MaterialTextView,
        forToDialog: Boolean = false,
        isCancelable: Boolean = true
    ) {
        // Only hour and minute are set on this calendar, so the date part stays at today and does
        // not affect the HH:mm text.
        val calendar = Calendar.getInstance()
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dateTimeFormatter = formatter.format(calendar.time).uppercase()
                view.text = dateTimeFormatter
                calculateHours()

            }

        // A To field still holding the placeholder opens at From plus one hour with the same
        // minimum. For example, From 10:30 opens at 11:30 and refuses anything earlier.
        if (forToDialog) {
            if (view.text?.toString() == EMPTY_STRING) {
                if (view == _binding.tvTo)
                    RangeTimePickerDialog(
                        requireContext(),
                        timeSetListener,
                        _binding.tvFrom.text.toString().getHourIn24f("hh:mm") + 1,
                        _binding.tvFrom.text.toString().getMin("hh:mm"),
                        true
                    ).apply {
                        setMin(
                            _binding.tvFrom.text.toString().getHourIn24f("hh:mm") + 1,
                            _binding.tvFrom.text.toString().getMin("hh:mm")
                        )
                    }.show()
                else if (view == _binding.tvAccessToTime) {
                    RangeTimePickerDialog(
                        requireContext(),
                        timeSetListener,
                        _binding.tvAccessFromTime.text.toString().getHourIn24f("hh:mm") + 1,
                        _binding.tvAccessFromTime.text.toString().getMin("hh:mm"),
                        false
                    ).apply {
                        setMin(
                            _binding.tvAccessFromTime.text.toString().getHourIn24f("hh:mm") + 1,
                            _binding.tvAccessFromTime.text.toString().getMin("hh:mm")
                        )
                    }.show()
                }
            } else {
                // A To field that already holds a time opens at that time, with the minimum still
                // taken from its From field plus one hour.
                RangeTimePickerDialog(
                    requireContext(),
                    timeSetListener,
                    view.text?.toString()?.getHourIn24f("hh:mm") ?: 0,
                    view.text?.toString()?.getMin("hh:mm") ?: 0,
                    true
                ).apply {
                    if (view == _binding.tvTo)
                        setMin(
                            _binding.tvFrom.text.toString().getHourIn24f("hh:mm") + 1,
                            _binding.tvFrom.text.toString().getMin("hh:mm")
                        )
                    else if (view == _binding.tvAccessToTime)
                        setMin(
                            _binding.tvAccessFromTime.text.toString().getHourIn24f("hh:mm") + 1,
                            _binding.tvAccessFromTime.text.toString().getMin("hh:mm")
                        )
                }.show()
            }
        } else {
            // From fields open at their current time with no minimum; the 0 fallback applies only
            // when the text or the parsed value is null.
            RangeTimePickerDialog(
                requireContext(),
                timeSetListener,
                view.text?.toString()?.getHourIn24f("hh:mm") ?: 0,
                view.text?.toString()?.getMin("hh:mm") ?: 0,
                true
            ).show()
        }
    }

    /**
     * isArriving true picks the start date and false the end date; both dialogs open on today's
     * date.
     */
    private fun getDateFromPicker(isArriving: Boolean) {

        val calendar = Calendar.getInstance()
        // Default minimum for the end picker: now minus one second plus one day (86,400,000 ms),
        // so tomorrow is the earliest end date offered.
        var annNewMilliSec = System.currentTimeMillis() - 1000 + (86400000)

        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->

                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateTimeFormatter = formatter.format(calendar.time).uppercase()
                // The start date is written into tvStartDate; an end date earlier than the start
                // date is caught below.
                if (isArriving) {
                    _binding.tvStartDate.text = dateTimeFormatter
                    annNewMilliSec = _binding.tvStartDate.text.toString().toEpochTimeStamp("dd/MM/yyyy")
                } else {
                    _binding.tvEndDate.text = dateTimeFormatter
                    // A strict comparison lets start and end fall on the same day. Otherwise a
                    // toast appears and the end picker reopens, leaving the invalid date shown
                    // until a new one is chosen.
                    if (_binding.tvStartDate.text.toString().toEpochTimeStamp("dd/MM/yyyy") > _binding.tvEndDate.text.toString().toEpochTimeStamp("dd/MM/yyyy")) {
                        showToast("EndDate invalid")
                        getDateFromPicker(false)
                    }
                }
            }

        // now minus one second keeps today selectable as the start date.
        if (isArriving) {
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).apply {
                datePicker.minDate = System.currentTimeMillis() - 1000
            }.show()
        } else {
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                datePicker.minDate = annNewMilliSec
            }.show()
        }
    }

    /**
     * Checks run in order and the first failure shows a snackbar and stops the save, so at most
     * one error shows per tap.
     */
    private fun updateSpotAvailability() {
        // Only the end date is checked, because a start-date pick clears the end date, while the
        // start always holds a value after a date pick or a reset.
        if (_binding.rdBetweenDates.isChecked && _binding.tvEndDate.text?.toString() == EMPTY_STRING) {
            _binding.root.showSnack(langResource.getString(R.string.error_select_date), false, true)
            return
        }
        if (_binding.rdBetweenTime.isChecked && _binding.tvTo.text?.toString() == EMPTY_STRING) {
            _binding.root.showSnack(langResource.getString(R.string.error_enter_Time), false, true)
            return
        }
        if (_binding.rdAccessBetweenTime.isChecked && _binding.tvAccessToTime.text?.toString() == EMPTY_STRING) {
            _binding.root.showSnack(langResource.getString(R.string.error_enter_Time), false, true)
            return
        }
        // Only the empty check depends on the section being visible; the zero and upper-bound
        // checks always parse etHour. With 10:00–18:00 the bound is 8, so 9 is rejected; with
        // 00:00–00:00 the bound is 24.
        if (_binding.bookingTimeLinear.isVisible && TextUtils.isEmpty(_binding.etHour.text.toString().trim())) {

            _binding.root.showSnack(langResource.getString(R.string.error_enter_hour), false, true)
            return
        } else if (_binding.etHour.text.toString().toInt() <= 0) {
            _binding.root.showSnack(langResource.getString(R.string.error_enter_correct_hour), false, true)
            return
        } else if (_binding.etHour.text.toString().toInt() > getCalculatedHours()) {
            _binding.root.showSnack(
                langResource.getString(R.string.error_enter_correct_min_hour),
                false,
                true
            )
            return
        }
        // etMin is not parsed as a number; its trimmed text goes into bookingBetweenTime as is.
        if (TextUtils.isEmpty(_binding.etMin.text.toString().trim())) {
            _binding.root.showSnack(langResource.getString(R.string.error_enter_min), false, true)
            return
        }
        // At least one weekday must be checked while the weekday section is shown.
        if (_binding.weekDayConstraint.isVisible && weekDayAvailability().isEmpty()) {
            _binding.root.showSnack(langResource.getString(R.string.error_week_availability), false, true)
            return
        }
        // Dates are turned from dd/MM/yyyy into epoch time and then into yyyy/MM/dd. startDate and
        // dayAvailabilityFromDate carry the same value, as do endDate and dayAvailabilityToDate.
        // Dates, times and minutes are sent even when their radio option hides them.
        _spotViewModel.saveSpotAvailability(
            SpotSettingBody(
                isAvailable = _binding.rBtnOn.isChecked,
                spotId = _spotId,
                allowMinimumBookingTime = _binding.etHour.text.toString().toInt(),
                allowMinimumBookingTimeType = "Hour",
                bookingBetweenTime = _binding.etMin.text.toString().trim(),
                startDate = _binding.tvStartDate.text.toString()
                    .toEpochTimeStamp(pattern = "dd/MM/yyyy").toString().toTime(
                        pattern = "yyyy/MM/dd"
                    ).uppercase(),
                endDate = _binding.tvEndDate.text.toString()
                    .toEpochTimeStamp(pattern = "dd/MM/yyyy").toString().toTime(
                        pattern = "yyyy/MM/dd"
                    ).uppercase(),
                dayAvailability = dayAvailability(),
                dayAvailabilityFromDate = _binding.tvStartDate.text.toString()
                    .toEpochTimeStamp(pattern = "dd/MM/yyyy").toString().toTime(
                        pattern = "yyyy/MM/dd"
                    ).uppercase(),
                dayAvailabilityToDate =  _binding.tvEndDate.text.toString()
                    .toEpochTimeStamp(pattern = "dd/MM/yyyy").toString().toTime(
                        pattern = "yyyy/MM/dd"
                    ).uppercase(),
                dailySpotAvailabilityTime = timeAvailability(),
                dailySpotAvailabilityTimeFrom = _binding.tvFrom.text.toString(),
                dailySpotAvailabilityTimeTo = _binding.tvTo.text.toString(),
                weekdayAvailability = weekDayAvailability(),
                dailySpotAccessTime = accessTimeAvailability(),
                dailySpotAccessTimeFrom = _binding.tvAccessFromTime.text.toString(),
                dailySpotAccessTimeTo = _binding.tvAccessToTime.text.toString()
            )
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // Each handled branch closes the progress indicator that InProgress opened, so
                    // no outcome leaves it on screen.
                    when (response.data){
                        is LinkedTreeMap<*,*> -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(langResource.getString(R.string.update_success))
                            // After a successful save the screen pops back to the previous
                            // destination.
                            Navigation.findNavController(requireView()).navigateUp()
                        }
                        is Double->{
                            ProgressUtils.closeProgressIndicator()
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(response.data, false, true)
                }
                is ApiResult.InProgress -> {
                    // Shown while the request runs and closed by whichever Success, Failure or
                    // NoData branch follows.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
                else -> {
                }
            }
        }
    }

    /**
     * Maps the date radio choice to its wire value, or an empty string when neither option is
     * checked.
     */
    private fun dayAvailability() = if (_binding.rdEveryDay.isChecked) DAY_AVAILABILITY
    else if (_binding.rdBetweenDates.isChecked) BETWEEN_DATES else ""

    /**
     * Maps the availability-time radio choice to all_time or between_time, or an empty string when
     * neither option is checked.
     */
    private fun timeAvailability() = if (_binding.rd24Hours.isChecked) ALL_TIME
    else if (_binding.rdBetweenTime.isChecked) TIME_AVAILABILITY else ""

    /**
     * Maps the access-time radio choice in the same way as timeAvailability.
     */
    private fun accessTimeAvailability() = if (_binding.rdAccess24Hours.isChecked) ALL_TIME
    else if (_binding.rdAccessBetweenTime.isChecked) TIME_AVAILABILITY else ""

    /**
     * Besides checking On and recolouring both buttons, this re-enables every input that switchOff
     * disabled.
     */
    private fun switchOn() {
        _binding.rBtnOn.isChecked = true
        _binding.rBtnOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        _binding.rBtnOff.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        checkUncheckRadioCheckboxGroup()
    }

    /**
     * Disables the schedule inputs, but the On/Off buttons and the save button are not in that
     * group and stay usable, so an off state can still be saved.
     */
    private fun switchOff() {
        _binding.rBtnOff.isChecked = true
        _binding.rBtnOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        _binding.rBtnOff.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        checkUncheckRadioCheckboxGroup(false)
    }

    /**
     * Any dayAvailability other than between_dates falls back to every-day, yet the hidden date
     * fields still get today and tomorrow, which the save sends.
     */
    private fun spotDateUI(settingResponse: PrivateSpotSettingResponse) {
        if (settingResponse.dayAvailability == BETWEEN_DATES) {
            _binding.rdBetweenDates.isChecked = true
            _binding.dateConstraint.visibility = View.VISIBLE
            setDefaultDates(settingResponse.dayAvailabilityFromDate, settingResponse.dayAvailabilityToDate)
        } else {
            _binding.rdEveryDay.isChecked = true
            _binding.dateConstraint.visibility = View.GONE
            setDefaultDates()
        }
    }

    /**
     * Only "hourly" spots show the time radio group; other types hide it and get 10:00–18:00 in
     * the hidden fields.
     */
    private fun spotTimeUI(settingResponse: PrivateSpotSettingResponse) {

        if (_priceType == "hourly") {
            _binding.timingLinear.visibility = View.VISIBLE
            _binding.rdgTime.visibility = View.VISIBLE
            _binding.viewRdgTime.visibility = View.VISIBLE
            // all_time checks 24 hours and fills the hidden fields with 00:00–00:00.
            if (settingResponse.dailySpotAvailabilityTime == ALL_TIME) {
                _binding.rd24Hours.isChecked = true
                _binding.timingLinear.visibility = View.GONE
                setDefaultTime("00:00", "00:00")
            } else {
                // Server times carry seconds, and dropLast(3) trims them, for example "10:00:00"
                // to "10:00". A null value falls back to 10:00 or 18:00.
                _binding.rdBetweenTime.isChecked = true
                _binding.timingLinear.visibility = View.VISIBLE
                setDefaultTime(
                    settingResponse.dailySpotAvailabilityTimeFrom?.dropLast(3) ?: "10:00",
                    settingResponse.dailySpotAvailabilityTimeTo?.dropLast(3) ?: "18:00"
                )
            }
        } else {
            _binding.timingLinear.visibility = View.GONE
            _binding.rdgTime.visibility = View.GONE
            _binding.viewRdgTime.visibility = View.GONE
            setDefaultTime()
        }
        calculateHours()

    }

    /**
     * all_time checks 24 hours and fills the hidden access fields with the 10:00–18:00 defaults;
     * other values use the server times trimmed by dropLast(3).
     */
    private fun spotAccessTimeUI(settingResponse: PrivateSpotSettingResponse) {
        if (settingResponse.dailySpotAccessTime == ALL_TIME) {
            _binding.rdAccess24Hours.isChecked = true
            _binding.accessTimingLinear.visibility = View.GONE
            setDefaultAccessTime()
        } else {
            _binding.rdAccessBetweenTime.isChecked = true
            _binding.accessTimingLinear.visibility = View.VISIBLE
            setDefaultAccessTime(
                settingResponse.dailySpotAccessTimeFrom?.dropLast(3) ?: "10:00",
                settingResponse.dailySpotAccessTimeTo?.dropLast(3) ?: "18:00"
            )
        }
    }

    /**
     * For non-hourly spots etHour is set to "1" so the save's hour checks pass: 1 is above 0 and
     * below the 8-hour bound that 10:00–18:00 gives.
     */
    private fun allowMinimumTime(settingResponse: PrivateSpotSettingResponse) {
        if (_priceType == "hourly") {
            _binding.bookingTimeLinear.visibility = View.VISIBLE
            _binding.tvMinDurationHour.visibility = View.VISIBLE
            _binding.etHour.setText(settingResponse.allowMinimumBookingTime.toString())
            calculateHours()
        } else {
            _binding.etHour.setText("1")
            _binding.tvTimeType.text = "0 ".joinString(langResource.getString(R.string.hours_heading))
            _binding.bookingTimeLinear.visibility = View.GONE
            _binding.tvMinDurationHour.visibility = View.GONE
        }
         // Runs for every price type and overwrites tvTimeType for "Hour" or "Hours"; any other
         // type keeps the text set above.
         when (settingResponse.allowMinimumBookingTimeType) {
            "Hour" -> _binding.tvTimeType.text = langResource.getString(R.string.hours_heading)
            "Hours" -> _binding.tvTimeType.text = langResource.getString(R.string.heading_hours)
        }
    }

    /**
     * Each character of the stored string is compared with the digits 1 to 7, Monday to Sunday, so
     * separators are ignored: "1, 3, 7" checks Monday, Wednesday and Sunday. Boxes are only ever
     * checked here, never cleared.
     */
    private fun weekDaySelectionUi(settingResponse: PrivateSpotSettingResponse) {

        if (settingResponse.weekdayAvailability.isNullOrEmpty())
            return
        settingResponse.weekdayAvailability.toCharArray().forEach {
            if (it.toString() == "1")
                _binding.chkBoxMonday.isChecked = true
            else if (it.toString() == "2")
                _binding.chkBoxTuesday.isChecked = true
            else if (it.toString()== "3")
                _binding.chkBoxWednesday.isChecked = true
            else if (it.toString() == "4")
                _binding.chkBoxThursday.isChecked = true
            else if (it.toString() == "5")
                _binding.chkBoxFriday.isChecked = true
            else if (it.toString() == "6")
                _binding.chkBoxSaturday.isChecked = true
            else if (it.toString() == "7")
                _binding.chkBoxSunday.isChecked = true
        }

    }

    /**
     * A null view is ignored; otherwise the colour shows whether the day is checked.
     */
    private fun weekDaySelectionColor(view: MaterialCheckBox?) {
        if (view?.isChecked == true) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.private_icon_color))
        } else {
            view?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_dark))
        }
    }

    /**
     * true enables and false disables every schedule input; the default makes switchOn a plain
     * call.
     */
    private fun checkUncheckRadioCheckboxGroup(isChecked: Boolean = true) {
        with(_binding) {
            rdEveryDay.isEnabled = isChecked
            rdBetweenDates.isEnabled = isChecked
            rd24Hours.isEnabled = isChecked
            rdBetweenTime.isEnabled = isChecked
            rdAccess24Hours.isEnabled = isChecked
            rdAccessBetweenTime.isEnabled = isChecked
            chkBoxMonday.isEnabled = isChecked
            chkBoxTuesday.isEnabled = isChecked
            chkBoxWednesday.isEnabled = isChecked
            chkBoxThursday.isEnabled = isChecked
            chkBoxFriday.isEnabled = isChecked
            chkBoxSaturday.isEnabled = isChecked
            chkBoxSunday.isEnabled = isChecked
            tvStartDate.isEnabled = isChecked
            tvEndDate.isEnabled = isChecked
            tvFrom.isEnabled = isChecked
            tvTo.isEnabled = isChecked
            etHour.isEnabled = isChecked
            etMin.isEnabled = isChecked
            tvAccessFromTime.isEnabled = isChecked
            tvAccessToTime.isEnabled = isChecked
        }
    }


    /**
     * Builds the day list in Monday-to-Sunday order with joinToString's default ", " separator,
     * for example "1, 3, 7". An empty result means no day is chosen, and the save rejects that
     * while the weekday section is shown.
     */
    private fun weekDayAvailability(): String {
        val days = arrayListOf<String>()
        if (_binding.chkBoxMonday.isChecked)
            days.add("1")
        if (_binding.chkBoxTuesday.isChecked)
            days.add("2")
        if (_binding.chkBoxWednesday.isChecked)
            days.add("3")
        if (_binding.chkBoxThursday.isChecked)
            days.add("4")
        if (_binding.chkBoxFriday.isChecked)
            days.add("5")
        if (_binding.chkBoxSaturday.isChecked)
            days.add("6")
        if (_binding.chkBoxSunday.isChecked)
            days.add("7")
        return days.joinToString()
    }

    /**
     * With 24 hours checked the label is hidden. Otherwise the hour is the epoch difference of To
     * and From divided by 3,600,000 and truncated, so 10:00–18:30 gives 8. A placeholder To hides
     * the label.
     */
    private fun calculateHours() {
        if (_binding.rd24Hours.isChecked)
            _binding.tvMinDurationHour.visibility = View.GONE
        else {
            val hour =
                (_binding.tvTo.text.toString().toEpochTimeStamp("HH:mm") - _binding.tvFrom.text.toString()
                    .toEpochTimeStamp("HH:mm")) / 3600000
            if (_binding.tvTo.text.toString() == EMPTY_STRING) {
                _binding.tvMinDurationHour.visibility = View.GONE
            } else {
                _binding.tvMinDurationHour.visibility = View.VISIBLE
                _binding.tvMinDurationHour.text = String.format(
                    langResource.getString(R.string.tv_minimum_duration_less_than) + " " + hour + " " + langResource.getString(
                        R.string.heading_hours
                    )
                )
            }
        }
    }

    /**
     * The save's upper bound for the minimum booking hours. 00:00 to 00:00 means a full day and
     * returns 24; otherwise the same truncated difference, for example 09:00–17:45 gives 8.
     */
    private fun getCalculatedHours(): Int {
        return if (_binding.tvTo.text.toString() == "00:00" && _binding.tvFrom.text.toString() == "00:00") {
            24
        } else {
            ((_binding.tvTo.text.toString().toEpochTimeStamp("HH:mm") - _binding.tvFrom.text.toString()
                .toEpochTimeStamp("HH:mm")) / 3600000).toInt()
        }
    }

    /**
     * Server dates go through toEpochTimeStamp with its default pattern and are shown as
     * dd/MM/yyyy. A null start becomes today and a null end becomes now plus 86,400,000 ms, which
     * is tomorrow.
     */
    private fun setDefaultDates(
        startDateFromDB: String? = null,
        endingDateFromDB: String? = null
    ) {
        val todayMilliSec: Long = System.currentTimeMillis()
        val annNewMilliSec: Long = System.currentTimeMillis() + (86400000)

        _binding.tvStartDate.text = startDateFromDB?.toEpochTimeStamp()?.toString()
            ?.toTime("dd/MM/yyyy") ?: todayMilliSec.toString().toTime("dd/MM/yyyy")
        _binding.tvEndDate.text = endingDateFromDB?.toEpochTimeStamp()?.toString()
            ?.toTime("dd/MM/yyyy") ?: annNewMilliSec.toString().toTime("dd/MM/yyyy")
    }

    /**
     * Called with no arguments this gives 10:00–18:00; 24-hour mode passes 00:00 for both times.
     */
    private fun setDefaultTime(startTime: String = "10:00", endTime: String = "18:00") {
        _binding.tvFrom.text = startTime
        _binding.tvTo.text = endTime
    }

    /**
     * Called with no arguments this gives 10:00–18:00; the 24-hour tap handler passes 00:00 for
     * both times.
     */
    private fun setDefaultAccessTime(startTime: String = "10:00", endTime: String = "18:00") {
        _binding.tvAccessFromTime.text = startTime
        _binding.tvAccessToTime.text = endTime
    }

    /**
     * The first four values are the strings exchanged with the server for the date and time modes,
     * used both when reading settings and when building the save body.
     */
    companion object {
        const val BETWEEN_DATES = "between_dates"
        const val DAY_AVAILABILITY = "everyday"
        const val ALL_TIME = "all_time"
        const val TIME_AVAILABILITY = "between_time"
        // Placeholder shown for an unset date or time
        const val EMPTY_STRING = "--:--"
    }


}

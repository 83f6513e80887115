package gt.spotiz.com.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import android.widget.NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogExitDateTimeLayoutBinding
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.extensions.getHourIn24f
import gt.spotiz.com.utils.extensions.getMin
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Dialog for choosing an exit time with date, hour and minute pickers plus four quick-pick hour
 * boxes. arrivingTime and selectedTime are parsed with the pattern "yyyy/MM/dd HH:mm".
 * selectedTime seeds the pickers, and arrivingTime anchors which box is highlighted.
 * onDateSelected receives the chosen time, and isFilterScreen is only forwarded when the user goes
 * back to edit the arrival time.
 */
class ExitTimeDialogFragment(private val isFilterScreen: Boolean = false,
                             private val arrivingTime: String = "",
                             private val selectedTime: String = arrivingTime,
                             private val onDateSelected: (date:String) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener, NumberPicker.OnScrollListener {

    override val closesWhenRebuilt = true

    private val binding by lazy { DialogExitDateTimeLayoutBinding.inflate(layoutInflater) }
    // One-based position of the leaving date inside dates. It is set by getDatesFromCalendar and
    // read by defaultDates; 0 means no label matched.
    private var _dateIndex = 0
    private var hour = 0
    // Earliest accepted exit time. checkTimeCondition and the search button compare the picked
    // time against it, and the quick-pick boxes offset their hours from it.
    private val leavingDate by lazy { DateTimeFunctions.getDesiredDate(arrivingTime,1,true) }
    // Initial picker position, derived from selectedTime with no offset.
    private val leavingDate2 by lazy { DateTimeFunctions.getDesiredDate(selectedTime, 0, true) }

    // Starts at the current moment, but getDatesFromCalendar advances this shared instance one day
    // per label, so it only points at the current moment for the first build of dates.
    private val calendar by lazy { Calendar.getInstance() }

    // Day labels in "EEE dd MMM yy" format. The date picker's value is an index into this array,
    // and every time string in the dialog is rebuilt from dates[numDate.value].
    private var dates = arrayOf<String>()
    private lateinit var _dialogBox: AlertDialog

    // The pickers must be filled in this order: defaultDates has to run before checkTimeCondition
    // and scrollChangeBox because both index dates with the picker value.
    override fun initializeDialog(): Dialog {
        isCancelable = true
        _dialogBox = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.CustomDialogDimLightDialogTheme
        ).apply {
            setView(binding.root)
        }.create()
        _dialogBox.window?.attributes?.gravity = Gravity.TOP
        _dialogBox.window?.setBackgroundDrawableResource(R.drawable.full_width_dialog)
        setupLanguage()
        clickListeners()
        defaultHour()
        defaultMin()
        defaultDates()
        // Stops the day list at its ends instead of jumping from the last day back to today.
        binding.numDate.wrapSelectorWheel = false
        scrollChangeBox()
        // Pulls the pickers up to leavingDate if the seeded time is earlier.
        checkTimeCondition()
        // Replaces the fragment listener set for numDate in clickListeners, so scrolling the date
        // picker resets the boxes but never disables the search button.
        binding.numDate.setOnScrollListener { _, scrollState ->
            if (scrollState == SCROLL_STATE_IDLE) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // The callback may run after the dialog is gone, and requireContext in
                    // selectHourBox would then throw, so work stops when the fragment is no longer
                    // added.
                    if (!isAdded) return@postDelayed
                    deSelectHourBox()
                    scrollChangeBox()
                }, 300)
            }
        }



        return _dialogBox
    }

    // Same minimum-time check as the search button, but silent. When the picked time is before
    // leavingDate, it snaps hour, minute and date to leavingDate and reports that time straight
    // away, formatted by getDesiredDate as "EEE dd MMM yy HH:mm".
    private fun checkTimeCondition() {
        val value1 = binding.numHour.value
        val value2 = binding.numMin.value
        // Hour and minute are not zero-padded here, e.g. "Mon 05 Feb 24 9:5".
        val date = "${dates[binding.numDate.value]} $value1:$value2"
        if (leavingDate.toEpochTimeStamp("yyyy/MM/dd HH:mm") > DateTimeFunctions.getConvertedDate(date).toEpochTimeStamp(
                "yyyy/MM/dd HH:mm"
        )){
            defaultHour(leavingDate.getHourIn24f())
            defaultMin(leavingDate.getMin())
            checkDateChange(addedDateHours(0))
            onDateSelected(DateTimeFunctions.getDesiredDate("${dates[binding.numDate.value]} ${binding.numHour.value}:${binding.numMin.value}", 0, true, "EEE dd MMM yy HH:mm"))
            scrollChangeBox()
        }

    }
    private fun preSelectedExtraHour() {
        val exitHour = leavingDate.getHourIn24f()
        val arrivingHour = arrivingTime.getHourIn24f()
        val remHour = abs(exitHour.minus(arrivingHour))
        val remHour2 = abs(arrivingHour.minus(24).plus(exitHour))

        return when (if (remHour < 4) remHour else remHour2) {
            1 -> selectHourBox(binding.tvPlusOne)
            2 -> selectHourBox(binding.tvPlusTwo)
            3 -> selectHourBox(binding.tvPlusThree)
            4 -> selectHourBox(binding.tvPlusFour)
            else -> {}
        }
    }

    // The numDate scroll listener set here is overwritten in initializeDialog right after this
    // runs.
    private fun clickListeners() {
        binding.btnSearchSpot.setOnClickListener(this)
        binding.tvArrivingTime.setOnClickListener(this)
        binding.tvPlusOne.setOnClickListener(this)
        binding.tvPlusTwo.setOnClickListener(this)
        binding.tvPlusThree.setOnClickListener(this)
        binding.tvPlusFour.setOnClickListener(this)
        binding.numDate.setOnScrollListener(this)
        binding.numHour.setOnScrollListener(this)
        binding.numMin.setOnScrollListener(this)
        binding.numDate.onValueChangeListener()
        binding.numHour.onValueChangeListener()
        binding.numMin.onValueChangeListener()
    }

    // NumberPicker calls this only for changes made by the user. The setValue calls in
    // defaultHour, defaultMin and checkDateChange do not fire it, so those paths set the box
    // highlight themselves.
    private fun NumberPicker.onValueChangeListener() {
        setOnValueChangedListener { _, _, _ ->
            deSelectHourBox()
            scrollChangeBox()
        }
    }

    private fun setupLanguage() {
        binding.dateTimetitle.text = getLangResource().getString(R.string.tv_leaving_time_heading)
        binding.hours.text = getLangResource().getString(R.string.heading_hours)
        binding.btnSearchSpot.text = getLangResource().getString(R.string.btn_search)
        // The arrival time is shown by going through an epoch timestamp, converting "yyyy/MM/dd
        // HH:mm" to "dd/MM/yyyy HH:mm".
        val timestamp = arrivingTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
        binding.tvArrivingTime.text = String.format(getLangResource().getString(R.string.tv_heading_parking_time) + "\n" + timestamp.toString().toTime(
            "dd/MM/yyyy HH:mm"))
    }

    // With a 24-value range the picker wraps out-of-range values, so an hour of 25 coming from a
    // quick-pick box becomes 01. The date is moved separately by checkDateChange.
    private fun defaultHour(desiredHour: Int = leavingDate2.getHourIn24f()) {
        binding.numHour.minValue = 0
        binding.numHour.maxValue = 23
        binding.numHour.value = desiredHour
        // The formatter pads the displayed hour, e.g. 7 shows as "07".
        binding.numHour.setFormatter { i ->
            String.format(
                "%02d", i
            )
        }
        hour = binding.numHour.value

    }

    private fun defaultMin(desiredMin: Int = leavingDate2.getMin()) {
        binding.numMin.minValue = 0
        binding.numMin.maxValue = 59
        binding.numMin.value = desiredMin
        binding.numMin.setFormatter { i ->
            String.format(
                "%02d", i
            )
        }
    }

    // Fills the date picker with one label per day. _dateIndex is one-based, so subtracting one
    // gives the picker index. When nothing matched, _dateIndex is 0 and the resulting -1 is
    // wrapped to the last day, because wrapping is only turned off later in initializeDialog.
    private fun defaultDates(selectedLeavingDate: String = leavingDate2) {
        dates = getDatesFromCalendar(selectedLeavingDate)
        binding.numDate.minValue = 0
        binding.numDate.maxValue = dates.size - 1
        binding.numDate.setFormatter { i -> dates[i] }
        binding.numDate.displayedValues = dates

        // Scroll to default date
        binding.numDate.value = _dateIndex - 1
    }

    // Walks from the calendar's current day up to the date returned by getYearDifferenceDate(1),
    // adding one label per day. It records where the label equal to selectedLeavingDate's day
    // sits. count is incremented before the comparison, so a match on the first day gives
    // _dateIndex 1.
    private fun getDatesFromCalendar(selectedLeavingDate: String): Array<String> {
        // This local holds a day label and shadows the leavingDate field inside this method.
        val leavingDate = selectedLeavingDate.toEpochTimeStamp(
            "yyyy/MM/dd HH:mm"
        ).toString().toTime("EEE dd MMM yy")
        val dates: ArrayList<String> = ArrayList()
        val dateFormat = SimpleDateFormat("EEE dd MMM yy", Locale.getDefault())
        var count = 0
        // loop one day at a time until the year difference date
        while (calendar.time.before(DateTimeFunctions.getYearDifferenceDate(1))) {
            count++
            // add date to list
            val parsedDate = dateFormat.format(calendar.time)
            dates.add(parsedDate)
            calendar.add(Calendar.DATE, 1)
            if (parsedDate == leavingDate) _dateIndex = count
        }
        return dates.toTypedArray()
    }

    // The search button only accepts a time at or after leavingDate. An earlier pick is snapped
    // back to leavingDate with an error snack, and the dialog stays open.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_search_spot -> {
                val value1 = binding.numHour.value
                val value2 = binding.numMin.value
                //date which is schedule by the user
                val date = "${dates[binding.numDate.value]} $value1:$value2"
                // reject an exit time earlier than the minimum leaving time
                if (leavingDate.toEpochTimeStamp("yyyy/MM/dd HH:mm") > DateTimeFunctions.getConvertedDate(date).toEpochTimeStamp(
                        "yyyy/MM/dd HH:mm"
                )){
                    defaultHour(leavingDate.getHourIn24f())
                    defaultMin(leavingDate.getMin())
                    checkDateChange(addedDateHours(0))
                    scrollChangeBox()
                    binding.root.showSnack(getLangResource().getString(R.string.error_time_selection), isError = true)
                }else{
                    // Unlike checkTimeCondition, this passes the raw picker string, e.g. "Mon 05
                    // Feb 24 9:5".
                    onDateSelected(date)
                    dismissAllowingStateLoss()
                }


            }
            R.id.tv_arriving_time -> {
                // Hands the arrival time back to the activity's date-time picker and closes this
                // dialog.
                getCurrentActivity().showDateTimePickerDialog(isFilterScreen, arrivingTime)
                dismissAllowingStateLoss()
            }
            // The four boxes map to offsets of 0 to 3 hours from leavingDate. Each sets the hour,
            // then the date via addedDateHours, then the minute. The highlight is applied by hand
            // because programmatic setValue does not trigger the value listener.
            R.id.tv_plus_one -> {
                defaultHour(leavingDate.getHourIn24f())
                if(leavingDate.getHourIn24f() == 0){
                    checkDateChange(addedDateHours(0))
                }else{
                    checkDateChange(addedDateHours(0))
                }
                defaultMin(leavingDate.getMin())
                deSelectHourBox()
                selectHourBox(binding.tvPlusOne)

            }
            R.id.tv_plus_two -> {
                defaultHour(leavingDate.getHourIn24f().plus(1))
                if(leavingDate.getHourIn24f() == 0){
                    checkDateChange(addedDateHours(1))
                }else{
                    checkDateChange(addedDateHours(1))
                }
                defaultMin(leavingDate.getMin())
                deSelectHourBox()
                selectHourBox(binding.tvPlusTwo)

            }
            R.id.tv_plus_three -> {
                defaultHour(leavingDate.getHourIn24f().plus(2))
                if(leavingDate.getHourIn24f() == 0){
                    checkDateChange(addedDateHours(2))
                }else{
                    checkDateChange(addedDateHours(2))
                }
                defaultMin(leavingDate.getMin())
                deSelectHourBox()
                selectHourBox(binding.tvPlusThree)

            }
            R.id.tv_plus_four -> {
                defaultHour(leavingDate.getHourIn24f().plus(3))
                if(leavingDate.getHourIn24f() == 0){
                    checkDateChange(addedDateHours(3))
                }else{
                    checkDateChange(addedDateHours(3))
                }
                defaultMin(leavingDate.getMin())
                deSelectHourBox()
                selectHourBox(binding.tvPlusFour)

            }
        }
    }

    // Shifts leavingDate by value through getDesiredDate and reduces the result to a day label in
    // the same "EEE dd MMM yy" form as dates, so checkDateChange can look it up.
    private fun addedDateHours(value: Int): String {
        val desiredDate = DateTimeFunctions.getDesiredDate(leavingDate, value, true)
        return desiredDate.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString().toTime("EEE dd MMM yy")
    }

    // Moves the date picker to the given label. indexOf returns -1 for a label outside dates; with
    // wrapping off, the picker then clamps to the first day.
    private fun checkDateChange(date: String) {
        val todayDate = arrivingTime.toEpochTimeStamp(
            "yyyy/MM/dd HH:mm"
        ).toString().toTime("EEE dd MMM yy")

        if (date != todayDate) {
            binding.numDate.value = dates.indexOf(date)
        } else {
            binding.numDate.value = dates.indexOf(date)
        }
    }

    // Highlights one box with a blue border and white text; callers clear the others first with
    // deSelectHourBox.
    private fun selectHourBox(selectedView:MaterialTextView,box: Int = R.drawable.edit_text_border_blue, color: Int = R.color.white){
        selectedView.background = ContextCompat.getDrawable(requireContext(),
        box)
        selectedView.setTextColor(ContextCompat.getColor(requireContext(),
            color))
    }


    // Resets all four boxes to the black border and dark text.
    private fun deSelectHourBox() {
        binding.tvPlusOne.background = ContextCompat.getDrawable(
            getCurrentActivity().applicationContext,
            R.drawable.edit_text_border_black
        )
        binding.tvPlusOne.setTextColor(
            ContextCompat.getColor(
                getCurrentActivity().applicationContext, R.color.black_dark
            )
        )
        binding.tvPlusTwo.background = ContextCompat.getDrawable(
            getCurrentActivity().applicationContext,
            R.drawable.edit_text_border_black
        )
        binding.tvPlusTwo.setTextColor(
            ContextCompat.getColor(
                getCurrentActivity().applicationContext, R.color.black_dark
            )
        )
        binding.tvPlusThree.background = ContextCompat.getDrawable(
            getCurrentActivity().applicationContext,
            R.drawable.edit_text_border_black
        )
        binding.tvPlusThree.setTextColor(
            ContextCompat.getColor(
                getCurrentActivity().applicationContext, R.color.black_dark
            )
        )
        binding.tvPlusFour.background = ContextCompat.getDrawable(
            getCurrentActivity().applicationContext,
            R.drawable.edit_text_border_black
        )
        binding.tvPlusFour.setTextColor(
            ContextCompat.getColor(
                getCurrentActivity().applicationContext, R.color.black_dark
            )
        )
    }

    // Highlights the box whose number equals the whole hours between arrivingTime and the picked
    // time; otherwise it clears all boxes.
    private fun scrollChangeBox() {
        val value1 = binding.numDate.value
        val value2 = binding.numHour.value
        val value3 = binding.numMin.value
        // The picked time is parsed with "EEE dd MMM yy HH:mm" from the date label and the
        // unpadded hour and minute.
        val exitDate =
            "${dates[value1]} $value2:$value3".toEpochTimeStamp("EEE dd MMM yy HH:mm")
        val arrivingDate = arrivingTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")

        // difference in whole hours, expressed as a millisecond duration
        val remHour = ((exitDate.toDuration(DurationUnit.MILLISECONDS)
            .minus(arrivingDate.toDuration(DurationUnit.MILLISECONDS)) / 3600000)).toString()
        // Dividing the millisecond difference by 3,600,000 leaves a Duration whose millisecond
        // count equals the hours, so its text is compared. For exactly 3 hours, 10,800,000 ms /
        // 3,600,000 gives "3ms", which selects tvPlusThree. For 90 minutes the result is "1.5ms",
        // which falls to the else branch.
        return when (remHour) {
            "1ms" -> selectHourBox(binding.tvPlusOne)
            "2ms" -> selectHourBox(binding.tvPlusTwo)
            "3ms" -> selectHourBox(binding.tvPlusThree)
            "4ms" -> selectHourBox(binding.tvPlusFour)
            else -> deSelectHourBox()
        }


    }

    // Registered for the hour and minute pickers. While either scrolls, the boxes are cleared and
    // search is disabled. 300 ms after it settles, the box highlight is recomputed and search is
    // re-enabled, with the same isAdded guard as in initializeDialog.
    override fun onScrollStateChange(picker: NumberPicker, state: Int) {
        deSelectHourBox()
        if (state == SCROLL_STATE_IDLE){
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                scrollChangeBox()
                binding.btnSearchSpot.isEnabled = true
            }, 300)
        }else{
            binding.btnSearchSpot.isEnabled = false
        }


    }


}

/*
 * Shows a top-anchored picker of a day, an hour and a minute, and hands the chosen arrival time
 * back through onDateSelected. initializeDialog fills the hour and minute pickers from
 * arrivingDate. It builds the day list by walking calendar forward, recording in dateIndex where
 * arrivingDate's day falls so the day picker can start there. Next is disabled while any picker
 * scrolls. On click, onClick rejects a time before the current minute with a snackbar; otherwise
 * it sends the value and closes.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogParkDateTimeLayoutBinding
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.extensions.getHourIn24f
import gt.spotiz.com.utils.extensions.getMin
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * ArrivingTimeDialogFragment lets the user pick an arriving date and time by scrolling
 * date, hour and minute pickers. It uses AlertDialog and MaterialAlertDialogBuilder to
 * show the selection.
 */

class ArrivingTimeDialogFragment(private val previouslySelectedTime: String = "", private val onDateSelected: (value: String) -> Unit = {}) : BaseAppcompatDialogFragment(), View.OnClickListener, NumberPicker.OnScrollListener {

    // True because previouslySelectedTime and onDateSelected come only through the constructor, so
    // a copy rebuilt by the system would have neither.
    override val closesWhenRebuilt = true

    private val binding by lazy {
        DialogParkDateTimeLayoutBinding.inflate(layoutInflater)
    }

    private lateinit var dialogBox: AlertDialog

    // Day labels in picker order; onClick maps the day picker's value back to a label through this
    // array, so it must stay the array given to the picker.
    private var dates: Array<String> = emptyArray()
    // 1-based position of arrivingDate's day in dates, set by getDatesFromCalendar; stays 0 if no
    // day matches.
    private var dateIndex = 0

    private val arrivingDate by lazy { DateTimeFunctions.getDesiredDate(previouslySelectedTime, 0, false) }
    // Starts at the current moment and is moved forward one day at a time by getDatesFromCalendar,
    // so a second call there would begin where the first stopped.
    private val calendar by lazy { Calendar.getInstance() }

    override fun initializeDialog(): Dialog {
        // Not cancelable, so the dialog closes only through Next.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.CustomDialogDimLightDialogTheme
        )
        builder.setView(binding.root)
        dialogBox = builder.create()

        with(dialogBox) {
            window?.attributes?.gravity = Gravity.TOP
            window?.setBackgroundDrawableResource(R.drawable.full_width_dialog)
        }

        setupLanguage()
        clickListeners()

        defaultHour()
        defaultMin()
        // getDatesFromCalendar sets dateIndex, which defaultDates reads right after, so both
        // happen inside this one call.
        defaultDates()
        // Set once the day range is fixed, so the list stops at its first and last day instead of
        // looping round.
        binding.numDate.wrapSelectorWheel = false

        return dialogBox
    }

    private fun clickListeners() {
        with(binding) {
            btnNext.setOnClickListener(this@ArrivingTimeDialogFragment)
            numDate.setOnScrollListener(this@ArrivingTimeDialogFragment)
            numHour.setOnScrollListener(this@ArrivingTimeDialogFragment)
            numMin.setOnScrollListener(this@ArrivingTimeDialogFragment)
        }
    }

    private fun setupLanguage() {
        binding.dateTimetitle.text = langResource.getString(R.string.tv_arriving_time_heading)
        binding.btnNext.text = langResource.getString(R.string.next)
    }

    /**
     * defaultHour should set Hour in Hour Picker.
     */
    private fun defaultHour(desiredHours: Int = arrivingDate.getHourIn24f()) {
        with(binding.numHour) {
            minValue = 0
            maxValue = 23
            value = desiredHours
            // Pads to two digits, so 7 shows as 07.
            setFormatter { i -> String.format("%02d", i) }
        }
    }

    /**
     * defaultMin should set Min in Minute Picker.
     */
    private fun defaultMin(addedBufferMin: Int = arrivingDate.getMin()) {
        with(binding.numMin) {
            minValue = 0
            maxValue = 59
            value = addedBufferMin
            setFormatter { i -> String.format("%02d", i) }
        }
    }

    /**
     * defaultDates should set Dates in Date Picker according to its length.
     * @see dates
     */
    private fun defaultDates() {
        dates = getDatesFromCalendar()
        with(binding.numDate) {
            minValue = 0
            maxValue = dates.size - 1
            setFormatter { i -> dates[i] }
            this.displayedValues = dates
            // dateIndex is counted from 1
            value = dateIndex - 1
        }
    }

    private fun getDatesFromCalendar(): Array<String> {
        // arrivingDate's day in the same pattern as the labels below, so a match is a plain string
        // equality.
        val pivotDate = arrivingDate.toEpochTimeStamp("yyyy/MM/dd HH:mm")
            .toString().toTime("EEE dd MMM yy")
        val dates: MutableList<String> = ArrayList()
        var i = 0
        val simpleDateFormat = SimpleDateFormat("EEE dd MMM yy", Locale.getDefault())

        // Builds one label per day, from the calendar's current day up to the date
        // getYearDifferenceDate(1) returns.
        while (calendar.time.before(DateTimeFunctions.getYearDifferenceDate(1))) {
            // Incremented before the match check, so the first day counts as 1.
            i++
            val d = simpleDateFormat.format(calendar.time)
            dates.add(d)
            calendar.add(Calendar.DATE, 1)

            if (d == pivotDate)
                dateIndex = i
        }

        return dates.toTypedArray()
    }

    /**
     * onClick handles click of the next button which should pass the selected
     * date and time to defined scope function.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_next) {
            val hour = binding.numHour.value
            val min = binding.numMin.value
            val date = dates[binding.numDate.value]

            // Hour and minute are not zero-padded here: 9 and 5 give 9:5, which getConvertedDate
            // is left to parse.
            var loadDate = "$date $hour:$min"

            // Formatting to yyyy/MM/dd HH:mm and parsing back drops the seconds, so a time in the
            // current minute is accepted and only strictly earlier minutes fail.
            val currentTime = BaseKot.getEpochTimeToString(System.currentTimeMillis() / 1000, "yyyy/MM/dd HH:mm")
                .toEpochTimeStamp("yyyy/MM/dd HH:mm")
            val selectedDate = DateTimeFunctions.getConvertedDate(loadDate).toEpochTimeStamp("yyyy/MM/dd HH:mm")
            if (currentTime > selectedDate) {
                binding.root.showSnack(langResource.getString(R.string.error_arriving_time), isError = true)
                // Returns with the dialog still open so the user can pick again.
                return
            }

            // Seconds are appended, as :00, only to the value passed on.
            loadDate = "$loadDate:00"
            onDateSelected(loadDate)
            // State loss is allowed so the dismissal goes through even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onScrollStateChange(picker: NumberPicker, state: Int) {
        // Next stays disabled while any picker moves, so a press cannot read a value still
        // settling; it comes back 300 ms after a picker goes idle.
        if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            Handler(Looper.getMainLooper()).postDelayed(
                    { binding.btnNext.isEnabled = true },
                    300
            )
        } else
            binding.btnNext.isEnabled = false
    }

}

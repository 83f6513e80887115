/*
 * Shows a bottom-sheet date chooser built from three number pickers for day, month and year, and
 * hands the chosen date to onDateSelected as a year-month-day string. onViewCreated gives each
 * picker its range and starting value, then trims the day range to the length of the chosen month.
 * Scroll and value-change events keep the three text labels in step with the pickers, and month or
 * year changes redo the trimming. The select button is disabled while a picker scrolls and comes
 * back after it stops.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import com.google.android.material.card.MaterialCardView

import gt.spotiz.com.R
import gt.spotiz.com.databinding.DialogCustomDateLayoutBinding
import gt.spotiz.com.utils.DateTimeFunctions

import java.util.Calendar

/**
 * The year parameter is both the highest selectable year and the starting one; by default it is
 * thirteen years before the current year.
 */
class CustomDateDialogFragment(
    private val year: Int = Calendar.getInstance()[Calendar.YEAR] - 13,
    private val onDateSelected: (String) -> Unit = {}
) : BaseBottomSheetDialogFragment(), View.OnClickListener, NumberPicker.OnScrollListener,
    NumberPicker.OnValueChangeListener {

    override val closesWhenRebuilt = true

    // Inflated once on first access; setLayout and every handler share this one binding.
    private val _binding = lazy {
        DialogCustomDateLayoutBinding.inflate(layoutInflater)
    }
    private val dateOfMonthArray = lazy {
        DateTimeFunctions.monthByName()
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): MaterialCardView {
        return _binding.value.root
    }

    // Order matters: the month and year pickers must hold their values before updateDayRange reads
    // them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        defaultDay()
        defaultMonth()
        defaultYear()
        updateDayRange()
    }

    private fun clickListeners() {
        _binding.value.btnSelect.setOnClickListener(this)
        _binding.value.numDay.setOnScrollListener(this)
        _binding.value.numMonth.setOnScrollListener(this)
        _binding.value.numYear.setOnScrollListener(this)
        _binding.value.numDay.setOnValueChangedListener(this)
        _binding.value.numMonth.setOnValueChangedListener(this)
        _binding.value.numYear.setOnValueChangedListener(this)
    }

    private fun setupLanguage() {
        _binding.value.btnSelect.text = langResource.getString(R.string.btn_select)
    }

    private fun defaultDay() {
        // set a default date from the current day
        val day: Int = Calendar.getInstance()[Calendar.DATE]
        // minimum day of a month
        _binding.value.numDay.minValue = 1
        // maximum day of a month
        _binding.value.numDay.maxValue = 31
        // default day
        _binding.value.numDay.value = day
        // Zero-pads the wheel entries, so day 5 shows as 05, while the tvDay label keeps the plain
        // number.
        _binding.value.numDay.setFormatter { i -> String.format("%02d", i) }
        _binding.value.tvDay.text = day.toString()
    }

    private fun defaultMonth() {
        // set a default date from the current month
        // Please the month is set from zero
        // In this case, add 1 since it starts from 0.
        val month: Int = Calendar.getInstance()[Calendar.MONTH] + 1
        // minimum month
        _binding.value.numMonth.minValue = 1
        // maximum month
        _binding.value.numMonth.maxValue = 12
        // default month
        _binding.value.numMonth.value = month
        // set array String data to Month
        _binding.value.numMonth.displayedValues = dateOfMonthArray.value
        // The picker runs 1 to 12 but the name list is indexed from 0, so picker value 3 reads
        // entry 2.
        _binding.value.tvMonth.text = dateOfMonthArray.value[_binding.value.numMonth.value - 1]
    }

    private fun defaultYear() {
        // minimum year
        _binding.value.numYear.minValue = 1900
        // maximum year
        _binding.value.numYear.maxValue = year
        // default year
        _binding.value.numYear.value = year
        _binding.value.tvYear.text = year.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_select -> {
                val day: Int = _binding.value.numDay.value
                val month: Int = _binding.value.numMonth.value
                val year: Int = _binding.value.numYear.value
                // Numbers are not padded, so the 7th of March 2005 becomes 2005-3-7.
                val pickDate = "$year-$month-$day"
                onDateSelected(pickDate)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onScrollStateChange(picker: NumberPicker, state: Int) {
        when (picker.id) {
            R.id.num_day -> {
                _binding.value.tvDay.text = picker.value.toString()
            }

            R.id.num_month -> {
                _binding.value.tvMonth.text =
                    dateOfMonthArray.value[picker.value - 1]
            }

            R.id.num_year -> {
                _binding.value.tvYear.text = picker.value.toString()
            }
        }
        // Any state other than idle disables the button; once the wheel stops it is enabled again
        // 300 ms later, so a date cannot be confirmed mid-scroll.
        when (state) {
            NumberPicker.OnScrollListener.SCROLL_STATE_IDLE -> Handler(Looper.getMainLooper()).postDelayed(
                { _binding.value.btnSelect.isEnabled = true },
                300
            )

            else -> _binding.value.btnSelect.isEnabled = false
        }
    }

    override fun onValueChange(
        picker: NumberPicker,
        oldVal: Int,
        newVal: Int
    ) {
        when (picker.id) {
            R.id.num_day -> {
                _binding.value.tvDay.text = picker.value.toString()
            }

            R.id.num_month -> {
                _binding.value.tvMonth.text =
                    dateOfMonthArray.value[picker.value - 1]
            }

            R.id.num_year -> {
                _binding.value.tvYear.text = picker.value.toString()
            }
        }
        // Only month and year change a month's length, so day moves skip the recount.
        if (picker.id != R.id.num_day) updateDayRange()
    }

    private fun updateDayRange() {
        val calendar = Calendar.getInstance()
        // clear() drops the current time fields so only the year, month and day 1 set next decide
        // the month.
        calendar.clear()
        calendar.set(_binding.value.numYear.value, _binding.value.numMonth.value - 1, 1)
        // February 2000 gives 29 and February 1900 gives 28; NumberPicker pulls a current value
        // above the new maximum down to it, so day 31 becomes 30 in April.
        _binding.value.numDay.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Reads the value back after that clamp so the label matches the wheel.
        _binding.value.tvDay.text = _binding.value.numDay.value.toString()
    }
}

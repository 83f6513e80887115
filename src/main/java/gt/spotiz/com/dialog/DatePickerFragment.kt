/*
 * Shows the platform DatePicker in a Material alert dialog, starting from the date held in the
 * supplied calendar and writing the user's choice back into that same calendar object. The select
 * button copies the picker's year, month and day into the calendar, runs the no-argument
 * onDateSelected so the caller can read the calendar, and closes the dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.os.Build
import android.widget.DatePicker

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.FgDatePickerBinding

import java.util.Calendar

class DatePickerFragment(
    private val calendar: Calendar = Calendar.getInstance(),
    private val onDateSelected: () -> Unit = {}
) :
    BaseAppcompatDialogFragment(), DatePicker.OnDateChangedListener {

    override val closesWhenRebuilt = true

    private val _binding = lazy {
        FgDatePickerBinding.inflate(layoutInflater)
    }

    override fun initializeDialog(): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.value.root)
        setupDate()
        return builder.create()
    }

    private fun setupDate() {
        _binding.value.datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // for API >= 26, date changes are written into the calendar as they happen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _binding.value.datePicker.setOnDateChangedListener(this)
        }
        _binding.value.btnSelectDate.text = langResource.getString(R.string.select_heading)
        _binding.value.btnSelectDate.setOnClickListener {
            val picker = _binding.value.datePicker
            // Copies the final picker state on every press, so the calendar is current even below
            // API 26 where no change listener is set.
            onDateChanged(picker, picker.year, picker.month, picker.dayOfMonth)
            onDateSelected()
            dismissAllowingStateLoss()
        }
    }

    // Stores the picked date in the shared calendar
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Month is zero-based in both DatePicker and Calendar, so it passes straight through;
        // hour, minute and other time fields are left as they were.
        calendar.set(year, monthOfYear, dayOfMonth)
    }
}

/*
 * Shows a non-cancelable Material dialog with a month picker and a year picker, both preset to
 * today's month and year. When the select button is pressed, the choice goes back through the
 * constructor callback as a "month/year" string and the dialog closes. initializeDialog sets up
 * the lazily inflated binding before it creates the dialog: it fills the labels, wires the
 * listeners and sets the ranges.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogNumberPickerBinding

import java.util.Calendar

class NumberPickerDialogFragment(private val onDataTransfer: (String) -> Unit = {}) : BaseAppcompatDialogFragment(), View.OnClickListener,
    NumberPicker.OnValueChangeListener {

    override val closesWhenRebuilt = true

    private val binding by lazy {
        DialogNumberPickerBinding.inflate(layoutInflater)
    }

    private val calender by lazy {
        Calendar.getInstance()
    }

    override fun initializeDialog(): Dialog {
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        dialog.setView(binding.root)
        setupLanguage()
        clickListeners()
        setupMinMaxValue()
        return dialog.create()
    }

    private fun setupLanguage(){
        binding.tvMonth.text = langResource.getString(R.string.hint_month)
        binding.tvYear.text = langResource.getString(R.string.hint_year)
        binding.btnSelect.text = langResource.getString(R.string.select_heading)
    }

    private fun setupMinMaxValue() {
        binding.apply {
            numMonth.minValue = 1
            numMonth.maxValue = 12
            // Calendar.MONTH counts from zero, with January as 0, so adding 1 maps it into the
            // picker's 1..12 range; March reads 2 and becomes 3.
            numMonth.value = calender.get(Calendar.MONTH) + 1
            // The formatter changes only what is shown: the value 3 is displayed as "03" but is
            // stored as 3.
            numMonth.setFormatter {
                String.format("%02d", it)
            }
            numYear.minValue = 1900
            numYear.maxValue = 2099
            numYear.value = calender.get(Calendar.YEAR)
        }
    }

    private fun clickListeners() {
        binding.btnSelect.setOnClickListener(this)
        binding.numMonth.setOnValueChangedListener(this)
        binding.numYear.setOnValueChangedListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_select -> {
                // This reads the raw Int, not the formatted text, so month 3 is sent as "3"
                // without the leading zero the picker shows.
                val month = binding.numMonth.value.toString()
                val year = binding.numYear.value.toString()
                onDataTransfer.invoke("$month/$year")
                dismissAllowingStateLoss()
            }
        }
    }

    // Both pickers report here, and the view id tells them apart; each branch writes newVal back
    // into the picker that sent it.
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (picker.id) {
            R.id.num_month -> {
                binding.numMonth.value = newVal
            }
            R.id.num_year -> {
                binding.numYear.value = newVal
            }
        }
    }
}

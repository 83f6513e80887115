/*
 * Shows a top-anchored dialog where the user picks a week, month or year subscription duration,
 * and returns the choice through onDataTransfer. Building the dialog fills its labels from the
 * language resource, highlights the duration already stored in nearByLocation, then sends taps on
 * the three option rows and the close icon to onClick. Tapping a row restyles every row, records
 * selectedType, reports it to the caller and dismisses. The close icon reports "close" only when
 * nothing is selected.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogSubscriptionTypeBinding
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.utils.extensions.convertSubsType

class SubscriptionTypeDialog(
    private val nearByLocation: NearbyLocationBody = NearbyLocationBody("", "", "", "", "", "", "", "", "", "", ""),
    private val onDataTransfer: (String) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding: DialogSubscriptionTypeBinding by lazy {
        DialogSubscriptionTypeBinding.inflate(layoutInflater)
    }
    private lateinit var _dialogBox: AlertDialog
    // Stays "" until selectOption runs; closeDialog checks for this empty value to decide whether
    // to report "close".
    private var selectedType = ""

    override fun initializeDialog(): Dialog {
        // With back-press and outside-tap cancelling turned off, the close icon and the option
        // rows are the only ways to leave the dialog.
        isCancelable = false
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            requireActivity(), R.style.CustomDialogDimLightDialogTheme
        )
        builder.setView(_binding.root)
        setupLanguage()
        // This runs without isClosed, so it only highlights a row and sets selectedType, without
        // reporting or dismissing. A stored duration other than the three constants, such as "",
        // matches no branch and leaves every row unselected.
        preSelectedData()
        setClickListeners()
        _dialogBox = builder.create()
        // Pins the dialog to the top of the screen and replaces the window background; if the
        // window is null, both steps are skipped.
        _dialogBox.window?.attributes?.gravity = Gravity.TOP
        _dialogBox.window?.setBackgroundDrawableResource(R.drawable.full_width_dialog)
        return _dialogBox
    }

    private fun preSelectedData() {
        when (nearByLocation.subscriptionDurationType) {
            WEEK -> selectOption(WEEK)
            MONTH -> selectOption(MONTH)
            YEAR -> selectOption(YEAR)
        }
    }

    private fun setClickListeners() {
        _binding.linearWeek.setOnClickListener(this)
        _binding.linearMonth.setOnClickListener(this)
        _binding.linearYear.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = getLangResource().getString(R.string.tv_subs_option_heading)
        _binding.tvWeek.text = convertSubsType(WEEK, getLangResource())
        _binding.tvMonth.text = convertSubsType(MONTH, getLangResource())
        _binding.tvYear.text = convertSubsType(YEAR, getLangResource())
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Passing true makes the tap report the chosen value and close the dialog in one step.
            R.id.linear_week -> selectOption(WEEK, true)
            R.id.linear_month -> selectOption(MONTH, true)
            R.id.linear_year -> selectOption(YEAR, true)
            R.id.iv_close -> closeDialog()
        }
    }

    // Tells the caller "close" only when no option has been selected yet
    private fun closeDialog() {
        if (selectedType=="")
        {
            onDataTransfer("close")
            dismissAllowingStateLoss()
        }
        else{
            dismissAllowingStateLoss()
        }
    }

    // Any type other than WEEK or MONTH takes the year branch. deSelectAll runs first, so only one
    // row keeps the highlight. For example, tapping the month row sets selectedType to "month",
    // passes "month" to the caller and dismisses.
    private fun selectOption(type: String, isClosed: Boolean = false) {
        if (type == WEEK) {
            deSelectAll()
            selectView(_binding.linearWeek, _binding.ivWeek, _binding.tvWeek)
            selectedType = WEEK
        } else if (type == MONTH) {
            deSelectAll()
            selectView(_binding.linearMonth, _binding.ivMonth, _binding.tvMonth)
            selectedType = MONTH
        } else {
            deSelectAll()
            selectView(_binding.linearYear, _binding.ivYear, _binding.tvYear)
            selectedType = YEAR
        }
        if (isClosed) {
            onDataTransfer(selectedType)
            dismissAllowingStateLoss()
        }
    }

    // Resets all three rows to the unselected style (dark background, dark icon tint, muted text),
    // whichever row was highlighted before.
    private fun deSelectAll() {
        _binding.linearWeek.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_black_12)
        _binding.linearMonth.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_black_12)
        _binding.linearYear.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_black_12)

        _binding.ivWeek.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_dark))
        _binding.ivMonth.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_dark))
        _binding.ivYear.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_dark))

        _binding.tvWeek.setTextColor(ContextCompat.getColor(requireContext(), R.color.private_icon_color))
        _binding.tvMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.private_icon_color))
        _binding.tvYear.setTextColor(ContextCompat.getColor(requireContext(), R.color.private_icon_color))

    }

    // Gives one row the selected style: blue rounded background with a white icon and white text.
    private fun selectView(
        linear: LinearLayout,
        imageView: ImageView,
        textView: MaterialTextView
    ) {
        linear.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_round_blue)
        imageView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    // These values are compared with subscriptionDurationType, passed to convertSubsType for the
    // labels, and sent to the caller as the result.
    companion object {
        private const val WEEK = "week"
        private const val MONTH = "month"
        private const val YEAR = "year"
    }
}

/*
 * Shows a non-cancelable dialog that steps through five localized tips one at a time, with step as
 * its only state. initializeDialog sets every label, routes all four controls to onClick and shows
 * the first tip; onClick then moves step and redraws through showStep, or ends the tour.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogWalkthroughBinding
import gt.spotiz.com.utils.AppPreferences

/**
 * The dashboard's first tour: Next and Back step through tips on the app bar. Let's go on the last
 * tip, or End tour on any, ends the tour for good (the home map then shows its no-spot sheet).
 */
class WalkthroughDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    private val _binding by lazy { DialogWalkthroughBinding.inflate(layoutInflater) }

    private val tips = listOf(
        R.string.walkthrough_search, R.string.walkthrough_filter, R.string.walkthrough_vehicle,
        R.string.walkthrough_times, R.string.walkthrough_subscription
    )
    private var step = 0

    override fun initializeDialog(): Dialog {
        // Back press and outside taps cannot dismiss it, so the tour ends only through Let's go or
        // End tour.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.root)
        with(_binding) {
            btnBack.text = langResource.getString(R.string.l_back)
            btnNext.text = langResource.getString(R.string.next)
            btnLetsGo.text = langResource.getString(R.string.btn_lets_go)
            tvEndTour.text = langResource.getString(R.string.l_end_tour)
            tvThankYou.text = langResource.getString(R.string.walkthrough_done)
            listOf(btnBack, btnNext, btnLetsGo, tvEndTour).forEach { it.setOnClickListener(this@WalkthroughDialogFragment) }
        }
        showStep()
        return builder.create()
    }

    private fun showStep() = with(_binding) {
        // With five tips lastIndex is 4: at step 0 Back is hidden, and at 4 Next gives way to
        // Let's go and the thank-you text. Hiding these buttons is what keeps step within 0..4.
        val last = step == tips.lastIndex
        tvText.text = langResource.getString(tips[step])
        btnBack.isVisible = step > 0
        btnNext.isVisible = !last
        btnLetsGo.isVisible = last
        tvThankYou.isVisible = last
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> step++
            R.id.btn_back -> step--
            R.id.btn_lets_go, R.id.tv_end_tour -> {
                AppPreferences.setWalkthroughGuideShow(false)
                dismissAllowingStateLoss()
                // Returns before showStep so the dismissed dialog is not redrawn.
                return
            }
        }
        showStep()
    }
}

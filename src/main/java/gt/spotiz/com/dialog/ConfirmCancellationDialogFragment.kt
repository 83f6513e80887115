/*
 * Asks the user to confirm a cancellation in a non-cancelable Material dialog with a localized
 * heading and Yes/No labels. Yes calls onDataTransfer(true) and then dismisses, while No closes
 * without notifying the host. With the default empty callback, Yes is just a dismiss.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogCancelConfirmationBinding

class ConfirmCancellationDialogFragment(
    private val onDataTransfer: (value: Boolean) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogCancelConfirmationBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        // Back press and outside taps don't close the dialog, so the buttons are the way out.
        setCancelable(false)
        val dialog = MaterialAlertDialogBuilder(requireActivity())
        dialog.setView(_binding.root)
        setupLanguage()
        clickListeners()
        return dialog.create()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvHeading.text = getLangResource().getString(R.string.cancel_conformation)
            btnYesConfirm.text = getLangResource().getString(R.string.btn_yes)
            btnNoConfirm.text = getLangResource().getString(R.string.btn_no)
        }
    }

    private fun clickListeners() {
        _binding.apply {
            btnYesConfirm.setOnClickListener(this@ConfirmCancellationDialogFragment)
            btnNoConfirm.setOnClickListener(this@ConfirmCancellationDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_yes_confirm -> {
                // The host is notified before the dismissal is requested.
                onDataTransfer(true)
                dismissAllowingStateLoss()
            }
            // Closing with No never invokes the callback, so the host sees no false value.
            R.id.btn_no_confirm -> dismissAllowingStateLoss()
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

}

/*
 * Shows a non-cancelable success message after a need-help request, reusing the spot-success
 * layout with its heading hidden. Tapping OK first calls the isOkClicked callback with true and
 * then dismisses the dialog. The callback defaults to doing nothing.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogSpotSuccessBinding

class NeedHelpSuccessDialogFragment(private val isOkClicked: (Boolean) -> Unit = {}) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogSpotSuccessBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        // The dialog cannot be cancelled, so the callback runs only through the OK button.
        isCancelable = false
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.customMaterialDialog
        )
        dialogBuilder.setView(_binding.root)
        setupLanguage()
        clickListeners()
        return dialogBuilder.create()
    }

    private fun setupLanguage() {
        // The spot-success heading is hidden so that only the need-help description shows.
        _binding.tvFgHeading.visibility = View.GONE
        _binding.btnOk.text = langResource.getString(R.string.btn_ok)
        _binding.tvSuccessDesc.text = langResource.getString(R.string.msg_need_help_success)
    }

    private fun clickListeners() {
        _binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                performOkClicked()
            }
            else -> {}
        }
    }

    // The callback runs before dismissal, so the caller reacts while this dialog is still
    // attached.
    private fun performOkClicked(){
        isOkClicked.invoke(true)
        dismissAllowingStateLoss()
    }
}

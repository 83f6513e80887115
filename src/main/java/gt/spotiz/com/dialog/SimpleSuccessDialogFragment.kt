/*
 * Shows a non-cancelable success dialog with a heading and description given by the caller, plus a
 * localized OK button that dismisses it. Building the dialog also sets the welcome-message
 * preference to false.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogAddMoneySuccessBinding
import gt.spotiz.com.utils.AppPreferences

class SimpleSuccessDialogFragment(private val heading: String = "", private val desc: String = "") :
    BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy {
        DialogAddMoneySuccessBinding.inflate(layoutInflater)
    }

    /**
     * The content and listeners are set on the lazily inflated view before create(). Because
     * isCancelable is false, back presses and outside taps do not close the dialog, which leaves
     * OK as the only way out.
     */
    override fun initializeDialog(): Dialog {
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.root)
        setContent()
        AppPreferences.setWelcomeMsg(false, requireContext())
        clickListeners()
        return  builder.create()
    }

    private fun setContent() {
        _binding.tvFgHeading.text = heading
        _binding.btnOk.text = langResource.getString(R.string.btn_ok)
        _binding.tvSuccessDesc.text = desc
    }

    private fun clickListeners() {
        _binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_ok -> {dismissAllowingStateLoss()}
        }
    }
}

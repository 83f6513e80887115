/*
 * Shows a dialog that cannot be cancelled, warning that the user's currency differs from the spot
 * country's currency, and reports the user's choice to the caller. initializeDialog wraps the
 * lazily inflated binding in a Material dialog. It fills the texts, stores the welcome-message
 * preference as false and wires both buttons. Each button passes its answer to the dataTransfer
 * callback and then dismisses the dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogDifferentCountryBinding
import gt.spotiz.com.utils.AppPreferences

class DifferentCountryDialogFragment(
    private val spotCountryCode: String = "",
    private val dataTransfer: (state: Boolean) -> Unit = {}
) : BaseAppcompatDialogFragment(),
    View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first access in initializeDialog, so setView, setContent and the listeners all
    // use this same view tree.
    private val binding by lazy { DialogDifferentCountryBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        // With cancelling off, back presses and outside touches do nothing, so only the two
        // buttons can close the dialog.
        isCancelable = false
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        materialAlertDialogBuilder.setView(binding.root)
        setContent()
        // Written as soon as the dialog is built, before the user presses either button.
        AppPreferences.setWelcomeMsg(false, requireContext())
        clickListeners()
        return materialAlertDialogBuilder.create()
    }

    private fun setContent() {
        val currencyCode = currentActivity.userData.currencyCode
        val preferredLang = currentActivity.userData.languageCode

        val strBodyEn =
            "You may be charged a bank fee by your bank because your currency $currencyCode is different from the currency of the spot country $spotCountryCode, and we will make the transaction in the spot currency $spotCountryCode."
        val strBodyFr =
            "Vous pouvez être soumis à des frais bancaires par votre banque parce que votre devise $currencyCode est différente de la devise du pays du spot $spotCountryCode, et nous ferons la transaction dans la devise du spot $spotCountryCode."

        // Only the exact code "fr" selects French; any other value, including an empty one, falls
        // back to English.
        binding.tvSuccessDesc.text = if (preferredLang == "fr") strBodyFr else strBodyEn

        binding.btnContinue.text = langResource.getString(R.string.btn_continue)
        binding.btnCancel.text = langResource.getString(R.string.btn_cancel)

    }

    /*  It is used to implement click listeners.  */
    private fun clickListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

    }


    // Continue reports true and Cancel reports false; clicks from any other view id are ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                // The callback runs before the dismissal, while the fragment is still attached.
                dataTransfer(false)
                dismissAllowingStateLoss()
            }
            R.id.btn_continue -> {
                dataTransfer(true)
                dismissAllowingStateLoss()
            }
        }

    }
}

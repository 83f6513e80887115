/*
 * Shows a dialog that the user cannot cancel by tapping outside or pressing back, asking how much
 * to withdraw, and passes that amount to ReqWithDrawBankDialogFragment. initializeDialog builds
 * the view, fills the texts, and wires the amount watcher and click handlers before the dialog is
 * created. The watcher enables Continue only while the typed amount is a number no greater than
 * the user's getRefactorAmount value. Continue dismisses this dialog, then shows the bank dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogReqWithhdrawBinding
import gt.spotiz.com.utils.extensions.forHtmlText

class ReqWithDrawDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {
    private val binding by lazy { DialogReqWithhdrawBinding.inflate(layoutInflater) }
    /**
     * Read lazily from the hosting activity, so it is first fetched when initializeDialog sets the
     * currency icon.
     */
    private val userDetails by lazy { getCurrentActivity().userData }

    override fun initializeDialog(): Dialog {

        isCancelable = false

        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        materialAlertDialogBuilder.setView(binding.root)

        binding.tvAmountIcon.text = userDetails.currencyIcon.forHtmlText()
        setupLanguage()
        textChangeListeners()
        clickListeners()
        return materialAlertDialogBuilder.create()
    }

    private fun setupLanguage() {
        binding.tvHeading.text = getLangResource().getString(R.string.tv_request_withdraw)
        binding.tvTitle.text = getLangResource().getString(R.string.tv_request_withdraw_title)
        binding.btnContinue.text = getLangResource().getString(R.string.btn_continue)
    }

    private fun textChangeListeners() {
        //Amount
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reacts only when the edited Editable is the field's own text, compared by hash
                // code.
                if (binding.etAmount.text.hashCode() == s.hashCode()) {
                    if (binding.etAmount.text.isNullOrEmpty()) {
                        binding.btnContinue.isEnabled = false
                    } else {
                        // Enabled only for a parsable number not above the limit: with
                        // getRefactorAmount at 100, "80" enables, "150" disables, and "abc" parses
                        // to null and disables.
                        binding.btnContinue.isEnabled =
                            binding.etAmount.text.toString().trim()
                                .toDoubleOrNull()?.let { it <= userDetails.getRefactorAmount().toDouble() } ?: false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun clickListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_continue -> continueToRequestMoney()
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun continueToRequestMoney() {
        // The next dialog is shown on the activity's fragment manager rather than this dismissed
        // dialog's, and receives the trimmed amount string as typed.
        dismissAllowingStateLoss()
        ReqWithDrawBankDialogFragment(
            userDetails,
            binding.etAmount.text.toString().trim()
        ).show(requireActivity().supportFragmentManager, "")
    }
}

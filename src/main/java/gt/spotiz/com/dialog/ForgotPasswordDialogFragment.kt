/*
 * Collects an email address in a non-cancelable dialog and asks the shared UserViewModel to send a
 * password email for it. As the field is edited, afterTextChanged shows an error and disables Send
 * while the trimmed text is empty. A Send click builds a VerifyAccountBody and observes the
 * returned result stream, which drives the progress indicator, toasts and re-enabling Send. The
 * payload type of a success chooses between closing with a confirmation, closing and navigating to
 * the forced-logout destination, or staying open with a server error.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogForgotPasswordBinding
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

class ForgotPasswordDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener, TextWatcher {
    /**
     * Inflated lazily on first use, so initializeDialog and every later handler work on the same
     * view hierarchy.
     */
    private val binding: DialogForgotPasswordBinding by lazy { DialogForgotPasswordBinding.inflate(layoutInflater) }
    private val userViewModel: UserViewModel by activityViewModels()

    //== BaseAppcompatDialogFragment
    override fun initializeDialog(): Dialog {
        // Back and outside taps cannot close the dialog; it closes only via the close icon or a
        // String or Double success payload.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog).setView(binding.root)

        setupLanguage()
        binding.tlEmail.editText?.addTextChangedListener(this)

        binding.apply {
            btnSend.setOnClickListener(this@ForgotPasswordDialogFragment)
            ivClose.setOnClickListener(this@ForgotPasswordDialogFragment)
        }
        return builder.create()
    }

    private fun setupLanguage() {
        binding.tvHeading.text = getLangResource().getString(R.string.tv_heading_forgot_password)
        binding.tlEmail.hint = getLangResource().getString(R.string.hint_email)
        binding.btnSend.text = getLangResource().getString(R.string.btn_send)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> sendEmail()
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    //== TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Acts only when the changed Editable matches the email field's text by hash code, with 0
        // standing in when either side is null.
        if ((binding.tlEmail.editText?.text?.hashCode() ?: 0) == (s?.hashCode() ?: 0)) {
            // Whitespace-only input counts as empty, so "  " shows the error and keeps Send
            // disabled.
            if (TextUtils.isEmpty(binding.etEmail.text.toString().trim())) {
                binding.tlEmail.error = getLangResource().getString(R.string.email_error)
                binding.btnSend.isEnabled = false
            } else {
                // Setting an empty string clears the error message shown under the field.
                binding.tlEmail.error = ""
                binding.btnSend.isEnabled = true
            }
        }
    }

    //== FUNCTION
    private fun sendEmail() {
        // Send stays disabled while the request runs. It is re-enabled on failure, on no data, on an
        // unexpected payload, and when a String comes back.
        binding.btnSend.isEnabled = false
        val input = VerifyAccountBody(
            binding.etEmail.text.toString().trim(), "",
        )

        // Each Send click attaches a new observer, tied to this fragment's lifecycle, to the
        // stream returned by sendEmail.
        userViewModel.sendEmail(input).observe(this) { resultResponse ->
            when (resultResponse) {
                is ApiResult.Success -> {
                    // The indicator opened on InProgress is closed here before the payload is
                    // inspected, so every success branch leaves it closed.
                    ProgressUtils.closeProgressIndicator()
                    // A String payload is treated as success, a Double forces logout, and any
                    // other type is reported as a server error.
                    if (resultResponse.data is String) {
                        val msg = getLangResource().getString(R.string.msg_email_sent_success)
                        showToast(msg)
                        binding.btnSend.isEnabled = true
                        dismissAllowingStateLoss()

                    } else if (resultResponse.data is Double) {
                        dismissAllowingStateLoss()
                        // Navigation runs after the dialog is dismissed, through the customNav
                        // extension.
                        customNav(R.id.nav_forcefully_logout)

                    } else {
                        val msg = getLangResource().getString(R.string.server_error)
                        showToast(msg)
                        binding.btnSend.isEnabled = true
                    }
                }

                is ApiResult.Failure -> {
                    val msg = getLangResource().getString(R.string.server_error)
                    showToast(msg)
                    binding.btnSend.isEnabled = true
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    // NoData carries its own message, which is shown as is instead of a localized
                    // string.
                    showToast(resultResponse.data)
                    binding.btnSend.isEnabled = true
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }
}

/*
 * Shows a non-cancelable dialog that collects a four-digit email verification code and submits it
 * together with the email passed to the constructor. On creation it fills labels from
 * langResource, attaches the text watcher and click listeners, and starts a two-minute countdown
 * that keeps the resend button hidden. Confirm joins the four fields and calls verifyOtp; resend
 * calls resendEmail and restarts the countdown. Both calls report through ApiResult states: a map
 * payload counts as success, a Double payload navigates to the forced-logout destination, and
 * other outcomes show a toast. A verified code calls onDataTransfer(true) before the dialog
 * closes.
 */
package gt.spotiz.com.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogVerifyingEmailBinding
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel
import java.util.concurrent.TimeUnit

/**
 * The dialog is its own click listener and text watcher, so one onClick and one afterTextChanged
 * serve every button and every code field.
 */
class VerifyEmailDialogFragment(private val email: String = "", private val onDataTransfer: (Boolean) -> Unit = {}) : BaseAppcompatDialogFragment(),
    View.OnClickListener, TextWatcher {

    override val closesWhenRebuilt = true

    // Inflated once on first access, inside initializeDialog, so every later method reuses the
    // same view tree.
    private val _binding: DialogVerifyingEmailBinding by lazy {
        DialogVerifyingEmailBinding.inflate(layoutInflater)
    }
    /* *
    * Initializing viewModel scoped to the host activity.
    * */
    private val _userViewModel: UserViewModel by activityViewModels()

    // Null means no countdown is running; confirmOtp checks this to decide whether the resend
    // button may be shown.
    private var countDownTimer: CountDownTimer? = null

    override fun initializeDialog(): Dialog {
        // Back presses and taps outside the dialog do not dismiss it, so only the close icon or a
        // server outcome closes it.
        this.isCancelable = false
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.customMaterialDialog
        )
        builder.setView(_binding.root)
        setupLanguage()
        textChangedListener()
        clickListeners()
        return builder.create()
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.verifying_email_heading)
        _binding.tvDesc.text = langResource.getString(R.string.verifying_email_desc)
        _binding.btnConfirm.text = langResource.getString(R.string.btn_confirm)
        _binding.btnResendOtp.text = langResource.getString(R.string.btn_resend_otp)
        // Starting the countdown here gates resend for the first two minutes after the dialog
        // opens.
        setTimer()
    }

    // All four fields share this watcher, so afterTextChanged has to work out which field changed.
    private fun textChangedListener() {
        _binding.tlCode1.editText?.addTextChangedListener(this)
        _binding.tlCode2.editText?.addTextChangedListener(this)
        _binding.tlCode3.editText?.addTextChangedListener(this)
        _binding.tlCode4.editText?.addTextChangedListener(this)
    }

    private fun clickListeners() {
        _binding.btnConfirm.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
        _binding.btnResendOtp.setOnClickListener(this)
    }

    /* *
    * Timer used to restrict user for not spamming the resend otp button.
    * */
    private fun setTimer() {
        // Cancelling first stops an earlier countdown from ticking alongside the new one when
        // resend succeeds.
        countDownTimer?.cancel()
        // Runs for 120000 ms and ticks once per second.
        countDownTimer = object : CountDownTimer(120000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and leftover seconds, for example 95000
                // ms gives 1 minute and 95 - 60 = 35 seconds, shown as "1m:35s".
                val timer = String.format(
                    "%dm:%ds",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                _binding.tvTimer.text =
                    String.format(langResource.getString(R.string.tv_resend_in) + " " + timer)
            }

            override fun onFinish() {
                // Clearing the field lets confirmOtp see that the resend button may appear again.
                countDownTimer = null
                _binding.btnResendOtp.visibility = View.VISIBLE
                _binding.tvTimer.visibility = View.GONE
            }
        }.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                confirmOtp()
            }

            R.id.btn_resend_otp -> {
                resendOtp()
            }

            R.id.iv_close -> {
                // Closes without calling onDataTransfer, so the caller is not told the email was
                // verified.
                dismissAllowingStateLoss()
            }
        }
    }

    /* *
    * API call for resendOtp.
    * */
    private fun resendOtp() {
        // The button is hidden and the timer label shown before the request; the button comes back
        // only when a countdown finishes.
        _binding.btnResendOtp.visibility = View.GONE
        _binding.tvTimer.visibility = View.VISIBLE
        // Each call observes a new result stream with this fragment as lifecycle owner.
        _userViewModel.resendEmail(VerifyAccountBody(email, "")).observe(this) {
            when (it) {
                is ApiResult.Success<*> -> {
                    ProgressUtils.closeProgressIndicator()
                    // The result is judged by payload type: a map restarts the countdown and
                    // confirms the mail was sent, a Double closes the dialog and navigates to
                    // forced logout, anything else is treated as a server error.
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            setTimer()
                            showToast(langResource.getString(R.string.msg_verification_mail))
                        }

                        is Double -> {
                            dismissAllowingStateLoss()
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }

                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                }

                is ApiResult.InProgress -> {
                    // Each non-progress branch closes this indicator again.
                    ProgressUtils.showProgressIndicator(requireContext())
                }

                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // For NoData the payload itself is shown as the message.
                    showToast(it.data)
                }
            }
        }
    }

    /* *
    * API call for verifyOtp.
    * */
    private fun confirmOtp() {
        // Reads the inner edit texts directly while the watcher is attached through the layouts'
        // editText, and trims each value.
        val otp1 = _binding.etCode1.text.toString().trim()
        val otp2 = _binding.etCode2.text.toString().trim()
        val otp3 = _binding.etCode3.text.toString().trim()
        val otp4 = _binding.etCode4.text.toString().trim()
        // The request is sent only when all four fields are filled; otherwise the empty-code toast
        // is shown.
        if (!_binding.etCode1.isEmpty() && !_binding.etCode2.isEmpty()
            && !_binding.etCode3.isEmpty() && !_binding.etCode4.isEmpty()
        ) {
            // Joins the fields in order, so "1", "2", "3" and "4" become "1234".
            val finalOtp = "$otp1$otp2$otp3$otp4"
            // If the countdown has already finished, the resend button is made visible again on
            // confirm.
            if (countDownTimer == null) _binding.btnResendOtp.visibility = View.VISIBLE
            // The same email is sent with the joined code, while resendOtp sends an empty code.
            _userViewModel.verifyOtp(VerifyAccountBody(email, finalOtp))
                .observe(this) {
                    when (it) {
                        is ApiResult.Success<*> -> {
                            ProgressUtils.closeProgressIndicator()
                            when (it.data) {
                                is LinkedTreeMap<*, *> -> {
                                    showToast(langResource.getString(R.string.otp_success))
                                    AdjustEvents.register()
                                    MoEngageData.signUpCompleted(requireContext())
                                    // Tells the caller verification succeeded before dismissing,
                                    // after the success toast and the marketing events.
                                    onDataTransfer(true)
                                    dismissAllowingStateLoss()
                                }

                                is Double -> {
                                    dismissAllowingStateLoss()
                                    customNav(R.id.nav_forcefully_logout)
                                }

                                else -> {
                                    showToast(langResource.getString(R.string.server_error))
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(langResource.getString(R.string.server_error))
                        }

                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }

                        is ApiResult.NoData -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(it.data)
                        }
                    }
                }
        } else {
            showToast(langResource.getString(R.string.error_otp_empty))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //ignore
    }

    /* *
    * Moves focus to the next code field once a character is entered; hides the keyboard after the last one.
    * */
    override fun afterTextChanged(s: Editable?) {
        // Finds the edited field by comparing the hash of the changed Editable with each field's
        // current Editable.
        when (s.hashCode()) {
            _binding.tlCode1.editText?.text.hashCode() -> {
                // Focus moves forward only when the field holds exactly one character, so deleting
                // text does not move it.
                if (_binding.etCode1.text?.length == 1) {
                    _binding.etCode2.requestFocus()
                }
            }

            _binding.tlCode2.editText?.text.hashCode() -> {
                if (_binding.etCode2.text?.length == 1) {
                    _binding.etCode3.requestFocus()
                }
            }

            _binding.tlCode3.editText?.text.hashCode() -> {
                if (_binding.etCode3.text?.length == 1) {
                    _binding.etCode4.requestFocus()
                }
            }

            _binding.tlCode4.editText?.text.hashCode() -> {
                if (_binding.etCode4.text?.length == 1) {
                    // The last field has no next field, so the keyboard is hidden instead.
                    hideSoftKeyboard(_binding.root)
                }
            }
        }
    }

    override fun onDestroy() {
        // Stopping the countdown here keeps ticks from updating the binding after the fragment is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //ignore
    }
}

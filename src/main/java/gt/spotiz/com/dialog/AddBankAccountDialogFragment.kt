/*
 * A dialog collects bank details, checks that four fields are filled, and submits them to register
 * a bank account for withdrawals. When the user's country is "IN" the details go straight to
 * WithDrawMoneyViewModel. For any other country, the account number is first exchanged for a
 * Stripe bank-account token through SpotViewModel, and that token is then sent with the same
 * details. Each submission's ApiResult states show and hide the progress indicator. On success the
 * result goes to the caller's callback, or the user is sent to a forced-logout screen.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.stripe.android.model.BankAccountTokenParams
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogAddBankAccountBinding
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.AddBankAccountBody
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.WithDrawMoneyViewModel

/**
 * accountType picks the Stripe token type on the non-India path and is sent unchanged on the India
 * path. onDataTransfer receives the parsed response on success, or null when the user closes the
 * dialog.
 */
class AddBankAccountDialogFragment(
    private val accountType: String = "",
    private val onDataTransfer: (CreateAccountResponse?) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // The binding is inflated on first use in initializeDialog. The same view tree then backs the
    // dialog and every later field read.
    private val _binding by lazy { DialogAddBankAccountBinding.inflate(layoutInflater) }
    // userData is read once and cached here, but onClick reads currentActivity.userData again to
    // choose the path.
    private val _userDetails by lazy { currentActivity.userData }
    // Both view models are scoped to the activity, so they are shared with other fragments of the
    // same activity.
    private val _spotViewModel: SpotViewModel by activityViewModels()
    private val _withDrawMoneyViewModel: WithDrawMoneyViewModel by activityViewModels()

    override fun initializeDialog(): Dialog {
        // Back press and outside taps cannot dismiss the dialog. Only the close icon or a
        // submission result ends it, so the callback path stays predictable.
        isCancelable = false
        val alertDialog = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        alertDialog.setView(_binding.root)
        setupHintAndLanguage()
        clickListeners()

        return alertDialog.create()
    }

    private fun clickListeners() {
        _binding.btnAddBankAcc.setOnClickListener(this)
        _binding.tvTermsAndConditionsAddMoney.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
    }

    private fun setupHintAndLanguage() = with(_binding) {
        tvHeading.text = langResource.getString(R.string.bank_account_heading)
        tvBankInfo.text = langResource.getString(R.string.bank_info_text)
        btnAddBankAcc.text = langResource.getString(R.string.btn_add_new_bank_acc)

        // The appended terms text is shown bold and in the primary colour
        val termsAndConditionsStr = SpannableStringBuilder()
            .append(langResource.getString(R.string.please_accept_string))
        // Both offsets mark the end of the prompt, so both spans cover the space and the terms
        // text. For example, with a 20-character prompt and " Terms" appended, both spans run from
        // 20 to 26.
        val boldStart = termsAndConditionsStr.length
        val colorStart = termsAndConditionsStr.length
        termsAndConditionsStr.append(" " + langResource.getString(R.string.terms_and_condition))
        termsAndConditionsStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary_Light)),
            colorStart, termsAndConditionsStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsAndConditionsStr.setSpan(
            StyleSpan(Typeface.BOLD), boldStart, termsAndConditionsStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvTermsAndConditionsAddMoney.text = termsAndConditionsStr

        etBankName.hint = langResource.getString(R.string.bank_name_hint)
        etBankAccountName.hint = langResource.getString(R.string.account_name_text)
        etBankAccountNumber.hint = langResource.getString(R.string.account_number_text)
        etIfscCode.hint = langResource.getString(R.string.ifsc_code_text)
        // The country is filled in through a callback, so it may appear after the dialog is shown.
        currentActivity.getCountryName {
            etCountry.setText(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_terms_and_conditions_add_money -> {
                val termAndCondition = langResource.getString(R.string.link_terms_and_conditions)
                WebViewDialogFragment(3, termAndCondition, {
                }).show(
                    parentFragmentManager,
                    "Terms & Conditions"
                )
            }

            R.id.btn_add_bank_acc -> {
                // "IN" accounts skip tokenisation and call createBankAccount with the default
                // empty token.
                if (currentActivity.userData.country == "IN") {
                    if (isValid()) createBankAccount(accountTypeName = accountType)
                } else {
                    // Other countries need a Stripe token before the backend call, so submission
                    // waits for generateStripeToken's result.
                    if (isValid()) generateStripeToken()
                }
            }

            R.id.iv_close -> {
                onDataTransfer(null)
                dismissAllowingStateLoss()
            }

            else -> {
            }
        }
    }

    private fun generateStripeToken() {
        // Any value other than "company", including the empty default, gives the Individual type.
        val accType = if (accountType == "company") {
            BankAccountTokenParams.Type.Company
        } else {
            BankAccountTokenParams.Type.Individual
        }

        // Only country, currency and the trimmed account number go into the token request. The
        // name, bank name and code fields are sent later to the backend.
        val accountParams = BankAccountTokenParams(
            _userDetails.country,
            _userDetails.currencyCode,
            _binding.etBankAccountNumber.text.toString().trim()
        )

        // The token result is observed against this fragment's lifecycle. An empty token is
        // treated as rejected bank details.
        return _spotViewModel.createStripeBankAccount(accountParams)
            .observe(this) { stripeAccountToken ->
                if (stripeAccountToken.isNotEmpty()) {
                    // The enum constant's name is sent, for example "Company" or "Individual". The
                    // India path instead passes accountType raw, for example "company".
                    createBankAccount(stripeAccountToken, accType.name)
                } else {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_wrong_bank_details),
                        isError = true
                    )
                }

            }
    }

    // stripeAccountToken defaults to empty for the India path. All other fields are trimmed text
    // from the form plus the cached user details.
    private fun createBankAccount(stripeAccountToken: String = "", accountTypeName: String) {
        _withDrawMoneyViewModel.addBankAccount(
            AddBankAccountBody(
                _binding.etBankAccountName.text.toString().trim(),
                _binding.etBankAccountNumber.text.toString().trim(),
                _binding.etBankName.text.toString().trim(),
                _binding.etIfscCode.text.toString().trim(),
                _userDetails.userId,
                _userDetails.country,
                _userDetails.currencyCode,
                accountTypeName,
                stripeAccountToken
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Every terminal branch closes the progress indicator opened by InProgress.
                    ProgressUtils.closeProgressIndicator()
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            MoEngageData.gatewayAccount(requireContext())

                            // The generic map payload is serialised back to JSON and parsed into
                            // CreateAccountResponse, giving the caller a typed object.
                            val accountData = Gson().fromJson(
                                Gson().toJson(result.data),
                                CreateAccountResponse::class.java
                            )
                            onDataTransfer(accountData)
                            dismissAllowingStateLoss()
                        }

                        is Double -> {
                            // A numeric payload dismisses the dialog and navigates to the
                            // forced-logout destination. The callback is not invoked in this case.
                            dismissAllowingStateLoss()
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            // Any other payload type only shows a toast and leaves the dialog open
                            // for another attempt.
                            showToast(
                                langResource.getString(R.string.server_error)
                            )
                        }
                    }

                }

                is ApiResult.NoData -> {
                    // NoData carries the message that is shown to the user.
                    _binding.root.showSnack(result.data, isError = true)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.Failure -> {
                    _binding.root.showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    // Fields are checked in on-screen order. Checking stops at the first empty one, so only one
    // error snackbar appears per tap. The country field is not checked.
    private fun isValid(): Boolean {

        if (_binding.etBankName.isEmpty()) {
            _binding.root.showSnack(
                langResource.getString(R.string.bank_name_error),
                isError = true
            )
            return false
        }

        if (_binding.etBankAccountName.isEmpty()) {
            _binding.root.showSnack(
                langResource.getString(R.string.account_holder_name_error),
                isError = true
            )
            return false
        }

        if (_binding.etBankAccountNumber.isEmpty()) {
            _binding.root.showSnack(
                langResource.getString(R.string.account_no_error),
                isError = true
            )
            return false
        }

        // The IFSC code field is required for every country, including the Stripe path.
        if (_binding.etIfscCode.isEmpty()) {
            _binding.root.showSnack(
                langResource.getString(R.string.ifsc_code_error),
                isError = true
            )
            return false
        }

        return true
    }
}

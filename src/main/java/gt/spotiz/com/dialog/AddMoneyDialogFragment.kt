/*
 * Runs a wallet top-up paid by card: the user enters card details, the server is asked to create
 * the payment, and the card is then confirmed with Stripe using the client key the server returns.
 * initializeDialog builds the view and wires the text watchers and click listeners.
 * afterTextChanged keeps four flags that decide whether the add button is enabled. onClick sends
 * the request and reads the ApiResult stream it returns. A confirmed card hands control to Stripe,
 * whose outcome arrives in onActivityResult, which closes the progress indicator left open by the
 * confirmation step.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogAddMoneyBinding
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.model.AddMoneyBody
import gt.spotiz.com.model.AddMoneyResponse
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.TransactionViewModel

/**
 * userDetails supplies the currency code and the country. amount is both shown in the heading and
 * sent to the server after conversion to a Double.
 */
class AddMoneyDialogFragment(
    private val userDetails: UserDetails = UserDetails(),
    private val amount: String = ""
) : BaseAppcompatDialogFragment(), View.OnClickListener, TextWatcher {

    override val closesWhenRebuilt = true

    /**
     * The view model is scoped to the host activity. The values posted here to forcefullyLogout
     * and addMoneyResponse are therefore visible to other observers in that activity after this
     * dialog is gone.
     */
    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val _binding by lazy { DialogAddMoneyBinding.inflate(layoutInflater) }
    /**
     * The publishable key is read on first access to _stripe, not at construction. In the success
     * branch that first access comes right after setupStripePayment is called.
     */
    private val _stripe: Stripe by lazy {
        val publishableKey = PaymentConfiguration.getInstance(requireContext()).publishableKey
        Stripe(requireContext(), publishableKey)
    }

    /**
     * Each flag is true while its field holds non-blank text. The add button is enabled only when
     * all four are true.
     */
    private var _isName = false
    private var _isCardNumber = false
    private var _isDate = false
    private var _isCvv = false

    override fun initializeDialog(): Dialog {
        // With cancel turned off, back presses and outside touches do not close the dialog. Only
        // the close icon, a forced logout or a successful payment dismiss it.
        isCancelable = false
        val dialogBuilder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        dialogBuilder.setView(_binding.root)
        // For example, an amount of "50" with currency code "USD" shows "50 USD".
        _binding.tvMoney.text = String.format(amount + " " + userDetails.currencyCode)
        setupHintAndLanguage()
        textWatchers()
        clickListeners()
        return dialogBuilder.create()
    }

    private fun textWatchers() {
        _binding.tlCardHolderName.editText?.addTextChangedListener(this)
        _binding.tlCardNumber.editText?.addTextChangedListener(this)
        _binding.tlCardDate.editText?.addTextChangedListener(this)
        _binding.tlCardCvv.editText?.addTextChangedListener(this)
    }

    private fun setupHintAndLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.heading_request_money)
        _binding.tvCreditCard.text = langResource.getString(R.string.tv_credit_card)
        _binding.btnAddMoney.text = langResource.getString(R.string.btn_add_money)
        _binding.tvAddMoneyInfo.text = langResource.getString(R.string.tv_add_money_info)
        // The prompt is shown as plain text, followed by a space and the terms phrase in bold
        // primary-light colour. A click anywhere on the view opens the terms page.
        _binding.tvTermsAndConditionsAddMoney.text = SpannableStringBuilder()
            .append(langResource.getString(R.string.please_accept_string))
            .bold {
                color(ContextCompat.getColor(requireContext(), R.color.colorPrimary_Light)) {
                    append(" " + langResource.getString(R.string.terms_and_condition))
                }
            }
        _binding.etCardHolderName.hint = langResource.getString(R.string.card_holder_name)
        _binding.etCardNumber.hint = langResource.getString(R.string.hint_card_number)
        _binding.etCardDate.hint = langResource.getString(R.string.mm_yyyy)
        _binding.etCardCvv.hint = langResource.getString(R.string.hint_cvv)
    }

    private fun clickListeners() {
        _binding.btnAddMoney.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
        _binding.tvTermsAndConditionsAddMoney.setOnClickListener(this)
        // Tapping the date field opens the number picker rather than relying on typed input.
        _binding.etCardDate.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_money -> {
                val cardNumber = _binding.etCardNumber.text.toString().trim()
                val cardDate = _binding.etCardDate.text.toString().trim()
                var cardMonth = ""
                var cardYear = ""
                // Text before the first slash becomes the month and text after it becomes the
                // year. A date with no slash leaves both empty, and the success branch then
                // reports a payment failure instead of confirming the card.
                if (cardDate.isNotEmpty() && cardDate.contains("/")) {
                    cardMonth = cardDate.split("/")[0]
                    cardYear = cardDate.split("/")[1]
                }
                val cvv = _binding.etCardCvv.text.toString().trim()

                // The terms checkbox is checked before any request is sent, so an unchecked box
                // only shows a snackbar.
                if (!_binding.chkBoxTermsConditions.isChecked) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_terms_condition),
                        false, true
                    )
                } else {
                    // The button stays disabled while the request runs. It is re-enabled in the
                    // failure, no-data, unexpected-data and card-confirmation branches, but not on
                    // forced logout, where the dialog closes.
                    _binding.btnAddMoney.isEnabled = false
                    // The body carries the amount as a Double, the country from getCountry(), the
                    // gateway name "stripe" and the currency code. The result is observed with
                    // this fragment as the lifecycle owner.
                    transactionViewModel.addMoney(
                        AddMoneyBody(
                            amount.toDouble(),
                            getCountry(), "stripe", userDetails.currencyCode
                        )
                    ).observe(this) {
                        // InProgress opens the progress indicator. Every later branch closes it,
                        // except the one that starts card confirmation, which leaves it open until
                        // onActivityResult.
                        when (it) {
                            is ApiResult.Failure -> {
                                showToast(langResource.getString(R.string.server_error), 2)
                                ProgressUtils.closeProgressIndicator()
                                _binding.btnAddMoney.isEnabled = true
                            }
                            is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                            is ApiResult.NoData -> {
                                showToast(it.data, 2)
                                ProgressUtils.closeProgressIndicator()
                                _binding.btnAddMoney.isEnabled = true
                            }
                            is ApiResult.Success -> {
                                // Untyped Gson data arrives as a LinkedTreeMap, so it is
                                // serialised back to JSON and parsed again into AddMoneyResponse.
                                if (it.data is LinkedTreeMap<*, *>) {
                                    val addMoneyResponse = Gson().fromJson(
                                        Gson().toJson(it.data),
                                        AddMoneyResponse::class.java
                                    )
                                    // The card is confirmed only when the server returned a client
                                    // key and the date gives a numeric month and year. Otherwise the
                                    // progress indicator closes and a failure toast is shown. Card
                                    // values come from the fields as read at the time of the click,
                                    // not at the time of the response.
                                    val month = cardMonth.toIntOrNull()
                                    val year = cardYear.toIntOrNull()
                                    if (addMoneyResponse.stripeClientKey != null && month != null && year != null) {
                                        // Only number, month, year and CVV go to Stripe. The
                                        // cardholder name only gates the button.
                                        val params =
                                            CardParams(
                                                cardNumber, month, year, cvv
                                            )
                                        val cardPaymentParams =
                                            PaymentMethodCreateParams.createCard(params)
                                        val confirmPaymentParams: ConfirmPaymentIntentParams =
                                            ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                                                cardPaymentParams,
                                                addMoneyResponse.stripeClientKey
                                            )
                                        currentActivity.setupStripePayment(userDetails.country)
                                        // Stripe runs its confirmation flow with this fragment as
                                        // the host and delivers the outcome to onActivityResult
                                        // below.
                                        _stripe.confirmPayment(this, confirmPaymentParams)
                                    } else {
                                        ProgressUtils.closeProgressIndicator()
                                        showToast(langResource.getString(R.string.payment_failed))
                                    }
                                    _binding.btnAddMoney.isEnabled = true
                                } else if (it.data is Double) {
                                    // A numeric payload is handled as a logout signal. It is
                                    // posted to the shared view model and the dialog closes.
                                    transactionViewModel.forcefullyLogout.postValue(true)
                                    dismissAllowingStateLoss()
                                } else {
                                    showToast(langResource.getString(R.string.server_error))
                                    ProgressUtils.closeProgressIndicator()
                                    _binding.btnAddMoney.isEnabled = true
                                }
                            }
                        }
                    }
                }
            }
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.tv_terms_and_conditions_add_money -> {
                // Opens the terms link in a web view dialog with a no-op callback.
                WebViewDialogFragment(
                    3,
                    langResource.getString(R.string.link_terms_and_conditions),
                    {}
                ).show(parentFragmentManager, "Privacy policy")
            }

            R.id.et_card_date -> {
                showCustomDatePicker()
            }
        }
    }

    private fun showCustomDatePicker() {
        // An empty selection is ignored. Otherwise, setting the date text fires afterTextChanged
        // for the date field, which updates its flag, and focus moves on to the CVV.
        NumberPickerDialogFragment {
            if (it.isNotEmpty()) {
                _binding.etCardDate.setText(it)
                _binding.etCardCvv.requestFocus()
            }
        }.show(parentFragmentManager, "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The four branches are tested in the order name, number, date, CVV, by comparing the hash of
     * each field's text with the hash of the edited text. Only the first match updates its flag,
     * and the button state is recomputed after every edit.
     */
    override fun afterTextChanged(s: Editable?) {
        // Find out which field changed by comparing its text with the edited one
        if (_binding.tlCardHolderName.editText?.text.hashCode() == s.hashCode()) {
            _isName = _binding.etCardHolderName.text.toString().trim().isNotEmpty()
        } else if (_binding.tlCardNumber.editText?.text.hashCode() == s.hashCode()) {
            // Each time the card number reaches exactly 16 characters, focus jumps to the date and
            // the picker opens. Deleting a digit and typing it again reopens the picker.
            if (_binding.etCardNumber.text?.length == 16) {
                _binding.etCardDate.requestFocus()
                showCustomDatePicker()
            }
            _isCardNumber = _binding.etCardNumber.text.toString().trim().isNotEmpty()
        } else if (_binding.tlCardDate.editText?.text.hashCode() == s.hashCode()) {
            _isDate = _binding.etCardDate.text.toString().trim().isNotEmpty()
        } else if (_binding.tlCardCvv.editText?.text.hashCode() == s.hashCode()) {
            // Reaching 3 CVV characters hides the keyboard and moves focus to the add button.
            if (_binding.etCardCvv.text?.length == 3) {
                hideSoftKeyboard(_binding.root)
                _binding.btnAddMoney.requestFocus()
            }
            _isCvv = _binding.etCardCvv.text.toString().trim().isNotEmpty()
        }
        // For example, with name, number and date filled but the CVV empty, the result is false
        // and the button stays disabled.
        _binding.btnAddMoney.isEnabled =
            _isName && _isCardNumber && _isDate && _isCvv
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stripe processes the result only when requestCode matches its payment request. Other
        // codes pass through after the super call.
        _stripe.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    // Only the Succeeded status counts as paid. Any other status closes the
                    // progress indicator and shows the failure toast, leaving the dialog open for
                    // another try.
                    if (status == StripeIntent.Status.Succeeded) {
                        // Payment succeed
                        ProgressUtils.closeProgressIndicator()
                        // The wallet refresh, the marketing event and the shared addMoneyResponse
                        // flag all fire before the success dialog opens.
                        currentActivity.updateWallet()
                        AdjustEvents.addMoney()
                        transactionViewModel.addMoneyResponse.postValue(true)
                        // The success dialog is shown through the parent fragment manager, so it
                        // remains after this dialog dismisses itself two steps later.
                        SimpleSuccessDialogFragment(
                            langResource.getString(R.string.payment_success),
                            langResource.getString(R.string.msg_add_money)
                        )
                            .show(parentFragmentManager, "Payment success dialog")
                        sendDataToGoogle("Money added")
                        dismissAllowingStateLoss()
                    } else {
                        // Payment failed
                        ProgressUtils.closeProgressIndicator()
                        showToast(langResource.getString(R.string.payment_failed))
                    }
                }

                // On error the progress indicator closes and the exception message is both logged
                // and shown. The dialog stays open and the button state is left as it was.
                override fun onError(e: Exception) {
                    ProgressUtils.closeProgressIndicator()
                    Log.d("onError: ", e.message.toString())
                    showToast(e.message.toString())
                }
            }
        )
    }
}

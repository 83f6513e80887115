/*
 * Collects payment for a private spot booking: it shows the spot price, the wallet balance and an
 * optional promo discount, and keeps the amount still owed in _finalSpotAmount. checkWallet, the
 * promo dialog callback, the promo chip close handler and reCalculateAmount all rewrite
 * _finalSpotAmount, _isWallet, _promoCode and _calDiscountedAmount, and they update the total and
 * payment views to match. bookSpot reads that state to decide whether card fields must be checked.
 * It then goes through bookSpotCall to finalBookingCall, which sends a CreateBookingBody through
 * SpotViewModel and observes the result. When the response carries a client secret, the card is
 * confirmed with Stripe and the outcome arrives in onActivityResult before navigateToBooking runs;
 * otherwise navigation happens straight from the response.
 */
package gt.spotiz.com.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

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
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPaymentBinding
import gt.spotiz.com.dialog.BookingTimeExtendedDialogFragment
import gt.spotiz.com.dialog.DifferentCountryDialogFragment
import gt.spotiz.com.dialog.NumberPickerDialogFragment
import gt.spotiz.com.dialog.PromoCodeDialogFragment
import gt.spotiz.com.dialog.SimpleSuccessDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel

class PaymentFragment: BaseFragment(), View.OnClickListener, TextWatcher {
    /**
     * Inflated once per fragment instance on first access and returned by setLayout, so every
     * later use of _binding refers to that same view hierarchy.
     */
    private val _binding by lazy { FgPaymentBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so the same SpotViewModel instance is shared with other
     * fragments of that activity.
     */
    private val _spotViewModel: SpotViewModel by activityViewModels()
    /**
     * Precondition: the arguments must hold a PrivateSpotDetail under "privateSpotSummary"; a
     * missing value makes the non-null cast throw on first access.
     */
    private val _privateSpotDetail by lazy { arguments?.getSerializable("privateSpotSummary") as PrivateSpotDetail }
    /**
     * The balance goes through roundOfNumber, which yields a string, and is parsed back to Double,
     * so every wallet comparison below uses the rounded figure.
     */
    private val _walletAmount by lazy {
        BaseKot.roundOfNumber(
            currentActivity.userData.userWalletMoney.toDouble()
        ).toDouble()
    }
    /**
     * Appended after a space to every amount this screen displays.
     */
    private val _currencyCode by lazy { _privateSpotDetail.currencyCode }
    /**
     * Built lazily with the publishable key from PaymentConfiguration, so that configuration must
     * exist for this context before the first payment call or result.
     */
    private val _stripe by lazy {
        Stripe(
            requireContext(),
            PaymentConfiguration.getInstance(requireContext()).publishableKey
        )
    }
    /**
     * Precondition: "vehicleId" must be present, since the non-null cast throws otherwise.
     */
    private val _vehicleID by lazy { arguments?.getSerializable("vehicleId") as Int }
    /**
     * Bundle.getBoolean gives false when the key is absent, so a missing flag means a new booking
     * rather than an extension.
     */
    private val _isBookingExtended by lazy { arguments?.getBoolean("isBookingExtended") as Boolean }
    /**
     * Bundle.getInt gives 0 when "booking_id" is absent; onResume copies this into _bookingId on
     * first resume.
     */
    private val _oldBookingId by lazy { arguments?.getInt("booking_id") as Int }
    /**
     * Filled by getTime on every resume and sent as the booking's arriving and leaving times.
     */
    private var newArrivingTime = ""
    private var newLeavingTime = ""
    /**
     * Empty until a promo is applied; the chip close handler clears it again.
     */
    private var _promoCode = ""
    private var _isWallet = false
    /**
     * The discount itself, while _calDiscountedAmount is the price after the discount; checkWallet
     * reads a _calDiscountedAmount of 0.0 as "no promo applied".
     */
    private var _discountAmount = 0.0
    private var _calDiscountedAmount = 0.0
    /**
     * Assigned only from a successful booking response; navigateToBooking reads it, so navigation
     * may only follow such a response.
     */
    private lateinit var _bookingResponse: BookingResponse
    /**
     * Starts as _oldBookingId and is replaced by the id from a booking response, so a repeated
     * booking call sends the id the server returned.
     */
    private var _bookingId = 0
    /**
     * Amount left for the card after wallet and promo are applied; bookSpot skips card validation
     * when it is exactly 0.0.
     */
    private var _finalSpotAmount = 0.0
    /**
     * Guards the first-resume setup so that returning from a dialog or the payment activity does
     * not reset the totals the user has already adjusted.
     */
    private var _isMoneySet = false

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = _binding.root

    /**
     * Runs on every resume, in this order: wallet visibility, labels, one-time amount setup, then
     * listeners, chip handler and times are registered or read again.
     */
    override fun onResume() {
        super.onResume()
        setupWallet()
        setupLanguage()
        if (!_isMoneySet) {
            _isMoneySet = true
            _bookingId = _oldBookingId
            setMoneyUi()
        }
        clickListeners()
        closeChipView()
        getTime()
    }

    /**
     * Two argument layouts are accepted: when "arrivingTime" is absent, the times come from
     * "arrTime" and "exitTime" instead.
     */
    private fun getTime() {
        if (arguments?.getString("arrivingTime") == null) {
            this.newArrivingTime =
                requireArguments().getString("arrTime").toString()
            this.newLeavingTime =
                requireArguments().getString("exitTime").toString()

        } else {
            this.newArrivingTime =
                arguments?.getString("arrivingTime") as String
            this.newLeavingTime =
                arguments?.getString("leavingTime") as String

        }

    }


    /**
     * The wallet checkbox and summary are shown unless the user's refactored amount is exactly the
     * string "0.00".
     */
    private fun setupWallet() {

        if (currentActivity.userData.getRefactorAmount() != "0.00") {
            walletUI(View.VISIBLE)
        } else {
            walletUI(View.GONE)
        }
    }

    /**
     * Hides the payment block when nothing is left to charge, and shows it again otherwise.
     */
    private fun visibilityPaymentUI(isShow: Boolean) {
        if (isShow) _binding.linearPayment.visibility = View.VISIBLE
        else _binding.linearPayment.visibility = View.GONE
    }

    /**
     * Every label and hint is taken from langResource, so the text follows the language resource
     * in use rather than the default strings.
     */
    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.heading_payment)
        _binding.chkBoxWallet.text = langResource.getString(R.string.checkbox_is_wallet_amount)
        _binding.tvSummary.text = langResource.getString(R.string.tv_summary_heading)
        _binding.tvWalletHeading.text = langResource.getString(R.string.wallet_amount_heading)
        _binding.tvAmountHeading.text = langResource.getString(R.string.spot_amount_heading)
        _binding.tvDiscountHeading.text = langResource.getString(R.string.discount_heading)
        _binding.tvTotalAmountHeading.text = langResource.getString(R.string.total_payable_amount)
        _binding.tvSelectPaymentOptionHeading.text =
            langResource.getString(R.string.select_payment_option_heading)
        _binding.btnApplyPromo.text = langResource.getString(R.string.btn_apply_promo)
        _binding.tvSelectPaymentOptionHeading.text =
            langResource.getString(R.string.select_payment_option_heading)
        _binding.etCardHolderName.hint = langResource.getString(R.string.card_holder_name)
        _binding.etCardNumber.hint = langResource.getString(R.string.hint_card_number)
        _binding.etCardDate.hint = langResource.getString(R.string.mm_yyyy)
        _binding.etCardCvv.hint = langResource.getString(R.string.hint_cvv)
        // getText is used here instead of getString, so any styling in this resource is kept.
        _binding.tvTermsAndConditions.text =
            langResource.getText(R.string.subscription_page_terms_and_conditions)
        _binding.tvPaymentCardHeading.text = langResource.getString(R.string.heading_payment_method)
        _binding.btnBookMySpot.text = langResource.getString(R.string.btn_book_my_spot)

    }

    /**
     * Sets up the first display: both the spot amount and the total show the full rounded price,
     * and _finalSpotAmount starts at that price, so with no wallet or promo the whole amount goes
     * to the card.
     */
    private fun setMoneyUi() {
        _binding.tvWalletAmount.text =
            String.format(BaseKot.roundOfNumber(_walletAmount) + " " + _currencyCode)
        _binding.tvAmount.text = String.format(
            BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())
                    + " " + _currencyCode
        )
        _binding.tvDiscount.text = String.format(_discountAmount.toString() + " " + _currencyCode)
        _binding.tvTotalAmount.text = String.format(
            BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())
                    + " " + _currencyCode
        )
        _finalSpotAmount =
            BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()

    }

    /**
     * onResume calls this repeatedly; removing each text watcher before adding it keeps exactly
     * one registration per field.
     */
    private fun clickListeners() {
        _binding.btnBookMySpot.setOnClickListener(this)
        _binding.chkBoxWallet.setOnClickListener(this)
        _binding.tvTermsAndConditions.setOnClickListener(this)
        _binding.btnApplyPromo.setOnClickListener(this)
        _binding.chkBoxTermsConditions.setOnClickListener(this)
        _binding.etCardDate.setOnClickListener(this)
        _binding.tlCardCvv.editText?.removeTextChangedListener(this)
        _binding.tlCardNumber.editText?.removeTextChangedListener(this)
        _binding.tlCardCvv.editText?.addTextChangedListener(this)
        _binding.tlCardNumber.editText?.addTextChangedListener(this)
    }

    /**
     * Closing the chip undoes the promo. The wallet controls are shown again when the balance is
     * non-zero, because a full-discount promo hides them.
     */
    private fun closeChipView() {
        _binding.cpPromoCode.setOnCloseIconClickListener {
            _promoCode = ""
            _discountAmount = 0.0
            _calDiscountedAmount = 0.0
            if (_walletAmount != 0.0) {
                walletUI(View.VISIBLE)
            }
            _binding.btnApplyPromo.isEnabled = true
            _binding.cpPromoCode.visibility = View.INVISIBLE
            _binding.tvDiscount.text = String.format("0.00 " + _currencyCode)
            reCalculateAmount()
        }

    }

    /**
     * Recomputes the total without any promo. Example: a price of 20.00 with the wallet checked
     * and a wallet of 25.00 gives a final amount of 0.0 and hides the card block; a wallet of 5.00
     * gives 15.00 and shows it.
     */
    private fun reCalculateAmount() {
        val amount = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
        if (_binding.chkBoxWallet.isChecked) {
            // This comparison uses the unrounded spot price, while the subtraction below uses the
            // rounded amount.
            if (_walletAmount >= _privateSpotDetail.spotAmountWithTax.toDouble()) {
                _finalSpotAmount = 0.0
                _binding.tvTotalAmount.text = String.format(
                    BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()) + " " + _currencyCode
                )
                _binding.tvPaymentInfo.text = langResource.getString(R.string.you_are_paying) + " " + BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()) + " " + _currencyCode + " " + langResource.getString(
                    R.string.from_wallet
                )
                visibilityPaymentUI(false)
            } else {
                _finalSpotAmount = amount - _walletAmount
                _binding.tvTotalAmount.text = String.format(
                    BaseKot.roundOfNumber(amount - _walletAmount) + " " + _currencyCode
                )
                visibilityPaymentUI(true)
            }
        } else {
            _finalSpotAmount = amount
            _binding.tvTotalAmount.text = String.format(
                BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())
                        + " " + _currencyCode
            )
            visibilityPaymentUI(true)
        }
    }

    /**
     * Routes every registered click by view id; ids with no branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_terms_and_conditions -> {
                val strLink = langResource.getString(R.string.link_terms_and_conditions)
                // The dialog's callback is empty, so closing the terms view changes no state here.
                val webViewFragment = WebViewDialogFragment(3, strLink) {
                }
                webViewFragment.show(parentFragmentManager, "Privacy policy")
            }
            R.id.btn_book_my_spot -> {
                bookSpot()
            }
            R.id.btn_apply_promo -> displayPromoCodeDialog()
            R.id.chk_box_wallet -> checkWallet()
            R.id.chk_box_terms_conditions -> checkTermsAndConditions()
            R.id.et_card_date -> showCustomDatePicker()
        }
    }

    /**
     * A non-empty picked date fills the expiry field and moves focus to the CVV. bookSpotCall
     * later splits this text on "/" into month and year.
     */
    private fun showCustomDatePicker() {
        val numberPickerDialogFragment = NumberPickerDialogFragment { date ->
            if (date.isNotEmpty()) {
                _binding.etCardDate.setText(date)
                _binding.etCardCvv.requestFocus()
            }
        }
        numberPickerDialogFragment.show(
            parentFragmentManager,
            ""
        )


    }

    /**
     * The dialog receives the full price and the spot's country. Its callback supplies the code,
     * the discount and the discounted price, and it disables the apply button until the chip is
     * closed.
     */
    private fun displayPromoCodeDialog() {
        val promoCodeDialogFragment = PromoCodeDialogFragment(
            _privateSpotDetail.spotAmountWithTax.toDouble(), _privateSpotDetail.country
        ) {
            _binding.btnApplyPromo.isEnabled = false
            _promoCode = it.promoCode
            _discountAmount = it.discount
            _calDiscountedAmount = it.discountedAmount
            _binding.cpPromoCode.visibility = View.VISIBLE
            _binding.cpPromoCode.text = it.promoCode
            _binding.tvDiscount.text =
                String.format("- " + BaseKot.roundOfNumber(_discountAmount) + " " + _currencyCode)

            // Separates a discount equal to the whole rounded price from a partial one; only a
            // partial discount is combined with the wallet.
            if (!(_discountAmount == BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble())) {

                if (_binding.chkBoxWallet.isChecked) {
                    // Example: a price of 20.00 with a discount of 5.00 gives a discounted price
                    // of 15.00; a wallet of 10.00 leaves 5.00 for the card, and a wallet of 15.00
                    // or more leaves 0.0 and hides the card block.
                    if (_walletAmount >= _calDiscountedAmount) {
                        _finalSpotAmount = 0.0
                        _binding.tvTotalAmount.text =
                            String.format(BaseKot.roundOfNumber(_calDiscountedAmount) + " " + _currencyCode)
                        _binding.tvPaymentInfo.text =
                            langResource.getString(R.string.you_are_paying) + " " + BaseKot.roundOfNumber(_calDiscountedAmount) + " " + _currencyCode + " " + langResource.getString(
                                R.string.from_wallet
                            )
                        visibilityPaymentUI(false)
                    } else {
                        _finalSpotAmount = _calDiscountedAmount - _walletAmount
                        _binding.tvTotalAmount.text =
                            String.format(BaseKot.roundOfNumber(_finalSpotAmount) + " " + _currencyCode)
                        visibilityPaymentUI(true)
                    }

                } else {
                    _finalSpotAmount = _calDiscountedAmount
                    _binding.tvTotalAmount.text =
                        String.format(BaseKot.roundOfNumber(_calDiscountedAmount) + " " + _currencyCode)

                    // Without the wallet, the card block is hidden only when the discounted price
                    // is exactly 0.0.
                    if (_finalSpotAmount == 0.0) {
                        visibilityPaymentUI(false)
                    } else {
                        visibilityPaymentUI(true)
                    }

                }
            } else {
                // A full discount unchecks and hides the wallet, so no wallet money is flagged for
                // this booking.
                _binding.chkBoxWallet.isChecked = false
                _isWallet = false
                walletUI(View.GONE)
                _binding.tvWalletHeading.visibility = View.GONE
                _binding.tvWalletAmount.visibility = View.GONE
                _binding.tvPaymentInfo.visibility = View.GONE

                _finalSpotAmount = _calDiscountedAmount
                _binding.tvTotalAmount.text =
                    String.format(BaseKot.roundOfNumber(_calDiscountedAmount) + " " + _currencyCode)
                if (_finalSpotAmount == 0.0) {
                    visibilityPaymentUI(false)
                } else {
                    visibilityPaymentUI(true)
                }
            }
            // The keyboard may still be open from typing the code in the dialog.
            hideSoftKeyboard(_binding.root)

        }
        promoCodeDialogFragment.show(parentFragmentManager, "Promo code dialog")
    }

    /**
     * The book button is enabled only while the terms box is checked.
     */
    private fun checkTermsAndConditions() {
        if (_binding.chkBoxTermsConditions.isChecked) {
            _binding.btnBookMySpot.isEnabled = true
        } else _binding.btnBookMySpot.isEnabled = false
    }

    /**
     * Wallet use is refused when the spot's country differs from the user's; the checkbox is then
     * forced off with _isWallet false.
     */
    private fun checkWallet() {
        val spotAmount = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
        if(_privateSpotDetail.spotCountryCode != currentActivity.userData.country){
            val msg = langResource.getString(R.string.error_wallet_different_country)
            val differentCountryDialogFragment = SimpleSuccessDialogFragment("",msg)
            differentCountryDialogFragment.show(parentFragmentManager, "Wallet access forbidden")

            _isWallet = false
            _binding.chkBoxWallet.isChecked = false

        } else {
            // The discounted price is used when a promo is set; a value of 0.0 falls back to the
            // full rounded price.
            val amount = if (_calDiscountedAmount == 0.0) spotAmount else _calDiscountedAmount
            if (_binding.chkBoxWallet.isChecked) {
                _isWallet = true
                _binding.tvWalletHeading.visibility = View.VISIBLE
                _binding.tvWalletAmount.visibility = View.VISIBLE
                _binding.tvPaymentInfo.visibility = View.VISIBLE
                // The wallet covers everything, so the total shows the amount, the info line says
                // it all comes from the wallet, and nothing is left for the card.
                if (_walletAmount >= amount) {
                    _binding.tvTotalAmount.text =
                        String.format(BaseKot.roundOfNumber(amount) + " " + _currencyCode)
                    _binding.tvPaymentInfo.text =
                        langResource.getString(R.string.you_are_paying) + " " + BaseKot.roundOfNumber(
                            amount
                        ) + " " + _currencyCode + " " + langResource.getString(R.string.from_wallet)

                    visibilityPaymentUI(false)
                    _finalSpotAmount = 0.0

                } else {
                    // Example: an amount of 15.00 and a wallet of 10.00 show a total of 5.00,
                    // state that 10.00 comes from the wallet, and leave 5.00 for the card.
                    val newAmount = amount - _walletAmount
                    _binding.tvTotalAmount.text =
                        String.format(BaseKot.roundOfNumber(newAmount) + " " + _currencyCode)
                    _binding.tvPaymentInfo.text =
                        langResource.getString(R.string.you_are_paying) + " " + BaseKot.roundOfNumber(
                            _walletAmount
                        ) + " " + _currencyCode + " " + langResource.getString(R.string.from_wallet)

                    visibilityPaymentUI(true)
                    _finalSpotAmount = newAmount

                }
            } else {
                // Unchecking restores the amount as the total, hides the wallet rows, and
                // re-enables the promo button.
                _isWallet = false
                visibilityPaymentUI(true)
                _binding.btnApplyPromo.isEnabled = true
                _binding.tvWalletHeading.visibility = View.GONE
                _binding.tvWalletAmount.visibility = View.GONE
                _binding.tvPaymentInfo.visibility = View.GONE
                _binding.tvPaymentInfo.text = ""

                _binding.tvTotalAmount.text =
                    String.format(BaseKot.roundOfNumber(amount) + " " + _currencyCode)
                _finalSpotAmount = amount

            }
        }
    }

    /**
     * Logs the booking start, then decides whether card fields need checking. A checked wallet
     * strictly larger than the price, or a final amount of 0.0, books without checking the card;
     * otherwise checkCardDetails must pass first.
     */
    private fun bookSpot() {
        val spotAmount = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
        AdjustEvents.initiateBookingsByVehicles(_privateSpotDetail.vehicleType, langResource)
        if (_binding.chkBoxWallet.isChecked) {
            if (_walletAmount > spotAmount) {
                bookSpotCall()
            } else {
                if (_finalSpotAmount == 0.0) bookSpotCall()
                else {
                    if (checkCardDetails()) bookSpotCall()
                }
            }
        } else {
            if (_finalSpotAmount == 0.0) bookSpotCall()
            else {
                if (checkCardDetails()) bookSpotCall()
            }
        }
    }

    /**
     * isAvailableForBooking gates the whole flow; when it fails, a dialog is shown whose callback
     * pops this screen off the back stack.
     */
    private fun bookSpotCall() {

        if (currentActivity.isAvailableForBooking()) {
            // Card fields are read even when no card is needed, in which case they may be empty
            // strings.
            val cardNumber = _binding.etCardNumber.text.toString().trim()
            val cardDateString = _binding.etCardDate.text.toString().trim()
            var cardMonth = ""
            var cardYear = ""
            if (cardDateString.isNotEmpty()) {
                // Month and year stay empty unless the date contains "/". Text with more parts
                // keeps only the first two pieces.
                if (cardDateString.contains("/")) {
                    val cardDate = _binding.etCardDate.text.toString().trim().split("/")
                    cardMonth = cardDate[0]
                    cardYear = cardDate[1]
                }
            }
            val cardCvv = _binding.etCardCvv.text.toString().trim()
            // When the user's currency differs from the spot's, booking proceeds only after the
            // user confirms in the dialog; declining does nothing.
            if (currentActivity.userData.currencyCode != _privateSpotDetail.spotCurrencyCode) {
                val differentCountryDialogFragment = DifferentCountryDialogFragment(_privateSpotDetail.spotCountryCode){ isSelected ->
                            if (isSelected) {
                                finalBookingCall(cardNumber, cardMonth, cardYear, cardCvv)
                            }
                        }
                differentCountryDialogFragment.show(parentFragmentManager, "different currency code")


            } else finalBookingCall(cardNumber, cardMonth, cardYear, cardCvv)
        } else {
            val timeExtendDialog = BookingTimeExtendedDialogFragment {
                Navigation.findNavController(_binding.root).popBackStack()
            }
            timeExtendDialog.show(parentFragmentManager, "Extended time")

        }
    }

    /**
     * Checks, in this order, that the card number, expiry date and CVV are non-empty and that the
     * date contains "/". It shows a snackbar for the first failure and returns false.
     */
    private fun checkCardDetails(): Boolean {
        if (_binding.etCardNumber.text.toString().trim().isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_card_number),
                isError = true
            )
            return false
        } else if (_binding.etCardDate.text.toString().trim().isEmpty()) {
            requireView().showSnack(
                getString(R.string.fill_up_expiry_date),
                isError = true
            )
            return false
        } else if (_binding.etCardCvv.text.toString().trim().isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_card_cvv),
                isError = true
            )
            return false
        } else if (!_binding.etCardDate.text.toString().trim().contains("/")) {
            requireView().showSnack(
                getString(R.string.expiry_date_error),
                isError = true
            )
            return false
        } else return true

    }


    /**
     * Receives the result of _stripe.confirmPayment started in finalBookingCall. The progress
     * indicator opened for the booking stays up until one of these branches closes it, directly or
     * through navigateToBooking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handle the result of stripe.confirmPayment
        _stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                if (status == StripeIntent.Status.Succeeded) {
                    // Payment completed successfully
                    showToast(
                        langResource.getString(R.string.msg_payment_success)
                    )
                    sendDataToGoogle("booked private spot")
                    navigateToBooking()
                } else {
                    // Payment failed
                    ProgressUtils.closeProgressIndicator()
                    // Any status other than Succeeded, such as one still requiring action, is
                    // shown to the user by its enum name.
                    showToast(paymentIntent.status?.name.toString())
                }
            }

            override fun onError(e: Exception) {
                ProgressUtils.closeProgressIndicator()
                showToast(e.message.toString())
            }
        })
    }

    /**
     * Requires _bookingResponse to be set. It clears the activity's stored spot details, closes
     * the progress indicator and passes the booking id as a string to the next destination.
     */
    private fun navigateToBooking() {


        AdjustEvents.bookingPrivateSpot()
        currentActivity.spotDetailBundle = null
        ProgressUtils.closeProgressIndicator()
        val args =
            Bundle().apply {
                putString("spotType", "private")
                putBoolean("isSpotBookFirstTime", true)
                putString("bookingId", _bookingResponse.bookingId.toString())
            }
        customNav(R.id.nav_navigation, args)
    }

    /**
     * The wallet checkbox and summary heading are always shown or hidden together.
     */
    private fun walletUI(show: Int) {
        _binding.chkBoxWallet.visibility = show
        _binding.tvSummary.visibility = show
    }

    /**
     * Sends the booking with the current totals, wallet flag and promo code. The currency sent is
     * the user's, not the spot's, and the payment method is always "stripe".
     */
    private fun finalBookingCall(
        cardNumber: String,
        cardMonth: String,
        cardYear: String,
        cardCvv: String
    ) {
        _spotViewModel.bookSpot(
            CreateBookingBody(
                _bookingId,
                "private",
                newArrivingTime,
                newLeavingTime,
                _privateSpotDetail.spotId,
                _vehicleID,
                _finalSpotAmount,
                currentActivity.userData.currencyCode,
                _privateSpotDetail.spotLat,
                _privateSpotDetail.spotLng,
                _isWallet,
                _promoCode,
                "stripe",
                cardNumber,
                cardMonth,
                cardYear,
                cardCvv,
                walletAmount = _walletAmount.toString(),
                isBookingExtended = _isBookingExtended,
                priceType = _privateSpotDetail.priceType
            )
        )
            .observe(viewLifecycleOwner) {
                // ApiResult.InProgress shows the progress indicator; every other branch closes it,
                // except a success that needs card confirmation, which leaves it to
                // onActivityResult.
                when (it) {
                    is ApiResult.Success -> {

                        // A JSON object parsed into a generic map is converted to BookingResponse
                        // by a Gson round trip. A Double payload instead leads to the forced
                        // logout screen, and any other payload is shown as a server error.
                        if (it.data is LinkedTreeMap<*, *>) {
                            _bookingResponse =
                                Gson().fromJson(Gson().toJson(it.data), BookingResponse::class.java)
                            MoEngageData.spotBookingCompleted(requireContext(), "private", _bookingResponse.vehicleName.toString())

                            // Kept so that a repeated booking call sends the id the server
                            // assigned.
                            _bookingId = _bookingResponse.bookingId

                            val clientSecret = _bookingResponse.clientSecretKey
                            // A non-empty client secret means the card must still be charged.
                            // cardMonth and cardYear must then be numeric, because toInt throws on
                            // empty or non-numeric text.
                            if (clientSecret?.isNotEmpty() == true) {
                                val cardParams = CardParams(
                                    cardNumber,
                                    cardMonth.toInt(),
                                    cardYear.toInt(),
                                    cardCvv
                                )
                                val paymentMethodParams =
                                    PaymentMethodCreateParams.createCard(cardParams)
                                val confirmParams =
                                    ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                                        paymentMethodParams,
                                        clientSecret
                                    )
                                // Stripe is set up for the spot's country before the payment is
                                // confirmed.
                                currentActivity.setupStripePayment(_privateSpotDetail.spotCountryCode)
                                // Passing the fragment means the confirmation result is delivered
                                // to this fragment's onActivityResult.
                                _stripe.confirmPayment(this, confirmParams)
                            } else navigateToBooking()


                        } else if (it.data is Double) {
                            ProgressUtils.closeProgressIndicator()
                            this.customNav(R.id.nav_forcefully_logout)
                        } else {
                            ProgressUtils.closeProgressIndicator()
                            showToast(
                                langResource.getString(R.string.server_error)
                            )
                        }
                    }

                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            isError = true
                        )

                    }

                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        // For NoData, the payload itself is the message shown in the snackbar.
                        requireView().showSnack(it.data, isError = true)

                    }

                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())

                    }
                }

            }
    }


    /**
     * Only afterTextChanged acts on edits; these two callbacks are required by TextWatcher and do
     * nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The same watcher serves two fields, so the edited one is identified by comparing the hash
     * codes of each field's text and the changed Editable.
     */
    override fun afterTextChanged(s: Editable?) {

        if (_binding.tlCardNumber.editText?.text.hashCode() == s.hashCode()) {

            val cardNumber = _binding.etCardNumber.text
            // At exactly 16 characters, the card number counts as complete: focus moves to the
            // expiry field and the date picker opens.
            if (cardNumber?.length == 16) {
                _binding.etCardDate.requestFocus()
                showCustomDatePicker()

            }

        } else if (_binding.tlCardCvv.editText?.text.hashCode() == s.hashCode()) {
            val cvvNumber = _binding.etCardCvv.text
            // At exactly 3 characters, the CVV counts as complete: the keyboard is hidden and
            // focus moves to the book button.
            if (cvvNumber?.length == 3) {
                hideSoftKeyboard(requireView())
                _binding.btnBookMySpot.requestFocus()

            }

        }
    }

}

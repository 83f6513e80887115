/*
 * Shows the payment summary for booking a private spot, lets the user apply a promo code and
 * wallet balance, then submits the booking and moves on to the booking screen. The arguments
 * bundle supplies the spot detail, vehicle id, extension flag, previous booking id and arrival and
 * leaving times. onViewCreated fills the UI, wires listeners and starts observing the shared view
 * model's payment-success flag. The wallet checkbox, the promo dialog callback and the promo
 * chip's close icon each rewrite _finalSpotAmount and the total text from shared fields. The book
 * button sends a CreateBookingBody through SpotViewModel.bookSpot, and its result decides between
 * immediate navigation and initiatePayment.
 */
package gt.spotiz.com.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.razorpay.Checkout
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgIndiaPaymentBinding
import gt.spotiz.com.dialog.BookingTimeExtendedDialogFragment
import gt.spotiz.com.dialog.DifferentCountryDialogFragment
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

class IndiaPaymentFragment : BaseFragment(), View.OnClickListener {

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, so setLayout and
     * every later reference use this one binding instance.
     */
    private val _binding: FgIndiaPaymentBinding by lazy {
        FgIndiaPaymentBinding.inflate(layoutInflater)
    }
    private val _spotViewModel: SpotViewModel by activityViewModels()
    /**
     * Reads the "privateSpotSummary" serializable, using the typed getSerializable on API 33 and
     * above. Missing arguments or a missing key make the !! or the cast throw instead of yielding
     * null.
     */
    private val _privateSpotDetail: PrivateSpotDetail by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("privateSpotSummary", PrivateSpotDetail::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("privateSpotSummary") as PrivateSpotDetail
            }
        } as PrivateSpotDetail
    }
    /**
     * Assigned only in the Success branch of finalBookingCall. navigateToBooking reads it, so a
     * booking must have succeeded before that method runs.
     */
    private lateinit var _bookingResponse: BookingResponse
    /**
     * Sent as the wallet flag in the booking body. checkWallet sets it true only while the box is
     * checked and the spot country matches the user's.
     */
    private var _isWallet = false
    /**
     * An empty string means no promo is applied. The promo dialog callback sets it, and the chip's
     * close icon clears it.
     */
    private var _promoCode = ""
    /**
     * The promo discount shown in tvDiscount. The promo callback compares it with the rounded spot
     * price to detect a full discount.
     */
    private var _discountAmount = 0.0

    /**
     * The wallet balance is read and rounded once per fragment instance, so balance changes made
     * while the screen is open are not reflected.
     */
    private val _walletAmount: Double by lazy { BaseKot.roundOfNumber(currentActivity.userData.userWalletMoney.toDouble()).toDouble() }
    private val _currencyCode: String by lazy { _privateSpotDetail.currencyCode }

    /**
     * The payable amount sent to the server. It is 0.0 when the wallet covers the whole price, and
     * otherwise the price left after the discount and wallet are applied.
     */
    private var _finalSpotAmount = 0.0
    /**
     * Starts as the previous booking id (see onViewCreated) and is replaced by the new booking's
     * id after a successful booking call.
     */
    private var _bookingId = 0
    /**
     * The price after the promo, as returned by the promo dialog. checkWallet treats 0.0 as "no
     * promo applied" and then falls back to the full price.
     */
    private var _calDiscountedAmount = 0.0
    /**
     * The vehicle id is read as a boxed Integer through javaObjectType, because the typed
     * getSerializable needs a Serializable class.
     */
    private val _vehicleID: Int by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("vehicleId", Int::class.javaObjectType)!!
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("vehicleId") as Int
            }
        } as Int
    }
    /**
     * getBoolean yields false when the key is absent. The cast fails only when there are no
     * arguments at all.
     */
    private val _isBookingExtended: Boolean by lazy { arguments?.getBoolean("isBookingExtended") as Boolean }
    /**
     * getInt yields 0 when "booking_id" is absent.
     */
    private val _oldBookingId: Int by lazy { arguments?.getInt("booking_id") as Int }

    /**
     * Both times are filled by getTime and sent unchanged in the booking body.
     */
    private var newArrivingTime: String = ""
    private var newLeavingTime: String = ""

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ScrollView {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the booking id with the previous one, so a booking body built before any new
        // booking carries the old id.
        _bookingId = _oldBookingId
        // Preloads Razorpay Checkout resources ahead of any payment step.
        Checkout.preload(requireContext())
        setupWallet()
        setupLanguage()
        setMoneyUi()
        clickListeners()
        closeChipView()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on each onViewCreated.
        checkRazorPayResponse()
        getTime()
    }

    private fun getTime(){
        // Two key pairs are accepted: "arrivingTime"/"leavingTime" takes precedence, otherwise
        // "arrTime"/"exitTime" is used. A missing fallback key becomes the text "null" through
        // toString rather than throwing.
        if (arguments?.getString("arrivingTime") == null){
            newArrivingTime = requireArguments().getString("arrTime").toString()
            newLeavingTime = requireArguments().getString("exitTime").toString()
        }else{
            // If "arrivingTime" is present but "leavingTime" is not, the !! on the next line
            // throws.
            newArrivingTime = arguments?.getString("arrivingTime")!!
            newLeavingTime = arguments?.getString("leavingTime")!!
        }
    }

    private fun checkRazorPayResponse() {
        // A true value triggers the success toast, analytics and navigation. Posting false
        // afterwards resets the LiveData, so an observer registered later does not replay the
        // navigation.
        _spotViewModel.razorPaymentResponse.observe(viewLifecycleOwner) {
            if (it) {
                showToast(langResource.getString(R.string.msg_payment_success))
                sendDataToGoogle("booked private spot")
                navigateToBooking()
                _spotViewModel.razorPaymentResponse.postValue(false)
            }
        }
    }

    private fun setupWallet() {
        // The comparison is against the formatted string "0.00". Any other text shows the wallet
        // checkbox and summary heading.
        if (currentActivity.userData.getRefactorAmount() != "0.00") walletUI(View.VISIBLE)
        else walletUI(View.GONE)
    }

    private fun setupLanguage() {
        with(_binding) {
            tvHeading.text = langResource.getString(R.string.heading_payment)
            chkBoxWallet.text = langResource.getString(R.string.checkbox_is_wallet_amount)
            tvSummary.text = langResource.getString(R.string.tv_summary_heading)
            tvWalletHeading.text = langResource.getString(R.string.wallet_amount_heading)
            tvAmountHeading.text = langResource.getString(R.string.spot_amount_heading)
            tvDiscountHeading.text = langResource.getString(R.string.discount_heading)
            tvTotalAmountHeading.text = langResource.getString(R.string.total_payable_amount)
            btnApplyPromo.text = langResource.getString(R.string.btn_apply_promo)
            tvTermsAndConditions.text = langResource.getText(R.string.subscription_page_terms_and_conditions)
            btnBookMySpot.text = langResource.getString(R.string.btn_book_my_spot)
        }
    }

    private fun setMoneyUi() {
        with(_binding) {
            tvWalletAmount.text = String.format("${BaseKot.roundOfNumber(_walletAmount)} $_currencyCode")
            tvAmount.text = String.format("${BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())} $_currencyCode")
            tvDiscount.text = String.format("$_discountAmount $_currencyCode")
            tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())} $_currencyCode")
        }
        // The starting payable amount is the rounded full price, with no wallet use and no
        // discount.
        _finalSpotAmount = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
    }

    private fun clickListeners() {
        with(_binding) {
            btnBookMySpot.setOnClickListener(this@IndiaPaymentFragment)
            chkBoxWallet.setOnClickListener(this@IndiaPaymentFragment)
            tvTermsAndConditions.setOnClickListener(this@IndiaPaymentFragment)
            btnApplyPromo.setOnClickListener(this@IndiaPaymentFragment)
            chkBoxTermsConditions.setOnClickListener(this@IndiaPaymentFragment)
        }
    }

    private fun closeChipView() {
        with(_binding) {
            // Removing the promo resets all three promo fields. It shows the wallet controls again
            // when the balance is non-zero, re-enables the apply button and recomputes the total
            // from the full price.
            cpPromoCode.setOnCloseIconClickListener {
                _promoCode = ""
                _discountAmount = 0.0
                _calDiscountedAmount = 0.0
                if (_walletAmount != 0.0) {
                    walletUI(View.VISIBLE)
                }
                btnApplyPromo.isEnabled = true
                cpPromoCode.visibility = View.INVISIBLE
                tvDiscount.text = String.format("0.00 $_currencyCode")
                reCalculateAmount()
            }
        }
    }

    /**
     * Recomputes from the full rounded price only. For example, with price 500 and wallet 200
     * checked, the final amount is 300. With wallet 600, the final amount is 0, the total shows
     * 500 and the info line reports paying 500 from the wallet.
     */
    private fun reCalculateAmount() {
        val parseDouble = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
        if (_binding.chkBoxWallet.isChecked) {
            if (_walletAmount >= _privateSpotDetail.spotAmountWithTax.toDouble()) {
                _finalSpotAmount = 0.0
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())} $_currencyCode")
                val message = "${langResource.getString(R.string.you_are_paying)} ${BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())} $_currencyCode ${langResource.getString(R.string.from_wallet)}"
                _binding.tvPaymentInfo.text = message
            } else {
                _finalSpotAmount = parseDouble - _walletAmount
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(parseDouble - _walletAmount)} $_currencyCode")
            }
        } else {
             _finalSpotAmount = parseDouble
            _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble())} $_currencyCode")
        }
    }

    /**
     * One listener serves all five views, dispatching on the view id registered in clickListeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_book_my_spot -> bookSpotCall()
            R.id.chk_box_wallet -> checkWallet()
            // Opens the terms link in a web view dialog, with an empty close callback.
            R.id.tv_terms_and_conditions -> WebViewDialogFragment(3, langResource.getString(R.string.link_terms_and_conditions)) {}.show(parentFragmentManager, "Privacy policy")
            R.id.btn_apply_promo -> displayPromoCodeDialog()
            R.id.chk_box_terms_conditions -> checkTermsAndConditions()
        }
    }

    /**
     * The dialog receives the full price and the spot country. Its callback carries the promo
     * code, the discount and the discounted amount.
     */
    private fun displayPromoCodeDialog() {
        PromoCodeDialogFragment(_privateSpotDetail.spotAmountWithTax.toDouble(), _privateSpotDetail.country) {
            _binding.btnApplyPromo.isEnabled = false
            _promoCode = it.promoCode
            _discountAmount = it.discount
            _calDiscountedAmount = it.discountedAmount
            _binding.cpPromoCode.visibility = View.VISIBLE
            _binding.cpPromoCode.text = it.promoCode
            _binding.tvDiscount.text = String.format("- ${BaseKot.roundOfNumber(_discountAmount)} $_currencyCode")
            // Full-discount case: when the discount equals the rounded price, the wallet is
            // unchecked and hidden, and the final amount becomes the discounted amount. For
            // example, price 250 and discount 250 give a final amount of 0 without touching the
            // wallet.
            if (_discountAmount == BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()) {
                _binding.chkBoxWallet.isChecked = false
                _isWallet = false
                walletUI(View.GONE)
                _binding.tvWalletHeading.visibility = View.GONE
                _binding.tvWalletAmount.visibility = View.GONE
                _binding.tvPaymentInfo.visibility = View.GONE
                _finalSpotAmount = _calDiscountedAmount
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_calDiscountedAmount)} $_currencyCode")
                hideSoftKeyboard(_binding.root)
                return@PromoCodeDialogFragment
            }
            // Partial discount applied on top of the wallet choice. For example, a discounted
            // amount of 400 with wallet 100 checked leaves 300 to pay, and wallet 500 leaves 0.
            if (_binding.chkBoxWallet.isChecked) {
                if (_walletAmount >= _calDiscountedAmount) {
                    _finalSpotAmount = 0.0
                    _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_calDiscountedAmount)} $_currencyCode")
                    val message = "${langResource.getString(R.string.you_are_paying)} ${BaseKot.roundOfNumber(_calDiscountedAmount)} $_currencyCode ${langResource.getString(R.string.from_wallet)}"
                    _binding.tvPaymentInfo.text = message
                } else {
                    _finalSpotAmount = _calDiscountedAmount - _walletAmount
                    _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_finalSpotAmount)} $_currencyCode")
                }
            } else {
                _finalSpotAmount = _calDiscountedAmount
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(_calDiscountedAmount)} $_currencyCode")
            }
            hideSoftKeyboard(_binding.root)
        }.show(parentFragmentManager, "Promo code dialog")
    }

    /**
     * The book button is enabled only while the terms checkbox is checked.
     */
    private fun checkTermsAndConditions() {
        if (_binding.chkBoxTermsConditions.isChecked) {
            _binding.btnBookMySpot.isEnabled = true
        } else {
            _binding.btnBookMySpot.isEnabled = false
        }
    }

    private fun checkWallet() {
        var parseDouble = BaseKot.roundOfNumber(_privateSpotDetail.spotAmountWithTax.toDouble()).toDouble()
        // The country check runs first. On a mismatch it unchecks the box and returns without
        // changing any amount or text.
        if (_privateSpotDetail.spotCountryCode != currentActivity.userData.country) {
            SimpleSuccessDialogFragment("", langResource.getString(R.string.error_wallet_different_country)).show(parentFragmentManager,"Wallet access forbidden")
            _isWallet = false
            _binding.chkBoxWallet.isChecked = false
            return
        }
        // A non-zero promo result replaces the full price as the base for the wallet calculation.
        if (_calDiscountedAmount != 0.0) {
            parseDouble = _calDiscountedAmount
        }
        if (_binding.chkBoxWallet.isChecked) {
            _isWallet = true
            _binding.tvWalletHeading.visibility = View.VISIBLE
            _binding.tvWalletAmount.visibility = View.VISIBLE
            _binding.tvPaymentInfo.visibility = View.VISIBLE
            // When the wallet covers the base, the total text still shows the full base and the
            // final amount is 0. For example, wallet 150 against base 400 gives newAmount 250, and
            // the info line says 150 is paid from the wallet.
            if (_walletAmount >= parseDouble) {
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(parseDouble)} $_currencyCode")
                val message = "${langResource.getString(R.string.you_are_paying)} ${BaseKot.roundOfNumber(parseDouble)} $_currencyCode ${langResource.getString(R.string.from_wallet)}"
                _binding.tvPaymentInfo.text = message
                _finalSpotAmount = 0.0
            } else {
                val newAmount = parseDouble - _walletAmount
                _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(newAmount)} $_currencyCode")
                val message = "${langResource.getString(R.string.you_are_paying)} ${BaseKot.roundOfNumber(_walletAmount)} $_currencyCode ${langResource.getString(R.string.from_wallet)}"
                _binding.tvPaymentInfo.text = message
                _finalSpotAmount = newAmount
            }
        } else {
            _isWallet = false
            // Unchecking the wallet re-enables the promo button and resets the final amount to the
            // base price, discounted if a promo is applied.
            _binding.btnApplyPromo.isEnabled = true
            _binding.tvWalletHeading.visibility = View.GONE
            _binding.tvWalletAmount.visibility = View.GONE
            _binding.tvPaymentInfo.visibility = View.GONE
            _binding.tvPaymentInfo.text = ""
            _binding.tvTotalAmount.text = String.format("${BaseKot.roundOfNumber(parseDouble)} $_currencyCode")
            _finalSpotAmount = parseDouble
        }
    }

    private fun bookSpotCall() {
        // The initiate-booking event is sent before the availability check, so it fires even when
        // the booking is blocked.
        AdjustEvents.initiateBookingsByVehicles(_privateSpotDetail.vehicleType, langResource)
        if (currentActivity.isAvailableForBooking()) {
            // A currency mismatch between the user and the spot requires confirmation in a dialog.
            // Only a true answer proceeds to finalBookingCall.
            if (currentActivity.userData.currencyCode != _privateSpotDetail.spotCurrencyCode) {
                DifferentCountryDialogFragment(_privateSpotDetail.spotCountryCode, {
                    if (it) finalBookingCall()
                }).also {
                    it.show(parentFragmentManager, "different currency code")
                }
            } else {
                finalBookingCall()
            }
        } else {
            // When booking is not available, the dialog's callback pops this screen off the
            // navigation back stack.
            BookingTimeExtendedDialogFragment{
                Navigation.findNavController(_binding.root).popBackStack()
            }.show(parentFragmentManager,"Extended time")
        }
    }

    private fun navigateToBooking() {
        AdjustEvents.bookingPrivateSpot()
        // Clears the stored spot detail bundle and closes the progress indicator before
        // navigating. The booking id is passed as a String.
        currentActivity.spotDetailBundle = null
        ProgressUtils.closeProgressIndicator()
        val bundle = bundleOf(
            "spotType" to "private",
            "isSpotBookFirstTime" to true,
            "bookingId" to _bookingResponse.bookingId.toString()
        )
        customNav(R.id.nav_navigation, bundle)
    }

    /**
     * The wallet checkbox and the summary heading are always shown or hidden together.
     */
    private fun walletUI(view: Int) {
        _binding.chkBoxWallet.visibility = view
        _binding.tvSummary.visibility = view
    }

    private fun finalBookingCall() {

        Log.d("time", nearByLocation().exitDateTime)
        // The body carries the wallet balance as a string, the promo code (empty when none is
        // applied) and the fixed "RazorPay" payment method. The current _finalSpotAmount,
        // _isWallet and _bookingId are captured at call time.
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
                "RazorPay",
                "",
                "",
                "",
                "",
                _walletAmount.toString(),
                _isBookingExtended,
                _privateSpotDetail.priceType
            )
        ).observe(viewLifecycleOwner) {
            // InProgress shows the progress indicator. Every other state closes it first.
            when (it) {
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        false,
                        true
                    )

                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(it.data, false, true)
                }
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // Success data is untyped. A LinkedTreeMap, which is Gson's map for a JSON
                    // object, is re-serialized and parsed into BookingResponse, a Double payload
                    // leads to forced logout, and anything else shows a server-error toast.
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            _bookingResponse = Gson().fromJson(
                                Gson().toJson(it.data),
                                BookingResponse::class.java
                            )
                            MoEngageData.spotBookingCompleted(
                                requireContext(),
                                "private",
                                _bookingResponse.vehicleName.toString()
                            )
                            // When the wallet is checked and the balance covers the server's
                            // amount, the code navigates immediately and skips the payment step.
                            if (_binding.chkBoxWallet.isChecked) {
                                if (_walletAmount >= _bookingResponse.amount) {
                                    navigateToBooking()
                                    return@observe
                                }
                            }
                            // Stores the new booking's id in place of the previous one.
                            _bookingId = _bookingResponse.bookingId
                            // A non-empty client secret means a payment is still due, so the
                            // response goes to initiatePayment. Otherwise the booking is complete
                            // and the code navigates.
                            if (!_bookingResponse.clientSecretKey.isNullOrEmpty()) {
                                initiatePayment(_bookingResponse)
                            } else {
                                navigateToBooking()
                            }
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
            }
        }
    }
}

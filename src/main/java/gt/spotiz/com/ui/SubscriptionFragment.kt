/*
 * The screen's path starts in onViewCreated, which builds the plan options from the spot's
 * subscription prices. A tap on an option stores _selectedPrice and refreshes the start and
 * total-payable texts. The book button checks the selection, the terms box and the booking window,
 * then posts a CreateBookingBody through SpotViewModel and observes the ApiResult it returns. A
 * successful object result is turned into BookingResponse, and its id is kept in _bookingId for a
 * later retry. The flow ends on the navigation screen, either at once when there is nothing to pay
 * or after razorPaymentResponse becomes true.
 */
package gt.spotiz.com.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgSubscriptionBinding
import gt.spotiz.com.dialog.BookingTimeExtendedDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.SubscriptionPrices
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.convertSubsType
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * nav_subscription: books a subscription spot from the summary bundle (privateSpotSummary,
 * vehicleId). The driver picks one of the spot's weekly, monthly or yearly plans and accepts the
 * terms; the booking is sent with the plan's times, amount and plan id. A booking that still has
 * to be paid goes to Razorpay for spots in India, otherwise to the card payment screen for the
 * booking just made. Book again, after a declined payment, pays that same booking.
 */
class SubscriptionFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inflated on first access, which setLayout triggers by returning root; every option view and
     * text is reached through this one binding.
     */
    private val _binding by lazy { FgSubscriptionBinding.inflate(layoutInflater) }
    /**
     * Shared with the activity, so a razorPaymentResponse value set elsewhere in the activity
     * reaches this fragment.
     */
    private val _spotViewModel: SpotViewModel by activityViewModels()
    private val _privateSpotDetail by lazy { arguments?.getSerializable("privateSpotSummary") as PrivateSpotDetail }
    /**
     * 0 when the bundle or the key is absent, because getInt defaults to 0.
     */
    private val _vehicleId by lazy { arguments?.getInt("vehicleId") ?: 0 }
    /**
     * Upper-cased before comparing, so "in" and "IN" both count; this flag decides paymentType and
     * the route taken after booking.
     */
    private val _isIndianSpot by lazy { _privateSpotDetail.spotCountryCode.uppercase() == "IN" }
    /**
     * Maps plan type to option view in the order week, month, year; setupOptions, selectPrice and
     * the fallback selection all iterate or test this map.
     */
    private val _options by lazy {
        mapOf(WEEK to _binding.weekly, MONTH to _binding.monthly, YEAR to _binding.yearly)
    }
    /**
     * Stays null until an option is chosen; onClick refuses to book while it is null.
     */
    private var _selectedPrice: SubscriptionPrices? = null
    /**
     * Set by onBooked and read by navigateToBooking for the booking id it passes on.
     */
    private lateinit var _bookingResponse: BookingResponse
    /**
     * 0 on the first attempt; after a booking is returned it holds that id, so the next tap sends
     * the same id in CreateBookingBody.
     */
    private var _bookingId = 0

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        setupOptions()
        _binding.btnBookMySpot.setOnClickListener(this)
        // On true, shows success and moves to the navigation screen; false values, including the
        // reset below, do nothing.
        _spotViewModel.razorPaymentResponse.observe(viewLifecycleOwner) {
            if (it) {
                showToast(langResource.getString(R.string.msg_payment_success))
                navigateToBooking()
                // The view model outlives this screen, so the result is consumed once.
                _spotViewModel.razorPaymentResponse.postValue(false)
            }
        }
    }

    private fun setupLanguage() = with(_binding) {
        tvHeading.text = langResource.getString(R.string.tv_subs_option_heading)
        tvTermsAndConditions.text = langResource.getText(R.string.subscription_page_terms_and_conditions)
        chkBoxAgreeTerms.text = langResource.getString(R.string.hint_agree_condition_pv_spot)
        btnBookMySpot.text = langResource.getString(R.string.btn_book_my_spot)
    }

    /**
     * Shows one option per plan the spot offers and hides the others. The plan chosen in the
     * search (nearByLocation's subscriptionDurationType) is selected first when the spot has it.
     */
    private fun setupOptions() {
        // Only prices whose durationType is week, month or year get an option; prices of any other
        // type are not shown.
        val prices = _privateSpotDetail.subscriptionPricesPrices
        _options.forEach { (type, option) ->
            val price = prices.firstOrNull { it.durationType == type }
            if (price == null) {
                option.root.visibility = View.GONE
            } else {
                option.tvTimeTag.text = convertSubsType(type, langResource)
                option.tvPrice.text = priceText(price.amount)
                // Both the row and its checkbox call selectPrice, so the checkbox state is redrawn
                // by selectPrice rather than left as the tap toggled it.
                option.root.setOnClickListener { selectPrice(price) }
                option.chkBox.setOnClickListener { selectPrice(price) }
            }
        }
        (prices.firstOrNull { it.durationType == nearByLocation().subscriptionDurationType }
            ?: prices.firstOrNull { it.durationType in _options })?.let { selectPrice(it) }
    }

    private fun selectPrice(price: SubscriptionPrices) {
        _selectedPrice = price
        // Checks only the option of the chosen type and clears the other two, so they act as one
        // choice.
        _options.forEach { (type, option) -> option.chkBox.isChecked = type == price.durationType }
        // Shows the plan's arriving and leaving times, each converted from dd-MM-yyyy HH:mm:ss to
        // dd/MM/yy HH:mm by displayTime.
        _binding.tvSubscriptionStart.text = String.format(
            langResource.getString(R.string.heading_start) + ": " + displayTime(price.arrivingTime) +
                    " - " + displayTime(price.leavingTime)
        )
        _binding.tvTotalPayable.text = String.format(
            langResource.getString(R.string.total_payable_amount) + ": " + priceText(price.amount)
        )
    }

    /**
     * The HTML-decoded currency icon, a space, then the amount as BaseKot.roundOfNumber renders
     * it.
     */
    private fun priceText(amount: Double) =
        _privateSpotDetail.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(amount)

    /**
     * Parses the time into an epoch timestamp, turns that into a string and formats it as dd/MM/yy
     * HH:mm.
     */
    private fun displayTime(time: String) =
        time.toEpochTimeStamp("dd-MM-yyyy HH:mm:ss").toString().toTime("dd/MM/yy HH:mm")

    override fun onClick(v: View) {
        // This listener is set only on the book button; any other view id returns at once.
        if (v.id != R.id.btn_book_my_spot) return
        val price = _selectedPrice
        // Checks run in order and stop at the first failure: plan chosen, terms accepted, booking
        // still available, and only then the booking.
        when {
            price == null -> requireView().showSnack(
                langResource.getString(R.string.error_choose_subs_option), isError = true
            )
            !_binding.chkBoxAgreeTerms.isChecked -> requireView().showSnack(
                langResource.getString(R.string.error_terms_condition), isError = true
            )
            // When the activity reports that booking is not available, the dialog's callback pops
            // this screen off the back stack instead of booking.
            !currentActivity.isAvailableForBooking() -> BookingTimeExtendedDialogFragment {
                Navigation.findNavController(_binding.root).popBackStack()
            }.show(parentFragmentManager, "Extended time")
            else -> bookSubscription(price)
        }
    }

    private fun bookSubscription(price: SubscriptionPrices) {
        // The analytics event fires on every attempt, before the result of the request is known.
        AdjustEvents.initiateBookingsByVehicles(_privateSpotDetail.vehicleType, langResource)
        // The booking carries the selected plan's own arrivingTime, leavingTime, amount and
        // planId, the user's currency code and _bookingId, which is 0 on the first try.
        _spotViewModel.bookSpot(
            CreateBookingBody(
                _bookingId,
                "private",
                price.arrivingTime,
                price.leavingTime,
                _privateSpotDetail.spotId,
                _vehicleId,
                price.amount,
                currentActivity.userData.currencyCode,
                _privateSpotDetail.spotLat,
                _privateSpotDetail.spotLng,
                false,
                paymentType = if (_isIndianSpot) "RazorPay" else "stripe",
                priceType = SUBSCRIPTION,
                planId = price.planId
            )
        ).observe(viewLifecycleOwner) {
            // The progress indicator shown on InProgress is closed in each of the other three
            // branches.
            when (it) {
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // NoData carries a message that is shown to the user unchanged.
                    requireView().showSnack(it.data, isError = true)
                }
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The payload type decides the outcome: a JSON object, which Gson gives as
                    // LinkedTreeMap, is serialised again and read as BookingResponse; a bare
                    // number leads to forced logout; anything else is shown as a server error.
                    when (val data = it.data) {
                        is LinkedTreeMap<*, *> -> onBooked(
                            Gson().fromJson(Gson().toJson(data), BookingResponse::class.java), price
                        )
                        is Double -> customNav(R.id.nav_forcefully_logout)
                        else -> showToast(langResource.getString(R.string.server_error))
                    }
                }
            }
        }
    }

    private fun onBooked(booking: BookingResponse, price: SubscriptionPrices) {
        // Stored before routing, so both navigateToBooking and a later retry through _bookingId
        // use this booking.
        _bookingResponse = booking
        _bookingId = booking.bookingId
        MoEngageData.spotBookingCompleted(requireContext(), "private", booking.vehicleName.toString())
        when {
            // A null or empty client secret means there is nothing left to pay, so the flow goes
            // straight to navigation.
            booking.clientSecretKey.isNullOrEmpty() -> navigateToBooking()
            // Spots in India hand the booking to initiatePayment; the razorPaymentResponse
            // observer moves on to navigation once the value becomes true.
            _isIndianSpot -> initiatePayment(booking)
            // The card is paid on the payment screen, for this booking and the plan's times and amount.
            else -> customNav(
                R.id.nav_payment, bundleOf(
                    "privateSpotSummary" to _privateSpotDetail.copy(spotAmountWithTax = price.amount.toString()),
                    "vehicleId" to _vehicleId,
                    "booking_id" to booking.bookingId,
                    "arrivingTime" to price.arrivingTime,
                    "leavingTime" to price.leavingTime
                )
            )
        }
    }

    private fun navigateToBooking() {
        AdjustEvents.bookingPrivateSpot()
        // The activity's saved spot bundle is cleared before leaving, once the booking has been
        // made.
        currentActivity.spotDetailBundle = null
        // bookingId is passed as a string, and isSpotBookFirstTime is always true from this route.
        customNav(
            R.id.nav_navigation, bundleOf(
                "spotType" to "private",
                "isSpotBookFirstTime" to true,
                "bookingId" to _bookingResponse.bookingId.toString()
            )
        )
    }

    /**
     * The plan keys are compared with SubscriptionPrices.durationType, and SUBSCRIPTION is sent as
     * the booking's priceType.
     */
    companion object {
        private const val WEEK = "week"
        private const val MONTH = "month"
        private const val YEAR = "year"
        private const val SUBSCRIPTION = "subscription"
    }
}

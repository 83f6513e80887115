/*
 * Loads the driver's bookings of one type and shows them, with a progress card while loading and
 * an empty view when there are none. A subclass passes the type and supplies the views, and
 * onViewCreated wires the adapter, whose clicks lead to navigation, the menu or a payment retry.
 * Each action that can change a booking ends by calling getBookings again, so the list is reloaded
 * from the server rather than edited in place. A retried payment goes from retryPayment to
 * payAgain, then to Razorpay, whose answer arrives on razorPaymentResponse, or to Stripe, whose
 * answer arrives in onActivityResult.
 */
package gt.spotiz.com.ui.myBooking

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import gt.spotiz.com.R
import gt.spotiz.com.adapter.MyBookingAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.ProgressBarBinding
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmSubsCancellationDialogFragment
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.model.ResumeRetrievePaymentBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.ActivityLinks
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MyBookingViewModel
import gt.spotiz.com.viewModels.PaymentViewModel
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * The driver's today (type 1) and upcoming (type 2) bookings: the same list as TabPastMyBooking,
 * with the actions of bookings that have not ended yet: navigate to the spot, cancel the booking
 * or the subscription, view the receipt and retry a failed payment (the server answers a new
 * payment, made with the driver's card on file at Stripe, or with Razorpay for a spot in India).
 */
abstract class ActiveMyBookingTab(private val bookingType: Int) : BaseFragment() {

    /**
     * Views of the subclass's layout; they are read from onViewCreated on, so the subclass must be
     * able to supply them by then.
     */
    protected abstract val recycler: RecyclerView
    protected abstract val customProgressBar: ProgressBarBinding
    protected abstract val ivEmpty: ImageView
    protected abstract val tvEmpty: MaterialTextView
    protected abstract val tvHint: MaterialTextView

    /**
     * Scoped to the activity, so other screens of the same activity share these instances and
     * whatever they post.
     */
    private val _myBookingViewModel: MyBookingViewModel by activityViewModels()
    private val _paymentViewModel: PaymentViewModel by activityViewModels()
    private val _spotViewModel: SpotViewModel by activityViewModels()
    /**
     * A new Stripe client on each access, built with the publishable key PaymentConfiguration
     * holds at that moment; payAgain reads it only after currentActivity.setupStripePayment for
     * the spot's country.
     */
    private val _stripe: Stripe get() = Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).publishableKey)
    /**
     * True only between a Razorpay retry started by payAgain and the next answer on
     * razorPaymentResponse; the list reloads only in that window, so an answer to a payment made
     * elsewhere leaves it alone.
     */
    private var _payingAgain = false

    /**
     * Built on first use in onViewCreated with an empty list that getBookings fills; a click is
     * routed by the clicked view's id, and other ids do nothing.
     */
    private val _myBookingAdapter by lazy {
        MyBookingAdapter(langResource, arrayListOf(), bookingType) { view, _, item ->
            when (view.id) {
                R.id.iv_menu -> showMenu(view, item)
                // The spot type is trimmed and lowercased, so " Private " arrives as "private";
                // the booking id travels as a string.
                R.id.iv_navigation -> customNav(
                    R.id.nav_navigation,
                    bundleOf(
                        "spotType" to item.type.trim().lowercase(),
                        "bookingId" to item.id.toString(),
                        "isSpotBookFirstTime" to false
                    )
                )
                R.id.tv_retry_payment -> retryPayment(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.adapter = _myBookingAdapter
        tvEmpty.text = langResource.getString(R.string.empty_screen)
        tvHint.text = langResource.getString(R.string.hint_no_bookings_available)
        customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        // LiveData hands its current value to a new observer, so an answer posted earlier arrives
        // on each view creation; the flag is false then, so nothing reloads.
        _spotViewModel.razorPaymentResponse.observe(viewLifecycleOwner) {
            if (_payingAgain) getBookings()
            _payingAgain = false
        }
        getBookings()
    }

    private fun getBookings() {
        // Each call adds another observer, bound to the view's lifecycle, to the LiveData the view
        // model returns for this type and the device's time zone.
        _myBookingViewModel.getMyBookingList(MyBookingBody(bookingType, deviceTimeZone))
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        progressBar(View.INVISIBLE)
                        // A list holds the bookings; a Double is the number the request layer
                        // gives when the session has ended, so it opens the forced logout screen;
                        // anything else is a server error.
                        when (val data = result.data) {
                            is List<*> -> {
                                // Each item is turned into a MyBooking by writing it back to JSON
                                // and reading it again with Gson.
                                _myBookingAdapter.updateList(data.map {
                                    Gson().fromJson(Gson().toJson(it), MyBooking::class.java)
                                })
                                hideShowEmptyView(if (data.isEmpty()) View.VISIBLE else View.INVISIBLE)
                            }
                            is Double -> customNav(R.id.nav_forcefully_logout)
                            else -> requireView().showSnack(
                                langResource.getString(R.string.server_error), isError = true
                            )
                        }
                    }
                    is ApiResult.Failure -> {
                        hideShowEmptyView(View.VISIBLE)
                        progressBar(View.INVISIBLE)
                        requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                    }
                    is ApiResult.NoData -> {
                        // The adapter is cleared so bookings from an earlier load do not stay on
                        // screen.
                        _myBookingAdapter.updateList(emptyList())
                        hideShowEmptyView(View.VISIBLE)
                        progressBar(View.INVISIBLE)
                    }
                    is ApiResult.InProgress -> progressBar(View.VISIBLE)
                }
            }
    }

    /**
     * A booking that is confirmed and not cancelled can be cancelled: a subscription through its
     * own confirmation, any other booking through the cancellation sheet. A PDF receipt can be
     * viewed.
     */
    private fun showMenu(view: View, item: MyBooking) {
        val popupMenu = PopupMenu(ContextThemeWrapper(context, R.style.popupMenuStyle), view.findViewById(R.id.iv_menu))
        popupMenu.inflate(R.menu.item_my_bookings)
        // For example, a booking with status "1", not cancelled and priced "subscription", offers
        // only the subscription cancellation; the same booking once cancelled offers neither.
        val cancellable = !item.isSpotCancelled && item.bookingStatus == "1"
        val isSubscription = item.priceType == "subscription"
        with(popupMenu.menu) {
            findItem(R.id.menu_view_invoice).title = langResource.getString(R.string.tv_view_receipt)
            findItem(R.id.menu_cancel_booking).title = langResource.getString(R.string.menu_cancel_booking)
            findItem(R.id.menu_cancel_subscription).title = langResource.getString(R.string.menu_cancel_subscription)
            // A receipt is offered only when the invoice ends in ".pdf"; one ending in ".png"
            // hides the item.
            findItem(R.id.menu_view_invoice).isVisible = item.invoice.endsWith(".pdf")
            findItem(R.id.menu_cancel_booking).isVisible = cancellable && !isSubscription
            findItem(R.id.menu_cancel_subscription).isVisible = cancellable && isSubscription
            // The shared menu also holds review and resume-payment items, which this tab never
            // shows.
            findItem(R.id.menu_add_review).isVisible = false
            findItem(R.id.menu_resume_payment).isVisible = false
        }
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_view_invoice -> ActivityLinks.displayInvoice(item.invoice, currentActivity)
                R.id.menu_cancel_booking -> CancelBookingSheet("DRIVER", item, currentActivity.userData) { isSuccess ->
                    if (isSuccess) getBookings()
                }.show(parentFragmentManager, "Cancel booking")
                // The dialog gets its ids as strings through its arguments; the list reloads only
                // when it reports a cancellation.
                R.id.menu_cancel_subscription -> ConfirmSubsCancellationDialogFragment {
                    if (it) getBookings()
                }.also { dialog ->
                    dialog.arguments = bundleOf(
                        "bookingId" to "${item.id}",
                        "driverId" to "${currentActivity.userData.userId}",
                        "ownerId" to "${item.ownerId}",
                        "cancelBy" to "Driver"
                    )
                    dialog.show(parentFragmentManager, "Subs cancel")
                }
            }
            true
        }
        popupMenu.show()
    }

    private fun retryPayment(item: MyBooking) {
        // Asks the server for a new payment of this booking; a map answer becomes a
        // BookingResponse for payAgain, and a Double opens the forced logout screen.
        _paymentViewModel.retryPaymentSubscription(ResumeRetrievePaymentBody(item.id))
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        progressBar(View.INVISIBLE)
                        when (it.data) {
                            is LinkedTreeMap<*, *> -> payAgain(item, Gson().fromJson(Gson().toJson(it.data), BookingResponse::class.java))
                            is Double -> customNav(R.id.nav_forcefully_logout)
                            else -> requireView().showSnack(
                                langResource.getString(R.string.server_error), isError = true
                            )
                        }
                    }
                    is ApiResult.Failure -> {
                        progressBar(View.INVISIBLE)
                        requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                    }
                    is ApiResult.NoData -> {
                        progressBar(View.INVISIBLE)
                        // NoData carries the server's own message, which is shown as it is.
                        requireView().showSnack(it.data, isError = true)
                    }
                    is ApiResult.InProgress -> progressBar(View.VISIBLE)
                }
            }
    }

    /** Makes the booking's new payment; the list reloads with the status the provider's answer gave it. */
    private fun payAgain(item: MyBooking, booking: BookingResponse) {
        val clientSecret = booking.clientSecretKey
        when {
            // Without a client secret there is nothing to confirm, so the list is just reloaded.
            clientSecret.isNullOrEmpty() -> getBookings()
            item.spotCountry == "IN" -> {
                // Set before the payment starts, so the answer on razorPaymentResponse is known to
                // be this tab's.
                _payingAgain = true
                initiatePayment(booking)
            }
            else -> {
                currentActivity.setupStripePayment(item.spotCountry)
                // Stripe runs its confirmation flow and reports back through onActivityResult.
                _stripe.confirmPayment(this, ConfirmPaymentIntentParams.create(clientSecret))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to Stripe; after a completed intent the list reloads, and a status
        // other than Succeeded, such as RequiresPaymentMethod, is shown by name. On error only the
        // message is shown, with no reload.
        _stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                if (result.intent.status != StripeIntent.Status.Succeeded) showToast(result.intent.status?.name.toString())
                getBookings()
            }

            override fun onError(e: Exception) {
                showToast(e.message.toString())
            }
        })
    }

    private fun hideShowEmptyView(type: Int) {
        ivEmpty.visibility = type
        tvEmpty.visibility = type
        tvHint.visibility = type
    }

    private fun progressBar(type: Int) {
        customProgressBar.cvProgressBar.visibility = type
    }
}

/*
 * Lists the upcoming bookings for one spot, fetched through MySpotViewModel, and lets the user act
 * on each one from a popup menu on its row. onViewCreated attaches the adapter, sets the texts,
 * subscribes to the view model's change signal and then loads the list; every load goes through
 * getUpComingSpotBooking, which turns the raw response maps into SpotBooking objects for
 * SpotBookingAdapter. The row menu picks which of four actions to show from the booking's spot
 * type, price type, cancellation state, who cancelled it and the invoice's extension. Each pick
 * goes to a cancel sheet, the invoice viewer, a subscription-cancel dialog or a resume-payment
 * call. Each action that succeeds loads the list again, and search text from the shared view model
 * is passed to the adapter's filter.
 */
package gt.spotiz.com.ui.mySpot.spotBooking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotBookingAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabUpcomingSpotBookingBinding
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmSubsCancellationDialogFragment
import gt.spotiz.com.model.ResumeRetrievePaymentBody
import gt.spotiz.com.model.SpotBooking
import gt.spotiz.com.model.SpotBookingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.ActivityLinks
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel
import gt.spotiz.com.viewModels.PaymentViewModel

/**
 * spotId defaults to 0 when the fragment is created without an argument, and it is sent unchanged
 * in every list request.
 */
class TabUpcomingSpotBooking(private val spotId: Int = 0) : BaseFragment() {
    /**
     * Inflated once per fragment instance on first access, so setLayout and every later method
     * share the same binding and root view.
     */
    private val _binding by lazy { TabUpcomingSpotBookingBinding.inflate(layoutInflater) }
    /**
     * Both view models are scoped to the host activity, so other screens of that activity share
     * their LiveData, including the change signal and the search text observed here.
     */
    private val _spotBookingViewModel: MySpotViewModel by activityViewModels()
    private val _paymentViewModel: PaymentViewModel by activityViewModels()
    /**
     * The same value goes to the adapter and into each SpotBookingBody, so the adapter and the
     * request always use one type value.
     */
    private val _typeUpComing = 2
    /**
     * Built lazily on its first use in onViewCreated. It receives tvEmpty so it can manage the
     * empty text itself. Its click callback builds a fresh popup menu each time a row's iv_menu
     * view is tapped, and clicks on other views do nothing.
     */
    private val _spotBookingAdapter: SpotBookingAdapter by lazy {
        SpotBookingAdapter(
            _binding.tvEmpty,
            langResource,
            arrayListOf(),
            _typeUpComing
        ) { view, _, spotBooking ->
            if (view.id == R.id.iv_menu) {
                // Wrapping the context applies popupMenuStyle to the popup without changing the
                // fragment's own theme.
                val wrapper: Context = ContextThemeWrapper(context, R.style.popupMenuStyle)
                val popupMenu = PopupMenu(wrapper, view.findViewById(R.id.iv_menu))
                popupMenu.inflate(R.menu.item_my_bookings)
                val invoice = spotBooking.invoice

                // Titles come from langResource rather than the menu resource so they follow the
                // selected language; setupNameForMenus may replace the invoice title afterwards.
                popupMenu.menu.findItem(R.id.menu_cancel_booking)
                    .setTitle(langResource.getString(R.string.menu_cancel_booking))
                popupMenu.menu.findItem(R.id.menu_view_invoice)
                    .setTitle(langResource.getString(R.string.tv_invoice))
                popupMenu.menu.findItem(R.id.menu_cancel_subscription)
                    .setTitle(langResource.getString(R.string.menu_cancel_subscription))
                popupMenu.menu.findItem(R.id.menu_resume_payment)
                    .setTitle(langResource.getString(R.string.menu_resume_payment))

                // Visible entries depend on spot type, pricing, cancellation and whether the invoice is a PDF
                when (spotBooking.spotType) {
                    "street" -> popMenuHideShow(popupMenu)
                    "private" -> {
                        // Only private spots get invoice titles based on status. Street spots get
                        // every entry hidden, and any other spotType leaves visibility as the menu
                        // resource defines it.
                        setupNameForMenus(spotBooking, popupMenu)
                        // Subscription bookings have their own rules: cancelled ones branch on who
                        // cancelled, and active ones may offer subscription cancellation.
                        if (spotBooking.priceType == "subscription") {
                            if (spotBooking.isSpotCancelled) {
                                // A cancelBy value other than driver or owner calls no
                                // popMenuHideShow, so visibility stays as inflated.
                                when (spotBooking.cancelBy) {
                                    "driver" -> {
                                        when {
                                            invoice.isEmpty() -> {
                                                popMenuHideShow(popupMenu)
                                            }
                                            // The extension check uses the last dot and is
                                            // case-sensitive. For example, "docs/inv.2.pdf" yields
                                            // ".pdf" and shows the invoice entry, while "inv.PDF"
                                            // yields ".PDF" and hides everything. A non-empty
                                            // invoice without a dot falls to else.
                                            invoice.isNotEmpty() && invoice.contains(".") -> {
                                                val fileExtension =
                                                    invoice.substring(invoice.lastIndexOf("."))
                                                if (fileExtension == ".pdf") {
                                                    popMenuHideShow(popupMenu, invoice = true)
                                                } else {
                                                    popMenuHideShow(popupMenu)
                                                }
                                            }
                                            else -> popMenuHideShow(popupMenu)
                                        }
                                    }
                                    "owner" -> {
                                        when {
                                            invoice.isEmpty() -> {
                                                // Subscriptions cancelled by the owner offer only
                                                // Resume payment, both for an empty invoice and for
                                                // a .pdf one; the invoice entry itself stays hidden
                                                // here.
                                                popMenuHideShow(popupMenu, resumePayment = true)
                                            }
                                            invoice.isNotEmpty() && invoice.contains(".") -> {
                                                val fileExtension =
                                                    invoice.substring(invoice.lastIndexOf("."))
                                                if (fileExtension == ".pdf") {
                                                    popMenuHideShow(
                                                        popupMenu,
                                                        resumePayment = true
                                                    )
                                                } else {
                                                    popMenuHideShow(popupMenu)
                                                }
                                            }
                                            else -> popMenuHideShow(popupMenu)
                                        }
                                    }
                                }
                            } else {
                                // For an active subscription, an empty invoice offers only Cancel
                                // subscription, and a .pdf invoice adds the invoice entry to it.
                                // Any other invoice hides all entries.
                                when {
                                    invoice.isEmpty() -> {
                                        popMenuHideShow(
                                            popupMenu,
                                            subsCancelBooking = true
                                        )
                                    }
                                    invoice.isNotEmpty() && invoice.contains(".") -> {
                                        val fileExtension =
                                            invoice.substring(invoice.lastIndexOf("."))
                                        if (fileExtension == ".pdf") {
                                            popMenuHideShow(
                                                popupMenu,
                                                invoice = true,
                                                subsCancelBooking = true
                                            )
                                        } else {
                                            popMenuHideShow(popupMenu)
                                        }
                                    }
                                    else -> popMenuHideShow(popupMenu)
                                }
                            }
                        } else if (spotBooking.isSpotCancelled) {
                            // For a cancelled private booking that is not a subscription, only the
                            // invoice can be offered, and only when it ends in .pdf.
                            when {
                                invoice.isEmpty() -> {
                                    popMenuHideShow(popupMenu)
                                }
                                invoice.isNotEmpty() && invoice.contains(".") -> {
                                    val fileExtension = invoice.substring(invoice.lastIndexOf("."))
                                    if (fileExtension == ".pdf") {
                                        popMenuHideShow(popupMenu, invoice = true)
                                    } else {
                                        popMenuHideShow(popupMenu)
                                    }
                                }
                                else -> popMenuHideShow(popupMenu)
                            }
                        } else {
                            // A private booking that is neither a subscription nor cancelled
                            // offers only Cancel booking, whatever its invoice.
                            popMenuHideShow(popupMenu, cancelBooking = true)
                        }
                    }
                }
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_cancel_booking -> {
                            // The sheet is told the canceller is OWNER and is given the logged-in
                            // user. Its callback reloads the list only when cancellation
                            // succeeded.
                            CancelBookingSheet(
                                "OWNER",
                                spotBooking,
                                currentActivity.userData
                            ) { isSuccess ->
                                if (isSuccess)
                                    getUpComingSpotBooking()
                            }.show(parentFragmentManager, "")
                        }
                        R.id.menu_view_invoice -> {
                            // Passes the stored invoice string as it is, together with the host
                            // activity, to ActivityLinks.
                            ActivityLinks.displayInvoice(
                                spotBooking.invoice,
                                currentActivity
                            )
                        }
                        R.id.menu_cancel_subscription -> {
                            cancelSubscriptionBooking(spotBooking)
                        }
                        R.id.menu_resume_payment -> {
                            // Only the booking id is sent; resumeSubscriptionPayment refreshes the
                            // list once the server answers with a map.
                            resumeSubscriptionPayment(spotBooking.bookingId)
                        }
                    }
                    // Returning true marks every click as consumed, including ids the when does
                    // not handle.
                    true
                }
                // Titles and visibility are all set on this one menu instance above, so they must
                // be settled before show.
                popupMenu.show()
            }
        }
    }

    /**
     * Returns the root of the lazily built binding instead of inflating into container, so the
     * view is the same object for the life of the fragment instance.
     */
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loading so the first Success result has a target.
        // observeChanges is registered before the first load so a change signal during it triggers
        // a reload.
        _binding.futureSpotBookingRecycler.adapter = _spotBookingAdapter
        setupLanguage()
        observeChanges()
        getUpComingSpotBooking()
    }

    private fun setupLanguage() {
        _binding.tvEmpty.text =
            langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_bookings_available)
        // The loader text sits inside the included progress layout.
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun observeChanges() {
        // Each emission of the shared change LiveData leads to a full reload of the upcoming
        // bookings.
        _spotBookingViewModel.observeChangesMutableLiveData.observe(viewLifecycleOwner){
            // Reloads on every change notification
            if (it == it){
                getUpComingSpotBooking()
            }
        }
    }

    /**
     * Each call gets a fresh LiveData from getSpotBookingList and attaches observers bound to
     * viewLifecycleOwner, so it is only valid while the fragment has a view. It is called from
     * onViewCreated, the change observer and the row actions.
     */
    fun getUpComingSpotBooking() {
        _spotBookingViewModel.getSpotBookingList(
            SpotBookingBody(
                spotId,
                _typeUpComing,
                deviceTimeZone
            )
        ).observe(viewLifecycleOwner) {
            // InProgress shows the loader; Success, NoData and Failure all hide it, and NoData and
            // Failure also show the empty view.
            when (it) {
                is ApiResult.Success -> {
                    // On success the screen hides the empty view; the adapter, which receives
                    // tvEmpty, shows it again for an empty list.
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.INVISIBLE)
                    // The payload type decides the outcome. A list is the booking data, a Double
                    // sends the user to the nav_forcefully_logout destination, and anything else
                    // shows a server error toast.
                    when (val response = it.data) {
                        is List<*> -> {
                            // Each element arrives as a Gson LinkedTreeMap. It is written back to
                            // JSON and parsed as SpotBooking, so the map's keys decide which
                            // SpotBooking fields get filled.
                            _spotBookingAdapter.updateDataSet(
                                (response as List<LinkedTreeMap<*, *>>).map { spotBookings ->
                                    Gson().fromJson(
                                        Gson().toJson(spotBookings),
                                        SpotBooking::class.java
                                    )
                                }
                            )
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(
                                langResource.getString(R.string.server_error)
                            )
                        }
                    }
                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.VISIBLE)
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        false,
                        true
                    )
                    hideShowEmptyView(View.VISIBLE)
                }
                is ApiResult.InProgress -> progressBar(View.VISIBLE)
            }
        }
        _spotBookingViewModel.searchedData.observe(viewLifecycleOwner) {
            // The adapter's Filter narrows the shown rows to the latest search text from the
            // shared view model.
            _spotBookingAdapter.filter.filter(it)
        }
    }

    /**
     * Shows or hides the image, text and hint together; type is a View visibility constant such as
     * View.VISIBLE or View.INVISIBLE.
     */
    private fun hideShowEmptyView(type: Int) {
        _binding.ivEmpty.visibility = type
        _binding.tvEmpty.visibility = type
        _binding.tvHint.visibility = type
    }

    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    /**
     * Every flag defaults to false, so callers name only the entries to show, and the review entry
     * is always hidden on this tab. For example, popMenuHideShow(menu, invoice = true) leaves only
     * the invoice entry visible.
     */
    private fun popMenuHideShow(
        popupMenu: PopupMenu,
        cancelBooking: Boolean = false,
        invoice: Boolean = false,
        subsCancelBooking: Boolean = false,
        resumePayment: Boolean = false
    ) {
        popupMenu.menu.findItem(R.id.menu_view_invoice).isVisible = invoice
        popupMenu.menu.findItem(R.id.menu_cancel_booking).isVisible = cancelBooking
        popupMenu.menu.findItem(R.id.menu_cancel_subscription).isVisible = subsCancelBooking
        popupMenu.menu.findItem(R.id.menu_resume_payment).isVisible = resumePayment
        popupMenu.menu.findItem(R.id.menu_add_review).isVisible = false
    }

    /**
     * Only retitles the invoice entry; popMenuHideShow decides its visibility. Status "3" picks
     * indemnity wording for driver cancellations, penalty wording for owner cancellations and
     * plain invoice wording when not cancelled. Status "4" picks the commission receipt title, and
     * any other status keeps the title set earlier.
     */
    fun setupNameForMenus(spotBooking: SpotBooking, popupMenu: PopupMenu) {
        when (spotBooking.bookingStatus) {
            "3" -> {
                if (spotBooking.isSpotCancelled) {
                    when (spotBooking.cancelBy) {
                        "driver" -> popupMenu.menu.findItem(R.id.menu_view_invoice)
                            .setTitle(
                                langResource.getString(R.string.indemnity_invoice)
                            )
                        "owner" -> popupMenu.menu.findItem(R.id.menu_view_invoice)
                            .setTitle(
                                langResource.getString(R.string.penalty_invoice)
                            )
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_view_invoice)
                        .setTitle(
                            langResource.getString(R.string.tv_invoice)
                        )
                }
            }
            "4" -> {
                popupMenu.menu.findItem(R.id.menu_view_invoice)
                    .setTitle(
                        langResource.getString(R.string.receipt_comission_invoice)
                    )
            }
        }
    }

    /**
     * Ids go into the dialog arguments as strings. The owner id comes from the logged-in user and
     * cancelBy is fixed to Owner. A true result from the dialog reloads the list.
     */
    fun cancelSubscriptionBooking(booking: SpotBooking) {
        val bundle = Bundle().apply {
            putString("bookingId", "${booking.bookingId}")
            putString("driverId", "${booking.driverId}")
            putString("ownerId", "${currentActivity.userData.userId}")
            putString("cancelBy", "Owner")
        }
        ConfirmSubsCancellationDialogFragment {
            if (it) getUpComingSpotBooking()
        }.also { fragment ->
            fragment.arguments = bundle
            // Arguments are set before show so the dialog can read them when it is created.
            fragment.show(parentFragmentManager, "Subs cancel")
        }
    }

    /**
     * Asks the payment view model to resume the subscription and observes the result on the view's
     * lifecycle. Only a map payload counts as success and reloads the list; that reload's own
     * request then drives the loader.
     */
    fun resumeSubscriptionPayment(bookingId: Int) {
        _paymentViewModel.resumeSubscription(ResumeRetrievePaymentBody(bookingId))
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        when (val response = it.data) {
                            is LinkedTreeMap<*, *> -> {
                                getUpComingSpotBooking()
                            }
                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                // An unexpected payload hides the loader and reports a server
                                // error without reloading.
                                progressBar(View.INVISIBLE)
                                requireView().showSnack(
                                    langResource.getString(R.string.server_error),
                                    false,
                                    true
                                )
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        // On failure the empty view is shown only when no booking is listed.
                        hideShowEmptyView(if (_spotBookingAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE)
                        progressBar(View.INVISIBLE)
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                    }
                    is ApiResult.NoData -> {
                        // The NoData payload is shown as the snack text on the root view, and the
                        // empty view is shown whatever the current list holds.
                        hideShowEmptyView(View.VISIBLE)
                        _binding.root.showSnack(it.data, false)
                        progressBar(View.INVISIBLE)
                    }
                    is ApiResult.InProgress -> progressBar(View.VISIBLE)
                }
            }
    }
}

/*
 * Shows the current bookings (list type 1) for one spot and the per-row actions an owner can take
 * on them. getTodaySpotBooking asks MySpotViewModel for the list, converts each loosely typed Gson
 * map into a SpotBooking and hands the result to the adapter. A row's menu icon opens a PopupMenu
 * whose visible items depend on spot type, price type, cancellation state, who cancelled and the
 * invoice file extension. Each menu action opens a dialog or sends a request, and a successful
 * outcome calls getTodaySpotBooking again. The view models are activity-scoped, so other screens
 * in the same activity can trigger a refresh or a search filter here.
 */
package gt.spotiz.com.ui.mySpot.spotBooking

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
import gt.spotiz.com.databinding.TabTodaySpotBookingBinding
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
 * spotId is sent unchanged in every list request; the default 0 is used when the fragment is
 * created without an argument.
 */
class TabCurrentSpotBooking(private val spotId: Int = 0) : BaseFragment() {

    /**
     * The same code goes into the list request and into the adapter as its mode, so both always
     * describe the same list type.
     */
    private val _typeToday = 1

    /**
     * Created on first access, which is setLayout; lazy keeps this one instance for the fragment's
     * lifetime, so a recreated view gets the same view tree back.
     */
    private val _binding by lazy {
        TabTodaySpotBookingBinding.inflate(layoutInflater)
    }

    /**
     * activityViewModels shares these instances with the host activity, so
     * observeChangesMutableLiveData and searchedData can be driven from outside this fragment.
     */
    private val _spotBookingViewModel: MySpotViewModel by activityViewModels()
    private val _paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * The adapter starts with an empty list and receives tvEmpty plus the type code; the lambda
     * gets the clicked view, its position and the booking, and only clicks on iv_menu are handled.
     */
    private val _spotBookingAdapter: SpotBookingAdapter by lazy {
        SpotBookingAdapter(
            _binding.tvEmpty,
            langResource,
            ArrayList(),
            _typeToday
        ) { view, position, spotBooking ->
            if (view.id == R.id.iv_menu) {
                // Wrapping the context applies popupMenuStyle to the popup without changing the
                // fragment's own theme.
                val wrapper = ContextThemeWrapper(
                    context, R.style.popupMenuStyle
                )
                val popupMenu =
                    PopupMenu(wrapper, view.findViewById(R.id.iv_menu))
                popupMenu.inflate(R.menu.item_my_bookings)

                //Set menu item name according to selected language
                popupMenu.menu.findItem(R.id.menu_cancel_booking).title =
                    langResource.getString(R.string.menu_cancel_booking)
                // For private spots this invoice title may be replaced again by setupNameForMenus
                // below.
                popupMenu.menu.findItem(R.id.menu_view_invoice).title =
                    langResource.getString(R.string.tv_invoice)
                popupMenu.menu.findItem(R.id.menu_cancel_subscription).title =
                    langResource.getString(R.string.menu_cancel_subscription)
                popupMenu.menu.findItem(R.id.menu_resume_payment).title =
                    langResource.getString(R.string.menu_resume_payment)

                // Picks which items are visible. A spot type other than "private" or "street"
                // makes no popMenuHideShow call, so items keep their visibility from the menu XML.
                // Example: a private subscription that is not cancelled, with invoice "a/b.pdf",
                // shows View invoice and Cancel subscription.
                when (spotBooking.spotType) {
                    "private" -> {
                        // Only renames the invoice item; the visibility chosen below is
                        // independent of the label.
                        setupNameForMenus(spotBooking, popupMenu)
                        // The extension is everything from the last dot, so "x.tar.pdf" gives
                        // ".pdf" and is accepted, while "x.PDF" gives ".PDF" and does not match
                        // the case-sensitive comparison.
                        val filePath = spotBooking.invoice
                        //If booking is subscription then set up different menus
                        if (spotBooking.priceType == "subscription") {
                            // A cancelled subscription cancelled by the driver can only show the
                            // invoice, and only for a .pdf. One cancelled by the owner can only
                            // show Resume payment, for an empty path or a .pdf. If cancelBy is any
                            // other value, nothing is hidden or shown here.
                            if (spotBooking.isSpotCancelled) {
                                if (spotBooking.cancelBy == "driver") {
                                    if (filePath.isEmpty()) {
                                        popMenuHideShow(popupMenu)
                                    } else if (filePath.isNotEmpty() && filePath.contains(".")) {
                                        val ext = filePath.substring(filePath.lastIndexOf("."))

                                        if (ext == ".pdf")
                                            popMenuHideShow(popupMenu, invoice = true)
                                        else {
                                            popMenuHideShow(popupMenu)
                                        }
                                    } else {
                                        popMenuHideShow(popupMenu)
                                    }
                                } else if (spotBooking.cancelBy == "owner") {
                                    if (filePath.isEmpty()) {
                                        popMenuHideShow(popupMenu, resumePayment = true)
                                    } else if (filePath.isNotEmpty() && filePath.contains(".")) {
                                        val ext = filePath.substring(filePath.lastIndexOf("."))

                                        if (ext == ".pdf") {
                                            popMenuHideShow(popupMenu, resumePayment = true)
                                        } else {
                                            popMenuHideShow(popupMenu)
                                        }
                                    } else {
                                        popMenuHideShow(popupMenu)
                                    }
                                }
                            } else {
                                // An active subscription always offers Cancel subscription; the
                                // invoice is added only when the path ends in .pdf.
                                if (filePath.isEmpty()) {
                                    popMenuHideShow(popupMenu, subsCancelBooking = true)
                                } else if (filePath.isNotEmpty() && filePath.contains(".")) {
                                    val ext = filePath.substring(filePath.lastIndexOf("."))
                                    if (ext == ".pdf")
                                        popMenuHideShow(
                                            popupMenu, invoice = true,
                                            subsCancelBooking = true
                                        )
                                    else {
                                        popMenuHideShow(popupMenu, subsCancelBooking = true)
                                    }
                                } else {
                                    popMenuHideShow(popupMenu, subsCancelBooking = true)
                                }
                            }
                        } else if (spotBooking.isSpotCancelled) {
                            if (filePath.isEmpty()) {
                                popMenuHideShow(popupMenu)
                            } else if (filePath.isNotEmpty() && filePath.contains(".")) {
                                val ext = filePath.substring(filePath.lastIndexOf("."))

                                if (ext == ".pdf")
                                    popMenuHideShow(popupMenu, invoice = true)
                                else {
                                    popMenuHideShow(popupMenu)
                                }
                            } else {
                                popMenuHideShow(popupMenu)
                            }
                        } else {
                            // An active one-off booking offers only Cancel booking; the invoice
                            // stays hidden even if a path exists.
                            popMenuHideShow(popupMenu, cancelBooking = true)
                        }
                    }
                    "street" -> {
                        // Street spots hide every item, yet the menu is still shown below.
                        popMenuHideShow(popupMenu)
                    }
                }

                // Returning true for every item marks the click as consumed, including ids not
                // listed here.
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_view_invoice -> {
                            ActivityLinks.displayInvoice(
                                spotBooking.invoice,
                                currentActivity
                            )
                        }
                        R.id.menu_cancel_booking -> {
                            // The sheet gets the fixed role "OWNER", the booking and the current
                            // user; its callback refreshes the list only when it reports true.
                            CancelBookingSheet(
                                "OWNER",
                                spotBooking,
                                currentActivity.userData
                            ) {
                                if (it) {
                                    getTodaySpotBooking()
                                }
                            }.show(parentFragmentManager, "")
                        }
                        R.id.menu_cancel_subscription -> {
                            cancelSubscriptionBooking(spotBooking)
                        }
                        R.id.menu_resume_payment -> {
                            resumeSubscriptionPayment(spotBooking.bookingId)
                        }
                    }
                    true
                }

                popupMenu.show()
            }
        }
    }

    /**
     * Labels the invoice item by bookingStatus. For "3": cancelled by the driver gives indemnity
     * invoice, cancelled by the owner gives penalty invoice, and not cancelled gives the plain
     * invoice label. For "4" it gives receipt commission invoice. Any other status, or an
     * unmatched cancelBy, keeps the title set just before.
     */
    private fun setupNameForMenus(
        spotBooking: SpotBooking,
        popupMenu: PopupMenu
    ) {
        when (spotBooking.bookingStatus) {
            "3" -> {
                if (spotBooking.isSpotCancelled) {
                    when (spotBooking.cancelBy) {
                        "driver" -> {
                            popupMenu.menu.findItem(
                                R.id.menu_view_invoice
                            ).title =
                                langResource.getString(
                                    R.string.indemnity_invoice
                                )
                        }
                        "owner" -> {
                            popupMenu.menu.findItem(
                                R.id.menu_view_invoice
                            ).title =
                                langResource.getString(
                                    R.string.penalty_invoice
                                )
                        }
                    }
                } else {
                    popupMenu.menu.findItem(
                        R.id.menu_view_invoice
                    ).title =
                        langResource.getString(
                            R.string.tv_invoice
                        )
                }
            }
            "4" -> {
                popupMenu.menu.findItem(
                    R.id.menu_view_invoice
                ).title =
                    langResource.getString(
                        R.string.receipt_comission_invoice
                    )
            }
        }
    }

    /**
     * Returns the lazily inflated binding root; the declared return type requires that root to be
     * a FrameLayout.
     */
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before any request, so later updateDataSet and filter calls
        // always have a list to act on.
        _binding.todaySpotBookingRecycler.adapter = _spotBookingAdapter

        setupLanguage()

        // The change observer is registered before the first fetch; each emission on the shared
        // LiveData triggers another full reload.
        observeChanges()

        getTodaySpotBooking()
    }

    /**
     * Sets the screen texts in the selected language.
     */
    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_bookings_available)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun observeChanges() {
        _spotBookingViewModel.observeChangesMutableLiveData.observe(viewLifecycleOwner) {
            getTodaySpotBooking()
        }
    }

    /**
     * Each call starts a new request whose LiveData is observed with viewLifecycleOwner, so
     * results arriving after the view is destroyed are not delivered.
     */
    private fun getTodaySpotBooking() {
        _spotBookingViewModel.getSpotBookingList(
            SpotBookingBody(spotId, _typeToday, deviceTimeZone)
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.INVISIBLE)
                    // The payload has no fixed type. A list means bookings, a Double leads to the
                    // forced-logout screen, and anything else gives a server-error toast.
                    when (response.data) {
                        is List<*> -> {
                            // Each element is serialized back to JSON and parsed as SpotBooking,
                            // turning Gson's generic map into typed fields; elements are assumed
                            // to be LinkedTreeMap because of the unchecked cast.
                            _spotBookingAdapter.updateDataSet((response.data as List<LinkedTreeMap<*, *>>).map {
                                Gson().fromJson(
                                    Gson().toJson(it),
                                    SpotBooking::class.java
                                )
                            })
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.NoData -> {
                    // NoData and Failure both show the empty-state views; only Failure also shows
                    // an error snackbar.
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.VISIBLE)
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.VISIBLE)
                    requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                }
                is ApiResult.InProgress -> progressBar(View.VISIBLE)
            }
        }

        // Each new search value is passed to the adapter's filter, which works on the list most
        // recently set by updateDataSet.
        _spotBookingViewModel.searchedData.observe(viewLifecycleOwner) {
            _spotBookingAdapter.filter.filter(it)
        }
    }

    /**
     * @param type visibility applied to the empty-state views
     */
    private fun hideShowEmptyView(type: Int) {
        // INVISIBLE keeps the views' layout space, so hiding the empty state does not shift the
        // rest of the layout.
        _binding.apply {
            ivEmpty.visibility = type
            tvEmpty.visibility = type
            tvHint.visibility = type
        }
    }

    private fun progressBar(state: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = state
    }

    /**
     * Every flag defaults to false, so callers name only the items to show and all others are
     * hidden; Add review is hidden in every case.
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
     * Cancel subscription booking
     */
    private fun cancelSubscriptionBooking(bookingData: SpotBooking) {
        // All ids are stored as strings, and cancelBy is sent as "Owner".
        val bundle = Bundle()
        bundle.putString("bookingId", bookingData.bookingId.toString())
        bundle.putString("driverId", bookingData.driverId.toString())
        bundle.putString("ownerId", currentActivity.userData.userId.toString())
        bundle.putString("cancelBy", "Owner")

        // The dialog's callback refreshes the list only when it reports true.
        val subsCancellationFragment = ConfirmSubsCancellationDialogFragment {
            if (it) {
                getTodaySpotBooking()
            }
        }
        subsCancellationFragment.arguments = bundle
        subsCancellationFragment.show(parentFragmentManager, "Subs cancel")
    }

    /**
     * Resume the subscription payment of the given booking
     */
    private fun resumeSubscriptionPayment(bookingId: Int) {
        // Sends the booking id to PaymentViewModel and observes the result on the view lifecycle.
        _paymentViewModel.resumeSubscription(
            ResumeRetrievePaymentBody(
                bookingId
            )
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // A map payload counts as success; the progress bar is not hidden in this
                    // branch because the following getTodaySpotBooking request hides it when it
                    // completes.
                    when (response.data) {
                        is LinkedTreeMap<*, *> -> {
                            //Get today booking
                            getTodaySpotBooking()
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            progressBar(View.INVISIBLE)
                            requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // The empty state is shown only when the adapter has no rows. With 3 bookings
                    // already listed, itemCount is 3, so the empty views stay invisible and the
                    // existing list remains on screen.
                    hideShowEmptyView(if (_spotBookingAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE)
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                }
                is ApiResult.NoData -> {
                    hideShowEmptyView(View.VISIBLE)
                    // NoData here carries a message in its data field, and that message is shown
                    // in the snackbar.
                    _binding.root.showSnack(response.data, false)
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.InProgress -> progressBar(View.VISIBLE)
            }
        }
    }
}

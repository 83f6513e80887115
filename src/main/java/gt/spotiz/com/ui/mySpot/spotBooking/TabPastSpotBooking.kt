/*
 * Shows a spot's past bookings in a list, fetched through the activity-scoped MySpotViewModel and
 * reloaded whenever that view model signals a change. onViewCreated attaches the adapter, sets the
 * localized texts, subscribes to change notifications and then starts the first fetch. Each fetch
 * result drives the loader, the empty-state views and the adapter's data, and the view model's
 * search text is applied as a filter on the adapter. Tapping an item's menu icon opens a popup
 * whose invoice entry is titled and shown according to the spot type, the booking status, who
 * cancelled and the invoice file extension.
 */
package gt.spotiz.com.ui.mySpot.spotBooking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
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
import gt.spotiz.com.databinding.TabPastSpotBookingBinding
import gt.spotiz.com.model.SpotBooking
import gt.spotiz.com.model.SpotBookingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.ActivityLinks
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel

class TabPastSpotBooking(private val spotId: Int = 0) : BaseFragment() {

    private val binding by lazy { TabPastSpotBookingBinding.inflate(layoutInflater) }

    private val spotBookingViewModel: MySpotViewModel by activityViewModels()

    /**
     * Built lazily on first use in onViewCreated, when typePast already holds 3. The adapter
     * receives tvEmpty, and only clicks on the iv_menu view open a popup.
     */
    private val spotBookingAdapter by lazy {
        SpotBookingAdapter(binding.tvEmpty, langResource, mutableListOf(), typePast) { view, _, item ->
            if (view.id == R.id.iv_menu) {
                val wrapper: Context = ContextThemeWrapper(context, R.style.popupMenuStyle)
                val popup = PopupMenu(wrapper, view.findViewById(R.id.iv_menu))

                popup.inflate(R.menu.item_my_bookings)
                popup.menu.findItem(R.id.menu_view_invoice).title = langResource.getString(R.string.tv_invoice)

                // Street spots hide the invoice, cancel and review entries. Spot types other than
                // street and private skip every hide call, so the menu keeps the visibility it was
                // inflated with.
                if (item.spotType == "street") {
                    popMenuHideShow(popup)
                } else if (item.spotType == "private") {
                    // For status "3", the title depends on cancellation and on who cancelled. A
                    // cancelBy value other than driver or owner keeps the default tv_invoice title
                    // set above.
                    if (item.bookingStatus == "3") {
                        if (item.isSpotCancelled) {
                            if (item.cancelBy == "driver") {
                                popup.menu.findItem(R.id.menu_view_invoice).title =
                                        langResource.getString(R.string.indemnity_invoice)
                            } else if (item.cancelBy == "owner") {
                                popup.menu.findItem(R.id.menu_view_invoice).title =
                                        langResource.getString(R.string.penalty_invoice)
                            }
                        } else {
                            popup.menu.findItem(R.id.menu_view_invoice).title =
                                    langResource.getString(R.string.tv_invoice)
                        }
                    } else if (item.bookingStatus == "4") {
                        popup.menu.findItem(R.id.menu_view_invoice).title =
                                langResource.getString(R.string.receipt_comission_invoice)
                    }

                    // The invoice entry becomes visible only when the text after the last dot is
                    // exactly ".pdf". For example, "x/y.pdf" shows it, while "y.PDF", "y.jpg" or a
                    // path with no dot hides it. The cancel entry is hidden in every private case.
                    val invoice = item.invoice
                    if (invoice.isEmpty())
                        popMenuHideShow(popup)
                    else if (invoice.isNotEmpty() && invoice.contains(".")) {
                        val invoiceVal = invoice.substring(invoice.lastIndexOf("."))

                        if (invoiceVal == ".pdf") {
                            popMenuHideShow(popup, invoice = true)
                        } else
                            popMenuHideShow(popup)
                    } else {
                        popMenuHideShow(popup)
                    }
                }

                // Returns true for any menu item, so every click counts as handled, but only the
                // invoice item opens anything.
                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    if (menuItem.itemId == R.id.menu_view_invoice) {
                        ActivityLinks.displayInvoice(item.invoice, currentActivity)
                    }

                    true
                }
                popup.show() //showing popup menu
            }
        }
    }

    /**
     * Serves both as the adapter's list mode and as the booking type sent in the request body.
     */
    private val typePast = 3

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pastSpotBookingRecycler.adapter = spotBookingAdapter

        setupLanguage()
        observeChanges()
        getPastSpotBooking()
    }

    private fun setupLanguage() {
        binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        binding.tvHint.text = langResource.getString(R.string.hint_no_bookings_available)
        binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun observeChanges() {
        spotBookingViewModel.observeChangesMutableLiveData.observe(viewLifecycleOwner) {
            // Reloads on every change notification
            if (it == it) {
                getPastSpotBooking()
            }
        }
    }

    private fun getPastSpotBooking() {
        // Every call sends spotId, type 3 and the device time zone, and observes the returned
        // LiveData for the view's lifetime.
        spotBookingViewModel.getSpotBookingList(SpotBookingBody(spotId, typePast, deviceTimeZone))
            .observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.INVISIBLE)
                    // The payload is untyped. A list is assumed to hold Gson maps, and each one is
                    // re-serialized to JSON and parsed into SpotBooking.
                    if (result.data is List<*>) {
                        spotBookingAdapter.updateDataSet((result.data as List<LinkedTreeMap<*, *>>).map {
                            Gson().fromJson(Gson().toJson(it), SpotBooking::class.java)
                        }.toMutableList())
                    } else if (result.data is Double) {
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    hideShowEmptyView(View.VISIBLE)
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                    hideShowEmptyView(View.VISIBLE)
                }
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }
        }

        // Applies the shared search text to the adapter's filter each time it changes.
        spotBookingViewModel.searchedData.observe(viewLifecycleOwner) {
            spotBookingAdapter.filter.filter(it)
        }
    }

    /**
     * Takes a View visibility constant and applies it to the empty image, the empty text and the
     * hint together.
     */
    private fun hideShowEmptyView(show: Int) {
        binding.ivEmpty.visibility = show
        binding.tvEmpty.visibility = show
        binding.tvHint.visibility = show
    }

    private fun progressBar(show: Int) {
        binding.customProgressBar.cvProgressBar.visibility = show
    }

    /**
     * With the default arguments, both the invoice and cancel entries are hidden. The review entry
     * is hidden on every call.
     */
    private fun popMenuHideShow(popupMenu: PopupMenu, cancelBooking: Boolean = false, invoice: Boolean = false) {
        popupMenu.menu.findItem(R.id.menu_view_invoice).isVisible = invoice
        popupMenu.menu.findItem(R.id.menu_cancel_booking).isVisible = cancelBooking
        popupMenu.menu.findItem(R.id.menu_add_review).isVisible = false
    }
}

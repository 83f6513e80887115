/*
 * Shows the user's past bookings in a list and builds a per-row popup menu for receipts, reviews
 * and subscription cancellation. Bookings load through the activity-scoped view model with type 3
 * and the device time zone. The list reloads after a confirmed subscription cancellation or a
 * submitted review. Each row's menu is retitled from langResource, then items are shown or hidden
 * by cancellation state, review state and whether the invoice ends in ".pdf". Load results drive
 * the empty-state views and the loader card, and a Double payload routes to the forced-logout
 * destination.
 */
package gt.spotiz.com.ui.myBooking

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
import gt.spotiz.com.adapter.MyBookingAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabPastMyBookingBinding
import gt.spotiz.com.dialog.ConfirmSubsCancellationDialogFragment
import gt.spotiz.com.dialog.SpotReviewDialogFragment
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.ActivityLinks
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.viewModels.MyBookingViewModel

class TabPastMyBooking(private val spotId: String = "") : BaseFragment() {

    /**
     * Class members and initials
     */
    // View binding
    private val _binding by lazy {
        // Inflated once per fragment instance on first access; setLayout hands its root to the
        // base class, so the same view hierarchy is reused while this fragment object lives.
        TabPastMyBookingBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so the view model instance is shared with other fragments of
     * that activity rather than owned by this tab.
     */
    private val _myBookingViewModel: MyBookingViewModel by activityViewModels()

    // Popup object
    private var reviewPopUp: SpotReviewDialogFragment? = null

    // Logged-in user details
    private val _userDetails: UserDetails by lazy {
        // Resolved lazily on first use, which in this class happens only in showReviewDialog, so
        // currentActivity must be available by then.
        currentActivity.userData
    }

    // Recycler view adapter
    private val _myBookingAdapter by lazy {
        // The callback receives the clicked view, an ignored second argument and the booking item;
        // only clicks whose view id is iv_menu do anything.
        MyBookingAdapter(langResource, arrayListOf(), _typePast) { view, _, item ->
            when (view.id) {
                R.id.iv_menu -> {
                    // Display pop up menu/receipt clicked
                    val contextWrapper = ContextThemeWrapper(context, R.style.popupMenuStyle)
                    // The popup is anchored to the row's menu icon and uses the popupMenuStyle
                    // theme through the wrapper context.
                    val popupMenu = PopupMenu(contextWrapper, view.findViewById(R.id.iv_menu))
                    popupMenu.inflate(R.menu.item_my_bookings)

                    // According to language changes set strings
                    popupMenu.menu.findItem(R.id.menu_view_invoice)
                        .title = langResource.getString(R.string.tv_view_receipt)
                    popupMenu.menu.findItem(R.id.menu_cancel_booking)
                        .title = langResource.getString(R.string.menu_cancel_booking)
                    popupMenu.menu.findItem(R.id.menu_add_review)
                        .title = langResource.getString(R.string.menu_add_review)
                    popupMenu.menu.findItem(R.id.menu_cancel_subscription)
                        .title = langResource.getString(R.string.menu_cancel_subscription)

                    // According to bookings data set pop up menu
                    val pdf = item.invoice
                    // Decision table: a cancelled spot or an added review hides the review item,
                    // otherwise it is shown. The invoice item is shown only when the text after
                    // the last dot is exactly ".pdf". For example, "r1.pdf" gives ".pdf" and shows
                    // it, while "r1.PDF" gives ".PDF". In that case no branch calls
                    // popMenuHideShow, so every item keeps the visibility from the menu resource.
                    if (item.isSpotCancelled) {
                        // Spot cancelled
                        if (pdf.isEmpty()) {
                            // Has no receipts
                            popMenuHideShow(
                                popupMenu,
                                invoice = false,
                                review = false
                            )
                        } else if (pdf.isNotEmpty() && pdf.contains(".")) {
                            // Check item is PDF file
                            if (pdf.substring(pdf.lastIndexOf(".")) == ".pdf") {
                                popMenuHideShow(
                                    popupMenu,
                                    invoice = true,
                                    review = false
                                )
                            }
                        }
                    } else {
                        // Not cancelled: review visibility now depends only on whether the user
                        // already reviewed this booking.
                        if (item.isReviewAdded) {
                            //Review added
                            if (pdf.isEmpty()) {
                                // Has no receipts
                                popMenuHideShow(
                                    popupMenu,
                                    invoice = false,
                                    review = false
                                )
                            } else if (pdf.isNotEmpty() && pdf.contains(".")) {
                                // Check item is PDF file
                                if (pdf.substring(pdf.lastIndexOf(".")) == ".pdf") {
                                    popMenuHideShow(
                                        popupMenu,
                                        invoice = true,
                                        review = false
                                    )
                                }
                            }
                        } else {
                            //No reviews
                            if (pdf.isEmpty()) {
                                // Has no receipts
                                popMenuHideShow(
                                    popupMenu,
                                    invoice = false,
                                    review = true
                                )
                            } else if (pdf.isNotEmpty() && pdf.contains(".")) {
                                // Check item is PDF file
                                if (pdf.substring(pdf.lastIndexOf(".")) == ".pdf") {
                                    popMenuHideShow(
                                        popupMenu,
                                        invoice = true,
                                        review = true
                                    )
                                }
                            }
                        }
                    }

                    // Listen selected item from popup menu
                    popupMenu.setOnMenuItemClickListener {
                        // Returning true below marks every menu click as consumed, including ids
                        // with no branch here, such as cancel booking.
                        when (it.itemId) {
                            R.id.menu_view_invoice -> {
                                ActivityLinks.displayInvoice(item.invoice, currentActivity)
                            }
                            R.id.menu_add_review -> {
                                // When popMenuHideShow ran, this item is already hidden for
                                // reviewed bookings. This snackbar therefore only covers menus
                                // left at their inflated visibility.
                                if (item.isReviewAdded) {
                                    requireView().showSnack(
                                        langResource.getString(R.string.error_review_already_given),
                                        isError = true
                                    )
                                } else {
                                    showReviewDialog(item)
                                }
                            }
                            R.id.menu_cancel_subscription -> {
                                // The dialog reports true on a successful cancellation, which
                                // triggers a fresh load of the list.
                                ConfirmSubsCancellationDialogFragment {
                                    if (it) {
                                        // Cancellation success refresh the list
                                        getBookings()
                                    }
                                }.show(parentFragmentManager, "Subs cancel")
                            }
                        }
                        true
                    }
                    popupMenu.show()
                }
            }
        }
    }

    /**
     * Class initial methods
     */
    // Base class overridden method
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the first load so updateList results have a RecyclerView
        // to render into.
        _binding.pastBookingRecycler.adapter = _myBookingAdapter
        setupLanguage()
        getBookings()
    }

    /**
     * Class helper methods
     */
    // Setup language
    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text =
            langResource.getString(R.string.hint_no_bookings_available)

        _binding.customProgressBar.tvLoader.text =
            langResource.getString(R.string.tv_hint_loading)
    }

    // Get bookings
    internal fun getBookings() {
        // The request carries type 3 and the device time zone; the result is observed against
        // viewLifecycleOwner so updates stop once the view is destroyed.
        _myBookingViewModel.getMyBookingList(
            MyBookingBody(_typePast, deviceTimeZone)
        ).observe(viewLifecycleOwner) { result ->

            when (result) {
                is ApiResult.Success -> {
                    when (result.data) {
                        is List<*> -> {
                            // The payload arrives as untyped Gson maps; each map is serialized
                            // back to JSON and parsed as MyBooking. An empty list still hides the
                            // empty-state views, because only NoData or Failure shows them.
                            _myBookingAdapter.updateList(
                                (result.data as List<LinkedTreeMap<*, *>>).map {
                                    Gson().fromJson(
                                        Gson().toJson(it),
                                        MyBooking::class.java
                                    )
                                }
                            )
                            hideShowEmptyView(View.INVISIBLE)
                            progressBar(View.INVISIBLE)

                        }

                        is Double -> {
                            // A Double payload is treated as the forced-logout signal; the loader
                            // is not hidden on this path.
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            // Any other payload type only shows a snackbar, leaving the loader and
                            // empty-state views as they were.
                            requireView().showSnack(
                                langResource.getString(R.string.server_error),
                                isError = true
                            )
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // On failure the empty state is shown together with an error snackbar, so the
                    // screen never stays on the loader.
                    hideShowEmptyView(View.VISIBLE)
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                }
                is ApiResult.NoData -> {
                    hideShowEmptyView(View.VISIBLE)
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.InProgress -> {
                    // Only this state shows the loader; every terminal state except a Double or
                    // unknown payload hides it again.
                    progressBar(View.VISIBLE)
                }
            }
        }
    }

    // Show no data if have no data
    private fun hideShowEmptyView(type: Int) {
        // type is a View visibility constant applied to the image, title and hint together.
        _binding.ivEmpty.visibility = type
        _binding.tvEmpty.visibility = type
        _binding.tvHint.visibility = type
    }

    // Set progress bar visibility
    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    // Set popupmenu visibility
    internal fun popMenuHideShow(popupMenu: PopupMenu, invoice: Boolean, review: Boolean) {
        // Cancel booking and cancel subscription are forced hidden on every call, so only invoice
        // and review can appear from this method.
        popupMenu.menu.findItem(R.id.menu_view_invoice).isVisible = invoice
        popupMenu.menu.findItem(R.id.menu_cancel_booking).isVisible = false
        popupMenu.menu.findItem(R.id.menu_add_review).isVisible = review
        popupMenu.menu.findItem(R.id.menu_cancel_subscription).isVisible = false
    }

    internal fun showReviewDialog(any: Any) {
        // Any earlier review dialog is dismissed first, so at most one is referenced by
        // reviewPopUp at a time.
        reviewPopUp?.dismissAllowingStateLoss()
        // The dialog gets the booking, the user and _typePast minus one, which is 3 - 1 = 2. A
        // true result reloads the list and then asks the activity to show its app-rating prompt.
        reviewPopUp = SpotReviewDialogFragment(any, _userDetails, _typePast - 1) {
            if (it) {
                getBookings()
                currentActivity.rateUsApp()
            }
        }
        reviewPopUp?.show(parentFragmentManager, "Review popup")
    }

    companion object {
        /**
         * Sent as the booking type in MyBookingBody and reduced by one for the review dialog.
         */
        private const val _typePast = 3
        const val HOURLY = "hourly"
    }
}

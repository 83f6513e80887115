/*
 * Shows the user's notifications as a paged list and turns a tap on a row into navigation or an
 * action chosen by the row's push type. Pages are requested through the activity-scoped
 * NotificationViewModel using _pageCount. observeNotificationList runs once when the view is
 * created, and again whenever the nested scroll view reaches its bottom while no request is
 * pending, which _isLoading tracks. Each successful page arrives as a Gson LinkedTreeMap, is
 * converted to PaginationNotificationResponse and is handed to the adapter. Payment-gateway push
 * types run openVerificationView, which picks account-creation, bank-account or
 * document-verification dialogs from the returned docUrl. Review push types open SpotReviewSheet,
 * and an added review resets paging and reloads from page one.
 */
package gt.spotiz.com.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.NotificationAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgNotificationsBinding
import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.dialog.IndiaDocVerificationDialogFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.model.Notification
import gt.spotiz.com.model.PaginationNotificationResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.SpotReviewSheet
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.openLink
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel
import gt.spotiz.com.viewModels.NotificationViewModel
import gt.spotiz.com.viewModels.UserViewModel

class NotificationFragment : BaseFragment() {

    /**
     * Inflated from the fragment's own layoutInflater on first access, and setLayout returns its
     * root, so every view lookup in this fragment goes through this one binding instance.
     */
    private val _binding : FgNotificationsBinding by lazy { FgNotificationsBinding.inflate(layoutInflater) }

    /**
     * activityViewModels scopes these view models to the host activity, so other fragments that
     * request them the same way share the same instances.
     */
    private val _notificationViewModel by activityViewModels<NotificationViewModel>()

    private val _mySpotViewModel by activityViewModels<MySpotViewModel>()

    private val _userViewModel by activityViewModels<UserViewModel>()

    /**
     * Created lazily with an empty list and langResource. The click callback ignores its first two
     * arguments and uses only the Notification. Each tap builds a fresh Bundle, and most branches
     * add one boolean flag from the companion keys before navigating. Branches that call customNav
     * without the bundle pass no arguments at all.
     */
    private val _notificationAdapter: NotificationAdapter by lazy {
        NotificationAdapter(arrayListOf(),langResource) { _, _, data ->
            val bundle = Bundle()
            // The spot id is stored as a String under "id"; the subscription-pricing branch below
            // also stores it as an Int under a different key.
            bundle.putString("id", data.spotId.toString())
            // Matches the push type string exactly, so a type not listed here matches no branch
            // and the tap does nothing.
            when(data.pushType){
                "driver_subscription_spot_booking_successfully" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "your_booking_cancellation_driver" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "private_spot_booking_received" -> {
                    // Owner-side booking pushes (received, recurring, completed, payment failure,
                    // cancellation) share this MY_SPOT_OPEN_BOOKING_PRIVATE flag when going to the
                    // my-spots destination.
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_booking_successfull" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "street_spot_booking_successfull" -> {
                    bundle.putBoolean(MY_SPOT_STREET_SPOT_VIEW, true)
                    customNav(R.id.nav_my_bookings)
                }
                "street_spot_booking_received" -> {
                    bundle.putBoolean(MY_SPOT_STREET_SPOT_VIEW, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "street_spot_needs_review" -> {
                    // Both review-request push types go through giveSpotReview, which checks
                    // isScreenShow before opening the sheet.
                    giveSpotReview(data)
                }
                "new_street_spot_review_received" -> {
                    bundle.putBoolean(MY_SPOT_STREET_SPOT_VIEW, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_needs_review" -> {
                    giveSpotReview(data)
                }
                "new_private_spot_review_received" -> {
                    bundle.putBoolean(MY_SPOT_PRIVATE_SPOT_REVIEW, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "spot_owner_recurring_subscription_spot_booking_received" -> {
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_booking_completed_driver" -> {
                    bundle.putBoolean(MY_BOOKING_PAST, true)
                    customNav(R.id.nav_my_bookings, bundle)
                }
                "private_spot_booking_completed_owner" -> {
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "your_private_spot_booking_is_cancelled_owner" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "your_booking_cancellation_owner" -> {
                    bundle.putBoolean(MY_SPOT_CANCEL_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_created", "private_spot_approved", "private_spot_rejected" -> {
                    // Created, approved and rejected statuses share one branch and navigate with
                    // no arguments.
                    customNav(R.id.nav_my_spots)
                }
                "private_spot_updated" -> {
                    bundle.putBoolean(MY_SPOT_VIEW_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_availability_updated" -> {
                    bundle.putBoolean(MY_SPOT_SETTINGS, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "private_spot_price_updated" -> {
                     bundle.putBoolean(MY_SPOT_SETTINGS, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "spot_owner_recurring_subscription_payment_failure" -> {
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "spot_owner_subscription_spot_booking_received" -> {
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "driver_recurring_subscription_spot_booking_cancellation" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "private_spot_subscription_price_updated" -> {
                    // The pricing screen reads the spot id as the Int "SpotId".
                    bundle.putInt("SpotId", data.spotId)
                    customNav(R.id.nav_subscription_pricing, bundle)
                }
                "driver_recurring_subscription_spot_booking_successfully" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "spot_owner_recurring_subscription_spot_booking_cancellation" -> {
                    bundle.putBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE, true)
                    customNav(R.id.nav_my_spots, bundle)
                }
                "driver_recurring_subscription_payment_fail" -> {
                    customNav(R.id.nav_my_bookings)
                }
                "private_spot_gateway_account" -> {
                    // All three gateway push types lead into the same verification flow, which
                    // first asks the server for a verification link.
                    openVerificationView()
                }
                "private_spot_gateway_account_verify" -> {
                    openVerificationView()
                }
                "withdrawal_request_success" -> {
                    customNav(R.id.nav_transactions)
                }
                "withdrawal_request_processed" -> {
                    customNav(R.id.nav_transactions)
                }
                "private_spot_gateway_bank_account" -> {
                    openVerificationView()
                }
            }
        }
    }

    /**
     * Next page number to request, starting at 1. After each accepted page it becomes the server's
     * currentPage plus one, and giveSpotReview resets it to 1.
     */
    private var _pageCount = 1

    /**
     * True while a page request is pending.
     */
    private var _isLoading = false

    /**
     * Keys for the boolean flags that the click handler puts into navigation bundles.
     */
    companion object {
        const val AUTO_LOGOUT: String = "autoLogout"
        const val MY_SPOT_VIEW_PRIVATE: String = "mySpotViewPrivate"
        const val MY_SPOT_SETTINGS: String = "mySpotPrivateSpotSettings"
        const val MY_BOOKING_PAST: String = "isMyBookingPast"
        const val MY_SPOT_PRIVATE_SPOT_REVIEW: String = "mySpotPrivateSpotReview"
        const val MY_SPOT_OPEN_BOOKING_PRIVATE: String = "mySpotOpenBookingPrivate"
        const val MY_SPOT_CANCEL_BOOKING_PRIVATE: String = "mySpotCancelBookingPrivate"
        const val MY_SPOT_STREET_SPOT_VIEW : String = "mySpotStreetSpotView"
    }

    /**
     * The inflater and container arguments are not used; the root of the lazily inflated binding
     * is returned instead.
     */
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ConstraintLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scroll listener and adapter are attached before the first load, so the first page's
        // results already have an adapter to go into.
        setupLanguage()
        nestedScrollViewListener()
        setLanguageAndRecycleView()
        observeNotificationList()

    }

    private fun nestedScrollViewListener(){
        /** Attached Listener on the scroll view to know reach at the end */
        _binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
            if (scrollY == (view.getChildAt(0).measuredHeight - view.measuredHeight) && !_isLoading){
                observeNotificationList()
            }
        })
    }

    private fun setupLanguage(){
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_notification_available)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun setLanguageAndRecycleView(){
        _binding.tvHeading.text = langResource.getString(R.string.menu_notifications)
        _binding.notificationRecycler.adapter = _notificationAdapter
    }


    /**
     * Each call asks the view model for a new LiveData for the device time zone and the current
     * _pageCount, and observes it for the view's lifecycle.
     */
    private fun observeNotificationList(){
        // Set before the request so the scroll listener cannot start another load until a terminal
        // state clears it.
        _isLoading = true
        _notificationViewModel.getNotificationData(deviceTimeZone,_pageCount).observe(viewLifecycleOwner) {
            when(it){
                is ApiResult.Success -> {
                    _isLoading = false
                    // The payload is untyped. A LinkedTreeMap is Gson's parsed JSON object, a
                    // Double routes to the forced-logout destination, and anything else shows the
                    // server-error toast.
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            _binding.linearEmptyView.visibility = View.INVISIBLE
                            progressBar(View.INVISIBLE)

                            /** Converted the data to the model class so that response can be used accordingly */
                            val notificationListResponse = Gson().fromJson(Gson().toJson(it.data), PaginationNotificationResponse::class.java)

                            // Example: with _pageCount 2 and lastPage 3, page 2 is added and
                            // _pageCount becomes 3. Once _pageCount passes lastPage, later
                            // responses add nothing.
                            if (_pageCount <= notificationListResponse.paginationResponse.lastPage){
                                _notificationAdapter.updateList(notificationListResponse.notificationList)
                                // The next page comes from the server's currentPage rather than a
                                // local increment.
                                _pageCount = notificationListResponse.paginationResponse.currentPage + 1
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
                is ApiResult.Failure -> {
                    _isLoading = false
                    // On failure the empty view is made visible and the progress card hidden,
                    // whatever rows are already listed.
                    _binding.linearEmptyView.visibility = View.VISIBLE
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.NoData -> {
                    _isLoading = false
                    // The empty view is shown only when the adapter holds no rows, so an empty
                    // later page keeps the earlier rows on screen.
                    if (_notificationAdapter.checkListIsEmpty()){
                        _binding.linearEmptyView.visibility = View.VISIBLE
                    }
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.InProgress -> {
                    // Only the progress card changes here; _isLoading stays true until Success,
                    // Failure or NoData arrives.
                    progressBar(View.VISIBLE)
                }
            }
        }
    }


    /**
     * For Showing and hiding the custom progress bar
     */
    private fun progressBar(viewAction : Int){
        _binding.customProgressBar.cvProgressBar.visibility = viewAction
    }

    /**
     * For opening the stripe verification view
     */
    private fun openVerificationView(){
        // Observed with the fragment itself as lifecycle owner. The global progress indicator
        // opened on InProgress is closed at the start of Success and in the NoData and Failure
        // branches.
        _mySpotViewModel.verificationLink().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            /** Converted the data to the model class so that response can be used accordingly */
                            val response = Gson().fromJson(Gson().toJson(it.data), CreateAccountResponse::class.java)

                            // docUrl holds either a sentinel or a link. ACCOUNT_NEEDED chains two
                            // dialogs: the payment-account dialog's accountType is passed to the
                            // bank-account dialog, and that dialog's docUrl is then checked with
                            // the same accountType. A null result at either step ends the chain
                            // with no message.
                            if (response.docUrl == "ACCOUNT_NEEDED") {
                                PaymentAccCreationDialogFragment { result ->
                                    result?.let { dialogResult ->
                                        AddBankAccountDialogFragment(dialogResult.accountType) { result ->
                                            result?.docUrl?.let {
                                                showDialogBasedOnLink(it, dialogResult.accountType)
                                            }
                                        }.show(parentFragmentManager, "Adding BankAccount Stripe")
                                    }
                                }.show(parentFragmentManager, "Payment Account creation")
                            }
                            else if (response.docUrl == "BANK_ACC_NEEDED"){
                                // BANK_ACC_NEEDED skips account creation and opens the
                                // bank-account dialog with the response's accountType. The
                                // resulting link is checked with the default accountType taken
                                // from user data.
                                AddBankAccountDialogFragment(response.accountType) { result ->
                                    result?.docUrl?.let {
                                        showDialogBasedOnLink(it)
                                    }
                                }.show(parentFragmentManager, "Adding BankAccount Stripe")
                            }
                            else {
                                // Any other value is treated as the verification link itself; an
                                // empty one is reported by showDialogBasedOnLink.
                                showDialogBasedOnLink(response.docUrl)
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
                is ApiResult.NoData -> {
                    // NoData carries a message string, which is shown as a snack before the
                    // progress indicator closes.
                    requireView().showSnack(it.data)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.Failure -> {
                    requireView().showSnack(langResource.getString(R.string.server_error))
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    // The indicator is shown for the request's in-progress state and stays up
                    // until one of the branches above closes it.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    /**
     * For showing the document verification dialog according to the link.
     */
    private fun showDialogBasedOnLink(link : String, accountType: String = currentActivity.userData.accountType) {
        // If link is not empty then the user is redirected to it, otherwise an error message is shown.
        if (link.isNotEmpty()) {
            // After getting the verification url from server, if the country is India then open a different dialog.
            if(currentActivity.userData.country.uppercase() == "IN"){
                // The country code is upper-cased before the comparison, so "in" also matches. For
                // India the link is not opened; a dialog is shown instead, and only a true result
                // marks the account verified through the user view model.
                IndiaDocVerificationDialogFragment(accountType){
                    if (it){
                        _userViewModel.updateVerifiedAccount(true)
                    }
                }.show(parentFragmentManager,"India document verification")
            }
            else{
                // For every other country the link is opened by starting the activity described by
                // openLink.
                startActivity(link.openLink())
            }
        }
        else{
            _binding.root.showSnack(langResource.getString(R.string.error_fetching_verification_link))
        }
    }

    private fun giveSpotReview(data: Notification){
        // When isScreenShow is set the sheet is not opened and the error_review_already_given
        // message is shown instead.
        if (!data.isScreenShow){
            SpotReviewSheet(data) { beenAdded ->
                if (beenAdded){
                    // The list is requested again from its first page only when the sheet reports
                    // that a review was actually added, so the reviewed row opens no sheet again.
                    _pageCount = 1
                    // The adapter's list is replaced with an empty one before reloading from page
                    // one.
                    _notificationAdapter.filteredDataList = ArrayList()
                    observeNotificationList()
                }
            }.show(parentFragmentManager, "Spot review sheet")
        }
        else{
            _binding.root.showSnack(langResource.getString(R.string.error_review_already_given))
        }
    }
}

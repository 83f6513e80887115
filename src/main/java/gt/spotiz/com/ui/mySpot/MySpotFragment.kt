/*
 * Runs the screen where a user manages their own spots, with private, street and electric tabs, a
 * verification banner and four bottom sheets for spot details and bookings. The other tabs and the
 * fragment arguments request a sheet by posting a spot id to one of four MySpotViewModel LiveData
 * fields; the observers set up here fetch the data, fill and expand the sheet, then post the idle
 * value (0 or null) back. Most fetches return ApiResult, and a Success holds a Gson map for real
 * data or a Double that sends the user to the forced-logout screen. The street booking sheet draws
 * a route on the Google map, so onMapReady must have stored the map first. Booking and review
 * counts are cached in fields so that switching tabs can restore them.
 */
package gt.spotiz.com.ui.mySpot

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.adapter.ProfileReviewAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMySpotBinding
import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.dialog.IndiaDocVerificationDialogFragment
import gt.spotiz.com.dialog.PrivateSpotUnavailableDialogFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.directionHelpers.DownloadTask
import gt.spotiz.com.directionHelpers.TaskLoadedCallback
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.MySpotStreetBookingWithView
import gt.spotiz.com.model.MySpotStreetViewBody
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.ui.mySpot.privateSpotView.TabInformationFragment
import gt.spotiz.com.ui.mySpot.privateSpotView.TabReviewFragment
import gt.spotiz.com.ui.mySpot.privateSpotView.TabSpotAccessFragment
import gt.spotiz.com.ui.mySpot.spotBooking.TabCurrentSpotBooking
import gt.spotiz.com.ui.mySpot.spotBooking.TabPastSpotBooking
import gt.spotiz.com.ui.mySpot.spotBooking.TabUpcomingSpotBooking
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.utils.extensions.makeCall
import gt.spotiz.com.utils.extensions.openEmail
import gt.spotiz.com.utils.extensions.openLink
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.MapApisViewModel
import gt.spotiz.com.viewModels.MySpotViewModel
import gt.spotiz.com.viewModels.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MySpotFragment : BaseFragment(), OnMapReadyCallback, TaskLoadedCallback, View.OnClickListener {
    companion object {
        /**
         * Argument keys that a caller sets to true to pick which sheet or screen opens;
         * notificationNavigation reads them in a fixed order and removes them once used.
         */
        const val MY_SPOT_VIEW_PRIVATE = "mySpotViewPrivate"
        const val MY_SPOT_PRIVATE_SPOT_REVIEW = "mySpotPrivateSpotReview"
        const val MY_SPOT_SETTINGS = "mySpotPrivateSpotSettings"
        const val MY_SPOT_STREET_SPOT_VIEW = "mySpotStreetSpotView"
        const val MY_SPOT_CANCEL_BOOKING_PRIVATE = "mySpotCancelBookingPrivate"
        const val MY_SPOT_OPEN_BOOKING_PRIVATE = "mySpotOpenBookingPrivate"
        /**
         * Argument key for the spot id that goes with the flags above.
         */
        const val ID = "id"
    }

    /**
     * The binding belongs to the fragment instance, not to one view, so setLayout returns the same
     * root each time a view is created.
     */
    private val _binding by lazy {
        FgMySpotBinding.inflate(layoutInflater)
    }
    /**
     * Internal, not private, so other code in this module can reach it; the store, factory and
     * creation extras come from the providers built with this fragment.
     */
    internal val _userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class, ActivityViewModelStoreProvider1(this),
        ActivityViewModelFactoryProvider3(this), ActivityCreationExtrasProvider2(null, this)
    )
    private val _mySpotViewModel: MySpotViewModel by ViewModelLazy(
        MySpotViewModel::class, ActivityViewModelStoreProvider4(this),
        ActivityViewModelFactoryProvider6(this), ActivityCreationExtrasProvider5(null, this)
    )
    private val _mapApisViewModel: MapApisViewModel by ViewModelLazy(
        MapApisViewModel::class, ActivityViewModelStoreProvider7(this),
        ActivityViewModelFactoryProvider9(this), ActivityCreationExtrasProvider8(null, this)
    )
    /**
     * Set only in onMapReady; makeDirection, checkOutGPS and onTaskDone read it, so they must not
     * run before the map callback has fired.
     */
    private lateinit var _map: GoogleMap

    /**
     * Sheet with the current booking on a street spot (driver, vehicle, call, email and route);
     * expanded by bmSheetStreetBookings.
     */
    private val _bmSheetStreetSpotBookingDetail: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(_binding.streetSpotBooking.bmSheetMyStreetSpotDetail)
    }

    /**
     * Sheet with a street spot's address, rating, notes, current booking and reviews; expanded by
     * bmSheetStreetView.
     */
    private val _bmSheetStreetSpotView: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(_binding.streetSpotView.bmSheetMyStreetSpotView)
    }
    /**
     * Sheet holding the current, upcoming and past booking tabs of one private spot.
     */
    private val _bmSheetPrivateSpotBookings: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(_binding.privateSpotBookings.bmSheetSpotBookings)
    }
    /**
     * Sheet holding a private spot's summary plus its information, review and access tabs.
     */
    private val _bmSheetPrivateSpotView: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(_binding.privateSpotView.privateSpotViewConstraint)
    }

    /*-------Private Spot Variable-----*/
    private var _spotPrivateBookingCount: Int = 0
    /**
     * The private counts are cached here when myPrivateSpotData arrives, then put back on screen
     * when tab 0 is selected and sent to the settings screen.
     */
    private var _spotPrivateReviewCount: Int = 0

    /*-----Street Spot Variable------*/
    private var _currentPolyline: Polyline? = null
    /**
     * Street counterparts of the private counts, restored when tab 1 is selected.
     */
    private var _spotStreetBookingCount: Int = 0
    private var _spotStreetReviewCount: Int = 0
    /**
     * Holds the last street booking response loaded; makeDirection reads the spot coordinates from
     * it, so it must be assigned before any route is drawn.
     */
    private lateinit var _myStreetSpotViewBookingResponse: MySpotStreetBookingWithView
    /**
     * LiveData of the user, observed in bmSheetStreetView to decide whether the vehicle number is
     * shown.
     */
    private val _user by lazy { _userViewModel.user }

    /**
     * Built on first use, when bmSheetStreetView attaches it to the street review list.
     */
    private val _streetSpotReviewAdapter: ProfileReviewAdapter by lazy(StreetSpotReviewAdapterFactory)

    /**
     * Returns the lazily inflated binding root, so the first call inflates the layout and later
     * calls reuse it.
     */
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): CoordinatorLayout {
        // Any view recreation gets this same root and the same child views back.
        return _binding.root
    }

    /**
     * All setup is deferred to a coroutine in the view's lifecycle scope, which is cancelled if
     * the view is destroyed before it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Setup starts 500 ms after the view is created; nothing below runs before then.
            delay(500)
            // Order matters: the four sheet observers are registered before notificationNavigation
            // posts an id to them, and observeMySpotRatingBooking builds the main pager whose tab
            // listener reads the cached counts.
            checkVerifiedUser()
            setupLanguage()
            setupMap()
            clickListener()
            observeMySpotRatingBooking()
            bmSheetPrivateSpotBookings()
            bmSheetPrivateSpotView()
            bmSheetStreetBookings()
            bmSheetStreetView()
            notificationNavigation()
            searchRecords()

        }
    }

    /* Opens the sheet or screen requested through the fragment arguments (e.g. from a notification). */

    private fun notificationNavigation() {
        // ID holds the spot id, an Int from push deep links or a numeric string from the
        // notification list. The flags are checked in this order and only the first true one
        // acts. Only IllegalStateException is caught here.
        try {
            // The flag branches post the id to a view model request field that one of the sheet
            // observers picks up.
            val id = arguments?.get(ID)?.toString()
            // The empty title makes bindingSpotBookingsViewPager leave the sheet heading
            // unchanged.
            if (arguments?.getBoolean(MY_SPOT_OPEN_BOOKING_PRIVATE) == true) {
                _mySpotViewModel.privateBookingSpotId.postValue(
                    SpotDetail(
                        id = id!!.toInt(), title = ""
                    )
                )
            } else if (arguments?.getBoolean(MY_SPOT_VIEW_PRIVATE) == true) {
                // Picked up by bmSheetPrivateSpotView, which fetches the private spot detail and
                // expands its sheet.
                _mySpotViewModel.privateViewSpotId.postValue(id!!.toInt())
            } else if (arguments?.getBoolean(MY_SPOT_SETTINGS) == true) {
                // Navigation to settings happens only when the view model flag says that screen
                // may open; otherwise the flag is just cleared below.
                if (_mySpotViewModel.isSpotSettingScreenOpened) {
                    val bundle = Bundle()
                    // The settings screen receives the token, id, empty name and address, and the
                    // cached counts, which are still 0 if no private spot data has been seen yet.
                    bundle.putString("UserApiToken", currentActivity.userData.userApiToken)
                    bundle.putInt(ID, id!!.toInt())
                    bundle.putString("SpotName", "")
                    bundle.putString("address", "")
                    bundle.putInt("totalBooking", _spotPrivateBookingCount)
                    bundle.putInt("totalReview", _spotPrivateReviewCount)
                    this.customNav(R.id.nav_private_spot_setting, bundle)
                }
            } else if (arguments?.getBoolean(MY_SPOT_PRIVATE_SPOT_REVIEW) == true) {
                // Opens the same sheet as the view flag; the review flag is left in the arguments
                // so that bindPrivateSpotViewViewPager can switch to the reviews tab and then
                // remove it.
                _mySpotViewModel.privateViewSpotId.postValue(id!!.toInt())
            } else if (arguments?.getBoolean(MY_SPOT_STREET_SPOT_VIEW) == true) {

                // Picked up by bmSheetStreetView.
                _mySpotViewModel.streetViewSpotId.postValue(id!!.toInt())
            } else if (arguments?.getBoolean(MY_SPOT_CANCEL_BOOKING_PRIVATE) == true) {
                // Cancelling a private booking opens the same bookings sheet as opening one, with
                // an empty title.
                _mySpotViewModel.privateBookingSpotId.postValue(
                    SpotDetail(
                        id = id!!.toInt(), title = ""
                    )
                )
            }
            // Removing the used flags keeps a later run, for example after the view is recreated,
            // from opening the same sheet again; MY_SPOT_PRIVATE_SPOT_REVIEW is left for
            // bindPrivateSpotViewViewPager to remove.
            for (key in listOf(MY_SPOT_OPEN_BOOKING_PRIVATE, MY_SPOT_VIEW_PRIVATE, MY_SPOT_SETTINGS, MY_SPOT_STREET_SPOT_VIEW, MY_SPOT_CANCEL_BOOKING_PRIVATE)) arguments?.remove(key)
        } catch (e: IllegalStateException) {
            Log.e("my booking args:", "${e.message}")
        }

    }

    /**
     * Collapses all four sheets; called from onDestroy.
     */
    private fun closeAllBottomSheet() {
        _bmSheetPrivateSpotBookings.state = BottomSheetBehavior.STATE_COLLAPSED
        _bmSheetPrivateSpotView.state = BottomSheetBehavior.STATE_COLLAPSED
        _bmSheetStreetSpotView.state = BottomSheetBehavior.STATE_COLLAPSED
        _bmSheetStreetSpotBookingDetail.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * All screen and sheet labels come from langResource, not from the layout's own text.
     */
    private fun setupLanguage() {
        _binding.tvBookingCount.text = langResource.getString(R.string.tv_spot_booking_count)
        _binding.tvReviewCount.text = langResource.getString(R.string.tv_spot_review_count)
        _binding.tvMySpotHeading.text = langResource.getString(R.string.tv_my_spot_heading)
        _binding.btnCreateSpot.text = langResource.getString(R.string.btn_add_spot)
        _binding.privateSpotView.tvEarnAmountHeading.text = langResource.getString(R.string.hint_earn_amount)
        _binding.privateSpotView.tvNewBookingHeading.text = langResource.getString(R.string.hint_new_booking)
        _binding.privateSpotView.tvReservedSpotHeading.text = langResource.getString(R.string.hint_reserved_spot)
        _binding.streetSpotBooking.tvHeading.text = langResource.getString(R.string.tv_spot_booking)
        _binding.streetSpotBooking.tvMinWithTitle.text = langResource.getString(R.string.to_arrive_here)
        _binding.streetSpotView.tvBookingHeading.text = langResource.getString(R.string.tv_bookings)
        _binding.streetSpotView.tvBookingHint.text = langResource.getString(R.string.hint_no_bookings_available)
        _binding.streetSpotView.tvArrivingTimeHeading.text = langResource.getString(R.string.tv_arriving_time_heading)
        _binding.streetSpotView.tvReviewHeading.text = langResource.getString(R.string.heading_review)
        _binding.streetSpotView.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.streetSpotView.tvHint.text = langResource.getString(R.string.empty_review)
        _binding.privateSpotBookings.tvHeading.text = langResource.getString(R.string.tv_spot_bookings)
        _binding.privateSpotBookings.edVehicleNoDriverName.hint = langResource.getString(R.string.hint_user_car_name)
        _binding.privateSpotBookings.btnSearch.text = langResource.getString(R.string.btn_search)
        _binding.txtVerification.text = langResource.getString(R.string.verification_text)
        _binding.btnVerificationAc.text = langResource.getString(R.string.btn_verify_user)
    }

    /**
     * Registers this fragment as the map callback; if the map fragment is not found, nothing
     * happens and _map stays unset.
     */
    private fun setupMap() {
        (childFragmentManager.findFragmentById(R.id.street_spot_map) as SupportMapFragment?)?.getMapAsync(
            this
        )
    }

    /**
     * Runs on every resume, so a new back callback is added each time; callbacks tied to
     * viewLifecycleOwner are removed with the view, and the dispatcher calls the one added last.
     */
    override fun onResume() {
        super.onResume()
        handleBackPressedFromFragment()
        // The profile refresh is needed only while the stored user is still unverified.
        if (!currentActivity.userData.isVerifiedAccount) {
            getProfileData()
        }
    }

    /**
     * An id of 0 is the idle value; any other id triggers a fetch of that private spot's detail
     * for the current user.
     */
    private fun bmSheetPrivateSpotView() {
        _mySpotViewModel.privateViewSpotId.observe(viewLifecycleOwner) {
            if (it != 0) {
                // Each request returns a new LiveData, observed for as long as the view lives.
                dashBoardViewModel.getPrivateSpotDetail(
                    PrivateSpotDetailBody(
                        it.toString(), currentActivity.userData.userId
                    )
                ).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            ProgressUtils.closeProgressIndicator()
                            // Gson parses untyped JSON objects into LinkedTreeMap and numbers into
                            // Double, so the type of data tells a real detail from a numeric
                            // status.
                            when (result.data) {
                                is LinkedTreeMap<*, *> -> {
                                    // The map is written back to JSON and parsed again to turn it
                                    // into a typed PrivateSpotDetail.
                                    val privateSpotDetail = Gson().fromJson(
                                        Gson().toJson(result.data),
                                        PrivateSpotDetail::class.java
                                    )
                                    _binding.privateSpotView.tvSpotTitle.text =
                                        privateSpotDetail.spotTitle
                                    _binding.privateSpotView.ratingBar.rating =
                                        privateSpotDetail.spotRating.toFloat()
                                    // Wraps the rating count in brackets, e.g. 12 becomes "(12)".
                                    _binding.privateSpotView.tvTotalReview.text =
                                        String.format("(${privateSpotDetail.totalRating})")
                                    _binding.privateSpotView.ivVehicle.setImage(privateSpotDetail.vehicleImage)
                                    // Puts the wallet currency icon, rendered as HTML text, in
                                    // front of the earned amount after BaseKot.roundOfNumber has
                                    // processed it.
                                    _binding.privateSpotView.tvEarnAmount.text =
                                        String.format(
                                            "${privateSpotDetail.walletCurrencyIcon.forHtmlText()}" + BaseKot.roundOfNumber(
                                                privateSpotDetail.earnedAmount.toDouble()
                                            )
                                        )
                                    _binding.privateSpotView.tvNewBooking.text =
                                        privateSpotDetail.newBookingsCount.toString()
                                    _binding.privateSpotView.tvReservedSpot.text =
                                        privateSpotDetail.reservedCount.toString()
                                    // The tab pager is built before the sheet expands, so the
                                    // sheet opens with its tabs filled.
                                    bindPrivateSpotViewViewPager(privateSpotDetail)
                                    _bmSheetPrivateSpotView.state =
                                        BottomSheetBehavior.STATE_EXPANDED
                                }
                                is Double -> {
                                    // A Double payload leads to the forced-logout screen, the same
                                    // as in the other fetches of this screen.
                                    this.customNav(R.id.nav_forcefully_logout)
                                }
                                else -> {
                                    this.showToast(langResource.getString(R.string.server_error))
                                }
                            }
                        }
                        is ApiResult.Failure -> {
                            // Failure and NoData both close the progress indicator that InProgress
                            // opened.
                            requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.NoData -> {
                            ProgressUtils.closeProgressIndicator()
                            requireView().showSnack(result.data.toString(), isError = true)
                        }
                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }
                    }
                }
                // Resetting to the idle 0 keeps the observer from fetching the same id again when
                // the LiveData is delivered once more.
                _mySpotViewModel.privateViewSpotId.postValue(0)
            }
        }
    }


    /**
     * Builds a fresh adapter and mediator on each call; tab positions 0, 1 and 2 follow the
     * addFragment order of information, reviews and spot access.
     */
    private fun bindPrivateSpotViewViewPager(it: PrivateSpotDetail) {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(TabInformationFragment(it))
        adapter.addFragment(TabReviewFragment(it, 1))
        adapter.addFragment(TabSpotAccessFragment())
        _binding.privateSpotView.privateSpotViewPager.adapter = adapter
        // With saving turned off, the pager does not save or restore its page state, and the new
        // adapter always starts from the first page.
        _binding.privateSpotView.privateSpotViewPager.isSaveEnabled = false
        TabLayoutMediator(
            _binding.privateSpotView.privateSpotTabLayout,
            _binding.privateSpotView.privateSpotViewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = langResource.getString(R.string.information_tab_heading)
                1 -> tab.text = langResource.getString(R.string.heading_reviews)
                2 -> tab.text = langResource.getString(R.string.spot_access_tab_heading)
            }
        }.attach()

        // When the notification asked for reviews, the pager moves to tab 1 with a smooth scroll,
        // and the flag is removed so later opens start on the information tab.
        try {
            if (arguments?.getBoolean(MY_SPOT_PRIVATE_SPOT_REVIEW) == true) {
                _binding.privateSpotView.privateSpotViewPager.setCurrentItem(
                    1,
                    true
                )
                arguments?.remove(MY_SPOT_PRIVATE_SPOT_REVIEW)
            }
        } catch (e: IllegalStateException) {
            Log.e("while display review", "${e.message}")
        }
    }

    /**
     * All four views go to onClick, which tells them apart by id.
     */
    private fun clickListener() {
        _binding.btnCreateSpot.setOnClickListener(this)
        _binding.btnVerificationAc.setOnClickListener(this)
        _binding.privateSpotBookings.clickableView.setOnClickListener(this)
        _binding.privateSpotBookings.dashView.setOnClickListener(this)
    }

    /**
     * Both observers write to the same two count views, so the data delivered last is shown until
     * a tab selection writes that tab's cached counts.
     */
    private fun observeMySpotRatingBooking() {
        _mySpotViewModel.myPrivateSpotData.observe(viewLifecycleOwner) {
            // Null data counts as no spots: the cache and the views are set to 0.
            if (it != null) {
                _spotPrivateBookingCount = it.receivedBookingCount
                _spotPrivateReviewCount = it.reviewBookingCount
                _binding.tvSpotBookingCount.text = "${it.receivedBookingCount}"
                _binding.tvSpotReviewCount.text = "${it.reviewBookingCount}"
            } else {
                _spotPrivateBookingCount = 0
                _spotPrivateReviewCount = 0
                _binding.tvSpotBookingCount.text = "0"
                _binding.tvSpotReviewCount.text = "0"
            }
        }

        _mySpotViewModel.myStreetSpotData.observe(viewLifecycleOwner) {
            if (it != null) {
                _spotStreetBookingCount = it.receivedBookingCount
                _spotStreetReviewCount = it.reviewBookingCount
                _binding.tvSpotBookingCount.text = "${it.receivedBookingCount}"
                _binding.tvSpotReviewCount.text = "${it.reviewBookingCount}"
            } else {
                _spotStreetBookingCount = 0
                _spotStreetReviewCount = 0
                _binding.tvSpotBookingCount.text = "0"
                _binding.tvSpotReviewCount.text = "0"
            }
        }
        // The main pager is built here, after the count observers, and the booking-opened flag on
        // the activity is cleared.
        bindingViewPager()
        currentActivity.isMySpotBookingOpened = false
    }

    /**
     * True shows the verification banner; false hides it with INVISIBLE, so it keeps its space in
     * the layout.
     */
    private fun checkVerifiedUser() {
        _mySpotViewModel.isUserVerifiedMutableLiveData.observe(viewLifecycleOwner) { isDisplay ->
            if (isDisplay) {
                hideShowVerificationAccountView(View.VISIBLE)
            } else {
                hideShowVerificationAccountView(View.INVISIBLE)
            }
        }
    }

    /**
     * Null is the idle value; a SpotDetail expands the bookings sheet, rebuilds its tabs for that
     * spot and then sets the field back to null.
     */
    private fun bmSheetPrivateSpotBookings() {
        _mySpotViewModel.privateBookingSpotId.observe(viewLifecycleOwner) {
            if (it != null) {
                _bmSheetPrivateSpotBookings.state = BottomSheetBehavior.STATE_EXPANDED
                bindingSpotBookingsViewPager(it)
                _mySpotViewModel.privateBookingSpotId.postValue(null)
            }
        }
    }

    /**
     * An id of 0 is idle; any other id fetches the street spot with its current booking, and the
     * booking detail sheet opens only when isBooking is true.
     */
    private fun bmSheetStreetBookings() {
        _mySpotViewModel.streetBookingSpotId.observe(viewLifecycleOwner) {
            if (it != 0) {
                _mySpotViewModel.getMyStreetSpotDetailWithView(MySpotStreetViewBody(it))
                    .observe(viewLifecycleOwner) { result ->
                        if (result is ApiResult.Success) {
                            when (result.data) {
                                is LinkedTreeMap<*, *> -> {
                                    val bookingData = Gson().fromJson(
                                        Gson().toJson(result.data),
                                        MySpotStreetBookingWithView::class.java
                                    )
                                    // Without a booking the user sees an error snack, but the
                                    // title, address and response below are still filled in.
                                    if (bookingData.isBooking) {
                                        /*-----Booking available then open booking detail-----*/
                                        _bmSheetStreetSpotBookingDetail.state =
                                            BottomSheetBehavior.STATE_EXPANDED
                                    } else {
                                        requireView().showSnack(langResource.getString(R.string.error_no_bookings), isError = true)
                                    }
                                    // Hides the progress bar and shows the spot info on success;
                                    // the other results below do the same through
                                    // streetViewProgressBar, which changes the same view.
                                    _binding.streetSpotBooking.spotInfoConstraint.visibility =
                                        View.VISIBLE
                                    streetBookingProgressBar(View.INVISIBLE)
                                    // Stored before makeDirection runs below, because
                                    // makeDirection reads the spot coordinates from this field.
                                    _myStreetSpotViewBookingResponse = bookingData
                                    _binding.streetSpotBooking.tvTitle.text =
                                        bookingData.description
                                    _binding.streetSpotBooking.tvAddress.text =
                                        bookingData.spotAddress
                                    if (bookingData.isBooking) {
                                        _binding.streetSpotBooking.cvVehicleNumber.visibility =
                                            View.VISIBLE
                                        _binding.streetSpotBooking.tvUserName.text =
                                            bookingData.bookingDetail.firstName
                                        _binding.streetSpotBooking.ivVehicle.setImage(
                                            bookingData.bookingDetail.vehicleImage
                                        )
                                        // A null vehicle number hides the whole number card.
                                        _binding.streetSpotBooking.tvVehicleNumber.vehicleNumberUI(
                                            _binding.streetSpotBooking.cvVehicleNumber,
                                            bookingData.bookingDetail.vehicleNumber
                                        )
                                        _binding.streetSpotBooking.tvVehicleColor.text =
                                            bookingData.bookingDetail.vehicleColor
                                        _binding.streetSpotBooking.tvVehicleName.text =
                                            bookingData.bookingDetail.vehicleName
                                        _binding.streetSpotBooking.ivUserProfile.setImage(
                                            bookingData.bookingDetail.userProfile,
                                            isUser = true
                                        )
                                        // Draws the route and fetches the travel time from the
                                        // user's current position to this spot.
                                        makeDirection()
                                        // The call button shows only when a phone number is
                                        // present; otherwise it is hidden and its earlier click
                                        // listener is left in place.
                                        if (bookingData.bookingDetail.userMobileNo.isNotEmpty()) {
                                            _binding.streetSpotBooking.ivCall.visibility = View.VISIBLE
                                            _binding.streetSpotBooking.ivCall.setOnClickListener {
                                                // Without CALL_PHONE the tap asks for the permission
                                                // with request code 250 and does not call;
                                                // onRequestPermissionsResult then asks the user to
                                                // tap again.
                                                if (ContextCompat.checkSelfPermission(
                                                        requireContext(),
                                                        Manifest.permission.CALL_PHONE
                                                    ) != PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    requestPermissions(
                                                        arrayOf(Manifest.permission.CALL_PHONE),
                                                        250
                                                    )
                                                } else {
                                                    bookingData.bookingDetail.userMobileNo.makeCall(
                                                        currentActivity
                                                    )
                                                }
                                            }
                                        } else {
                                            _binding.streetSpotBooking.ivCall.visibility =
                                                View.INVISIBLE
                                        }
                                        // The email button follows the same rule: shown with a
                                        // handler only for a non-empty address.
                                        if (bookingData.bookingDetail.userEmail.isNotEmpty()) {
                                            _binding.streetSpotBooking.ivEmail.visibility = View.VISIBLE
                                            _binding.streetSpotBooking.ivEmail.setOnClickListener {
                                                bookingData.bookingDetail.userEmail.openEmail(
                                                    currentActivity
                                                )
                                            }
                                        } else {
                                            _binding.streetSpotBooking.ivEmail.visibility =
                                                View.INVISIBLE
                                        }

                                        // The refresh button recenters on the spot and redraws the
                                        // route after the next location update.
                                        _binding.streetSpotBooking.fabRefreshLocation.setOnClickListener {
                                            checkOutGPS(bookingData)
                                        }
                                    }

                                }
                                is Double -> {
                                    this.customNav(R.id.nav_forcefully_logout)
                                }
                                else -> {
                                    this.showToast(langResource.getString(R.string.server_error))
                                }
                            }
                        } else if (result is ApiResult.Failure) {
                            // On failure the spot info stays visible and only the progress bar and
                            // the error snack change.
                            _binding.streetSpotBooking.spotInfoConstraint.visibility =
                                View.VISIBLE
                            streetViewProgressBar(View.INVISIBLE)
                            requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                        } else if (result is ApiResult.NoData) {
                            _binding.streetSpotBooking.spotInfoConstraint.visibility =
                                View.VISIBLE
                            streetViewProgressBar(View.INVISIBLE)
                        } else if (result is ApiResult.InProgress) {
                            streetViewProgressBar(View.VISIBLE)
                        }
                    }
                // Reset to the idle 0 so the same id is not fetched again.
                _mySpotViewModel.streetBookingSpotId.postValue(0)
            }

        }
    }

    /**
     * The review adapter is attached once here; each non-zero id expands the street view sheet at
     * once, before the fetch finishes, and the progress indicator covers the wait.
     */
    private fun bmSheetStreetView() {
        _binding.streetSpotView.streetRecycler.adapter = _streetSpotReviewAdapter
        _mySpotViewModel.streetViewSpotId.observe(viewLifecycleOwner) {
            if (it != 0) {
                _bmSheetStreetSpotView.state = BottomSheetBehavior.STATE_EXPANDED
                _mySpotViewModel.getMyStreetSpotDetailWithView(MySpotStreetViewBody(it))
                    .observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                when (result.data) {
                                    is LinkedTreeMap<*, *> -> {
                                        streetBookingProgressBar(View.INVISIBLE)
                                        val bookingData = Gson().fromJson(
                                            Gson().toJson(result.data),
                                            MySpotStreetBookingWithView::class.java
                                        )
                                        _binding.streetSpotView.tvAddress.text =
                                            bookingData.spotAddress
                                        // Earlier user observers are removed first so that
                                        // repeated opens do not stack observers that each write a
                                        // vehicle number.
                                        _user.removeObservers(viewLifecycleOwner)
                                        _user.observe(viewLifecycleOwner) {
                                            // The vehicle number card is updated only for users
                                            // whose country is "IN"; for others its state is left
                                            // as it was.
                                            if (it.country == "IN") {
                                                _binding.streetSpotView.tvVehicleNumber.vehicleNumberUI(
                                                    _binding.streetSpotView.cvVehicleNumber,
                                                    bookingData.bookingDetail.vehicleNumber
                                                )
                                            }
                                        }
                                        _binding.streetSpotView.ratingBar.rating =
                                            bookingData.averageRating.toFloat()
                                        _binding.streetSpotView.tvNotes.text =
                                            bookingData.description
                                        _binding.streetSpotView.ivSelectedVehicle.setImage(
                                            bookingData.vehicleIcon
                                        )
                                        // With a booking, the booking card replaces the
                                        // no-bookings hint; without one, the hint shows and the
                                        // card is hidden.
                                        if (bookingData.isBooking) {
                                            _binding.streetSpotView.cvBookingDetail.visibility =
                                                View.VISIBLE
                                            _binding.streetSpotView.tvBookingHint.visibility =
                                                View.INVISIBLE
                                            _binding.streetSpotView.tvUserName.text =
                                                bookingData.bookingDetail.firstName
                                            _binding.streetSpotView.ivUserProfile.setImage(
                                                bookingData.bookingDetail.userProfile,
                                                isUser = true
                                            )
                                            // The arrival time is turned into an epoch timestamp,
                                            // then formatted as day/month and 24-hour time, e.g.
                                            // "05/03 14:30".
                                            _binding.streetSpotView.tvArrivingTime.text =
                                                bookingData.bookingDetail.arrivingTime.toEpochTimeStamp()
                                                    .toString().toTime("dd/MM HH:mm")
                                            _binding.streetSpotView.ivVehicle.setImage(
                                                bookingData.bookingDetail.vehicleImage
                                            )
                                        } else {
                                            _binding.streetSpotView.cvBookingDetail.visibility =
                                                View.INVISIBLE
                                            _binding.streetSpotView.tvBookingHint.visibility =
                                                View.VISIBLE
                                        }
                                        // The adapter gets the review list, and the empty view
                                        // below shows only when that list has no entries.
                                        _streetSpotReviewAdapter.addList(bookingData.reviewList)
                                        if (bookingData.reviewList.isNotEmpty()) {
                                            emptyViewForReviewList(View.INVISIBLE)
                                        } else {
                                            emptyViewForReviewList(View.VISIBLE)
                                        }
                                    }
                                    is Double -> {
                                        this.customNav(R.id.nav_forcefully_logout)
                                    }
                                    else -> {
                                        this.showToast(langResource.getString(R.string.server_error))
                                    }

                                }
                                // Runs after every Success branch, including the logout and
                                // error-toast cases.
                                ProgressUtils.closeProgressIndicator()
                            }
                            is ApiResult.Failure -> {
                                ProgressUtils.closeProgressIndicator()
                                streetBookingProgressBar(View.INVISIBLE)
                                requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                            }
                            is ApiResult.NoData -> {
                                ProgressUtils.closeProgressIndicator()
                                streetBookingProgressBar(View.INVISIBLE)
                                requireView().showSnack(result.data.toString(), isError = true)
                            }
                            is ApiResult.InProgress -> {
                                ProgressUtils.showProgressIndicator(requireContext())
                            }
                        }
                    }
                // Reset to the idle 0 once the fetch has started.
                _mySpotViewModel.streetViewSpotId.postValue(0)
            }

        }

    }

    /**
     * The search button posts the trimmed text of the vehicle or driver field, e.g. "  AB12 "
     * becomes "AB12".
     */
    private fun searchRecords() {
        _binding.privateSpotBookings.btnSearch.setOnClickListener {
            _mySpotViewModel.searchedData.postValue(_binding.privateSpotBookings.edVehicleNoDriverName.text.toString().trim())
        }
    }

    /**
     * The three booking tabs get the spot id; the heading changes only for a non-empty title, so
     * requests from notifications, which carry an empty title, keep the previous heading.
     */
    private fun bindingSpotBookingsViewPager(spotDetail: SpotDetail) {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(TabCurrentSpotBooking(spotDetail.id))
        adapter.addFragment(TabUpcomingSpotBooking(spotDetail.id))
        adapter.addFragment(TabPastSpotBooking(spotDetail.id))
        if (spotDetail.title.isNotEmpty()) {
            _binding.privateSpotBookings.tvHeadingTitle.text =
                spotDetail.title.firstCapital()
        }
        // Saving is turned off here as well, so a new spot always starts from the current-bookings
        // tab.
        _binding.privateSpotBookings.spotBookingPager.adapter = adapter
        _binding.privateSpotBookings.spotBookingPager.isSaveEnabled = false
        TabLayoutMediator(
            _binding.privateSpotBookings.spotTabLayout,
            _binding.privateSpotBookings.spotBookingPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = langResource.getString(R.string.tab_current)
                1 -> tab.text = langResource.getString(R.string.tab_upcoming)
                2 -> tab.text = langResource.getString(R.string.tab_past)
            }
        }.attach()
    }

    /**
     * Main pager: position 0 is private spots, 1 is street spots and 2 is electric spots;
     * createSpot relies on the same positions.
     */
    private fun bindingViewPager() {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(MyPrivateSpot())
        adapter.addFragment(MyStreetSpot())
        adapter.addFragment(MyElectricSpot())
        _binding.mySpotPager.adapter = adapter
        _binding.mySpotPager.isSaveEnabled = false
        // Inline labels put each tab's icon beside its text instead of above it.
        _binding.mySpotTabLayout.setInlineLabel(true)
        TabLayoutMediator(
            _binding.mySpotTabLayout,
            _binding.mySpotPager
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = langResource.getString(R.string.tv_private)
                    tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_private_spot)
                    tab.icon?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.private_icon_color
                        )
                    )
                }
                1 -> {
                    tab.text = langResource.getString(R.string.tv_street)
                    tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_street_spot)
                    tab.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.street_icon_color))
                }
                2 -> {
                    tab.text = langResource.getString(R.string.tv_electric)
                    tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_electric_spot)
                    tab.icon?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.electric_icon_color
                        )
                    )
                }
            }

        }.attach()

        // The listener is added after attach, so it reacts to later tab changes: tabs 0 and 1 show
        // their cached counts, tab 2 hides the counts and their labels.
        _binding.mySpotTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        _binding.tvSpotBookingCount.text = _spotPrivateBookingCount.toString()
                        _binding.tvSpotReviewCount.text = _spotPrivateReviewCount.toString()
                        hideShowReview()

                    }
                    1 -> {
                        _binding.tvSpotBookingCount.text = _spotStreetBookingCount.toString()
                        _binding.tvSpotReviewCount.text = _spotStreetReviewCount.toString()
                        hideShowReview()
                    }
                    2 -> {
                        hideShowReview(false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Each back press collapses only the first expanded sheet in this order: street booking
     * detail, private bookings, street view, private view; with none expanded it goes to the home
     * screen.
     */
    private fun handleBackPressedFromFragment() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when {
                        _bmSheetStreetSpotBookingDetail.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            _bmSheetStreetSpotBookingDetail.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        _bmSheetPrivateSpotBookings.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            _bmSheetPrivateSpotBookings.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        _bmSheetStreetSpotView.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            _bmSheetStreetSpotView.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        _bmSheetPrivateSpotView.state == BottomSheetBehavior.STATE_EXPANDED -> {
                            _bmSheetPrivateSpotView.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        else -> this@MySpotFragment.customNav(R.id.nav_home)
                    }
                }

            }
        )
    }

    /**
     * Sheets are collapsed before the fragment's own teardown.
     */
    override fun onDestroy() {
        closeAllBottomSheet()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // 250 is the request code used for CALL_PHONE by the call button.
        when (requestCode) {
            250 -> {
                // An empty result, as when the request is cancelled, is handled as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this@MySpotFragment.showToast(langResource.getString(R.string.tap_again_call))
                } else {
                    this@MySpotFragment.showToast(langResource.getString(R.string.calling_permission_denied))
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /*-----Street Spot Function------*/

    private fun streetBookingProgressBar(visibility: Int) {
        // Shows or hides the progress card inside the street view sheet.
        _binding.streetSpotView.customProgressBar.cvProgressBar.visibility = visibility
    }

    /**
     * The empty-review image, text and hint always change together.
     */
    private fun emptyViewForReviewList(visibility: Int) {
        _binding.streetSpotView.ivEmpty.visibility = visibility
        _binding.streetSpotView.tvEmpty.visibility = visibility
        _binding.streetSpotView.tvHint.visibility = visibility
    }

    /**
     * Stores the map for the route methods, applies the raw map style, hides the my-location
     * button and clears anything drawn earlier.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        _map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        _map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        _map.uiSettings.isMyLocationButtonEnabled = false
        _map.clear()
    }


    /**
     * Removes earlier observers so only the latest booking reacts; on each true update it moves
     * the camera to the spot at zoom 16 and redraws the route.
     */
    private fun checkOutGPS(bookingData: MySpotStreetBookingWithView) {
        currentActivity.globalViewModel.userUpdatedLocationLiveData.removeObservers(viewLifecycleOwner)
        currentActivity.globalViewModel.userUpdatedLocationLiveData
            .observe(viewLifecycleOwner) {
                if (it) {
                    _map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                bookingData.spotLat.toDouble(),
                                bookingData.spotLng.toDouble()
                            ), 16f
                        )
                    )
                    // makeDirection starts its own camera move, to the user's position.
                    makeDirection()
                }

            }
    }

    /**
     * Called with the route built by DownloadTask; the old polyline is removed first so the map
     * shows one route at a time.
     */
    override fun onTaskDone(values: PolylineOptions) {
        _currentPolyline?.remove()
        _currentPolyline = _map.addPolyline(values)
    }

    /**
     * Needs the map and _myStreetSpotViewBookingResponse to be set; it centers on the user, starts
     * the route download from the spot to the user, and fetches the travel time for the same pair
     * of points.
     */
    private fun makeDirection() {
        val userCurrentLat = currentActivity.currentLat
        val userCurrentLng = currentActivity.currentLng
        val spotLatitude = _myStreetSpotViewBookingResponse.spotLat.toDouble()
        val spotLongitude = _myStreetSpotViewBookingResponse.spotLng.toDouble()

        _map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    userCurrentLat,
                    userCurrentLng
                ), 16f
            )
        )
        // getDirectionsUrl gets the spot as its first point and the user as its second;
        // DownloadTask reports back through onTaskDone.
        DownloadTask(this, requireContext()).execute(
            getDirectionsUrl(
                LatLng(
                    spotLatitude,
                    spotLongitude
                ), LatLng(userCurrentLat, userCurrentLng)
            )
        )

        // The points are sent as "lat,lng" strings, e.g. 28.6 and 77.2 become "28.6,77.2"; each
        // call observes a new LiveData.
        _mapApisViewModel.getTimeBetweenPlace(
            "$spotLatitude,$spotLongitude", "$userCurrentLat,$userCurrentLng"
        ).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success<*>) {
                val timeDuration = result.data as MapBetweenPlaceTime
                // If duration or set is null, the text is set to null, which the text view shows
                // as empty.
                _binding.streetSpotBooking.tvDestinationTime.text =
                    timeDuration.duration?.set?.getConvertedHourAndMin()
            } else if (result is ApiResult.NoData) {
                _binding.streetSpotBooking.tvDestinationTime.text = "-"
            } else if (result is ApiResult.Failure) {
                _binding.streetSpotBooking.tvDestinationTime.text = langResource.getString(R.string.status_failed)
            } else if (result is ApiResult.InProgress) {
                _binding.streetSpotBooking.tvDestinationTime.text = langResource.getString(R.string.status_updating)
            }
        }
    }

    /**
     * Changes the same progress card as streetBookingProgressBar.
     */
    private fun streetViewProgressBar(visibility: Int) {
        _binding.streetSpotView.customProgressBar.cvProgressBar.visibility = visibility
    }


    /*------Click Listener------*/
    override fun onClick(v: View) {
        // The outside-tap view and the dash handle of the bookings sheet both collapse it.
        when (v.id) {
            R.id.btn_create_spot -> {
                createSpot()
            }
            R.id.btn_verification_ac -> {
                openVerificationView()
            }
            R.id.clickable_view -> {
                _bmSheetPrivateSpotBookings.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            R.id.dash_view -> {
                _bmSheetPrivateSpotBookings.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * The button is made unclickable while this runs and clickable again at the end of the same
     * call, after navigation has started or a dialog has been shown.
     */
    private fun createSpot() {
        _binding.btnCreateSpot.isClickable = false
        // The action depends on the selected main tab: 0 private, 1 street, 2 electric.
        when (_binding.mySpotPager.currentItem) {
            0 -> {
                ProgressUtils.showProgressIndicator(requireContext())
                val bundle = Bundle()
                bundle.putString("SPOT_OPERATION", "ADD")
                var isCountryAvailable = false
                // Navigation to the private spot form happens once for each list entry whose code
                // matches the user's country; no match means private spots are not offered there.
                for (country in currentActivity.countryList) {
                    if (country.countryCode == currentActivity.userData.country) {
                        this.customNav(R.id.nav_private_spot, bundle)
                        isCountryAvailable = true
                    }
                }
                if (!isCountryAvailable) {
                    // Its callback receives true when the user chooses to open their profile.
                    PrivateSpotUnavailableDialogFragment { showProfile ->
                        if (showProfile) {
                            this.customNav(R.id.nav_my_profile)
                        }
                    }.show(parentFragmentManager, "Privates spot unavailable")
                }

                ProgressUtils.closeProgressIndicator()
            }
            1 -> {
                // Once a street spot has been added, the callback posts true to myStreetRefresh.
                AddStreetSpotSheet {
                    _mySpotViewModel.myStreetRefresh.postValue(true)
                }.show(parentFragmentManager, "")
            }
            2 -> {
                currentActivity.openAddSpotScreen(2)
            }
        }
        _binding.btnCreateSpot.isClickable = true
    }

    /**
     * Observed with the fragment as owner, not its view, and each tap adds a new observer to the
     * LiveData that verificationLink() returns.
     */
    private fun openVerificationView() {
        _mySpotViewModel.verificationLink().observe(this) {
            when (it) {
                is ApiResult.Success<*> -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            val response = Gson().fromJson(
                                Gson().toJson(it.data),
                                CreateAccountResponse::class.java
                            )
                            // docUrl holds either a real link or one of two codes that ask for
                            // setup steps first.
                            val verificationLink = response.docUrl
                            if (response.docUrl == "ACCOUNT_NEEDED") {
                                // A created account updates the account type, then Indian users
                                // verify with this link and the others add a bank account first.
                                PaymentAccCreationDialogFragment(
                                    VerificationLinkHandler(this, verificationLink)
                                ).show(parentFragmentManager, "Payment Account creation")
                            } else if (verificationLink == "BANK_ACC_NEEDED") {
                                // The added bank account's response carries the document link.
                                AddBankAccountDialogFragment(
                                    response.accountType,
                                    VerificationDocumentCallback(this)
                                ).show(parentFragmentManager, "Adding BankAccount Stripe")

                            } else {
                                showDialogBasedOnLink(verificationLink)
                            }
                        }
                        is Double -> {
                            this.customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            this.showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.NoData -> {
                    requireView().showSnack(it.data.toString(), isError = true)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.Failure -> {
                    requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    /**
     * The link must be non-empty; an empty one shows an error snack. Country is compared in upper
     * case, so "in" also counts as India.
     */
    internal fun showDialogBasedOnLink(verificationLink: String, accountType: String = currentActivity.userData.accountType) {
        if (verificationLink.isNotEmpty()) {
            if (currentActivity.userData.country.uppercase() == "IN") {
                // Indian users verify through the document dialog; on success the banner is hidden
                // and the account is marked verified.
                IndiaDocVerificationDialogFragment(accountType) { accountVerified ->
                    if (accountVerified) {
                        _binding.linearVerifyAc.visibility = View.INVISIBLE
                        _userViewModel.updateVerifiedAccount(true)
                    }
                }.show(parentFragmentManager, "India document verification")
            } else startActivity(verificationLink.openLink())
        } else {
            _binding.root.showSnack(langResource.getString(R.string.error_fetching_verification_link), isError = true)
        }
    }

    /**
     * Observed with the fragment as owner; it can only mark the account verified and never marks
     * it unverified.
     */
    private fun getProfileData() {
        _userViewModel.profileData.observe(this) {
            when (it) {
                is ApiResult.Success<*> -> {
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            val userData = Gson().fromJson(
                                Gson().toJson(it.data),
                                UserDetails::class.java
                            )
                            if (userData.isVerifiedAccount) {
                                _userViewModel.updateVerifiedAccount(true)
                            }
                        }
                        is Double -> {
                            this.customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            this.showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    this.showToast(langResource.getString(R.string.server_error))
                }
                is ApiResult.NoData -> {
                    requireView().showSnack(it.data.toString(), isError = true)
                }
                // The refresh runs in the background, so loading shows nothing.
                is ApiResult.InProgress -> Unit
            }
        }
    }

    /*------extra function-------*/

    private fun hideShowVerificationAccountView(action: Int) {
        // Takes a View visibility constant such as VISIBLE or INVISIBLE.
        _binding.linearVerifyAc.visibility = action
    }

    /**
     * A null number hides the card and leaves the text as it was; an empty string still counts as
     * a number and shows an empty card.
     */
    private fun MaterialTextView.vehicleNumberUI(cvView: MaterialCardView, number: String?) {
        if (number != null) {
            this.text = number
            cvView.visibility = View.VISIBLE
        } else {
            cvView.visibility = View.GONE
        }

    }

    /**
     * Shows or hides the booking and review counts together with their labels; INVISIBLE keeps
     * their space so the header layout does not shift.
     */
    private fun hideShowReview(visible: Boolean = true) {
        if (visible) {

            _binding.tvSpotBookingCount.visibility = View.VISIBLE
            _binding.tvBookingCount.visibility = View.VISIBLE
            _binding.tvSpotReviewCount.visibility = View.VISIBLE
            _binding.tvReviewCount.visibility = View.VISIBLE
        } else {
            _binding.tvSpotBookingCount.visibility = View.INVISIBLE
            _binding.tvBookingCount.visibility = View.INVISIBLE
            _binding.tvSpotReviewCount.visibility = View.INVISIBLE
            _binding.tvReviewCount.visibility = View.INVISIBLE
        }

    }
}

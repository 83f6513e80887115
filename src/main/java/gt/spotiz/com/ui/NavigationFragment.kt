/*
 * Shows the map and booking panels for one booking. The map is requested first, and only once it
 * is ready is the booking fetched using the id from the fragment arguments. A successful fetch
 * fills the shared booking fields, draws panels chosen by spot type and entry point, and starts
 * listening for location updates. Each update redraws the spot and user markers, fits the camera
 * and requests a route polyline and travel time. Camera gestures pause those redraws until the
 * location button is tapped, and taps on the panels lead to calling, mailing, help, outside
 * navigation or a priced booking extension.
 */
package gt.spotiz.com.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgNavigationBinding
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.dialog.NavigationAppsDialogFragment
import gt.spotiz.com.dialog.SpotInstructionsDialogFragment
import gt.spotiz.com.directionHelpers.DownloadTask
import gt.spotiz.com.directionHelpers.TaskLoadedCallback
import gt.spotiz.com.model.BookingRequestBody
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.SpotizMap
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.backToHome
import gt.spotiz.com.utils.extensions.boldString
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.utils.extensions.joinString
import gt.spotiz.com.utils.extensions.openEmail
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.MapApisViewModel
import gt.spotiz.com.viewModels.MyBookingViewModel

/**
 * Acts as its own click listener, map-ready callback, route-task callback and camera listener, so
 * all of these share the booking, map and pause fields below.
 */
class NavigationFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback,
    TaskLoadedCallback,
    GoogleMap.OnCameraMoveStartedListener {
    /**
     * Obtained through ViewModelLazy with the store, factory and extras producers given, so it is
     * created on first access, which is the first travel-time request in makeDirection.
     */
    private val _mapApisViewModel: MapApisViewModel by ViewModelLazy(
        MapApisViewModel::class, NavigationFragmentViewModelStore1(this),
        NavigationFragmentViewModelFactory3(this), NavigationFragmentViewModelExtras2(null, this)
    )
    /**
     * Used only to load the booking by id in getBookingDetail.
     */
    private val _myBookingViewModel: MyBookingViewModel by ViewModelLazy(
        MyBookingViewModel::class, NavigationFragmentViewModelStore4(this),
        NavigationFragmentViewModelFactory6(this), NavigationFragmentViewModelExtras5(null, this)
    )
    /**
     * Read from preferences on first use inside startUpLocationMarkers. An empty lat there means
     * no user marker, camera fit or route is drawn.
     */
    private val _nearbyLocation: NearbyLocationBody by lazy { AppPreferences.getNearByLocationData(requireContext()) }
    /**
     * Bundle.getBoolean gives false when the key is absent, but a null arguments bundle makes the
     * !! throw on first access. The flag chooses between the reserved summary and the detail
     * panel, and decides where each back action leads.
     */
    private val _isBookingFromHomeScreen by lazy { arguments?.getBoolean("isSpotBookFirstTime")!! }
    /**
     * getString returns null for a missing key, so the !! throws the first time the spot type is
     * read. Only the values street and private change the layout.
     */
    private val _spotType by lazy { arguments?.getString("spotType")!! }
    /**
     * Read when the map becomes ready, because getBookingDetail is called from onMapReady.
     */
    private val _bookingId by lazy { arguments?.getString("bookingId")!! }

    /**
     * Loaded once and reused; animateView resets its duration before each start.
     */
    private val _slideUp: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_up
        )
    }
    /**
     * Supplies the price check for a booking extension.
     */
    private val _dashBoardViewModel: DashboardViewModel by ViewModelLazy(
        DashboardViewModel::class, NavigationFragmentViewModelStore7(this),
        NavigationFragmentViewModelFactory9(this), NavigationFragmentViewModelExtras8(null, this)
    )
    /**
     * Holds the route drawn by the last onTaskDone so the next route can replace it.
     */
    private var _currentPolyline: Polyline? = null
    /**
     * Set only by a successful fetch in getBookingDetail. visibilityUI and the click branches that
     * read it assume that fetch has already completed.
     */
    private lateinit var _bookingResponse: BookingResponse
    /**
     * Becomes true after the user drags the map, which stops location updates from clearing and
     * redrawing it. The location button sets it back to false.
     */
    private var _isUserCancelledLocationUpdates = false
    private lateinit var _binding: FgNavigationBinding

    /**
     * Assigned in onMapReady before the booking is fetched, so the location observer started after
     * the fetch can draw on it.
     */
    private lateinit var _map: GoogleMap
    /**
     * These stay 0.0 until the booking loads, then hold the spot position used for the spot marker
     * and the camera bounds.
     */
    private var _spotLat: Double = 0.0
    private var _spotLng: Double = 0.0

    /**
     * Inflates the binding and turns on options-menu callbacks; without that,
     * onOptionsItemSelected would not receive the home item.
     */
    override fun setLayout(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FgNavigationBinding.inflate(layoutInflater, container, false)
        setHasOptionsMenu(true)
        return _binding.root
    }

    /**
     * After a booking made from the home screen, the home item goes to the home destination;
     * otherwise it pops this fragment off the parent back stack. Returning true marks the event as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (_isBookingFromHomeScreen) {
                    customNav(R.id.nav_home)
                } else {
                    parentFragmentManager.popBackStack()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the action bar home and up icons on this screen. The on-screen back button and the
        // callback registered in onResume handle leaving instead.
        currentActivity.supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
        setupLanguage()
        clickListeners()
        // Starts the asynchronous chain: map ready, then booking fetch, then drawing of panels and
        // markers.
        setupMap()
    }

    /**
     * Offers the extend button only when the price type is hourly, the spot is private and the
     * booking has not already been extended. Any other mix, for example an hourly street booking,
     * hides it.
     */
    private fun visibilityUI() {
        if (_bookingResponse.priceType == "hourly" && _bookingResponse.spotType == "private" && !_bookingResponse.isExtendBooking) {
            _binding.btnExtendBooking.visibility = View.VISIBLE
        } else {
            _binding.btnExtendBooking.visibility = View.GONE
        }
    }

    /**
     * Takes every label from langResource rather than from the layout, so the shown text follows
     * whatever langResource supplies.
     */
    private fun setupLanguage() {
        _binding.apply {
            tvGreeting.text = langResource.getText(R.string.tv_greetings)
            tvArrivingTimeHeading.text = langResource.getString(R.string.tv_arriving_time_heading)
            tvLeavingTimeHeading.text = langResource.getString(R.string.tv_leaving_time_heading)
            tvQuickCall.text = langResource.getString(R.string.tv_call)
            tvSendMail.text = langResource.getString(R.string.tv_mail)
            tvQuickHelp.text = langResource.getString(R.string.tv_help)
            tvSpotQue.text = langResource.getString(R.string.tv_how_get_spot)
            tvNote.text = langResource.getString(R.string.tv_answer_of_getting_spot)
            btnLetsGo.text = langResource.getString(R.string.btn_lets_go)
            btnExtendBooking.text = langResource.getString(R.string.btn_extend_booking)
            btnGo.text = langResource.getString(R.string.btn_go)
            btnBack.text = langResource.getString(R.string.tv_back)
            tvCallNow.text = langResource.getString(R.string.tv_call)
            tvNeedHelps.text = langResource.getString(R.string.tv_help)
            tvMoreInstruction.text = langResource.getString(R.string.tv_instructions)
        }
    }

    /**
     * Finds the map fragment declared in the layout. If it is absent, getMapAsync is never called,
     * so neither the map nor the booking ever loads.
     */
    private fun setupMap() {
        var fragment =
            childFragmentManager.findFragmentById(R.id.navigation_map) as SupportMapFragment?
        fragment?.getMapAsync(this)
    }

    /**
     * Routes all tappable views to onClick, which branches on the view id.
     */
    private fun clickListeners() {
        _binding.callLinear.setOnClickListener(this)
        _binding.emailLinear.setOnClickListener(this)
        _binding.needHelpLinear.setOnClickListener(this)
        _binding.infoCallLinear.setOnClickListener(this)
        _binding.infoNeedHelpLinear.setOnClickListener(this)
        _binding.btnLetsGo.setOnClickListener(this)
        _binding.fabLocation.setOnClickListener(this)
        _binding.tvMoreInstruction.setOnClickListener(this)
        _binding.cvGoogleMap.setOnClickListener(this)
        _binding.btnBack.setOnClickListener(this)
        _binding.btnExtendBooking.setOnClickListener(this)
    }

    /**
     * Fills the detail card. Both spot types show the same spot address, and the vehicle card is
     * hidden when the vehicle number is null.
     */
    private fun setupBookingDetail(spotType: String) {
        if (spotType == "street") {
            _binding.tvDestinationAddress.text = _bookingResponse.spotAddress
        } else {
            _binding.tvDestinationAddress.text = _bookingResponse.spotAddress
        }

        // vehicle number
        vehicleNumberUI(
            _binding.tvInfoVehicleNumber,
            _binding.infoCvVehicleNumber,
            _bookingResponse.vehicleNumber
        )

        _binding.tvSpotAddress.text = _bookingResponse.title.toString()
        _binding.ivInfoOwnerProfile.setImage(_bookingResponse.ownerProfile, true)
        _binding.infoIvUserVehicle.setImage(_bookingResponse.vehicleImage)
        _binding.tvInfoOwnerName.text = _bookingResponse.ownerFirstName
        _binding.infoRatingBar.rating = _bookingResponse.avgRating.toFloat()
        // Wraps the review count in brackets; for example, a total of 12 shows as (12).
        _binding.tvInfoReviewCount.text = String.format("(${_bookingResponse.totalReview})")
    }

    /**
     * Starts two independent requests from the spot to the user's current position. One is a route
     * download whose result arrives in onTaskDone; the other is a travel time and distance lookup
     * shown in the destination time label.
     */
    private fun makeDirection() {
        //  make direction between spot and location at map
        DownloadTask(this, requireContext()).execute(
            getDirectionsUrl(
                LatLng(_bookingResponse.spotLat, _bookingResponse.spotLng),
                LatLng(currentActivity.currentLat, currentActivity.currentLng)
            )
        )

        // Observed on the view lifecycle, so a response that arrives after the view is destroyed
        // is dropped. Each call to makeDirection adds a new observer for a new request.
        _mapApisViewModel.getTimeBetweenPlace(
            "${_bookingResponse.spotLat},${_bookingResponse.spotLng}",
            "${currentActivity.currentLat},${currentActivity.currentLng}"
        )
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiResult.Success -> {
                        val data = response.data as MapBetweenPlaceTime
                        val minutes = data.duration?.set?.getConvertedHourAndMin()
                        val distance = data.distance?.set.toString()
                        // A missing duration or distance turns into the text null through
                        // toString, so either one hides the label. INVISIBLE keeps the label's
                        // space in the layout, and the text is still set below.
                        if (minutes.toString() == "null" || distance == "null")
                            _binding.tvDestinationTime.visibility = View.INVISIBLE
                        else
                            _binding.tvDestinationTime.visibility = View.VISIBLE
                        // Built by chaining joinString on the converted duration, a colon and the
                        // distance.
                        _binding.tvDestinationTime.text =
                            minutes.toString().joinString(":").joinString(distance)
                    }
                    is ApiResult.NoData -> {
                        // No data and failure both show the same dashed placeholder.
                        _binding.tvDestinationTime.text =
                            String.format("-:- Mins, -:- Kms")
                    }
                    is ApiResult.Failure -> {
                        _binding.tvDestinationTime.text =
                            String.format("-:- Mins, -:- Kms")
                    }
                    is ApiResult.InProgress -> {
                    }
                }
            }
    }

    /**
     * Chooses panels from the entry point and the spot type. From the home screen, a private
     * booking shows the reserved summary with a Let's Go button, while a street booking goes
     * straight to the animated detail card. Opened from anywhere else, the summary is hidden and
     * the detail card, location button and back button show for either type. The instructions link
     * is then shown for private spots and made invisible for street spots, and the detail card is
     * filled. Any other spot type value skips the filling.
     */
    private fun visibilityAndFillUpData() {

            if (_isBookingFromHomeScreen && _spotType == "private") {
                setupSpotReservedDetail()
                _binding.cvSpotReserved.visibility = View.VISIBLE
                _binding.btnLetsGo.visibility = View.VISIBLE

            } else if (_isBookingFromHomeScreen && _spotType == "street") {
                _binding.cvBookingDetail.visibility = View.VISIBLE
                _binding.btnBack.visibility = View.VISIBLE
                animateView()
            }

            if (!_isBookingFromHomeScreen) {
                _binding.cvSpotReserved.visibility = View.GONE
                _binding.btnLetsGo.visibility = View.GONE
                _binding.cvBookingDetail.visibility = View.VISIBLE
                _binding.fabLocation.visibility = View.VISIBLE
                _binding.btnBack.visibility = View.VISIBLE

                animateView()
            }

            if (_spotType == "street") {
                _binding.tvMoreInstruction.visibility = View.INVISIBLE
                setupBookingDetail("street")
            } else if (_spotType == "private") {
                _binding.tvMoreInstruction.visibility = View.VISIBLE
                setupBookingDetail("private")
            }

    }

    /**
     * The mail, call, instruction, map and extend branches read the booking, so they rely on
     * getBookingDetail having succeeded first.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.email_linear -> {
                _bookingResponse.ownerEmail.openEmail(currentActivity)
            }
            R.id.call_linear, R.id.info_call_linear -> {
                makeCall()
            }
            R.id.need_help_linear, R.id.info_need_help_linear -> {
                customNav(R.id.nav_need_helps)
            }
            // Switches from the reserved summary to the same layout used when the screen is opened
            // from elsewhere, then asks the activity to refresh the wallet.
            R.id.btn_lets_go -> {
                _binding.cvSpotReserved.visibility = View.GONE
                _binding.btnLetsGo.visibility = View.GONE
                _binding.cvBookingDetail.visibility = View.VISIBLE
                _binding.fabLocation.visibility = View.VISIBLE
                _binding.btnBack.visibility = View.VISIBLE
                animateView()
                currentActivity.updateWallet()
            }
            R.id.tv_more_instruction -> {
                openInstructionsScreen()
            }
            R.id.fab_location -> {
                // Clearing the pause flag lets the next location update clear the map and redraw
                // the markers, the camera fit and the route.
                _isUserCancelledLocationUpdates = false
            }
            R.id.cv_google_map -> {
                navigateToGoogleMap()
            }
            R.id.btn_back -> {
                setBack()
            }
            R.id.btn_extend_booking -> {
                openDatePicker()
            }
        }
    }

    /**
     * Asks the server to price an extension from the current leaving time to the new one. The old
     * leaving time, reformatted as yyyy/MM/dd HH:mm, is sent as the arrival time, so the priced
     * span starts where the booking now ends.
     */
    private fun checkBookingExtendable(newLeavingDate: String) {
        val arrivingTime = _bookingResponse.leavingTime.toEpochTimeStamp()
            .toString().toTime("yyyy/MM/dd HH:mm")
        _dashBoardViewModel.getPrivateSpotDetail(
            PrivateSpotDetailBody(
                _bookingResponse.spotId.toString(),
                currentActivity.userData.userId,
                arrivingTime,
                newLeavingDate,
                currentActivity.userData.currencyCode
            )
        ).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The untyped response arrives as a Gson LinkedTreeMap, so it is turned back
                    // into JSON and parsed into the typed summary. A Double instead leads to the
                    // forced logout screen, and any other shape shows a server error.
                    if (it.data is LinkedTreeMap<*, *>) {
                        val privateSpotDetail =
                            Gson().fromJson(
                                Gson().toJson(it.data),
                                PrivateSpotDetail::class.java
                            )
                        // Carries the priced summary, the requested span, the vehicle id and the
                        // booking id, and sets isBookingExtended to true.
                        val bundle = Bundle()
                        bundle.putSerializable("privateSpotSummary", privateSpotDetail)
                        bundle.putString("arrivingTime", arrivingTime)
                        bundle.putString("leavingTime", newLeavingDate)
                        bundle.putInt("vehicleId", _bookingResponse.vehicleId)
                        bundle.putBoolean("isBookingExtended", true)
                        bundle.putInt("booking_id", _bookingResponse.bookingId)

                        // Uppercasing makes the IN check case-insensitive. Spots with that country
                        // code go to one payment destination and all others to another, and
                        // navigation is skipped when the target is already the current
                        // destination.
                        if (privateSpotDetail.spotCountryCode.uppercase() == "IN") {
                            if (currentActivity.navController.currentDestination?.id != R.id.nav_ind_payment)
                                customNav(R.id.nav_ind_payment, bundle)
                        } else {
                            if (currentActivity.navController.currentDestination?.id != R.id.nav_payment)
                                customNav(R.id.nav_payment, bundle)
                        }

                    } else if (it.data is Double) {
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(it.data, false, true)
                }
                is ApiResult.InProgress -> {
                    // InProgress shows the progress indicator; every other outcome closes it
                    // first.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    /**
     * The on-screen back button returns home after a fresh booking, and otherwise navigates up the
     * nav graph. The toolbar home item and the system back callback take different exits for the
     * same flag.
     */
    private fun setBack() {
        if (_isBookingFromHomeScreen) {
            customNav(R.id.nav_home)
        } else {
            requireView().findNavController().navigateUp()
        }
    }

    /**
     * Hands the whole booking to the instructions dialog, which is shown on the parent fragment
     * manager.
     */
    private fun openInstructionsScreen() {
            val more = SpotInstructionsDialogFragment(
                _bookingResponse
            )
            more.show(
                parentFragmentManager,
                "More Instructions"
            )

    }

    /**
     * With zero or several navigation apps listed, the chooser dialog receives the spot position.
     * With exactly one, a Google Maps navigation intent in driving mode (mode=d) is sent directly
     * to the Maps package.
     */
    private fun navigateToGoogleMap() {
        val navigationApps = currentActivity.navigationApps
        if (navigationApps.size != 1) {
            val destinationLatLong =
                LatLng(
                    _bookingResponse.spotLat,
                    _bookingResponse.spotLng
                )
            NavigationAppsDialogFragment(navigationApps, destinationLatLong).show(childFragmentManager, "")
        } else {
            val gmmIntentUri = Uri.parse(
                "google.navigation:q=" +
                        "${_bookingResponse.spotLat}" + "," + "+" +
                        "${_bookingResponse.spotLng}" + "&mode=d"
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            // Starts only if some activity resolves the intent, so when Maps is missing the tap
            // does nothing instead of throwing.
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            }
        }
    }

    /**
     * Without CALL_PHONE, the tap only requests the permission with request code 250 and does not
     * dial; once it is granted, a later tap calls directly. The URI is tel:+ followed by the dial
     * code and the mobile number, so dial code 44 and number 123456 give tel:+44123456.
     */
    private fun makeCall() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 250)
        } else {
            val intent = Intent(
                Intent.ACTION_CALL, Uri.parse(
                    "tel:+" + _bookingResponse.dialCode.toString() + _bookingResponse.ownerMobileNo.toString()
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Fills the reserved summary. Its caller only runs it for private bookings made from the home
     * screen, and the flag check repeats that condition.
     */
    private fun setupSpotReservedDetail() {
        if (_isBookingFromHomeScreen) {
            // Both epoch times are reformatted as day/month/year - hour:minute.
            _binding.tvArrivingTime.text =
                _bookingResponse.arrivingTime.toEpochTimeStamp().toString()
                    .toTime("dd/MM/yyyy - HH:mm")
            _binding.tvLeavingTime.text =
                _bookingResponse.leavingTime.toEpochTimeStamp().toString()
                    .toTime("dd/MM/yyyy - HH:mm")
            _binding.ivOwnerProfile.setImage(_bookingResponse.ownerProfile, true)
            _binding.tvOwnerName.text = _bookingResponse.ownerFirstName
            _binding.ivUserVehicle.setImage(_bookingResponse.vehicleImage)
            _binding.tvUserVehicle.text = _bookingResponse.vehicleName
            _binding.ratingBar.rating = _bookingResponse.avgRating.toFloat()
            _binding.tvReviewCount.text = String.format("(${_bookingResponse.totalReview})")

            val bookerName = _bookingResponse.ownerFirstName
            // The currency symbol is decoded from HTML text and followed by the rounded amount,
            // which is passed through boldString.
            val purchaseAmount =
                "${_bookingResponse.currencyIcon.forHtmlText()}${BaseKot.roundOfNumber(_bookingResponse.amount)
                    .boldString(requireContext())}"

            // Reads as the paid text, then the amount, then the for text, then the owner's first
            // name. The amount and the name are both bold and in the private icon color.
            val purchaseAmountLang =
                SpannableStringBuilder()
                    .append("${langResource.getString(R.string.tv_you_have_paid)} ")
                    .bold {
                        color(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.private_icon_color
                            )
                        ) {
                            append(purchaseAmount)
                        }
                    }
                    .append(" ${langResource.getString(R.string.tv_for)} ")
                    .bold {
                        color(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.private_icon_color
                            )
                        ) {
                            append(bookerName)
                        }
                    }
            _binding.tvSpotBookingAmount.text = purchaseAmountLang
        }
    }

    /**
     * Always adds the spot marker labelled P at the stored spot position. Only when the saved
     * nearby location has a latitude does it also add the user marker at lat and lng, fit the
     * camera around the spot and the current position with 300 pixels of padding, and request the
     * route and travel time.
     */
    private fun startUpLocationMarkers(lat: Double, lng: Double) {
        _map.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        _spotLat, _spotLng
                    )
                )
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        SpotizMap.createCustomMarker(
                            currentActivity,
                            "P",
                            R.layout.custom_spot_location
                        )
                    )
                )
        )
        if (_nearbyLocation.lat.isNotEmpty()) {
            _map.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            lat, lng
                        )
                    )
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            SpotizMap.createCustomMarker(
                                currentActivity,
                                "",
                                R.layout.custom_current_location
                            )
                        )
                    )
            )

            val builder = LatLngBounds.Builder()
            val destinationPoint = LatLng(_spotLat, _spotLng)
            val originPoint = LatLng(currentActivity.currentLat, currentActivity.currentLng)
            builder.include(destinationPoint)
            builder.include(originPoint)

            // moveCamera is a programmatic move, so onCameraMoveStarted does not see a gesture
            // here and the pause flag stays as it was.
            _map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))

            makeDirection()
        }
    }

    /**
     * Styles the map, attaches the camera listener, stores the map and only then fetches the
     * booking, so the map exists before any marker code runs.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.map_style
            )
        )

        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.clear()
        _map = googleMap
        getBookingDetail()

    }

    /**
     * Redraws on each true location update unless the user has dragged the map. clear removes the
     * markers and the previous route, then the markers, camera fit and route are rebuilt and the
     * location button is tinted.
     */
    private fun observeMarkedLocation() {
        currentActivity.globalViewModel.userUpdatedLocationLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it && !_isUserCancelledLocationUpdates) {
                _map.clear()
                startUpLocationMarkers(currentActivity.currentLat, currentActivity.currentLng)
                _binding.fabLocation.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.private_icon_color)
                )
            }
        }
    }

    /**
     * Removes the previous route, if there is one, before adding the new route, so only the latest
     * one stays on the map.
     */
    override fun onTaskDone(values: PolylineOptions) {
        if (_currentPolyline != null) {
            _currentPolyline?.remove()
            _currentPolyline = _map.addPolyline(values)
        } else {
            _currentPolyline = _map.addPolyline(values)
        }
    }

    /**Resume **/

    override fun onResume() {
        super.onResume()
        // Registers the back callback on every resume. Each callback is tied to the view lifecycle
        // and is removed when the view is destroyed.
        backPressed()
    }

    /**
     * System back goes to the home destination after a fresh booking, and otherwise calls
     * backToHome.
     */
    private fun backPressed() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (_isBookingFromHomeScreen) {
                    customNav(R.id.nav_home)
                } else {
                    backToHome()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * Only a user gesture pauses redraws; camera moves started by code or by animation leave the
     * flag alone.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            _isUserCancelledLocationUpdates = true
        }
    }

    /**
     * A null number hides the card, while any non-null string, even an empty one, is shown.
     */
    private fun vehicleNumberUI(
        number: MaterialTextView,
        layout: MaterialCardView,
        vehicleNumb: String?
    ) {
        if (vehicleNumb != null) {
            number.text = vehicleNumb
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * Fetches the booking by the id argument. On a map-shaped success it converts the data through
     * Gson, copies the spot position, and starts the location observer. It then lays out the
     * panels and the extend button, all of which read the new booking. A Double reply forces a
     * logout, and failures or empty results show a snackbar.
     */
    private fun getBookingDetail() {
            _myBookingViewModel.getBookingDetail(
                BookingRequestBody(_bookingId)
            )
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            if (result.data is LinkedTreeMap<*, *>) {
                                ProgressUtils.closeProgressIndicator()
                                _bookingResponse = Gson().fromJson(
                                    Gson().toJson(result.data),
                                    BookingResponse::class.java
                                )
                                _spotLat = _bookingResponse.spotLat
                                _spotLng = _bookingResponse.spotLng

                                observeMarkedLocation()

                                visibilityAndFillUpData()
                                visibilityUI()
                            } else if (result.data is Double) {
                                ProgressUtils.closeProgressIndicator()
                                customNav(R.id.nav_forcefully_logout)
                            } else {
                                ProgressUtils.closeProgressIndicator()
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                        is ApiResult.Failure -> {
                            ProgressUtils.closeProgressIndicator()
                            _binding.root.showSnack(langResource.getString(R.string.server_error), false, true)
                        }
                        is ApiResult.NoData -> {
                            ProgressUtils.closeProgressIndicator()
                            _binding.root.showSnack(result.data, false, true)
                        }
                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }
                    }
                }
    }

    /**
     * Slides the detail card up over 500 ms.
     */
    private fun animateView() {
        _slideUp.duration = 500
        _binding.cvBookingDetail.startAnimation(_slideUp)
    }

    /**
     * Sets the exit picker's lower bound to the current leaving time. The upper bound formats the
     * same epoch with an extra argument of 1. The epoch is divided by 1000 before formatting. The
     * chosen date is processed the same way, uppercased, and sent to checkBookingExtendable for
     * pricing.
     */
    private fun openDatePicker() {

        val minDate =
            BaseKot.getEpochTimeToString(
                _bookingResponse.leavingTime.toEpochTimeStamp() / 1000,
                "yyyy/MM/dd HH:mm"
            ).uppercase()
        val highDate =
            BaseKot.getEpochTimeToString(
                _bookingResponse.leavingTime.toEpochTimeStamp() / 1000,
                "yyyy/MM/dd HH:mm",
                1
            ).uppercase()

        val exitTimeFragment = ExitTimeDialogFragment(
            false,
            minDate,
            highDate
        ) { date ->

            val newLeavingDate =
                BaseKot.getEpochTimeToString(
                    DateTimeFunctions.getConvertedDate(date).toEpochTimeStamp("yyyy/MM/dd HH:mm") / 1000,
                    "yyyy/MM/dd HH:mm"
                ).uppercase()
            checkBookingExtendable(newLeavingDate)
        }
        if (exitTimeFragment.isAdded && exitTimeFragment.showsDialog)
            exitTimeFragment.dismissAllowingStateLoss()

        exitTimeFragment.show(
            parentFragmentManager,
            "datePicker"
        )

    }

}

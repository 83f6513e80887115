/*
 * Shows one street spot's details in a dialog and lets the user book it for free. onViewCreated
 * sets the fixed labels and click listeners, then requests the spot by id. A successful reply
 * stores streetSpotDetail, decides whether the user may book it, fills the views, starts a
 * driving-time request and builds the information and review tabs. Two fields carry state between
 * steps: streetSpotDetail is assigned only when the detail request succeeds with a map payload,
 * and selectVehicle and bookStreetSpot read it. _streetVehicleId must be non-zero before
 * bookStreetSpot sends a booking, which then reports through onDataTransfer and dismisses the
 * dialog.
 */
package gt.spotiz.com.dialog.spotDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.activities.streetSpotDetail.TabStreetInformationFragment
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogStreetDetailBinding
import gt.spotiz.com.dialog.SelectVehicleDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.StreetSpotDetail
import gt.spotiz.com.model.StreetSpotDetailBody
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.ui.mySpot.privateSpotView.TabReviewFragment
import gt.spotiz.com.utils.getEpochTimeToString
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.roundOfValue
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.MapApisViewModel
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * onDataTransfer is called only after a booking succeeds, with a bundle holding the spot type, a
 * first-booking flag and the booking id; the default does nothing.
 */
class StreetSpotDetailDialogFragment(private val onDataTransfer: (Bundle) -> Unit = {}) : BaseDialogFragment(),
    View.OnClickListener {

    override val closesWhenRebuilt = true


    companion object {
        /**
         * Passed as the travel mode to getTimeBetweenPlace when estimating the trip from the user
         * to the spot.
         */
        const val MODE_DRIVING = "driving"
    }


    // Id of the vehicle to book with; 0 means none is chosen, and bookStreetSpot stops with a
    // toast in that case. setFavoriteVehicle and setVehicleUpdatedData set it.
    private var _streetVehicleId = 0
    // Assigned in callStreetSpotAPi's success branch; click handlers that read it depend on that
    // reply having arrived.
    private lateinit var streetSpotDetail: StreetSpotDetail

    // Inflated once per fragment instance on first use; onCreateView returns its root, so every
    // later access goes to the same view tree.
    private val _binding by lazy {
        DialogStreetDetailBinding.inflate(layoutInflater)
    }


    // Each view model is scoped to this fragment, so its instance lives as long as the dialog
    // does.
    private val _dashBoardViewModel by viewModels<DashboardViewModel>()
    private val _mapApisViewModel by viewModels<MapApisViewModel>()
    private val _spotViewModel by viewModels<SpotViewModel>()


    // Read from the arguments on first access; callStreetSpotAPi converts it with toInt, so the
    // argument must be a decimal integer string.
    private val spotId: String by lazy {
        arguments?.getString("spot_id").toString()
    }


    // Loaded lazily because requireContext only works once the fragment is attached.
    private val _animation: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_up
        )
    }

    // The return type is narrowed to CoordinatorLayout, the root type of the dialog's binding.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : CoordinatorLayout {
        return _binding.root
    }


    // Labels and listeners are set before the request starts, so the views are ready when the
    // reply is drawn.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendDataToGoogle("Viewed street spot")

        setAnimation()
        commonHeadingAndData()
        setonClickListener()
        callStreetSpotAPi()
    }


    private fun setAnimation() {
        // The duration is set before startAnimation, so this run slides up over 500 ms.
        _animation.duration = 500
        _binding.constraintData.startAnimation(_animation)
    }


    // Every fixed label comes from langResource instead of the layout, so the texts follow the
    // language that object provides.
    private fun commonHeadingAndData() {
        _binding.apply {
            tvArrivingTimeHeading.text = langResource.getString(R.string.arriving_on_heading)
            tvLeavingTimeHeading.text = langResource.getString(R.string.leaving_on_heading)
            tvOwnSpot.text = langResource.getString(R.string.error_own_spot_book)
            customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
            tvAmountOrStatus.text = langResource.getString(R.string.amount_heading)
            tvToDestination.text = langResource.getString(R.string.to_destination_heading)
            tvBack.text = langResource.getString(R.string.tv_back)
            tvSelectVehicle.text = langResource.getString(R.string.select_add_your_vehicle_heading)
            btnChangeVehicle.text = langResource.getString(R.string.change_vehicle)
            btnBookNow.text = langResource.getString(R.string.btn_book_now_free)
        }
    }


    // All five views share this fragment as listener, and onClick sorts them by view id.
    private fun setonClickListener() {
        _binding.apply {
            btnBookNow.setOnClickListener(this@StreetSpotDetailDialogFragment)
            frameTopView.setOnClickListener(this@StreetSpotDetailDialogFragment)
            btnChangeVehicle.setOnClickListener(this@StreetSpotDetailDialogFragment)
            tvSelectVehicle.setOnClickListener(this@StreetSpotDetailDialogFragment)
            tvBack.setOnClickListener(this@StreetSpotDetailDialogFragment)
        }
    }


    // The back text and the top frame both dismiss; changing a vehicle and the select-vehicle text
    // open the same picker.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_book_now -> bookStreetSpot()
            R.id.btn_change_vehicle, R.id.tv_select_vehicle -> selectVehicle()
            R.id.frame_top_view -> dismissAllowingStateLoss()
            R.id.tv_back -> dismissAllowingStateLoss()
        }
    }


    private fun selectVehicle() {
        // The picker's callback goes through setVehicleUpdatedData, which replaces
        // _streetVehicleId with the picked vehicle.
        SelectVehicleDialogFragment(0, streetSpotDetail.vehicleTypeId) {
            setVehicleUpdatedData(it)
        }.show(parentFragmentManager, "Require vehicle")
    }


    // Shows a vehicle picked in the picker. The name joins three fields with ", ", so "Sedan",
    // "Civic", "Red" gives "Sedan, Civic, Red". Unlike setFavoriteVehicle, the plate card is
    // always shown here.
    private fun setVehicleUpdatedData(vehicle: Vehicle) {
        _streetVehicleId = vehicle.vehicleID
        _binding.apply {
            ivVehicle.setImage(vehicle.vehicleIconUrl)
            tvVehicleName.text =
                String.format("%s", vehicle.vehicleName + ", " + vehicle.name + ", " + vehicle.vehicleColor)
            tvVehicleNumber.text = vehicle.vehicleNumber
            tvSelectVehicle.visibility = View.INVISIBLE
            materialCardView.visibility = View.VISIBLE
        }
    }


    // Observed with viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
    // InProgress shows the loader, and each other branch hides it before doing anything else.
    private fun callStreetSpotAPi() {

        _dashBoardViewModel.getStreetSpotDetail(
            StreetSpotDetailBody(
                spotId.toInt(),
                currentActivity.userData.userId.toString(),
                countryCode = simCountryCode
            )
        ).observe(
            viewLifecycleOwner
        ) { data ->
            when (data) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    // The success payload is untyped. A JSON object arrives from Gson as
                    // LinkedTreeMap, and a bare JSON number arrives as Double.
                    when (data.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Serializing the map back to JSON and parsing it again turns the
                            // untyped map into a typed StreetSpotDetail.
                            val streetSpotDetail = Gson().fromJson(
                                Gson().toJson(data.data),
                                StreetSpotDetail::class.java
                            )

                            MoEngageData.spotViewed(
                                requireContext(),
                                "street",
                                streetSpotDetail.vehicleType
                            )

                            // The section is made visible first; checkLoggedIn then hides it again
                            // when the user owns the spot.
                            _binding.vehicleSelectionLinear.visibility = View.VISIBLE
                            // The field must be set before displayDetail, because later clicks
                            // read it rather than the local value.
                            this.streetSpotDetail = streetSpotDetail
                            checkLoggedIn(streetSpotDetail)
                            displayDetail(streetSpotDetail)
                        }
                        // a numeric payload means the session is no longer valid
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    // NoData carries its own message, which is shown as an error snackbar as is.
                    requireView().showSnack(
                        data.data,
                        isError = true
                    )
                }
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }
        }
    }


    // Street spots have no booking window, so the date and time row is hidden.
    private fun displayDetail(streetSpotDetail: StreetSpotDetail) {
        _binding.linearDateTime.visibility = View.GONE
        _binding.apply {
            ivSpot.setImageResource(R.drawable.ic_street_spot)
            ivVehicleRequired.setImage(streetSpotDetail.vehicleImage)
            tvSpotTitleOrAddress.text = streetSpotDetail.address
            ratingBar.rating = streetSpotDetail.spotRate.roundOfValue().toFloat()
            // The count is built into the format string itself, so 12 reviews show as "(12)".
            tvTotalReview.text = String.format("(" + streetSpotDetail.spotReviewCount + ")")
            tvSpotType.text = langResource.getString(R.string.street_spot_heading)
            tvStatusAmount.text = langResource.getString(R.string.street_spot_free)
            // Starts a separate request; its result fills the travel-time text later and enables
            // booking.
            calculateDisplayDistance(streetSpotDetail)
            tvTotalDuration.text = streetSpotDetail.time
            tvTotalDurationHeading.text = streetSpotDetail.timeAgo
        }
        // A vehicleID of 0 means the spot names no required vehicle, so the user has to pick one.
        if (streetSpotDetail.requireVehicleType.vehicleID != 0) {
            setFavoriteVehicle(streetSpotDetail.requireVehicleType)
        }
        // Tabs are built last, once the rest of the detail is on screen.
        bindStreetSpotViewPager(streetSpotDetail)
    }


    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }


    // Owners see the own-spot message and cannot book. Everyone else gets the book button and the
    // vehicle section.
    private fun checkLoggedIn(streetSpotDetail: StreetSpotDetail) {
        if (currentActivity.userData.userId == streetSpotDetail.userId) {
            _binding.tvOwnSpot.visibility = View.VISIBLE
            _binding.vehicleSelectionLinear.visibility = View.GONE
            _binding.btnBookNow.visibility = View.GONE
        } else {
            _binding.tvOwnSpot.visibility = View.GONE
            _binding.btnBookNow.visibility = View.VISIBLE
            _binding.vehicleSelectionLinear.visibility = View.VISIBLE
        }
    }


    // The order of addFragment decides the tab order, so the titles set for positions 0 and 1 must
    // match it.
    private fun bindStreetSpotViewPager(streetSpotDetail: StreetSpotDetail) {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(TabStreetInformationFragment(streetSpotDetail))
        adapter.addFragment(TabReviewFragment(streetSpotDetail, 2))
        _binding.viewPager.adapter = adapter
        // With saving disabled the pager does not restore earlier page state; pages come only from
        // the adapter built here.
        _binding.viewPager.isSaveEnabled = false
        // Swiping is off, so pages change only through the tab strip.
        _binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(
            _binding.tabLayout,
            _binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    tab.text = langResource.getString(R.string.information_tab_heading)
                }
                1 -> {
                    tab.text = langResource.getString(R.string.user_reviews_heading)
                }
            }
        }.attach()
    }


    // The spot's coordinates are the first place and the user's current position the second, each
    // written as "lat,lng".
    private fun calculateDisplayDistance(streetSpotDetail: StreetSpotDetail) {
        _mapApisViewModel.getTimeBetweenPlace(
            "${streetSpotDetail.lat},${streetSpotDetail.lng}",
            "${currentActivity.currentLat},${currentActivity.currentLng}",
            MODE_DRIVING
        ).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    val spotTime = it.data as MapBetweenPlaceTime
                    // With no duration in the reply, the placeholder "--:--" is shown instead of a
                    // converted time.
                    if (spotTime.duration == null) {
                        _binding.tvDestinationTime.text = "--:--"
                    } else {
                        _binding.tvDestinationTime.text =
                            getConvertedHourAndMin(
                                spotTime.duration!!.set
                            )
                    }
                    // Only the success branch changes isEnabled; the other branches just update
                    // the travel-time text.
                    _binding.btnBookNow.isEnabled = true
                }
                is ApiResult.NoData -> {
                    _binding.tvDestinationTime.text = "-"
                }
                is ApiResult.Failure -> {
                    _binding.tvDestinationTime.text =
                        langResource.getString(R.string.status_failed)
                }
                is ApiResult.InProgress -> {
                    _binding.tvDestinationTime.text =
                        langResource.getString(R.string.status_updating)
                }
            }
        }
    }


    // Fills the vehicle section from the spot's required vehicle. The plate card is hidden when
    // the plate is null or empty, and the name uses " , ", giving for example "Sedan , Civic ,
    // Red".
    private fun setFavoriteVehicle(vehicle: Vehicle) {
        _streetVehicleId = vehicle.vehicleID
        _binding.tvSelectVehicle.visibility = View.INVISIBLE
        _binding.ivVehicle.setImage(vehicle.vehicleIconUrl)
        if (vehicle.vehicleNumber.isNullOrEmpty()) {
            _binding.materialCardView.visibility = View.GONE
        } else {
            _binding.materialCardView.visibility = View.VISIBLE
            _binding.tvVehicleNumber.text = vehicle.vehicleNumber
        }
        _binding.tvVehicleName.text =
            String.format("%s", vehicle.vehicleName + " , " + vehicle.name + " , " + vehicle.vehicleColor)
    }


    private fun bookStreetSpot() {
        // Both analytics events run before the vehicle check, so they fire even when the booking
        // is then refused.
        MoEngageData.spotBookingStarted(requireContext(), "street", streetSpotDetail.vehicleType)

        AdjustEvents.initiateBookingsByVehicles(streetSpotDetail.vehicleType, langResource)

        if (_streetVehicleId == 0) {
            showToast(langResource.getString(R.string.error_select_add_vehicle))
            return
        }

        // Arrival is now and departure is now plus currentActivity.distance (as Int) passed as
        // minToAdd, with the spot's id and coordinates and the chosen vehicle.
        _spotViewModel.bookSpot(
            CreateBookingBody(
                0,
                "street",
                getCurrentTimeOfArriving(),
                getCurrentTimeOfLeaving(currentActivity.distance.toInt()),
                streetSpotDetail.id,
                _streetVehicleId,
                0.0,
                currentActivity.userData.currencyCode,
                streetSpotDetail.lat,
                streetSpotDetail.lng,
                false
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The progress indicator is closed in every branch except InProgress, so it
                    // does not stay open once a result arrives.
                    ProgressUtils.closeProgressIndicator()
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            val data = Gson().fromJson(
                                Gson().toJson(result.data),
                                BookingResponse::class.java
                            )

                            AdjustEvents.bookingStreetSpot()
                            MoEngageData.spotBookingCompleted(
                                requireContext(),
                                "street",
                                data.vehicleName.toString()
                            )

                            sendDataToGoogle("booked street spot")

                            val bundle = Bundle()
                            bundle.putString("spotType", "street")
                            bundle.putBoolean("isSpotBookFirstTime", true)
                            bundle.putString("spotType", "street")
                            bundle.putString("bookingId", data.bookingId.toString())
                            // The caller gets the bundle before the bottom sheets close and this
                            // dialog dismisses itself.
                            onDataTransfer(bundle)
                            currentActivity.closeAllBottomSheet()
                            dismissAllowingStateLoss()
                        }
                        // a numeric payload means the session is no longer valid
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    // Formats the current time, in whole epoch seconds, with the pattern "yyyy/MM/dd HH:mm".
    private fun getCurrentTimeOfArriving(): String {
        return getEpochTimeToString(
            System.currentTimeMillis() / 1000,
            "yyyy/MM/dd HH:mm"
        ).uppercase()
    }


    // Same format as the arrival time, with minToAdd passed as the min argument; the default 0
    // passes no offset.
    private fun getCurrentTimeOfLeaving(minToAdd: Int = 0): String {
        return getEpochTimeToString(
            System.currentTimeMillis() / 1000,
            "yyyy/MM/dd HH:mm",
            min = minToAdd
        ).uppercase()
    }


}

/*
 * Shows a private parking spot's details in a slide-up dialog and lets the user start a booking
 * from it. On creation it reads the arrival and exit window from nearByLocation(), requests the
 * spot detail for that window, and renders it through displayDetail. displayDetail then requests
 * the driving time, and only that second response fills privateSpotSummaryBundle. Changing either
 * time through the picker dialogs updates arrTime and exitTime and repeats the detail request, so
 * the screen and the bundle follow the latest window. Booking hands the bundle to the constructor
 * callback and closes the dialog.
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
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogPvtDetailBinding
import gt.spotiz.com.dialog.ArrivingTimeDialogFragment
import gt.spotiz.com.dialog.BookingTimeExtendedDialogFragment
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.SubscriptionPrices
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.ui.mySpot.privateSpotView.TabInformationFragment
import gt.spotiz.com.ui.mySpot.privateSpotView.TabReviewFragment
import gt.spotiz.com.ui.mySpot.privateSpotView.TabSpotAccessFragment
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.DeepLink
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.utils.extensions.shareSpotLink
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.convertSubsType
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.MapApisViewModel

import java.util.Calendar

/**
 * The constructor callback receives privateSpotSummaryBundle when the user books; by default it
 * does nothing.
 */
class PrivateSpotDetailDialogFragment(private val onDataTransfer: (Bundle) -> Unit = {}) : BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated once on first access, so every onCreateView call returns the same root view, a
    // CoordinatorLayout as the return type requires.
    private val _binding: DialogPvtDetailBinding by lazy {
        DialogPvtDetailBinding.inflate(layoutInflater)
    }
    // Both view models use viewModels(), so they are scoped to this dialog and not shared with the
    // host activity.
    private val _dashBoardViewModel: DashboardViewModel by viewModels()
    private val _mapApisViewModel: MapApisViewModel by viewModels()
    // Read from the host activity the first time manageVehicleSize filters sizes by id.
    private val vehicleSizeList: List<VehicleSize> by lazy { currentActivity.vehicleSizeList }
    // A missing argument gives null, and calling toString on a nullable String turns it into the
    // text "null", so this value is never null.
    private val spotId by lazy {
        arguments?.getString("spot_id").toString()
    }
    private val spotAmount by lazy {
        arguments?.getString("amount").toString()
    }
    private val _animation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
    }
    // Filled only by a successful driving-time response and passed as is to onDataTransfer when
    // the user books.
    private val privateSpotSummaryBundle = Bundle()
    // Set from the detail response and sent with the booking-started analytics event.
    private var _vehicleName = ""
    // arrTime and exitTime use the pattern "yyyy/MM/dd HH:mm", because every comparison and
    // display call parses them with that pattern.
    private var arrTime = ""
    private var exitTime = ""
    // Stays empty until the first detail response, so the share icon does nothing before then.
    private var spotType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the time window from the shared search location before the first request, so the
        // first detail call uses the user's search times.
        arrTime = nearByLocation().arrivingDateTime
        exitTime = nearByLocation().exitDateTime
        sendDataToGoogle("Viewed private spot")
        setAnimation()
        commonHeadingAndData()
        setonClickListener()
        // Runs last, so the labels and listeners are set before the response arrives and renders
        // over them.
        callPrivateSpotAPi(arrTime, exitTime)
    }

    private fun setAnimation() {
        // 500 ms slide-up animation on the content container.
        _animation.duration = 500
        _binding.constraintData.startAnimation(_animation)
    }

    private fun commonHeadingAndData() {
        _binding.tvArrivingTimeHeading.text = langResource.getString(R.string.arriving_on_heading)
        _binding.tvLeavingTimeHeading.text = langResource.getString(R.string.leaving_on_heading)
        _binding.tvTotalDurationHeading.text = langResource.getString(R.string.to_destination_heading)
        _binding.tvOwnSpot.text = langResource.getString(R.string.error_own_spot_book)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        _binding.tvAmountOrStatus.text = langResource.getString(R.string.amount_heading)
        _binding.tvToDestination.text = langResource.getString(R.string.to_destination_heading)
        _binding.tvTotalDurationHeading.text = langResource.getString(R.string.booking_duration_heading)
        _binding.btnSummary.text = langResource.getString(R.string.btn_book_now)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.tvVehicleSizeHeading.text = langResource.getString(R.string.heading_vehicle_type_size)
    }

    /*------------------------- CLICK OF THE VIEWS IN THIS FRAGMENT ------------------------*/
    private fun setonClickListener() {
        // Inside apply, `this` is the binding, so the listener is passed with the qualified this
        // of the fragment.
        _binding.apply {
            btnSummary.setOnClickListener(this@PrivateSpotDetailDialogFragment)
            frameTopView.setOnClickListener(this@PrivateSpotDetailDialogFragment)
            tvBack.setOnClickListener(this@PrivateSpotDetailDialogFragment)
            tvArrivingTime.setOnClickListener(this@PrivateSpotDetailDialogFragment)
            tvLeavingTime.setOnClickListener(this@PrivateSpotDetailDialogFragment)
            ivShare.setOnClickListener(this@PrivateSpotDetailDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_share -> {
                // Picks the deep link by the spot type from the last response; an empty or
                // unlisted type shares nothing.
                when (spotType) {
                    "street" -> shareSpotLink(DeepLink.shareStreetSpot(spotId), currentActivity)
                    "private" -> shareSpotLink(DeepLink.sharePrivateSpot(spotId), currentActivity)
                    "electric" -> shareSpotLink(DeepLink.shareElectricSpot(spotId), currentActivity)
                }
            }
            R.id.tv_back -> dismissAllowingStateLoss()
            R.id.frame_top_view -> dismissAllowingStateLoss()
            R.id.tv_arriving_time -> showDateTimePickerDialog()
            R.id.tv_leaving_time -> openExitTimeDialog()
            R.id.btn_summary -> bookingPrivateSpot()
        }
    }

    // The default value is rebuilt from the visible "dd/MM HH:mm" text by putting the current year
    // in front and parsing with "yyyy/dd/MM HH:mm". Defaults are evaluated at each call, so they
    // reflect the label as it is now.
    private fun showDateTimePickerDialog(
        isFilterScreen: Boolean = false,
        previouslySelectedTime: String = DateTimeFunctions.getConvertedDate(
            "${Calendar.getInstance()[Calendar.YEAR]}/${_binding.tvArrivingTime.text}",
            "yyyy/dd/MM HH:mm"
        )
    ) {
        // The callback converts the picked value to the "yyyy/MM/dd HH:mm" string, then to epoch
        // milliseconds for display and comparison.
        val datePicker =
            ArrivingTimeDialogFragment(previouslySelectedTime) { selectedDate ->
                val convertedDateTime = DateTimeFunctions.getConvertedDate(selectedDate)
                val timeInMilli =
                    convertedDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
                // Divided by 1000 because this formatter takes seconds. The result is the arrival
                // handed to the exit picker in the non-subscription path.
                val arrivingTime = BaseKot.getEpochTimeToString(
                    timeInMilli / 1000,
                    "yyyy/MM/dd HH:mm"
                ).uppercase()
                _binding.tvArrivingTime.text = timeInMilli.toString().toTime("dd/MM HH:mm").uppercase()
                // The choice comes from the filter state, not from the loaded spot. Subscriptions
                // get a fixed exit, while other price types go on to the exit picker.
                if (getSetFilteredData().priceType == "subscription") {
                    arrTime = convertedDateTime
                    // subscriptions end 168 hours after arrival
                    exitTime = BaseKot.getEpochTimeToString(
                        timeInMilli / 1000,
                        "yyyy/MM/dd HH:mm",
                        168
                    ).uppercase()
                    _binding.tvLeavingTime.text =
                        exitTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString().toTime("dd/MM HH:mm").uppercase()
                    // The request is repeated only when arrival is strictly before the computed
                    // exit.
                    if (convertedDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm") < exitTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")) {
                        callPrivateSpotAPi(convertedDateTime, exitTime)
                    }
                } else {
                    // Here arrTime is not changed yet; it is committed in openExitTimeDialog only
                    // after an exit time is picked.
                    openExitTimeDialog(isFilterScreen, arrivingTime)
                }

            }
        if (datePicker.isAdded && datePicker.showsDialog) {
            datePicker.dismissAllowingStateLoss()
        }
        // Shown with childFragmentManager, so the picker belongs to this dialog.
        datePicker.show(childFragmentManager, "datePicker")
    }

    // Both defaults are rebuilt from the visible labels in the same way as in
    // showDateTimePickerDialog: the current year is put in front and the text is parsed with
    // "yyyy/dd/MM HH:mm".
    private fun openExitTimeDialog(
        isFilterScreen: Boolean = false,
        parkingTime: String = DateTimeFunctions.getConvertedDate(
            "${Calendar.getInstance()[Calendar.YEAR]}/${_binding.tvArrivingTime.text}",
            "yyyy/dd/MM HH:mm"
        ),
        selectedTime: String = DateTimeFunctions.getConvertedDate(
            "${Calendar.getInstance()[Calendar.YEAR]}/${_binding.tvLeavingTime.text}",
            "yyyy/dd/MM HH:mm"
        )
    ) {
        val datePicker =
            ExitTimeDialogFragment(isFilterScreen, parkingTime, selectedTime) { selectedDate ->
                val convertedDateTime = DateTimeFunctions.getConvertedDate(selectedDate)
                val timeInMilli =
                    convertedDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
                _binding.tvLeavingTime.text =
                    timeInMilli.toString().toTime("dd/MM HH:mm").uppercase()
                // Arrival and exit are committed together. A new arrival from the first picker
                // takes effect only here.
                arrTime = parkingTime
                exitTime = convertedDateTime
                // If exit is not after arrival, the label and both fields are still updated, but
                // no new request is made.
                if (arrTime.toEpochTimeStamp("yyyy/MM/dd HH:mm") < exitTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")) {
                    callPrivateSpotAPi(arrTime, exitTime)
                }
            }
        if (datePicker.isAdded && datePicker.showsDialog) {
            datePicker.dismissAllowingStateLoss()
        }
        datePicker.show(childFragmentManager, "datePicker")
    }

    // wheelerSizeId is a comma-separated list of ids, each compared as a string with
    // vehicleSizeId. For "1,3" the sizes with ids 1 and 3 are shown; ids with no match add
    // nothing, and text such as " 3" with a space would not match. An empty value shows the
    // vehicle type with the all-sizes label.
    private fun manageVehicleSize(privateSpotDetail: PrivateSpotDetail) {
        if (privateSpotDetail.wheelerSizeId.isNotEmpty()) {
            _binding.spotVehicleSizeRecycler.visibility = View.VISIBLE
            val selectedVSList = privateSpotDetail.wheelerSizeId.split(",")
            val addVehicleData = ArrayList<VehicleSize>()
            selectedVSList.forEachIndexed { _, id ->
                addVehicleData.addAll(vehicleSizeList.filter { it.vehicleSizeId.toString() == id })
            }
            _spotVehicleSizeAdapter.addListReturnVehicleSize(addVehicleData)
            _binding.spotVehicleSizeRecycler.adapter = _spotVehicleSizeAdapter
        } else {
            _binding.linearTypeAllSize.visibility = View.VISIBLE
            _binding.tvVehicleTypeName.text = privateSpotDetail.vehicleType
            _binding.tvAllVehicleSize.text = langResource.getString(R.string.allow_all_vehicle_size)
        }
    }

    // The adapter is display-only, so its selection callback is ignored; lazy creation lets it be
    // declared after its first use.
    private val _spotVehicleSizeAdapter by lazy {
        VehicleSizeAdapter(
            isForShowOnly = true,
            callback =
            { _, _, _ ->
                // do nothing
            })
    }

    // The body carries the spot, the current user, the time window and the user's currency. Each
    // success renders the whole screen again.
    private fun callPrivateSpotAPi(arrivingTime: String, leavingTime: String) {
        val detailBody =
            PrivateSpotDetailBody(spotId,currentActivity.userData.userId,arrivingTime,leavingTime,currentActivity.userData.currencyCode)
        _dashBoardViewModel.getPrivateSpotDetail(detailBody).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.InProgress ->
                    progressBar(View.VISIBLE)
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    // A LinkedTreeMap is how Gson holds an untyped JSON object, so it is written
                    // back to JSON and read again as PrivateSpotDetail. A Double payload leads to
                    // the forced-logout screen, and any other payload shows a server-error toast.
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            val userData = Gson().fromJson(
                                Gson().toJson(it.data),
                                PrivateSpotDetail::class.java
                            )
                            _vehicleName = userData.vehicleType
                            MoEngageData.spotViewed(requireContext(),"private",userData.vehicleType)
                            // Decides between the book button and the own-spot message before the
                            // details are drawn.
                            checkLoggedIn(userData)
                            displayDetail(userData)
                        }
                        is Double ->
                            customNav(R.id.nav_forcefully_logout)
                        else ->
                            showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        false,
                        true
                    )
                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    // NoData carries a message string, which is shown as the snackbar text.
                    requireView().showSnack(
                        it.data,
                        false,
                        true
                    )
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    // The subscription branch shows the plan's times and the argument amount. The other branch
    // shows the chosen window and the API amount including tax. Both branches end by rebuilding
    // the tab pager.
    private fun displayDetail(privateSpotDetail: PrivateSpotDetail) {
        _binding.ivSpot.setImageResource(R.drawable.ic_private_spot)
        _binding.ivVehicleRequired.setImage(privateSpotDetail.vehicleImage)
        _binding.tvSpotTitleOrAddress.text = privateSpotDetail.spotTitle
        _binding.ratingBar.rating = privateSpotDetail.spotRating.toFloat()
        // Shows the review count in brackets, for example "(12)" when totalRating is 12.
        _binding.tvTotalReview.text = String.format("(" + privateSpotDetail.totalRating + ")")
        _binding.tvSpotType.text = langResource.getString(R.string.private_spot_heading)
        // From here on the share icon can pick a deep link.
        spotType = privateSpotDetail.spotType
        manageVehicleSize(privateSpotDetail)
        // Starts the second request; the booking bundle depends on its result.
        calculateDisplayDistance(privateSpotDetail)
        if (privateSpotDetail.priceType == "subscription") {
            _binding.apply {
                // Reads the first subscription price, so the list must not be empty. Its arrival
                // is parsed with "dd-MM-yyyy HH:mm:ss" and shown as "dd/MM HH:mm".
                tvArrivingTime.text =
                    privateSpotDetail.subscriptionPricesPrices[0].arrivingTime.toEpochTimeStamp("dd-MM-yyyy HH:mm:ss").toString().toTime("dd/MM HH:mm")
                // The leaving time comes from the price whose durationType matches the searched
                // subscription type. If several match, the last one wins; if none match, the label
                // keeps its earlier text.
                privateSpotDetail.subscriptionPricesPrices.forEach { prices: SubscriptionPrices ->
                    if (nearByLocation().subscriptionDurationType == prices.durationType) {
                        tvLeavingTime.text =
                            prices.leavingTime.toEpochTimeStamp("dd-MM-yyyy HH:mm:ss").toString().toTime("dd/MM HH:mm")
                    }
                }
                // Called after the click listener was set, so the exit picker cannot be opened for
                // subscription spots.
                tvLeavingTime.isClickable = false
                tvTotalDuration.text =
                    convertSubsType(
                        nearByLocation().subscriptionDurationType,
                        langResource
                    )

                tvStatusAmount.text =
                    String.format(privateSpotDetail.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(spotAmount.toDouble()))
            }
        } else {
            _binding.apply {
                // Shows the window that was sent with the request, in the same "dd/MM HH:mm" form
                // used by the pickers.
                tvArrivingTime.text = arrTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString().toTime("dd/MM HH:mm").uppercase()
                tvLeavingTime.text = exitTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString().toTime("dd/MM HH:mm").uppercase()
                tvTotalDuration.text = privateSpotDetail.totalDuration
                tvStatusAmount.text =
                    String.format(privateSpotDetail.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(privateSpotDetail.spotAmountWithTax.toDouble()))
            }
        }
        // A new pager adapter is built on every response.
        bindPrivateSpotViewPager(privateSpotDetail)
    }

    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    // The owner of the spot sees the own-spot message instead of the book button.
    private fun checkLoggedIn(privateSpotDetail: PrivateSpotDetail) {
            if (currentActivity.userData.userId == privateSpotDetail.userId) {
                _binding.tvOwnSpot.visibility = View.VISIBLE
                _binding.btnSummary.visibility = View.GONE
            } else {
                _binding.tvOwnSpot.visibility = View.GONE
                _binding.btnSummary.visibility = View.VISIBLE
            }
    }

    // The fragments are added in the same order as the positions 0 to 2 that the mediator labels.
    // With isSaveEnabled false, the ViewPager2 does not save or restore its own state.
    private fun bindPrivateSpotViewPager(it: PrivateSpotDetail) {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(TabInformationFragment(it))
        adapter.addFragment(TabReviewFragment(it, 1))
        adapter.addFragment(TabSpotAccessFragment())
        _binding.viewPager.adapter = adapter
        _binding.viewPager.isSaveEnabled = false
        TabLayoutMediator(_binding.tabLayout, _binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.text =
                    langResource.getString(R.string.information_tab_heading)
                1 -> tab.text = langResource.getString(R.string.heading_reviews)
                2 -> tab.text =
                    langResource.getString(R.string.spot_access_tab_heading)
            }
        }.attach()
    }

    // Sends the spot's coordinates and the device's current coordinates as "lat,lng" strings in
    // driving mode. Only a successful response fills the booking bundle.
    private fun calculateDisplayDistance(privateSpotDetail: PrivateSpotDetail) {
        _mapApisViewModel.getTimeBetweenPlace(
            "${privateSpotDetail.spotLat},${privateSpotDetail.spotLng}",
            "${currentActivity.currentLat},${currentActivity.currentLng}",
            MODE_DRIVING
        )
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data as MapBetweenPlaceTime
                        // A response without a duration shows "--:--", and the bundle then gets a
                        // null destination time through the safe calls.
                        if (data.duration == null) {
                            _binding.tvDestinationTime.text = "--:--"
                        } else {
                            _binding.tvDestinationTime.text = data.duration.set.getConvertedHourAndMin()
                        }
                        // The bundle records arrTime and exitTime as they are when the response
                        // arrives. Every re-query after a picker change goes through displayDetail
                        // again, so the bundle is refreshed too.
                        privateSpotSummaryBundle.apply {
                            putSerializable("privateSpotSummary", privateSpotDetail)
                            putString("spotType", "private")
                            putString("arrTime", arrTime)
                            putString("exitTime", exitTime)
                            putBoolean("isCountryChanged", true)
                            putString("destinationTime", data.duration?.set?.getConvertedHourAndMin())
                            // Hourly spots book at the API amount including tax; every other price
                            // type uses the amount passed in the arguments.
                            if (privateSpotDetail.priceType == "hourly") {
                                putString("amount", privateSpotDetail.spotAmountWithTax)
                            } else {
                                putString("amount", spotAmount)
                            }
                        }
                        // Enables the button again after bookingPrivateSpot disabled it.
                        _binding.btnSummary.isEnabled = true
                    }
                    is ApiResult.NoData ->
                        _binding.tvDestinationTime.text = "-"
                    is ApiResult.Failure ->
                        _binding.tvDestinationTime.text = langResource.getString(R.string.status_failed)
                    is ApiResult.InProgress ->
                        _binding.tvDestinationTime.text = langResource.getString(R.string.status_updating)
                    else -> {
                            // do nothing
                    }
                }
            }
    }

    // Sends the analytics event, then checks whether the activity allows a new booking. If it
    // does, the button is disabled against a second tap, the bundle is handed over, and all sheets
    // and this dialog are closed. If it does not, the extended-time dialog is shown, and its
    // callback closes this dialog.
    private fun bookingPrivateSpot() {
        MoEngageData.spotBookingStarted(requireContext(),"private",_vehicleName)
        if (currentActivity.isAvailableForBooking()) {
            _binding.btnSummary.isEnabled = false
            onDataTransfer(privateSpotSummaryBundle)
            currentActivity.closeAllBottomSheet()
            dismissAllowingStateLoss()
        } else {
            BookingTimeExtendedDialogFragment {
                dismissAllowingStateLoss()
            }.show(parentFragmentManager, "Extended time")
        }
    }

    companion object {
        /**
         * Travel mode passed to the map time request.
         */
        const val MODE_DRIVING = "driving"
    }
}

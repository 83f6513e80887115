/*
 * Shows the details of one electric spot whose id arrives in the "spot_id" argument, together with
 * banners, distance and actions. onViewCreated attaches the adapters, sets the labels and starts
 * the detail request through DashboardViewModel. A map payload is converted into
 * ElectricSpotDetail and stored in elcSpotDetail, which the view, share, report and navigation
 * actions later read. The converted detail is then expanded: plug, accommodation and vehicle-size
 * ids are matched against lists held by the host activity, and MapApisViewModel is asked for the
 * driving time and distance from the current location.
 */
package gt.spotiz.com.dialog.spotDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.AccommodationAdapter
import gt.spotiz.com.adapter.SpotImageAdapter
import gt.spotiz.com.adapter.SpotPlugAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogElectricDetailBinding
import gt.spotiz.com.dialog.NavigationAppsDialogFragment
import gt.spotiz.com.dialog.SpotImageDialogFragment
import gt.spotiz.com.dialog.SpotReportDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.ElectricSpotDetail
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.DeepLink
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.shareSpotLink
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.MapApisViewModel

class ElectricSpotDetailDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Inflated lazily from the fragment's layoutInflater. onCreateView returns its root, so every
     * view reference in this class goes through this one binding.
     */
    private val _binding by lazy { DialogElectricDetailBinding.inflate(layoutInflater) }
    private val _dashBoardViewModel: DashboardViewModel by viewModels()
    private val _mapApisViewModel: MapApisViewModel by viewModels()
    private val _globalSettingViewModel: GlobalSettingViewModel by viewModels()
    /**
     * Taken from the host activity. manageVehicleSize matches the spot's comma-separated size ids
     * against this list.
     */
    private val vehicleSizeList by lazy { currentActivity.vehicleSizeList }
    /**
     * Assigned only when the detail request succeeds with a map payload. The share handler checks
     * isInitialized before reading it.
     */
    private lateinit var elcSpotDetail: ElectricSpotDetail
    /**
     * Read once from the arguments and used twice: parsed to Int for the detail request, and
     * passed as a string to the DeepLink share builders.
     */
    private val spotId by lazy { arguments?.getString("spot_id").toString() }

    /**
     * Slide-up animation, played once on constraintData by setAnimation with a 500 ms duration.
     */
    private val _animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
    }
    /**
     * The plug, vehicle-size and accommodation adapters get no-op click callbacks, so their rows
     * are display only.
     */
    private val _spotPlugAdapter by lazy { SpotPlugAdapter { _, _, _ -> } }
    private val _spotVehicleSizeAdapter by lazy {
        VehicleSizeAdapter(
            isForShowOnly = true
        ) { _, _, _ -> }
    }
    private val _accommodationAdapter by lazy {
        AccommodationAdapter(
            listType = 1
        ) { _, _, _ -> }
    }
    /**
     * Tapping an image opens SpotImageDialogFragment on the parent fragment manager, but only when
     * the tapped image string is not empty.
     */
    private val _spotImagesAdapter by lazy {
        SpotImageAdapter(
            ArrayList()
        ) { _, _, spotImage ->
            if (spotImage.isNotEmpty()) {
                SpotImageDialogFragment(spotImage).show(
                    parentFragmentManager, "SpotImageDialog"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    /**
     * The accommodation, plug and image adapters are attached before the request starts, so later
     * add calls fill lists already on screen. The vehicle-size adapter is attached only inside
     * manageVehicleSize.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.rcvAccommodation.adapter = _accommodationAdapter
        _binding.spotPlugRecycler.adapter = _spotPlugAdapter
        _binding.spotImagesRecycler.adapter = _spotImagesAdapter
        sendDataToGoogle("Viewed electric spot")
        setAnimation()
        commonHeadingAndData()
        setonClickListener()
        callElectricSpotAPi()
        displayBanner()

    }

    /**
     * With ids, the ids are matched in string order and their matches appended. For example "2,5"
     * splits to ["2","5"], and each part is compared with vehicleSizeId.toString(). Ids with no
     * match add nothing, and a repeated id adds its match twice. An empty string shows the "all
     * sizes" row with the spot's vehicle type instead.
     */
    private fun manageVehicleSize(detail: ElectricSpotDetail) {
        if (detail.vehicleSizeId.isNotEmpty()) {
            _binding.spotVehicleSizeRecycler.visibility = VISIBLE
            val vehicleSizeIdList = detail.vehicleSizeId.split(",")
            val vehicleSize = ArrayList<VehicleSize>()
            vehicleSizeIdList.forEach { vsId ->
                vehicleSize.addAll(vehicleSizeList.filter {
                    it.vehicleSizeId.toString() == vsId
                })
            }
            _spotVehicleSizeAdapter.addListReturnVehicleSize(vehicleSize)
            _binding.spotVehicleSizeRecycler.adapter = _spotVehicleSizeAdapter
        } else {
            val allowedAllVehicleSize = langResource.getString(R.string.allow_all_vehicle_size)
            _binding.linearTypeAllSize.visibility = VISIBLE
            _binding.tvVehicleTypeName.text = detail.vehicleType
            _binding.tvAllVehicleSize.text = allowedAllVehicleSize
        }
    }

    private fun setAnimation() {
        _animation.duration = 500
        _binding.constraintData.startAnimation(_animation)
    }

    /**
     * Fills the static headings and button texts from langResource before any data arrives.
     */
    private fun commonHeadingAndData() {
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        _binding.tvAmountOrStatus.text = langResource.getString(R.string.heading_status)
        _binding.tvToDestination.text = langResource.getString(R.string.to_destination_heading)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.tvPlugHeading.text = langResource.getString(R.string.heading_plug_support)
        _binding.btnViewSpot.text = langResource.getString(R.string.btn_view_spot)
        _binding.tvTotalDurationHeading.text = langResource.getString(R.string.distance)
        _binding.tvInfoHeading.text = langResource.getString(R.string.information_tab_heading)
        _binding.tvSpotReport.text = langResource.getString(R.string.report_spot)
        _binding.tvVehicleSizeHeading.text = langResource.getString(R.string.heading_vehicle_type_size)
    }

    /**
     * Every clickable view routes to this fragment's onClick, which branches on the view id.
     */
    private fun setonClickListener() {
        _binding.btnViewSpot.setOnClickListener(this)
        _binding.frameTopView.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
        _binding.clSpotReport.setOnClickListener(this)
        _binding.ivShare.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_view_spot -> {
                AdjustEvents.initiateBookingForElectric()
                navigateToSpot()
            }

            // Both the back text and the top frame close the dialog. dismissAllowingStateLoss does
            // not throw if the state was already saved.
            R.id.tv_back, R.id.frame_top_view -> dismissAllowingStateLoss()

            // The whole detail object is handed to the report dialog as a Serializable under the
            // key "ElectricSpotDetail".
            R.id.cl_spot_report -> SpotReportDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "ElectricSpotDetail", elcSpotDetail
                    )
                }
            }.show(requireActivity().supportFragmentManager, "Spot Report")

            // The share link is built from spotId, with the builder chosen by the detail's type.
            // Any type other than the three listed shares nothing.
            R.id.iv_share -> if (::elcSpotDetail.isInitialized) {
                when (elcSpotDetail.type) {
                    "street" -> shareSpotLink(DeepLink.shareStreetSpot(spotId), currentActivity)
                    "private" -> shareSpotLink(DeepLink.sharePrivateSpot(spotId), currentActivity)
                    "electric" -> shareSpotLink(DeepLink.shareElectricSpot(spotId), currentActivity)
                }
            }
        }
    }

    /**
     * Each emission of the request's LiveData updates the loader. A Success carries an untyped
     * payload, which is branched on by its runtime class.
     */
    private fun callElectricSpotAPi() {
        _dashBoardViewModel.getElectricSpotDetail(
            ElectricSpotDetailBody(spotId.toInt())
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    // An untyped Gson result holds a JSON object as LinkedTreeMap and a JSON
                    // number as Double. The map is written back to JSON and read again as
                    // ElectricSpotDetail to get a typed model.
                    when (val data = result.data) {
                        is LinkedTreeMap<*, *> -> {
                            elcSpotDetail = Gson().fromJson(
                                Gson().toJson(data),
                                ElectricSpotDetail::class.java
                            )
                            MoEngageData.spotViewed(requireContext(),
                                "electric",
                                elcSpotDetail.vehicleType)
                            // displayDetail runs before manageVehicleSize. displayDetail also
                            // reads the elcSpotDetail field, which is the same object passed here.
                            displayDetail(elcSpotDetail)
                            manageVehicleSize(elcSpotDetail)
                        }

                        is Double -> {
                            // A numeric payload sends the user to the forced-logout destination
                            // instead of showing details.
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            val message = langResource.getString(R.string.server_error)
                            showToast(message)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    val message = langResource.getString(R.string.server_error)
                    requireView().showSnack(message, isError = true)
                }

                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(result.data, isError = true)
                }

                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }

        }
    }

    /**
     * Each emission clears the flipper and rebuilds it. A list with one banner is added with
     * isMultipleImage false, so no interval or slide animations are set for it. A null or empty
     * list leaves the flipper empty.
     */
    private fun displayBanner() {
        _globalSettingViewModel.advertisementList.observe(viewLifecycleOwner) { bannerList ->
            _binding.viewFlipper.removeAllViews()
            if (bannerList.isNotNullOrEmpty()) {
                _binding.viewFlipper.startFlipping()
                if (bannerList.size == 1) {
                    flipperImage(bannerList[0].bannerAdvertise, false)
                } else {
                    for (image in bannerList) {
                        flipperImage(image.bannerAdvertise)
                    }
                }
            }
        }
    }

    /**
     * For several banners, every added image sets the flipper to change every 3000 ms with auto
     * start and right-to-left slide animations. Repeating these settings per image leaves the same
     * result.
     */
    private fun flipperImage(image: String, isMultipleImage: Boolean = true) {
        val imageView = ImageView(requireContext())
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImage(image)
        _binding.viewFlipper.addView(imageView)
        if (isMultipleImage) {
            _binding.viewFlipper.flipInterval = 3000
            _binding.viewFlipper.isAutoStart = true
            _binding.viewFlipper.setInAnimation(requireContext(), R.anim.slide_in_right)
            _binding.viewFlipper.setOutAnimation(requireContext(), R.anim.slide_out_left)
        }
    }


    private fun displayDetail(detail: ElectricSpotDetail) {
        _binding.ivSpot.setImageResource(R.drawable.ic_electric_spot)
        _binding.ivVehicleRequired.setImage(detail.vehicleImage)
        _binding.tvSpotTitleOrAddress.text = detail.address
        _binding.tvUserName.text = detail.firstName
        _binding.tvSpotType.text = langResource.getString(R.string.heading_electric_spot)
        _binding.tvStatusAmount.text = langResource.getString(R.string.tv_available)

        _binding.tvAccommodationHeading.text =
            langResource.getString(R.string.heading_nearby_accommodation)

        // A non-blank description shows the report row. A blank one hides the info text and its
        // heading, and the report row keeps its layout visibility.
        if (!detail.description.isNullOrBlank()) {
            _binding.clSpotReport.visibility = VISIBLE
        } else {
            _binding.tvInfo.visibility = GONE
            _binding.tvInfoHeading.visibility = GONE
        }
        _binding.tvInfo.text = detail.description
        // The times come from getSetFilteredData rather than from the spot detail. Each value is
        // parsed with "yyyy/MM/dd HH:mm" into an epoch timestamp, then formatted back as
        // day/month, two spaces, hour:minute.
        _binding.tvArrivingTime.text =
            (getSetFilteredData().arrivingDateTime).toEpochTimeStamp("yyyy/MM/dd HH:mm").toString()
                .toTime("dd/MM  HH:mm")
        _binding.tvLeavingTime.text =
            getSetFilteredData().exitDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString()
                .toTime("dd/MM  HH:mm")

        _binding.tvStatusAmount.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.dark_green
            )
        )

        // Starts a separate request. Its result fills the destination time and distance fields
        // asynchronously.
        calculateDisplayDistance(detail)

        _spotImagesAdapter.addList(detail.spotImageList)

        // An empty plug list is skipped. Otherwise "1,4" becomes [1, 4], and only the activity's
        // plugs with those plugIds are added.
        if (elcSpotDetail.chargingPlugList != "") {
            val list = elcSpotDetail.chargingPlugList.split(",").map { id -> id.toInt() }
            _spotPlugAdapter.add(currentActivity.electricPlugList.filter { list.contains(it.plugId) })
        }

        showAccommodation(elcSpotDetail.accommodationList.isNotEmpty())

        // An empty accommodation string is replaced by "0", so the Int conversion never sees an
        // empty part. In that case the heading and list are already hidden by
        // showAccommodation(false).
        val listOfStrings =
            if (elcSpotDetail.accommodationList.isEmpty()) "0".split(",") else elcSpotDetail.accommodationList.split(
                ","
            )
        val listOfInt = listOfStrings.map { id -> id.toInt() }

        // Keeps the activity's accommodations whose id appears in the parsed list.
        _accommodationAdapter.add(currentActivity.accommodationList.filter { listOfInt.contains(it.id) })

        // Enables the view-spot button one second after the details are shown, whether or not the
        // distance request has finished. A successful distance result also enables it.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding.btnViewSpot.isEnabled = true
        }, 1000)
    }

    /**
     * Receives VISIBLE or INVISIBLE. INVISIBLE keeps the loader's space in the layout.
     */
    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    /**
     * The spot's lat and lng strings are joined with a comma to form one point. The host
     * activity's current latitude and longitude form the other. MODE_DRIVING is passed as the
     * mode.
     */
    private fun calculateDisplayDistance(detail: ElectricSpotDetail) {
        _mapApisViewModel.getTimeBetweenPlace(
            detail.lat + "," + detail.lng,
            "${currentActivity.currentLat},${currentActivity.currentLng}",
            MODE_DRIVING
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val timeBetweenPlaceTime = result.data as MapBetweenPlaceTime
                    // A missing duration or distance is shown as "--:--". Otherwise the duration's
                    // set value goes through getConvertedHourAndMin, and the distance's set value
                    // is shown as is.
                    if (timeBetweenPlaceTime.duration == null) {
                        _binding.tvDestinationTime.text = "--:--"
                    } else {
                        _binding.tvDestinationTime.text = getConvertedHourAndMin(
                            timeBetweenPlaceTime.duration.set
                        )
                    }

                    if (timeBetweenPlaceTime.distance == null) {
                        _binding.tvTotalDuration.text = "--:--"
                    } else {
                        _binding.tvTotalDuration.text = timeBetweenPlaceTime.distance.set
                    }
                    _binding.btnViewSpot.isEnabled = true
                }

                is ApiResult.InProgress -> {
                    // Only the destination time field shows the updating, failed or "-" states.
                    // The distance field keeps its previous text.
                    _binding.tvDestinationTime.text = langResource.getString(R.string.status_updating)
                }

                is ApiResult.Failure -> {
                    _binding.tvDestinationTime.text = langResource.getString(R.string.status_failed)
                }

                is ApiResult.NoData -> {
                    _binding.tvDestinationTime.text = "-"
                }
            }
        }
    }

    /**
     * Records the analytics event before handing the stored coordinates to the navigation step.
     */
    private fun navigateToSpot() {
        sendDataToGoogle("electric spot booking")
        navigateToGoogleMap(
            elcSpotDetail.lat,
            elcSpotDetail.lng,
        )
    }

    private fun showAccommodation(isVisible: Boolean = false) {
        if (isVisible) {
            _binding.tvAccommodationHeading.visibility = VISIBLE
            _binding.rcvAccommodation.visibility = VISIBLE
        } else {
            _binding.tvAccommodationHeading.visibility = GONE
            _binding.rcvAccommodation.visibility = GONE
        }
    }

    /**
     * With exactly one navigation app, Google Maps is opened directly in turn-by-turn driving
     * mode. With zero or several apps, a chooser dialog receives the app list and the coordinates
     * parsed to Double.
     */
    private fun navigateToGoogleMap(lat: String, lng: String) {
        MoEngageData.spotViewed(requireContext(),
            "electric",
            elcSpotDetail.vehicleType)
        val apps = currentActivity.navigationApps
        // The intent targets the Google Maps package explicitly. It is started only if
        // resolveActivity finds a handler, so nothing happens when Maps is absent.
        if (apps.size != 1) {
            NavigationAppsDialogFragment(
                apps, LatLng(lat.toDouble(), lng.toDouble())
            ).show(childFragmentManager, "")
        } else {
            // Create a Uri from an intent string. Use the result to create an Intent.
            val gmmIntentUri = Uri.parse("google.navigation:q=$lat,+$lng&mode=d")
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps")
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) startActivity(
                mapIntent
            )
        }
    }

    /**
     * Restarts the flipping only when banners were added. This pairs with stopFlipping in onStop.
     */
    override fun onStart() {
        super.onStart()
        // The banner rotation resumes when the fragment is visible again.
        if (_binding.viewFlipper.childCount > 0) _binding.viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        _binding.viewFlipper.stopFlipping()
    }

    companion object {
        /**
         * The travel mode passed to getTimeBetweenPlace when asking for time and distance to the
         * spot.
         */
        const val MODE_DRIVING = "driving"
    }
}

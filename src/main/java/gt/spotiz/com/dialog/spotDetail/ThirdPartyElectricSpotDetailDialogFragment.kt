/*
 * Shows a detail dialog for a third-party electric charging spot. The "electricSpotCountry"
 * argument decides whether the serialized "spot-data" argument is read as a SwElectricSpot or a
 * FrElectricSpot. onViewCreated runs in a fixed order: analytics events, the slide-up animation,
 * the shared headings and times, click wiring, the country-specific fill, then the banner flipper.
 * The country fill writes spot text into the binding and asks MapApisViewModel for the driving
 * time and distance from the current position. It also matches GlobalSettingViewModel's plug list
 * against the spot's plug names to fill the adapter, and the view-spot button later sends the same
 * coordinates to a navigation intent.
 */
package gt.spotiz.com.dialog.spotDetail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotPlugAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogElectricDetailBinding
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.FrElectricSpot
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.SwElectricSpot
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.frElectricPlugType
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.MapApisViewModel

class ThirdPartyElectricSpotDetailDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Inflated once from the fragment's layoutInflater on first access; onCreateView returns this
     * same instance's root every time.
     */
    private val _binding by lazy { DialogElectricDetailBinding.inflate(layoutInflater) }
    /**
     * Both view models come from viewModels(), so they are scoped to this dialog fragment and not
     * shared with the host activity.
     */
    private val _mapApisViewModel: MapApisViewModel by viewModels()
    private val _globalSettingViewModel: GlobalSettingViewModel by viewModels()

    /**
     * toString() on a missing argument yields the text "null", which matches neither country
     * constant, so the country-specific fill and navigation do nothing.
     */
    private val electricCountry by lazy {
        arguments?.getString("electricSpotCountry").toString()
    }
    /**
     * Both spot properties read the same "spot-data" key; the lazy delegate defers the cast until
     * first use, so only the property matching electricCountry is ever read. API 33 and later use
     * the typed getSerializable overload; older releases use the untyped one plus a cast.
     */
    private val swElcSpotDetail by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("spot-data", SwElectricSpot::class.java)!!
            else
                it.getSerializable("spot-data") as SwElectricSpot
        } as SwElectricSpot
    }
    private val frElcSpotDetail by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("spot-data", FrElectricSpot::class.java)!!
            else
                it.getSerializable("spot-data") as FrElectricSpot
        } as FrElectricSpot
    }

    /**
     * One adapter serves both country paths; display*Detail attaches it to the recycler before
     * getSpotPlugs starts feeding it.
     */
    private val _spotPlugAdapter by lazy {
        SpotPlugAdapter(clickListener = { _, _, _ ->

        })
    }

    /**
     * Loaded lazily because requireContext() needs the fragment to be attached; setAnimation sets
     * a 500 ms duration before starting it.
     */
    private val _animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_up
        )
    }

    companion object {
        /**
         * Compared by exact string equality against electricCountry in callElectricSpotAPi and
         * navigateToSpot.
         */
        const val SW_COUNTRY = "Switzerland"
        const val FR_COUNTRY = "France"
        const val MODE_DRIVING = "driving"
        const val STATIC_VEHICLE_IMG =
            "https://static.example/storage/wheeler_type/1624622450.png"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    /**
     * Order matters: the country fill attaches the plug adapter before observing plugs, and every
     * observer uses viewLifecycleOwner, which exists only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendDataToGoogle("Viewed electric spot")
        MoEngageData.spotViewed(requireContext(), "electric", "car/xl")
        setAnimation()
        commonHeadingAndData()
        setonClickListener()
        callElectricSpotAPi()
        displayBanner()
    }

    private fun setAnimation() {
        _animation.duration = 500
        _binding.constraintData.startAnimation(_animation)
    }


    private fun commonHeadingAndData() {
        // Headings come from getLangResource() instead of the context's own resources, so they
        // follow the language that resource set provides.
        _binding.tvAmountOrStatus.text =
            getLangResource().getString(R.string.heading_status)
        _binding.tvToDestination.text =
            getLangResource().getString(R.string.to_destination_heading)
        _binding.tvBack.text = getLangResource().getString(R.string.tv_back)
        _binding.tvPlugHeading.text =
            getLangResource().getString(R.string.heading_plug_support)
        _binding.btnViewSpot.text = getLangResource().getString(R.string.btn_view_spot)
        _binding.tvTotalDurationHeading.text =
            getLangResource().getString(R.string.distance)
        _binding.tvInfoHeading.text =
            getLangResource().getString(R.string.information_tab_heading)
        _binding.tvVehicleSizeHeading.text =
            getLangResource().getString(R.string.heading_vehicle_type_size)

        // Parses the stored arrival text with "yyyy/MM/dd HH:mm" into an epoch value, then formats
        // it as "dd/MM  HH:mm" with two spaces; a year/month/day hour:minute value comes out as
        // day/month, two spaces, hour:minute.
        _binding.tvArrivingTime.text =
            getSetFilteredData().arrivingDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString()
                .toTime("dd/MM  HH:mm")
        _binding.tvLeavingTime.text =
            getSetFilteredData().exitDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm").toString()
                .toTime("dd/MM  HH:mm")
    }

    /**
     * All three views route to onClick through this fragment's View.OnClickListener
     * implementation.
     */
    private fun setonClickListener() {
        _binding.apply {
            btnViewSpot.setOnClickListener(this@ThirdPartyElectricSpotDetailDialogFragment)
            frameTopView.setOnClickListener(this@ThirdPartyElectricSpotDetailDialogFragment)
            tvBack.setOnClickListener(this@ThirdPartyElectricSpotDetailDialogFragment)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_view_spot -> {
                navigateToSpot()
            }
            R.id.frame_top_view -> {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            R.id.tv_back -> {
                dismissAllowingStateLoss()
            }
        }
    }

    ////// API CALLS /////

    private fun callElectricSpotAPi() {
        // Any country other than the two constants leaves the spot views at their layout defaults
        // and makes no distance or plug request.
        when (electricCountry) {
            SW_COUNTRY -> {
                displaySwDetail()
            }
            FR_COUNTRY -> {
                displayFrDetail()
            }
        }
    }

    /**
     * Joins accessibility, the optional charging modes and the open-24-hours value with spaces,
     * then appends the two hint labels followed by fixed text. Charging modes are left out when
     * null or blank, so the text never reads "null" in that slot.
     */
    private fun swDescription(spotRes: SwElectricSpot): String {
        return if (spotRes.queryChargingModes.isNullOrBlank())
            "${spotRes.accessibility} ${spotRes.isOpen24Hours} ${getLangResource().getString(R.string.hint_max_power_kw)}: AC 3 Phase, " +
                    "${getLangResource().getString(R.string.hint_power_type)}: 11.0"
        else
            "${spotRes.accessibility} ${spotRes.queryChargingModes} ${spotRes.isOpen24Hours} ${getLangResource().getString(R.string.hint_max_power_kw)}: AC 3 Phase, " +
                    "${getLangResource().getString(R.string.hint_power_type)}: 11.0"
    }

    private fun displaySwDetail() {
        val operatorName = swElcSpotDetail.operatorName
        _binding.ivSpot.setImageResource(R.drawable.ic_electric_spot)
        _binding.tvSpotType.text =
            getLangResource().getString(R.string.heading_electric_spot)
        // The status is always set to "available" in dark green; nothing in the spot data is
        // consulted for it.
        _binding.tvStatusAmount.text = getLangResource().getString(R.string.tv_available)
        _binding.tvStatusAmount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_green
            )
        )
        _binding.tvInfo.text = swDescription(swElcSpotDetail)
        // A null or empty postal code or street becomes "" so "null" is not printed; with street
        // "Main 1", city "Bern" and no postal code, the title reads "Main 1 Bern " with a trailing
        // space.
        val zipCode =
            if (swElcSpotDetail.postalCode.isNullOrEmpty()) "" else swElcSpotDetail.postalCode
        val street =
            if (swElcSpotDetail.street.isNullOrEmpty()) "" else swElcSpotDetail.street
        _binding.tvSpotTitleOrAddress.text =
            "$street ${swElcSpotDetail.city} $zipCode"
        _binding.tvUserName.text = operatorName
        calculateDisplayDistance(
            swElcSpotDetail.spotLat.toString(),
            swElcSpotDetail.spotLng.toString()
        )

        _binding.ivVehicleRequired.setImage(STATIC_VEHICLE_IMG)
        // The vehicle type and size section is hidden for electric spots, although a static
        // vehicle image is still set above.
        _binding.tvVehicleSizeHeading.visibility = View.GONE
        _binding.linearTypeSize.visibility = View.GONE
        _binding.spotPlugRecycler.adapter = _spotPlugAdapter
        getSpotPlugs(swElcSpotDetail.plugList)
    }


    private fun displayFrDetail() {
        val nom_enseigne = frElcSpotDetail.nom_enseigne
        _binding.ivSpot.setImageResource(R.drawable.ic_electric_spot)
        _binding.tvSpotType.text =
            getLangResource().getString(R.string.heading_electric_spot)
        _binding.tvStatusAmount.text = getLangResource().getString(R.string.tv_available)
        _binding.tvStatusAmount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_green
            )
        )
        _binding.tvInfo.text =
            "${frElcSpotDetail.observations}, ${getLangResource().getString(R.string.hint_max_power_kw)}: ${frElcSpotDetail.puissance_nominale}, " +
                    "${getLangResource().getString(R.string.heading_schedule)}: ${frElcSpotDetail.horaires}"
        // The title joins the operator and brand names with a hyphen, while the user name line
        // shows the brand alone.
        _binding.tvSpotTitleOrAddress.text =
            "${frElcSpotDetail.nom_amenageur}-${frElcSpotDetail.nom_enseigne}"
        _binding.tvUserName.text = nom_enseigne
        // coordonneesxy index 0 is passed as latitude and index 1 as longitude, the same pairing
        // navigateToSpot uses.
        calculateDisplayDistance(
            frElcSpotDetail.coordonneesxy[0].toDouble().toString(),
            frElcSpotDetail.coordonneesxy[1].toDouble().toString()
        )
        _binding.ivVehicleRequired.setImage(STATIC_VEHICLE_IMG)
        _binding.tvVehicleSizeHeading.visibility = View.GONE
        _binding.linearTypeSize.visibility = View.GONE
        _binding.spotPlugRecycler.adapter = _spotPlugAdapter
        // frElectricPlugType supplies the plug names that getSpotPlugs matches against
        // thirdPartyMatch.
        getSpotPlugs(frElectricPlugType(frElcSpotDetail))
    }

    private fun calculateDisplayDistance(
        spotLat: String,
        spotLng: String
    ) {
        // The origin is the spot and the destination is the activity's current location, both as
        // "lat,lng" text. Each call registers a new observer on the returned LiveData, tied to the
        // view lifecycle.
        _mapApisViewModel.getTimeBetweenPlace(
            "${spotLat},${spotLng}",
            "${currentActivity.currentLat},${currentActivity.currentLng}",
            MODE_DRIVING
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val mapResponse = result.data as MapBetweenPlaceTime
                    // A missing duration or distance shows "--:--" instead of failing on the
                    // non-null access.
                    if (mapResponse.duration == null)
                        _binding.tvDestinationTime.text = "--:--"
                    else
                        _binding.tvDestinationTime.text =
                            getConvertedHourAndMin(mapResponse.duration!!.set)

                    if (mapResponse.distance == null)
                        _binding.tvTotalDuration.text = "--:--"
                    else
                        _binding.tvTotalDuration.text = mapResponse.distance?.set

                    // The view-spot button is enabled only here, after a successful route
                    // response.
                    _binding.btnViewSpot.isEnabled = true
                }
                is ApiResult.NoData -> {
                    // NoData, Failure and InProgress update only the travel-time text; the
                    // distance text keeps its previous value.
                    _binding.tvDestinationTime.text = "-"
                }
                is ApiResult.Failure -> {
                    _binding.tvDestinationTime.text =
                        getLangResource().getString(R.string.status_failed)
                }
                is ApiResult.InProgress -> {
                    _binding.tvDestinationTime.text =
                        getLangResource().getString(R.string.status_updating)
                }
            }
        }
    }

    ////// API CALLS ////

    private fun navigateToSpot() {
        // Two analytics events are sent before navigating, whether or not a maps app is available.
        sendDataToGoogle("electric spot booking")
        MoEngageData.spotBookingStarted(requireContext(), "electric", "car/xl")

        when (electricCountry) {
            SW_COUNTRY -> navigateToGoogleMap(
                swElcSpotDetail.spotLat.toString(),
                swElcSpotDetail.spotLng.toString()
            )
            FR_COUNTRY -> navigateToGoogleMap(
                frElcSpotDetail.coordonneesxy[0].toDouble().toString(),
                frElcSpotDetail.coordonneesxy[1].toDouble().toString()
            )
        }
    }

    private fun navigateToGoogleMap(lat: String, lng: String) {
        // Builds a turn-by-turn navigation URI with mode=d for driving and pins the intent to the
        // Google Maps package.
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,+$lng&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // When no installed activity can handle the intent, the tap has no visible effect.
        if (mapIntent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(mapIntent)
    }

    private fun getSpotPlugs(stringPlugList: List<String>) {
        // tempList is created afresh for every emission of spotPlugList before passing it to the
        // adapter.
        _globalSettingViewModel.spotPlugList.observe(viewLifecycleOwner) {
            val tempList = arrayListOf<ChargingPlug>()
            stringPlugList.forEach { plug ->
                it.forEach {
                    if (plug == it.thirdPartyMatch) {
                        tempList.add(it)
                    }
                }

            }
            _spotPlugAdapter.add(tempList)
        }

    }


    /* multi ad images functions */

    private fun displayBanner() {
        // Every emission clears the flipper first. A null or empty list leaves it empty, and
        // flipping starts only when at least one banner exists.
        _globalSettingViewModel.advertisementList.observe(viewLifecycleOwner) { listOfBanners ->
            _binding.viewFlipper.removeAllViews()
            if (listOfBanners.isNotNullOrEmpty()) {
                _binding.viewFlipper.startFlipping()
                when {
                    listOfBanners.size == 1 -> {
                        // A single banner is added without an interval or slide animations, since
                        // there is nothing to flip to.
                        flipperImage(listOfBanners[0].bannerAdvertise, false)
                    }
                    listOfBanners.size > 1 -> {
                        listOfBanners.forEach {
                            flipperImage(it.bannerAdvertise)
                        }
                    }
                }
            }
        }
    }

    /**
     * FIT_XY stretches each banner to the flipper's bounds. For multiple images, the same 3000 ms
     * interval and slide animations are reapplied on every add.
     */
    private fun flipperImage(image: String, isMultipleImage: Boolean = true) {
        val view = ImageView(requireContext())
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImage(image)
        _binding.viewFlipper.addView(view)
        if (isMultipleImage) {
            _binding.viewFlipper.flipInterval = 3000
            _binding.viewFlipper.isAutoStart = true
            _binding.viewFlipper.setInAnimation(requireContext(), R.anim.slide_in_right)
            _binding.viewFlipper.setOutAnimation(requireContext(), R.anim.slide_out_left)
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping resumes only when banners were added; onStop halts it so the flipper does not
        // advance while the dialog is not visible.
        if (_binding.viewFlipper.childCount > 0) _binding.viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        _binding.viewFlipper.stopFlipping()
    }
}

/*
 * Drives the home map screen: it loads spots of three kinds (private, street, electric) around a
 * point, groups them by shared coordinates and draws one marker per group, then opens a detail
 * dialog or a multi-spot sheet when a marker is tapped. A search can start from the user's
 * location, a place picked in autocomplete, the "search here" button or a deep link. directApiCall
 * and getCountryFromMapAPi store the search area in AppPreferences, clear the old results and
 * choose the Swiss, French or generic request. Results pass from _genericSpotList through
 * setupSpotDisplayList and initiateDisplayList into _displayGenericSpotList, and setListOfMarkers
 * redraws the map from those groups. Camera callbacks keep the stored centre and radius current
 * and decide when to offer a new search, using the distance field and the activity's last location
 * and zoom as shared state.
 */
package gt.spotiz.com.ui

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import gt.spotiz.com.R
import gt.spotiz.com.adapter.MultiSpotAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgHomeBinding
import gt.spotiz.com.dialog.spotDetail.ElectricSpotDetailDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.dialog.spotDetail.ThirdPartyElectricSpotDetailDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.DisplaySpots
import gt.spotiz.com.model.FrElectricSpotRes
import gt.spotiz.com.model.NearByLocation
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.model.SwElectricSpotRes
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AskCommunitySheet
import gt.spotiz.com.singletons.SpotizMap
import gt.spotiz.com.singletons.UserLocation
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.CipherSecurity
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.MapMarkerBounce
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.getAddress
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.MapApisViewModel
import gt.spotiz.com.viewModels.UserViewModel
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The fragment is its own click, map-ready, marker-click, camera-idle and camera-move-started
 * listener. Camera-idle is registered only when a search starts or markers are drawn, not in
 * onMapReady, so idle events before the first search are not handled.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener {

    /**
     * Assigned in setLayout; every view update in this class goes through it, so no handler may
     * run before the view is inflated.
     */
    private lateinit var _binding: FgHomeBinding
    /**
     * Each view model is built lazily on first access through ViewModelLazy with the store,
     * factory and extras producers given here. This one is used only to delete the user when a
     * spot request answers with the unauthorized code.
     */
    private val _userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class, ActivityStoreProducer1(this), ActivityFactoryProducer3(this), ActivityExtrasProducer2(null, this)
    )
    /**
     * Only handed to the multi-spot adapter; this fragment makes no calls on it itself.
     */
    private val _mapApisViewModel: MapApisViewModel by ViewModelLazy(
        MapApisViewModel::class, ActivityStoreProducer4(this), ActivityFactoryProducer6(this), ActivityExtrasProducer5(null, this)
    )
    /**
     * Supplies the charging plug list and the flag reporting that the user's location was updated.
     */
    private val _globalSettingViewModel: GlobalSettingViewModel by ViewModelLazy(
        GlobalSettingViewModel::class, ActivityStoreProducer7(this), ActivityFactoryProducer9(this), ActivityExtrasProducer8(null, this)
    )
    /**
     * Set in onMapReady; being lateinit, any read before the map is ready throws, so search,
     * marker and camera code all depend on that callback having run.
     */
    lateinit var _map: GoogleMap
    /**
     * One detail dialog shared by all four spot kinds; each open method returns early while it is
     * visible, so a second tap cannot stack dialogs.
     */
    private var dialogInstance: BaseDialogFragment? = null
    /**
     * Copied into every detail bundle as isCountryChanged and passed to the multi-spot sheet;
     * findCurrentLocationSpot resets it to false.
     */
    private var _isCountryChanged = false
    private val markerDraw: MapMarkerBounce by lazy {
        MapMarkerBounce(currentActivity)
    }
    /**
     * NearByLocation results of the generic request, ordered private, street, electric by
     * sortedList and emptied by clearAllList.
     */
    private val _mainNearByLocList = mutableListOf<NearByLocation>()
    /**
     * Staging list of mixed result objects (NearByLocation, SwElectricSpotRes, FrElectricSpotRes).
     * setupSpotDisplayList groups its contents and then empties it, so each batch is grouped once.
     */
    private val _genericSpotList = mutableListOf<Any>()
    /**
     * Marker groups, one per coordinate prefix. They survive between batches of the same search,
     * so later batches can join earlier groups, and are cleared only when a new search starts.
     */
    private val _displayGenericSpotList = mutableListOf<DisplaySpots>()
    private val _chargingPlugList = mutableListOf<ChargingPlug>()
    /**
     * Toggled by the map-view button; here it only chooses that button's tint.
     */
    private var _isFullMapViewActive = false
    /**
     * Threshold in km for offering a new search after the camera moves. It starts at 16.0 and,
     * after each answered request, becomes half the rounded centre-to-northeast distance of the
     * searched viewport. The French request also sends it, in metres, as its radius.
     */
    private var distance = 16.0
    /**
     * While false, calculateDistance does nothing, so no "search here" button appears; it is set
     * false after a place search and true again on the next user drag.
     */
    private var _calculateDistanceOn = true
    /**
     * Lets the location-updated observer in showUserLocation react to its first true value only.
     */
    private var _observeUserLocation = true
    /**
     * Built on first access, with its click callback wrapped in MultiSpotClickListener bound to
     * this fragment.
     */
    private val _multiSpotAdapter : MultiSpotAdapter by lazy {
        MultiSpotAdapter(currentActivity, langResource, _mapApisViewModel, clickListener = MultiSpotClickListener(this))
    }
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val searchPlaceActivityResults = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // Cancelled or empty results are ignored. On success the search runs at the picked place
        // with its address and the place-search flag, and the distance check is switched off so
        // moving the camera there does not offer another search until the user drags the map.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            _binding.tvLoading.visibility = View.VISIBLE
            _binding.cvCommunity.visibility = View.GONE
            val place = Autocomplete.getPlaceFromIntent(data)
            val lat = place.latLng?.latitude.toString()
            val lng = place.latLng?.longitude.toString()
            val placeAddress = place.address
            directApiCall(placeAddress ?: "", true, lat.toDouble(), lng.toDouble())
            _calculateDistanceOn = false
            // Recording the picked place as the last location makes later distance checks measure
            // from it.
            currentActivity.lastLocationLat = lat
            currentActivity.lastLocationLng = lng
        }
    }

    /**
     * The VIEW_ values are matched against the second-to-last deep link segment. ELECTRIC, PRIVATE
     * and STREET are compared with each spot's spotType, and ALL with the stored spot-type filter.
     */
    companion object {
        private const val VIEW_STREET_SPOT = "street"
        private const val VIEW_PRIVATE_SPOT = "private"
        private const val VIEW_ELECTRIC_SPOT = "electric"
        private const val VIEW_THIRD_PARTY_ELECTRIC_SPOT = "thirdPartyElectric"
        const val ELECTRIC = "electric"
        const val PRIVATE = "private"
        const val STREET = "street"
        const val ALL = "all"
        /**
         * Compared with getCountryName's result to pick a request, and written into third-party
         * detail bundles as electricSpotCountry.
         */
        const val SW_COUNTRY = "Switzerland"
        const val FR_COUNTRY = "France"
        /**
         * Number of leading characters of the lat and lng strings that must match for two spots to
         * share one marker.
         */
        const val CUT_LAT_LNG = 6
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FgHomeBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Texts and the plug observer are set up before the map is requested. The location button
     * stays unclickable until a request answers with results or with no data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        getSpotPlugs()
        settingUpMapView()
        clickListeners()
        trackBackUserSpotDetail()
        observeDeepLink()
        _binding.fabLocation.isClickable = false
    }
    /**
     * Each emission is a list whose last element is an encrypted spot id and whose second-to-last
     * element names the spot kind. The id is decrypted, parsed as Int and opened directly; empty
     * lists and unknown kinds do nothing, and a private spot opens with amount "0.00".
     */
    private fun observeDeepLink(){
        currentActivity.deepLink.observe(viewLifecycleOwner){
            it.takeIf {list ->
                list.isNotEmpty()
            }?.let {
                val spotId = it.last()
                println("HEYYYYY : ${it}")
                when(it[it.lastIndex - 1]){
                    VIEW_ELECTRIC_SPOT ->{
                        callElectricSpotApi(CipherSecurity.decryptData(spotId).toInt())
                    }
                    VIEW_PRIVATE_SPOT -> {
                        callPrivateSpotAPi(CipherSecurity.decryptData(spotId).toInt(),"0.00")
                    }
                    VIEW_STREET_SPOT -> {
                        callStreetSpotApi(CipherSecurity.decryptData(spotId).toInt())
                    }
                    else ->{}
                }

            }
        }
    }
    /**
     * Reopens a private spot detail whose bundle the activity kept, then drops that bundle so it
     * opens only once.
     */
    private fun trackBackUserSpotDetail() {
        currentActivity.spotDetailBundle?.let {
            openPrivateSpotDetail(it)
            currentActivity.spotDetailBundle = null
        }
    }

    private fun setupLanguage() {
        _binding.btnSearchHere.text = langResource.getString(R.string.btn_search_here)
        _binding.tvLoading.text = langResource.getString(R.string.tv_loading_spot)
        _binding.tvCommunity.text = langResource.getString(R.string.no_spot_community_text)
    }

    /**
     * The permission callback is registered here but stored on the activity, so the request can be
     * launched from elsewhere while the result is handled in this fragment.
     */
    private fun settingUpMapView() {
        val mapFragment = this.childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        currentActivity.requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                UserLocation.checkGPS(currentActivity)
                // After a grant, the last network location is used only when no near-by search
                // point is stored yet (stored lat 0.0); it then becomes the user's location and a
                // search runs there. A null last location leaves everything as it was.
                val locationManager = currentActivity
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val location = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    if (AppPreferences.getNearByLocationData(requireContext()).lat.toDouble() == 0.0) {
                        AppPreferences.setSpotizLocation(
                            SpotizLatLng(
                                latitude.toString(),
                                longitude.toString()), currentActivity)
                        findCurrentLocationSpot()
                    }
                }
            } else {
                currentActivity.displayDialog()
            }
        }
        // getMapAsync calls onMapReady later on the main thread. If the layout holds no fragment
        // with this id, mapFragment is null and no map callback arrives.
        mapFragment?.getMapAsync(this)
    }

    private fun clickListeners() {
        _binding.fabLocation.setOnClickListener(this)
        _binding.btnSearchHere.setOnClickListener(this)
        _binding.fabMapView.setOnClickListener(this)
        _binding.cvCommunity.setOnClickListener(this)
    }

    /**
     * Zoom is held between 12 and 22. The my-location layer is turned on only with permission,
     * because the map throws a SecurityException otherwise. The near-by observer and the first
     * search start only here, since both need _map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setMinZoomPreference(12f)
        googleMap.setMaxZoomPreference(22f)
        _map = setupMapReady(googleMap)
        if (Permission.isLocationPermissionGranted(requireContext())) {
            _map.isMyLocationEnabled = true
        }
        observeNearByLocation()
        showUserLocation()
    }

    /**
     * If a current location is already stored (latitude not 0.0) the search starts at once;
     * otherwise it waits for the settings view model to report an updated location and searches on
     * the first true value only.
     */
    private fun showUserLocation() {
        if (AppPreferences.getSpotizLocation(requireContext()).currentLat.toDouble() != 0.0)
            findCurrentLocationSpot()
        else
            _globalSettingViewModel.userUpdatedLocationLiveData.observe(viewLifecycleOwner) {
                if (it && _observeUserLocation) {
                    findCurrentLocationSpot()
                    _observeUserLocation = false
                }
            }
    }

    private fun observeNearByLocation() {
        // The observer is bound to the view lifecycle, so it is active only while the view is
        // started and is removed with the view.
        observeNearByLocationChanges()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Searches the area the camera last settled on, using the centre stored by
            // onCameraIdle. Saving the zoom first lets calculateDistance compare later zoom levels
            // against it.
            R.id.btn_search_here -> {
                _binding.fabLocation.isClickable = false
                _binding.cvCommunity.visibility = View.GONE
                currentActivity.lastZoomLevel = _map.cameraPosition.zoom
                _binding.btnSearchHere.visibility = View.GONE
                _binding.tvLoading.visibility = View.VISIBLE
                val lat = AppPreferences.getNearByLocationData(requireContext()).lat.toDouble()
                val lng = AppPreferences.getNearByLocationData(requireContext()).lng.toDouble()
                getCountryFromMapAPi(
                    getCountryName(lat, lng),
                    LatLng(lat, lng)
                )
            }
            R.id.fab_map_view -> {
                // Flips the flag; the tint shows the new state and the activity switches the home
                // views.
                _isFullMapViewActive = _isFullMapViewActive != true
                if (_isFullMapViewActive) {
                    _binding.fabMapView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.private_icon_color
                        )
                    )
                } else {
                    _binding.fabMapView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.fade_background
                        )
                    )
                }
                currentActivity.visibilityOfHomeViews()
            }
            // Sets the last location to the user's stored position before searching, so the next
            // distance check measures from there.
            R.id.fab_location -> {
                _binding.fabLocation.isClickable = false
                _binding.cvCommunity.visibility = View.GONE
                currentActivity.lastLocationLat =
                    AppPreferences.getSpotizLocation(requireContext()).currentLat
                currentActivity.lastLocationLng =
                    AppPreferences.getSpotizLocation(requireContext()).currentLng
                currentActivity.lastZoomLevel = _map.cameraPosition.zoom
                findCurrentLocationSpot()
                _binding.tvLoading.visibility = View.VISIBLE
            }
            R.id.cv_community -> {
                // Opens the community sheet with HomeFragmentOnClickCallback as its data callback.
                AskCommunitySheet(
                    onDataTransfer = HomeFragmentOnClickCallback
                ).show(this.parentFragmentManager, "askCommunity")
            }
        }
    }

    /**
     * Searches at the stored user location with an empty address and no place-search flag.
     * directApiCall first darkens the location button, and the tint set afterwards here is the one
     * that remains.
     */
    private fun findCurrentLocationSpot() {
        _isCountryChanged = false
        directApiCall(
            lat = AppPreferences.getSpotizLocation(requireContext()).currentLat.toDouble(),
            lng = AppPreferences.getSpotizLocation(requireContext()).currentLng.toDouble()
        )
        _binding.fabLocation.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.private_icon_color
            )
        )
    }

    /**
     * The tag is "id,type,lat,lng", plus ",price" for single private spots, as written in
     * setListOfMarkers; fields are read by position. Every group whose lat and lng strings equal
     * the tag's is acted on. Returning true consumes the tap, so the map skips its default info
     * window and camera move.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val splitTag: List<String>? = marker.tag?.toString()?.split(",")
        if (splitTag != null) {
            val spotId = splitTag[0]
            val spotLat = splitTag[2]
            val spotLng = splitTag[3]
            for (item in _displayGenericSpotList) {
                // Electric groups are de-duplicated by trying each id type in turn: a cast that
                // fails on any element throws, and the next id type is tried.
                val privateSpotListFiltered = when (item.spotType) {
                    ELECTRIC -> {
                        try {
                            item.spotList.distinctBy { (it as FrElectricSpotRes).recordId }
                        }catch (e: Exception){
                            try {
                                item.spotList.distinctBy { (it as SwElectricSpotRes).id }
                            }catch (e: Exception){
                                item.spotList.distinctBy { (it as NearByLocation).spotId }
                            }
                        }
                    }
                    PRIVATE -> {
                        item.spotList.distinctBy { (it as NearByLocation).spotId }
                    }
                    STREET -> {
                        item.spotList.distinctBy { (it as NearByLocation).spotId }
                    }
                    else -> listOf()
                }
                // A group with one distinct spot opens its detail dialog; with more, the
                // multi-spot sheet gets all of them, the plug list and the address of the stored
                // search centre.
                if (item.spotLat == spotLat && item.spotLng == spotLng) {
                    if (privateSpotListFiltered.size == 1) {
                        when (item.spotType) {
                            ELECTRIC -> {
                                // Swiss and French results open from their own data; own-network
                                // electric spots are loaded by id.
                                if (privateSpotListFiltered[0] is FrElectricSpotRes ){
                                    callThirdPartyElectricSpot(privateSpotListFiltered[0])
                                }
                                else if(privateSpotListFiltered[0] is SwElectricSpotRes){
                                    callThirdPartyElectricSpot(privateSpotListFiltered[0])
                                }
                                else if(privateSpotListFiltered[0] is NearByLocation){
                                    callElectricSpotApi(spotId.toInt())
                                }
                                else{
                                    callElectricSpotApi(spotId.toInt())
                                }
                            }
                            PRIVATE -> {
                                // The fifth tag field is the price, written only on single
                                // private-spot markers, which are the markers this branch handles.
                                callPrivateSpotAPi(spotId.toInt(), splitTag[4])
                            }
                            STREET -> {
                                callStreetSpotApi(spotId.toInt())
                            }
                        }
                    } else {
                        currentActivity.openMultiSpotSheetWithDetail(
                            privateSpotListFiltered,
                            _chargingPlugList,
                            requireContext().getAddress(
                                getSetNearByLocData().lat.toDouble(),
                                getSetNearByLocData().lng.toDouble()),
                            _multiSpotAdapter,
                            _isCountryChanged
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Each detail bundle carries the id as a String with the country-changed flag; the private
     * bundle adds the amount shown on the marker.
     */
    internal fun callPrivateSpotAPi(spotId: Int, spotAmount: String) {
        val bundle = Bundle()
        bundle.putString("spot_id", spotId.toString())
        bundle.putBoolean("isCountryChanged", _isCountryChanged)
        bundle.putString("amount",spotAmount)
        openPrivateSpotDetail(bundle)
    }

    internal fun callStreetSpotApi(spotId: Int) {
        val bundle = Bundle()
        bundle.putString("spot_id", spotId.toString())
        bundle.putString("spot-type", "street")
        bundle.putBoolean("isCountryChanged", _isCountryChanged)
        openStreetSpotDetail(bundle)
    }

    internal fun callElectricSpotApi(spotId: Int) {
        val bundle = Bundle()
        bundle.putString("spot_id", spotId.toString())
        bundle.putString("spot-type", "electric")
        bundle.putBoolean("isCountryChanged", _isCountryChanged)
        openElectricSpotDetail(bundle)
    }

    /**
     * Only Swiss and French result objects open a dialog; any other value is ignored. The raw
     * record goes in as Serializable under spot-data, together with its country name.
     */
    internal fun callThirdPartyElectricSpot(spotId: Any) {
        if(spotId is SwElectricSpotRes){
            val bundle = Bundle()
            bundle.putSerializable("spot-data", spotId.detail)
            bundle.putString("spot_id", spotId.id.toString())
            bundle.putString("spot-type", "electric")
            bundle.putString("electricSpotCountry", SW_COUNTRY)
            bundle.putBoolean("isCountryChanged", _isCountryChanged)
            openThirdPartyElectricSpotDetail(bundle)
        }
        else if (spotId is FrElectricSpotRes){
            val bundle = Bundle()
            bundle.putSerializable("spot-data",
                spotId.frElectricSpot)
            bundle.putString("spot_id", spotId.recordId)
            bundle.putString("spot-type", "electric")
            bundle.putString("electricSpotCountry", FR_COUNTRY)
            bundle.putBoolean("isCountryChanged", _isCountryChanged)
            openThirdPartyElectricSpotDetail(bundle)
        }
    }

    /**
     * Stores the new viewport centre, its address and a radius as the near-by search point,
     * refreshes the activity header, then decides whether to offer a search. The radius is half
     * the rounded centre-to-northeast distance: centre (46.00, 6.00) and corner (46.05, 6.08) are
     * about 8.3 km apart, which rounds to 8, so the radius is 4.0.
     */
    override fun onCameraIdle() {
        val centerLoc: LatLng = _map.projection.visibleRegion.latLngBounds.center
        val latitude = centerLoc.latitude
        val longitude = centerLoc.longitude
        val topLatLng = _map.projection.visibleRegion.latLngBounds.northeast
        val radius = calculateDistanceInKm(latitude,topLatLng.latitude,longitude,topLatLng.longitude) / 2
        AppPreferences.addNearByLocationData(getSetNearByLocData(
            latitude = latitude.toString(),
            longitude = longitude.toString(),
            distance = radius.toString(),
            address = requireContext().getAddress(centerLoc.latitude,centerLoc.longitude),
            isPlaceSearch = false
        ),requireContext())
        currentActivity.updateDateTimeAndPlaceName()
        calculateDistance(latitude,longitude)
    }

    /**
     * Compares the new centre with the activity's last searched point, and the zoom with the last
     * saved zoom. Zooming out by 0.25 or more shows the button; otherwise it shows only when the
     * centre moved further than distance. Example: distance 4.0, last zoom 15, now 14.9, moved 6
     * km; the zoom change is 0.1 and 4.0 < 6, so the button shows. The community card is hidden
     * whenever the button appears.
     */
    private fun calculateDistance(newLat: Double, newLng: Double) {
        if (_calculateDistanceOn) {
            val d = calculateDistanceInKm(
                currentActivity.lastLocationLat.toDouble(),
                newLat,
                currentActivity.lastLocationLng.toDouble(),
                newLng
            )
            val zoom = abs(currentActivity.lastZoomLevel - _map.cameraPosition.zoom)
            if (currentActivity.lastZoomLevel > _map.cameraPosition.zoom) {
                if (zoom >= 0.25f) {
                    _binding.cvCommunity.visibility = View.GONE
                    _binding.btnSearchHere.visibility = View.VISIBLE
                } else {
                    if (distance < d) {
                        _binding.cvCommunity.visibility = View.GONE
                        _binding.btnSearchHere.visibility = View.VISIBLE
                    } else {
                        _binding.btnSearchHere.visibility = View.GONE
                    }
                }
            } else {
                if (distance < d || (distance < d && currentActivity.lastZoomLevel < _map.cameraPosition.zoom)) {
                    _binding.cvCommunity.visibility = View.GONE
                    _binding.btnSearchHere.visibility = View.VISIBLE
                } else {
                    _binding.btnSearchHere.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stores the viewport corners, resets the last location to the search point, clears old
     * results and markers and re-registers camera-idle. It then picks a request: with hourly
     * pricing and an electric or all filter, Switzerland and France get their own electric
     * requests and any other country gets the generic one; every other filter uses the generic
     * request.
     */
    private fun getCountryFromMapAPi(
        country: String,
        latLng: LatLng
    ) {
        val topLatLng = _map.projection.visibleRegion.latLngBounds.northeast
        val bottomLatLng = _map.projection.visibleRegion.latLngBounds.southwest
        AppPreferences.addNearByLocationData(
            getSetNearByLocData(
                topLat = topLatLng.latitude.toString(),
                topLng = topLatLng.longitude.toString(),
                bottomLat = bottomLatLng.latitude.toString(),
                bottomLng = bottomLatLng.longitude.toString()
            ), requireContext()
        )
        _binding.btnSearchHere.visibility = View.GONE
        currentActivity.lastLocationLat = latLng.latitude.toString()
        currentActivity.lastLocationLng = latLng.longitude.toString()
        clearAllList()
        _map.setOnCameraIdleListener(this)
        if (nearByLocation().priceType == "hourly" && nearByLocation().spotType.let { it == ELECTRIC || it == ALL }) {
            if (country == SW_COUNTRY)
                // A pending plug filter is sent once, then the activity flag is reset, so the next
                // search is unfiltered.
                if (currentActivity.isFilterElectricSpots) {
                    callSwElectricSpotApi(
                        plug = AppPreferences.getNearByLocationData(requireContext()).thirdPartyPlug,
                        latLng = latLng,
                        top = topLatLng,
                        bottom = bottomLatLng
                    )
                    currentActivity.isFilterElectricSpots = false
                } else {
                    callSwElectricSpotApi(
                        latLng = latLng,
                        top = topLatLng,
                        bottom = bottomLatLng
                    )
                }
            else if (country == FR_COUNTRY) {
                if (currentActivity.isFilterElectricSpots) {
                    callFrElectricSpotApi(
                        plug = AppPreferences.getNearByLocationData(requireContext()).thirdPartyPlug,
                        latLng = latLng,
                        top = topLatLng,
                        bottom = bottomLatLng
                    )
                    currentActivity.isFilterElectricSpots = false
                } else {
                    callFrElectricSpotApi(
                        latLng = latLng,
                        top = topLatLng,
                        bottom = bottomLatLng
                    )
                }
            } else
                callApi(
                    latLng = latLng,
                    topLatLng = topLatLng,
                    bottomLatLng = bottomLatLng
                )
        } else {
            callApi(
                latLng = latLng,
                topLatLng = topLatLng,
                bottomLatLng = bottomLatLng
            )
        }
    }

    /**
     * Normalises the stored radius before the request: "0" becomes "1.5", and "400" is replaced by
     * half the viewport's centre-to-corner distance; any other value is sent as stored.
     */
    private fun callApi(
        latLng: LatLng,
        topLatLng: LatLng,
        bottomLatLng: LatLng
    ) {
        when (getSetNearByLocData().distance) {
            "0" -> {
                AppPreferences.addNearByLocationData(getSetNearByLocData(distance = "1.5"), requireContext())
            }
            "400" -> {
                val d = calculateDistanceInKm(
                    latLng.latitude,
                    topLatLng.latitude,
                    latLng.longitude,
                    topLatLng.longitude
                ) / 2
                AppPreferences.addNearByLocationData(getSetNearByLocData(distance = d.toString()), requireContext())
            }
        }
        // Only the spots LiveData is observed here and the electric one is ignored; the observer
        // follows the view lifecycle.
        dashBoardViewModel.combineApiSwCallOfSpots(
            AppPreferences.getNearByLocationData(requireContext()),
            "",
            latLng,
            topLatLng,
            bottomLatLng
        ) { spots, _ ->
            spots.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        // A list holds raw maps, each turned into NearByLocation by a Gson round
                        // trip through JSON. A Double is a status code, and the unauthorized code
                        // deletes the local user and API token; any other payload shows a server
                        // error.
                        if (it.data is List<*>) {
                            currentActivity.noSpot = false
                            _binding.fabLocation.isClickable = true
                            _binding.btnSearchHere.visibility = View.GONE
                            _binding.cvCommunity.visibility = View.GONE
                            val d = calculateDistanceInKm(
                                latLng.latitude,
                                topLatLng.latitude,
                                latLng.longitude,
                                topLatLng.longitude
                            )
                            // After results the radius becomes half the viewport distance and
                            // distance follows it, so the "search here" threshold tracks the area
                            // just searched.
                            AppPreferences.addNearByLocationData(
                                getSetNearByLocData(distance = (d / 2).toString()),
                                requireContext()
                            )
                            distance = AppPreferences.getNearByLocationData(requireContext()).distance.toDouble()
                            currentActivity.lastLocationLat = latLng.latitude.toString()
                            currentActivity.lastLocationLng = latLng.longitude.toString()
                            Log.d("distance", it.data.toString())
                            sortedList(it.data.map { hashMap ->
                                Gson().fromJson(
                                    Gson().toJson(hashMap),
                                    NearByLocation::class.java
                                )
                            })
                            setupSpotDisplayList()
                        } else if (it.data is Double) {
                            when (it.data) {
                                Constants.UNAUTHORIZED_CODE -> {
                                    _userViewModel.deleteUser()
                                    AppPreferences.clearPreferenceOfUserApiToken(requireContext())
                                }
                            }
                        } else {
                            showToast(
                                langResource.getString(R.string.server_error)
                            )
                        }
                    }
                    is ApiResult.Failure -> {
                        // On failure, loading is hidden and the activity subscription, which
                        // directApiCall disabled, is re-enabled.
                        _binding.tvLoading.visibility = View.GONE
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                        currentActivity.enableSubscription()
                    }
                    is ApiResult.NoData -> {
                        // With no data the community card shows, and the no-spot sheet opens for
                        // the address only if the point is not 0.0, no walkthrough is showing and
                        // a location provider is on.
                        _binding.fabLocation.isClickable = true
                        _binding.tvLoading.visibility = View.GONE
                        _binding.cvCommunity.visibility = View.VISIBLE
                        if (latLng.latitude != 0.0 && !AppPreferences.isWalkthroughShow && UserLocation.isProviderEnabled())
                            currentActivity.openNoSpotSheet(requireContext().getAddress(latLng.latitude,latLng.longitude))
                        currentActivity.enableSubscription()
                        val d = calculateDistanceInKm(
                            latLng.latitude,
                            topLatLng.latitude,
                            latLng.longitude,
                            topLatLng.longitude
                        )
                        AppPreferences.addNearByLocationData(
                            getSetNearByLocData(distance = (d / 2).toString()),
                            requireContext()
                        )
                        distance = AppPreferences.getNearByLocationData(requireContext()).distance.toDouble()
                        currentActivity.lastLocationLat = latLng.latitude.toString()
                        currentActivity.lastLocationLng = latLng.longitude.toString()
                    }
                    is ApiResult.InProgress -> {
                        _binding.tvLoading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Rebuilds the main list in the order private, street, electric, dropping any other type, then
     * copies it into the staging list. clearAllList also empties the map and the display groups,
     * so a generic result replaces everything shown.
     */
    private fun sortedList(listOfLocation : List<NearByLocation>){
        clearAllList()
        _mainNearByLocList.run {
            this.addAll(listOfLocation.filter { it.spotType == PRIVATE })
            this.addAll(listOfLocation.filter { it.spotType == STREET })
            this.addAll(listOfLocation.filter { it.spotType == ELECTRIC })
        }
        _genericSpotList.addAll(_mainNearByLocList)
    }

    /**
     * Observes the electric results first; the generic spots LiveData is observed only after
     * electric data or no data arrives, so own spots are appended and grouped after the Swiss
     * ones. plug stays empty unless a plug filter was chosen.
     */
    private fun callSwElectricSpotApi(
        plug: String = "",
        latLng: LatLng,
        top: LatLng,
        bottom: LatLng
    ) {
        dashBoardViewModel.combineApiSwCallOfSpots(
            AppPreferences.getNearByLocationData(requireContext()),
            plug,
            latLng,
            top,
            bottom
        ) { spots, electricSpots ->
            electricSpots.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        _binding.fabLocation.isClickable = true
                        _binding.btnSearchHere.visibility = View.GONE
                        val d = calculateDistanceInKm(
                            latLng.latitude,
                            top.latitude,
                            latLng.longitude,
                            top.longitude
                        )
                        AppPreferences.addNearByLocationData(
                            getSetNearByLocData(distance = (d / 2).toString()),
                            requireContext()
                        )
                        distance = AppPreferences.getNearByLocationData(requireContext()).distance
                            .toDouble()
                        currentActivity.lastLocationLat = latLng.latitude.toString()
                        currentActivity.lastLocationLng = latLng.longitude.toString()
                        // Electric results arrive already typed and are grouped and drawn before
                        // the generic list is requested.
                        _genericSpotList.addAll(it.data as List<Any>)
                        setupSpotDisplayList()
                        // An empty electric list shows the community card and may open the no-spot
                        // sheet, even if generic spots arrive later.
                        if (it.data.isEmpty()) {
                            _binding.cvCommunity.visibility = View.VISIBLE
                            if (latLng.latitude != 0.0 && !AppPreferences.isWalkthroughShow && UserLocation.isProviderEnabled())
                                currentActivity.openNoSpotSheet(requireContext().getAddress(latLng.latitude,latLng.longitude))
                        }
                        else
                            currentActivity.noSpot = false
                        // Generic spots join the existing groups because the display list is not
                        // cleared between batches; setListOfMarkers then redraws every group.
                        spots.observe(viewLifecycleOwner) { res ->
                            when (res) {
                                is ApiResult.Success -> {
                                    _genericSpotList.addAll((res.data as? List<*>).orEmpty().map { hashMap ->
                                        Gson().fromJson(
                                            Gson().toJson(hashMap),
                                            NearByLocation::class.java
                                        )
                                    })
                                    setupSpotDisplayList()
                                }
                                is ApiResult.Failure -> {
                                    requireView().showSnack(
                                        langResource.getString(R.string.server_error),
                                        false,
                                        true
                                    )
                                    currentActivity.enableSubscription()
                                    _binding.tvLoading.visibility = View.INVISIBLE
                                }
                                else -> {}
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                        currentActivity.enableSubscription()
                        _binding.tvLoading.visibility = View.INVISIBLE
                    }
                    is ApiResult.NoData -> {
                        // With no electric data the button and subscription are still re-enabled
                        // and the radius stored before the generic spots are requested; this
                        // branch leaves the last location unchanged.
                        _binding.fabLocation.isClickable = true
                        currentActivity.enableSubscription()
                        _binding.tvLoading.visibility = View.INVISIBLE
                        val d = calculateDistanceInKm(
                            latLng.latitude,
                            top.latitude,
                            latLng.longitude,
                            top.longitude
                        )
                        AppPreferences.addNearByLocationData(
                            getSetNearByLocData(distance = (d / 2).toString()),
                            requireContext()
                        )
                        distance = AppPreferences.getNearByLocationData(requireContext()).distance
                            .toDouble()
                        spots.observe(viewLifecycleOwner) { res ->
                            when (res) {
                                is ApiResult.Success -> {
                                    _genericSpotList.addAll((res.data as? List<*>).orEmpty().map { hashMap ->
                                        Gson().fromJson(
                                            Gson().toJson(hashMap),
                                            NearByLocation::class.java
                                        )
                                    })
                                    setupSpotDisplayList()
                                }
                                is ApiResult.Failure -> {
                                    requireView().showSnack(
                                        langResource.getString(R.string.server_error),
                                        false,
                                        true
                                    )
                                    currentActivity.enableSubscription()
                                    _binding.tvLoading.visibility = View.INVISIBLE
                                }
                                else -> {}
                            }
                        }
                    }
                    is ApiResult.InProgress -> {
                    }
                    else -> {
                        // Any other state except InProgress stops the loading text and re-enables
                        // the subscription.
                        currentActivity.enableSubscription()
                        _binding.tvLoading.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The radius sent is "lat,lng,metres", taken from distance as left by the previous answer: at
     * (48.85, 2.35) with distance 4.0 it is "48.85,2.35,4000.0", and on the first search distance
     * is 16.0, giving 16000.0.
     */
    private fun callFrElectricSpotApi(
        plug: String = "",
        latLng: LatLng,
        top: LatLng,
        bottom: LatLng
    ) {
        //NOTE: France API call is using distance number
        val distanceParams = "${latLng.latitude}," + "${latLng.longitude}," + (distance * 1000)
        // As on the Swiss path, electric results are observed first, and generic spots wait for an
        // electric list result or no data.
        dashBoardViewModel.combineApiFRCallOfSpots(
            AppPreferences.getNearByLocationData(requireContext()),
            plug,
            distanceParams
        ) { spots, electricSpots ->
            electricSpots.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        if (it.data is List<*>) {
                            _binding.fabLocation.isClickable = true
                            _binding.btnSearchHere.visibility = View.GONE
                            val d = calculateDistanceInKm(
                                latLng.latitude,
                                top.latitude,
                                latLng.longitude,
                                top.longitude
                            )
                            AppPreferences.addNearByLocationData(
                                getSetNearByLocData(distance = (d / 2).toString()),
                                requireContext()
                            )
                            distance = AppPreferences.getNearByLocationData(requireContext()).distance
                                .toDouble()
                            currentActivity.lastLocationLat = latLng.latitude.toString()
                            currentActivity.lastLocationLng = latLng.longitude.toString()
                            _genericSpotList.addAll(it.data as List<Any>)
                            setupSpotDisplayList()
                            spots.observe(viewLifecycleOwner) { res ->
                                when (res) {
                                    is ApiResult.Success -> {
                                        _genericSpotList.addAll((res.data as? List<*>).orEmpty().map { hashMap ->
                                            Gson().fromJson(
                                                Gson().toJson(hashMap),
                                                NearByLocation::class.java
                                            )
                                        })
                                        setupSpotDisplayList()
                                    }
                                    is ApiResult.Failure -> {
                                        requireView().showSnack(
                                            langResource.getString(R.string.server_error),
                                            false,
                                            true
                                        )
                                        currentActivity.enableSubscription()
                                        _binding.tvLoading.visibility = View.INVISIBLE
                                    }
                                    is ApiResult.NoData -> {
                                        // When the generic request has no data, the card and the
                                        // no-spot sheet depend on whether the French electric list
                                        // was empty.
                                        if (it.data.isEmpty()) {
                                            _binding.cvCommunity.visibility = View.VISIBLE
                                            if (latLng.latitude != 0.0 && !AppPreferences.isWalkthroughShow && UserLocation.isProviderEnabled())
                                                currentActivity.openNoSpotSheet(requireContext().getAddress(latLng.latitude,latLng.longitude))
                                        }
                                        else
                                            currentActivity.noSpot = false
                                    }
                                    else -> {}
                                }
                            }
                        } else if (it.data is Double) {
                            when (it.data) {
                                Constants.UNAUTHORIZED_CODE -> {
                                    _userViewModel.deleteUser()
                                    AppPreferences.clearPreferenceOfUserApiToken(requireContext())
                                }
                            }
                        } else {
                            showToast(
                                langResource.getString(R.string.server_error)
                            )
                        }
                    }

                    is ApiResult.Failure -> {
                        _binding.tvLoading.visibility = View.GONE
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                        currentActivity.enableSubscription()
                    }

                    is ApiResult.NoData -> {
                        // With no French data the last location is still set and the radius
                        // stored, and the generic spots are requested.
                        _binding.fabLocation.isClickable = true
                        _binding.tvLoading.visibility = View.GONE
                        currentActivity.enableSubscription()
                        currentActivity.lastLocationLat = latLng.latitude.toString()
                        currentActivity.lastLocationLng = latLng.longitude.toString()
                        val d = calculateDistanceInKm(
                            latLng.latitude,
                            top.latitude,
                            latLng.longitude,
                            top.longitude
                        )
                        AppPreferences.addNearByLocationData(
                            getSetNearByLocData(distance = (d / 2).toString()),
                            requireContext()
                        )
                        distance = AppPreferences.getNearByLocationData(requireContext()).distance
                            .toDouble()
                        spots.observe(viewLifecycleOwner) { res ->
                            when (res) {
                                is ApiResult.Success -> {
                                    _genericSpotList.addAll((res.data as? List<*>).orEmpty().map { hashMap ->
                                        Gson().fromJson(
                                            Gson().toJson(hashMap),
                                            NearByLocation::class.java
                                        )
                                    })
                                    setupSpotDisplayList()
                                }
                                is ApiResult.Failure -> {
                                    requireView().showSnack(
                                        langResource.getString(R.string.server_error),
                                        false,
                                        true
                                    )
                                    currentActivity.enableSubscription()
                                    _binding.tvLoading.visibility = View.INVISIBLE
                                }
                                else -> {}
                            }
                        }
                    }

                    is ApiResult.InProgress -> {
                        _binding.tvLoading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupSpotDisplayList(){
        if (_genericSpotList.isNotEmpty()) {
            _genericSpotList.forEach {
                if (it is NearByLocation) {
                    initiateDisplayList(
                        newSpotLat = it.spotLat,
                        newSpotLng = it.spotLng,
                        spotType = it.spotType,
                        spotId = it.spotId.toString(),
                        originalSpotObject = it
                    )
                }
                else if (it is SwElectricSpotRes){
                    initiateDisplayList(
                        newSpotLat = it.detail.spotLat.toString(),
                        newSpotLng = it.detail.spotLng.toString(),
                        spotType = ELECTRIC,
                        spotId = it.id.toString(),
                        originalSpotObject = it
                    )
                }
                else if (it is FrElectricSpotRes){
                    initiateDisplayList(
                        newSpotLat = it.frElectricSpot.coordonneesxy[0].toDouble().toString(),
                        newSpotLng = it.frElectricSpot.coordonneesxy[1].toDouble().toString(),
                        spotType = ELECTRIC,
                        spotId = it.recordId,
                        originalSpotObject = it
                    )
                }
            }
            _genericSpotList.clear()
            setListOfMarkers()
        } else {
            currentActivity.enableSubscription()
            _binding.tvLoading.visibility = View.GONE
        }
    }

    private fun setListOfMarkers() {
        // Every group is drawn again (a later batch may join an earlier group), so the last drawing goes first.
        _map.clear()
        // Each group's list is de-duplicated before counting, so a spot that arrived in two
        // batches counts once in the label.
        _displayGenericSpotList.forEachIndexed { index, item ->
            var distinctSpots = listOf<Any>()
            distinctSpots = when (item.spotType) {
                ELECTRIC -> {
                    // Electric groups try French ids, then Swiss ids, then a key prefixed by
                    // source type, so a group mixing sources still de-duplicates without a failed
                    // cast.
                    try {
                        item.spotList.distinctBy { (it as FrElectricSpotRes).recordId }
                    }catch (e: Exception){
                        try {
                            item.spotList.distinctBy { (it as SwElectricSpotRes).id }
                        }catch (e: Exception){
                            item.spotList.distinctBy { spot ->
                                when (spot) {
                                    is FrElectricSpotRes -> "fr-${spot.recordId}"
                                    is SwElectricSpotRes -> "sw-${spot.id}"
                                    is NearByLocation -> "spot-${spot.spotId}"
                                    else -> spot
                                }
                            }
                        }
                    }
                }
                PRIVATE -> {
                    item.spotList.distinctBy { (it as NearByLocation).spotId }
                }
                STREET -> {
                    item.spotList.distinctBy { (it as NearByLocation).spotId }
                }

                else -> listOf()
            }
            val spotLat = item.spotLat
            val spotLng = item.spotLng
            val multipleSpot = langResource.getString(R.string.tv_heading_spots)
            when (item.spotType) {
                ELECTRIC -> {
                    // One electric spot gets an unlabelled marker; several get a different layout
                    // labelled with their count.
                    when(distinctSpots.size){
                        0,1 -> {
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                "",
                                R.layout.custom_electric_spot_back,
                                "${item.spotId},${item.spotType},$spotLat,$spotLng",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                        else ->{
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                distinctSpots.size.toString(),
                                R.layout.custom_empty_electric_spot_back,
                                "${item.spotId},${item.spotType},$spotLat,$spotLng",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                    }
                }
                PRIVATE -> {
                    when (distinctSpots.size) {
                        0, 1 -> {
                            // A single private spot shows its currency icon and price, and the
                            // price is added to the tag as a fifth field for onMarkerClick.
                            val spot = distinctSpots[0] as NearByLocation
                            val spotPrices = getSpotPrices(spot)
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                "${spot.currencyIcon.forHtmlText()} $spotPrices",
                                R.layout.custom_private_spot_back,
                                "${item.spotId},${item.spotType},${spotLat},${spotLng},${spotPrices}",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                        else -> {
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                "${distinctSpots.size} $multipleSpot",
                                R.layout.custom_private_spot_back,
                                "${item.spotId},${item.spotType},$spotLat,$spotLng",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                    }
                }
                STREET -> {
                    when (distinctSpots.size) {
                        0, 1 -> {
                            // A single street spot is labelled with its timeAgo text.
                            val spot = distinctSpots[0] as NearByLocation
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                spot.timeAgo,
                                R.layout.custom_street_spot_back,
                                "${item.spotId},${item.spotType},$spotLat,$spotLng",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                        else -> {
                            SpotizMap.addSpotMarker(
                                currentActivity,
                                _map,
                                spotLat,
                                spotLng,
                                "${distinctSpots.size} $multipleSpot",
                                R.layout.custom_street_spot_back,
                                "${item.spotId},${item.spotType},$spotLat,$spotLng",
                            ).run {
                                markerDraw.onMarkerClick(this)
                            }
                        }
                    }
                }
            }
            // Loading ends and the subscription is re-enabled once the last group is drawn; with
            // no groups neither happens here.
            if (index == _displayGenericSpotList.lastIndex) {
                currentActivity.enableSubscription()
                _binding.tvLoading.visibility = View.GONE
            }
        }
        // The camera-idle listener is also registered when a search starts, so radius storage and
        // the "search here" check run whatever the first result set is.
        _map.setOnCameraIdleListener(this)
    }

    private fun setupAddress(centerLoc : LatLng) : String{
        val address = requireContext().getAddress(centerLoc.latitude, centerLoc.longitude)
        if (address == "") {
            return langResource.getString(R.string.search_spot_hint)
        }
        return address
    }

    private fun getSpotPlugs() {
        _chargingPlugList.clear()
        // Each emission is appended to the plug list, which is cleared only when getSpotPlugs
        // runs.
        _globalSettingViewModel.spotPlugList.observe(viewLifecycleOwner) {
            _chargingPlugList.addAll(it)
        }
    }
    private fun clearAllList(){
        // Also removes every marker, so callers must run after onMapReady.
        _map.clear()
        _mainNearByLocList.clear()
        _genericSpotList.clear()
        _displayGenericSpotList.clear()
    }

    /**
     * Adds the spot to every existing group whose lat and lng strings share the first CUT_LAT_LNG
     * characters, or else starts a new group typed and keyed by this spot. Example: "46.20441" and
     * "46.20449" both cut to "46.204" and join. The cut counts characters, so more digits before
     * the point leave fewer decimals compared. A group keeps the type of its first spot even when
     * spots of another type join it.
     */
    private fun initiateDisplayList(
        newSpotLat: String,
        newSpotLng: String,
        spotType: String,
        spotId: String,
        originalSpotObject: Any
    ) {
        var addedSpot = false
        if (_displayGenericSpotList.isNotNullOrEmpty()) {
            _displayGenericSpotList.forEach {
                if (it.spotLat.take(CUT_LAT_LNG) == newSpotLat.take(CUT_LAT_LNG) &&
                    it.spotLng.take(CUT_LAT_LNG) == newSpotLng.take(CUT_LAT_LNG)
                ) {
                    it.spotList.add(originalSpotObject)
                    addedSpot = true
                }
            }
        }
        if(!addedSpot) {
            val displaySpot =
                DisplaySpots(
                    spotLat = newSpotLat,
                    spotLng = newSpotLng,
                    spotType = spotType,
                    spotId = spotId
                )
            displaySpot.spotList.add(originalSpotObject)
            if (!_displayGenericSpotList.contains(displaySpot)) {
                _displayGenericSpotList.add(displaySpot)
            }
        }
    }

    /**
     * Any camera move hides the button. Reason 1 is REASON_GESTURE: a user drag darkens the
     * location button and turns the distance check back on after a place search.
     */
    override fun onCameraMoveStarted(reason: Int) {
        _binding.btnSearchHere.visibility = View.GONE
        if (reason == 1){
            _binding.fabLocation.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_background))
            _calculateDistanceOn = true
        }
    }

    /**
     * Starts a search at lat and lng, which default to the activity's last location. It disables
     * the activity subscription until the results end, stores the point, address and place-search
     * flag, and sets the zoom for the point. The request is posted to the main looper with no
     * delay, so it runs after the current message, once the zoom call has been made.
     */
    internal fun directApiCall(
        address : String = "",
        isPlaceSearch : Boolean = false,
        lat : Double = currentActivity.lastLocationLat.toDouble(),
        lng : Double = currentActivity.lastLocationLng.toDouble()
    ){
        currentActivity.disableSubscription()
        _binding.fabLocation.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_background))
        AppPreferences.addNearByLocationData(
            getSetNearByLocData(
                latitude = lat.toString(),
                longitude = lng.toString(),
                address = address,
                isPlaceSearch = isPlaceSearch
            ), requireContext()
        )
        getZoomForMetersWide(LatLng(lat, lng), currentActivity.lastZoomLevel, _map)
        Handler(Looper.getMainLooper()).postDelayed({
            getCountryFromMapAPi(
                getCountryName(lat, lng),
                LatLng(lat, lng)
            )
        },0)
    }

    fun callPlaceSearchFormActivity(){
        // Opens full-screen place autocomplete asking for id, name, address and coordinates; the
        // answer is handled by searchPlaceActivityResults.
        val fields = listOf(Place.Field.ID, Place.Field.NAME,Place.Field.ADDRESS,Place.Field.LAT_LNG)
        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(requireContext())
        searchPlaceActivityResults.launch(intent)
    }

    private fun getMapVisibleRadius(): Double {
        val visibleRegion = _map.projection.visibleRegion
        val left = visibleRegion.latLngBounds.southwest.longitude

        val horizontalDistance = Location("center")
        horizontalDistance.latitude = visibleRegion.latLngBounds.center.latitude
        horizontalDistance.longitude = visibleRegion.latLngBounds.center.longitude
        val verticalDistance = Location("center")
        verticalDistance.latitude = horizontalDistance.latitude
        verticalDistance.longitude = left

        return horizontalDistance.distanceTo(verticalDistance).toDouble() / 1000
    }

    /**
     * Haversine distance on a 6371 km sphere, rounded to whole kilometres, so points under 0.5 km
     * apart give 0.0 and the halved radii above are always multiples of 0.5.
     */
    private fun calculateDistanceInKm(
        userLat: Double,
        venueLat: Double,
        userLng: Double,
        venueLng: Double
    ): Double {
        val latDistance = Math.toRadians(userLat - venueLat)
        val lngDistance = Math.toRadians(userLng - venueLng)
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(userLat)) * cos(Math.toRadians(venueLat)) *
                sin(lngDistance / 2) * sin(lngDistance / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val result = 6371 * c
        return result.roundToInt().toDouble()
    }

    /**
     * Hourly spots show their final amount; all others show their first subscription price.
     */
    private fun getSpotPrices(it: NearByLocation) = if (it.priceType == "hourly") BaseKot.roundOfNumber(it.finalSpotAmount)
    else BaseKot.roundOfNumber(it.subscriptionPrices[0].amount)
    /*
    * Dialog Fragment
    * */
    private fun openPrivateSpotDetail(bundle: Bundle) {
        // Returns without showing anything while the current detail dialog is visible. The
        // callback navigates to the private spot summary with the id it receives.
        dialogInstance?.run {
            if (this.isVisible)
                return
        }
        dialogInstance = PrivateSpotDetailDialogFragment(
            { idCallBack -> customNav(R.id.nav_private_spot_summary, idCallBack) }
        ).apply {
            arguments = bundle
        }
        dialogInstance?.show(parentFragmentManager, "PrivateSpot detail dialog")
    }

    private fun openStreetSpotDetail(bundle: Bundle) {
        dialogInstance?.run {
            if (this.isVisible)
                return
        }
        // The street dialog's callback navigates to the navigation destination with the id it
        // receives.
        dialogInstance =
            StreetSpotDetailDialogFragment({ idCallback -> customNav(R.id.nav_navigation, idCallback) })
                .apply {
                    arguments = bundle
                }
        dialogInstance?.show(parentFragmentManager, "StreetSpot detail dialog")
    }

    private fun openElectricSpotDetail(bundle: Bundle) {
        dialogInstance?.run {
            if (this.isVisible)
                return
        }
        dialogInstance = ElectricSpotDetailDialogFragment().apply {
            arguments = bundle
        }
        dialogInstance?.show(parentFragmentManager, "ElectricSpot detail dialog")
    }

    private fun openThirdPartyElectricSpotDetail(bundle: Bundle) {
        dialogInstance?.run {
            if (this.isVisible)
                return
        }
        dialogInstance = ThirdPartyElectricSpotDetailDialogFragment().apply {
            arguments = bundle
        }
        dialogInstance?.show(parentFragmentManager, "Third party ElectricSpot detail dialog")
    }
    /**
     * The nudge view and the campaign listeners are set up again on every resume; onDestroyView
     * releases the campaign context.
     */
    override fun onResume() {
        super.onResume()
        _binding.nudgeView.nudge.initialiseNudgeView(currentActivity)
        MoEngageData.restrictCampaign(requireContext())
        MoEngageData.setupSelfHandedListener(requireContext())
    }
    override fun onDestroyView() {
        super.onDestroyView()
        MoEngageData.destroyCtxOfCampaign()
    }
}

/*
 * Shows a dialog sheet for adding a street parking spot at the device's current position, with a
 * static map, a vehicle type list, an optional vehicle size list and a note field. onViewCreated
 * attaches the adapters, requests the map asynchronously and starts observing the shared vehicle
 * list. onMapReady stores the map and begins watching location updates. The first true update
 * fixes the coordinates, city and state, drops a marker and enables the add button. Pressing add
 * validates the selections, posts an AddStreetSpotBody through SpotViewModel and reacts to each
 * ApiResult state.
 */
package gt.spotiz.com.sheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.BmSheetAddStreetBinding
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.AddStreetSpotBody
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.SpotizMap
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.getAddress
import gt.spotiz.com.utils.extensions.getLocationDetails
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * onDataTransfer is invoked with true only after the server confirms the spot; the default lambda
 * does nothing.
 */
class AddStreetSpotSheet(private val onDataTransfer: (Boolean) -> Unit = {}) : BaseDialogFragment(),
    View.OnClickListener,
    OnMapReadyCallback {

    override val closesWhenRebuilt = true

    // Assigned only in onMapReady. showCurrentLocationOnMap checks isInitialized first, and
    // observeUserLocation is only started after this assignment.
    private lateinit var _map: GoogleMap
    // Inflated once on first access, which happens in onCreateView, so every later use of _binding
    // refers to the same returned root view.
    private val _binding by lazy {
        BmSheetAddStreetBinding.inflate(layoutInflater)
    }
    private val _spotViewModel by viewModels<SpotViewModel>()
    private val _mySpotViewModel by viewModels<MySpotViewModel>()

    // These animations use requireContext, so they must first be touched while the fragment is
    // attached.
    private val _slideUp: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
    }

    private val _slideDown: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
    }
    private val _slideInRight: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right)
    }

    private var locLatitude = "0.00"
    private var locLongitude = "0.00"
    // Filled from geocoding on the first location update; they stay empty if no address is found.
    private var city = ""
    private var state = ""

    // Only the first location update moves the map and sets the spot position
    private var _observeLocation = true

    //_____________________________________________________________________________________Dialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = _binding.root

    // Tapping a vehicle type marks it selected and reloads the size list for its vehicleId.
    private val _vehicleAdapter: TypeOfVehiclesAdapter by lazy {
        TypeOfVehiclesAdapter(mutableListOf(), 1, false) { view, position, vehicleType ->
            vehicleType.isSelected = true
            getVehicleSizeList(vehicleType.vehicleId)
        }
    }

    //_________________________________________________________________________________________________Vehicle _________
    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy {
        // Size clicks need no handling here; the chosen sizes are read from the adapter via
        // getSelectVehicleSizeId when the spot is submitted.
        VehicleSizeAdapter(mutableListOf(), 1, false) { view, position, size -> }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoEngageData.spotAddedStarted(requireContext(), "street")
        // Adapters are attached before setupVehicleRecycler starts feeding data into them.
        _binding.vehicleRecycler.adapter = _vehicleAdapter
        _binding.rcvVehicleSize.adapter = _vehicleSizeAdapter
        // Map loading is asynchronous; location handling only begins once onMapReady runs.
        settingUpMapView()
        setupVehicleRecycler()
        setupLanguage()
        clickListeners()
        animateSpotAddView()
    }

    @SuppressLint("SetTextI18n")
    private fun setupLanguage() {
        // Texts come from langResource instead of the default resources.
        _binding.tvTitle.text = langResource.getString(R.string.heading_add_street_spot)

        _binding.tvVehicleSizeHeading.text =
            langResource.getString(R.string.tv_select_vehicle_size)

        _binding.tvStreetHintOne.text = langResource.getText(R.string.hint_one_street_spot)
        _binding.tvStreetHintTwo.text = langResource.getText(R.string.hint_two_street_spot)
        _binding.tvStreetHintThree.text = langResource.getText(R.string.hint_three_street_spot)

        _binding.btnAddSpot.text = langResource.getText(R.string.btn_add_street_spot)
        _binding.etSpecialNote.hint = langResource.getText(R.string.heading_special_note)
    }

    private fun clickListeners() {
        _binding.btnAddSpot.setOnClickListener(this)
        _binding.ivBack.setOnClickListener(this)
        _binding.fabLocation.setOnClickListener(this)
        _binding.tvVehicleSizeHeading.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closes without saving state, so it also works after state has been saved.
            R.id.iv_back -> dismissAllowingStateLoss()
            R.id.fab_location -> showCurrentLocationOnMap()
            R.id.btn_add_spot -> addStreetSpot()
            R.id.tv_vehicle_size_heading -> {
                // Shows an explanation of vehicle sizes when the size heading is tapped.
                ToolTipDialogFragment(langResource.getString(R.string.select_vehicle_size_info)).show(
                    parentFragmentManager, "tooltip"
                )
            }
        }
    }

    // The coordinates are refreshed before the map check, so a later submit uses them even if the
    // map is not ready. City and state are not refreshed and keep the values from the first
    // location update.
    private fun showCurrentLocationOnMap() {
        locLatitude = getCurrentActivity().currentLat.toString()
        locLongitude = getCurrentActivity().currentLng.toString()
        if (!::_map.isInitialized) return

        if (Permission.isLocationPermissionGranted(requireContext())) {
            _map.isMyLocationEnabled = true
        }
        _map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(locLatitude.toDouble(), locLongitude.toDouble()),
                18f
            )
        )
    }

    private fun settingUpMapView() {
        // The nullable cast means a missing map fragment simply skips getMapAsync, and onMapReady
        // never runs.
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        supportMapFragment?.getMapAsync(this)
    }

    //_________________________________________________________________________________________________Vehicle _________
    private fun setupVehicleRecycler() {
        // Observed with the view lifecycle, so each emission of the shared list is passed to
        // addList only while the view exists.
        getCurrentActivity().globalViewModel.getVehicleList()
            .observe(viewLifecycleOwner) { vehicleList ->
                _vehicleAdapter.addList(vehicleList)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getVehicleSizeList(vehicleTypeId: Int) {
        // Works on a copy of the activity's size list, then keeps the sizes whose vehicleTypeId
        // matches. For example, sizes with type ids 1, 1 and 2, filtered for id 2, leave one size.
        val list = arrayListOf<VehicleSize>().apply {
            addAll(getCurrentActivity().vehicleSizeList)
        }
        val vehicleSizes = list.filter { it.vehicleTypeId == vehicleTypeId }
        _vehicleSizeAdapter.addListReturnVehicleSize(vehicleSizes)
        // An empty result hides both the list and its heading, which also makes addStreetSpot skip
        // the size check.
        if (vehicleSizes.isEmpty()) {
            _binding.rcvVehicleSize.visibility = View.GONE
            _binding.tvVehicleSizeHeading.visibility = View.GONE
        } else {
            _binding.rcvVehicleSize.visibility = View.VISIBLE
            _binding.tvVehicleSizeHeading.visibility = View.VISIBLE
        }
    }

    //_________________________________________________________________________________________________Vehicle _________________
    private fun addStreetSpot() {

        // The address is resolved from the current coordinates before any validation runs.
        val completeAddress = getCurrentActivity().getAddress(
            locLatitude.toDouble(),
            locLongitude.toDouble()
        )

        // A vehicleId of 0 means no vehicle type has been chosen.
        if (_vehicleAdapter.getSelectedVehicle().vehicleId == 0) {
            _binding.root.showSnack(
                langResource.getString(R.string.error_select_vehicle), false, true
            )
            return
        }
        // A size is required only while the size list is visible, that is, when the chosen type
        // has sizes.
        if (_binding.rcvVehicleSize.visibility == View.VISIBLE) {
            if (_vehicleSizeAdapter.getSelectVehicleSizeId().isEmpty()) {
                _binding.root.showSnack(
                    langResource.getString(R.string.tv_select_vehicle_size), false, true
                )
                return
            }
        }

        // Sizes are joined with joinToString's default ", ", so ids 3 and 5 become "3, 5". The
        // result is observed with the fragment itself as lifecycle owner.
        _spotViewModel.addStreetSpot(
            AddStreetSpotBody(
                getCurrentActivity().userData.userId.toString(),
                simCountryCode,
                completeAddress,
                _binding.etSpecialNote.text.toString().trim(),
                "street",
                _vehicleAdapter.getSelectedVehicle().vehicleId.toString(),
                getCurrentActivity().userData.currencyCode,
                locLatitude,
                locLongitude,
                _vehicleSizeAdapter.getSelectVehicleSizeId().joinToString(),
                getDeviceTimeZone(),
                city,
                state
            )
        ).observe(this@AddStreetSpotSheet) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The type of the response data decides the outcome. A Gson LinkedTreeMap
                    // counts as success, a Double triggers the forced logout navigation, and
                    // anything else shows a server error toast.
                    when (val message = apiResult.data) {
                        is LinkedTreeMap<*, *> -> {
                            onDataTransfer.invoke(true)
                            // Signals the street spots list to reload.
                            _mySpotViewModel.myStreetRefresh.postValue(true)
                            MoEngageData.spotAddedCompleted(
                                requireContext(),
                                "street",
                                _vehicleAdapter.getSelectedVehicle().vehicleTypeName
                            )
                            AdjustEvents.addStreetSpot()
                            // The thank you dialog is shown on the parent manager before this
                            // sheet dismisses itself.
                            ThankYouDialogFragment("street") {

                            }.show(parentFragmentManager, "Thank you")
                            dismissAllowingStateLoss()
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
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(
                        langResource.getString(R.string.server_error), false, true
                    )
                }
                is ApiResult.NoData -> {
                    // The NoData payload is shown directly as the snackbar message.
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(apiResult.data, false, true)
                }
                is ApiResult.InProgress -> {
                    // Only InProgress opens the progress indicator; every other branch closes it.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // Clearing existing markers from map view
        googleMap.clear()
        // Gestures, compass and the my location button are turned off, so the map serves as a
        // fixed preview moved only by code.
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style
            )
        )
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isAllGesturesEnabled = false
        _map = googleMap
        // The location layer stays off until a location arrives and permission is confirmed.
        _map.isMyLocationEnabled = false
        observeUserLocation()
    }

    private fun observeUserLocation() {
        getCurrentActivity().globalViewModel
            .userUpdatedLocationLiveData.observe(viewLifecycleOwner) {
                // Only true updates are handled, and _observeLocation limits the handling to the
                // first one.
                if (it) {
                    if (_observeLocation) {
                        // Clears any earlier markers before the spot marker is drawn.
                        _map.clear()
                        locLatitude = getCurrentActivity().currentLat.toString()
                        locLongitude = getCurrentActivity().currentLng.toString()
                        _map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(locLatitude.toDouble(), locLongitude.toDouble()),
                                18f
                            )
                        )

                        // The geocoder's first result supplies locality and admin area; without a
                        // result both fall back to empty strings.
                        val locationDetails = getCurrentActivity().getLocationDetails(
                            locLatitude.toDouble(),
                            locLongitude.toDouble()
                        )
                        city = locationDetails.firstOrNull()?.locality ?: ""
                        state = locationDetails.firstOrNull()?.adminArea ?: ""

                        // Submitting becomes possible only once real coordinates are known.
                        _binding.btnAddSpot.isEnabled = true
                        SpotizMap.defaultMarker(
                            getCurrentActivity(),
                            _map,
                            locLatitude,
                            locLongitude
                        )
                        if (Permission.isLocationPermissionGranted(requireContext())) {
                            _map.isMyLocationEnabled = true
                        }
                        // Later updates no longer move the map or marker; the location button can
                        // still refresh the coordinates.
                        _observeLocation = false
                    }
                }
            }
    }

    private fun animateSpotAddView() {
        // Each runs for 1000 ms. The form slides up while the map slides down.
        _slideUp.duration = 1000
        _slideDown.duration = 1000
        _binding.linear.startAnimation(_slideUp)
        _binding.map.startAnimation(_slideDown)
    }

    override fun onDestroy() {
        // Running animations are cancelled before the fragment is destroyed.
        _slideUp.cancel()
        _slideDown.cancel()
        _slideInRight.cancel()
        super.onDestroy()
    }
}

/*
 * Runs a filter dialog for a spot search. The user picks arrival and leaving times or a
 * subscription length, a place, a spot type, a vehicle type and size, spot features and charging
 * plugs. Each choice is written into the search body through getSetFilteredData as it is made, and
 * a snapshot taken at opening lets Back put the body back. Date and subscription picks come back
 * from the host activity as prefixed strings in the shared filterLiveData, which the dialog
 * parses. Applying or clearing hands a body to onDataTransfer, empties filterLiveData and
 * dismisses.
 */
package gt.spotiz.com.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import gt.spotiz.com.R
import gt.spotiz.com.R.string
import gt.spotiz.com.adapter.FilterAddressAdapter
import gt.spotiz.com.adapter.SpotFeatureAdapter
import gt.spotiz.com.adapter.SpotPlugAdapter
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.FgFilterBinding
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.Filter
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.extensions.convertSubsType
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.FilterViewModel
import gt.spotiz.com.viewModels.UserViewModel
import java.util.Locale

/**
 * onDataTransfer receives the final body on apply and the reset body on clear, but nothing on
 * Back. It defaults to a no-op lambda.
 */
class FilterDialogFragment(internal val onDataTransfer: (NearbyLocationBody) -> Unit = {}) : BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding: FgFilterBinding by lazy {
        FgFilterBinding.inflate(layoutInflater)
    }

    // Scoped to the host activity, so filterLiveData outlives this dialog and is shared with the
    // activity's date, exit-time and subscription pickers.
    internal val _userViewModel: UserViewModel by activityViewModels()
    private val _vehiclesAdapter: TypeOfVehiclesAdapter by lazy {
        TypeOfVehiclesAdapter(
            listType = 2,
            setOnVehicleListener = VehicleTypeSelectedCallback(this)
        )
    }

    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy {
        VehicleSizeAdapter(callback = VehicleSizeSelectedCallback(this))
    }

    private val _spotFeatureAdapter: SpotFeatureAdapter by lazy {
        SpotFeatureAdapter(clickListener = SpotFeatureSelectedCallback(this))
    }

    private val _spotPlugAdapter: SpotPlugAdapter by lazy {
        SpotPlugAdapter(2, clickListener = SpotPlugSelectedCallback(this))
    }

    private val _filterAddressAdapter: FilterAddressAdapter by lazy {
        FilterAddressAdapter(langResource, clickListener = FilterAddressSelectedCallback(this))
    }

    // Snapshot of the search body taken in setFilteredData before any edit. Back restores it, and
    // setupPlugRecycler reads its spotType, so it must be assigned before either runs.
    private lateinit var _oldNearByLocationData: NearbyLocationBody
    private val _filterViewModel: FilterViewModel by activityViewModels()
    // Read when a recent search is saved in addDataToLocalDatabase. These start as empty objects
    // until a selection replaces them; _vehicleSize is set from the size adapter in
    // getVehicleSizeList.
    internal var _vehicleType: VehicleType = VehicleType()
    internal var _vehicleSize: VehicleSize = VehicleSize()
    // Last arrival value in the raw "yyyy/MM/dd HH:mm" form. It is passed to the date picker and
    // reused by the SUBSCRIPTION branch, so setFilteredData must have set it first.
    private lateinit var _arrivingTime: String
    private lateinit var _oldSubscriptionValue: String
    // Holds every recent search emitted by the view model; addDataToLocalDatabase uses its size to
    // cap the history.
    private val _filteredList: MutableList<Filter> = mutableListOf()
    // Registered as a property initializer because the Activity Result API requires registration
    // before the fragment is started. On OK with data, the picked place's address is shown and its
    // coordinates and address go into the body as a place search.
    private val activityResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)
                _binding.tvSearchPlace.text = place.address
                getSetFilteredData(
                    latitude = place.latLng?.latitude.toString(),
                    longitude = place.latLng?.longitude.toString(),
                    address = place.address.toString(),
                    isPlaceSearch = true
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Order matters: the adapters are attached before setFilteredData fills them, and
        // setFilteredData takes the snapshot before any click listener can edit the body.
        observeDateChanges()
        setupLanguage()
        initializePlaceSearch()
        observeFilterDataList()
        setFilteredData()
        clickListeners()
    }

    private fun setupRecycler() {
        _binding.wheelerTypeRecycler.adapter = _vehiclesAdapter
        _binding.rcvVehicleSize.adapter = _vehicleSizeAdapter
        _binding.rcvPlugType.adapter = _spotPlugAdapter
        _binding.spotFeatureRecycler.adapter = _spotFeatureAdapter
        _binding.filterSpotRecycler.adapter = _filterAddressAdapter
    }

    // Parses picker results of the form PREFIX-value. The prefix is found by split("-"), which
    // works because the date part uses "/" and ":", and the value is cut out by the prefix length
    // plus its dash: 9 for "ARRIVING-", 8 for "LEAVING-", 13 for "SUBSCRIPTION-".
    private fun observeDateChanges() {
        _userViewModel.filterLiveData.observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                val result = data.split("-")
                when {
                    result[0] == "ARRIVING" -> {
                        val time = data.substring(9)
                        // Converts the raw value to epoch and back to the shorter "dd/MM  HH:mm"
                        // display form, while the body keeps the raw form.
                        _binding.tvArrivingDateTime.text = time.toEpochTimeStamp(
                            "yyyy/MM/dd HH:mm"
                        ).toString().toTime("dd/MM  HH:mm")
                        _arrivingTime = data.substring(9)
                        getSetFilteredData(arrivingTime = _arrivingTime)
                    }

                    result[0] == "LEAVING" -> {
                        val time = data.substring(8)
                        val exitTime = time.toEpochTimeStamp(
                            "yyyy/MM/dd HH:mm").toString().toTime("dd/MM  HH:mm")
                        _binding.tvLeaveDateTime.text = exitTime
                        getSetFilteredData(leavingTime = data.substring(8))
                        _binding.tvLeaveDateTime.visibility = View.VISIBLE
                        // Choosing a leaving time switches the row from subscription length back
                        // to the leave time.
                        _binding.tvSubscriptionTime.visibility = View.INVISIBLE
                    }

                    result[0] == "SUBSCRIPTION" -> {
                        _binding.tvSubscriptionTime.text =
                            data.substring(13).convertSubsType(langResource)
                        _binding.tvSubscriptionTime.visibility = View.VISIBLE
                        _binding.tvLeaveDateTime.visibility = View.INVISIBLE
                        // Re-sends the current arrival and exit along with the new subscription
                        // type, so those three fields are set together.
                        val arrivingTime = _arrivingTime
                        val exitTime = getSetFilteredData().exitDateTime
                        getSetFilteredData(arrivingTime = arrivingTime, leavingTime = exitTime, subscriptionDurationType = data.substring(13))
                    }
                }
            }
        }
    }

    // Subscription Handling
    private fun manageSubscription() {
        // In subscription mode the private radio is forced on, features are shown, and the leave
        // time and spot type card are hidden in favour of the subscription length. The value read
        // here is what Back restores.
        if (currentActivity.nearByLocation().priceType == "subscription") {
            spotTypeUI(false, true, false)
            viewVisibility(type = View.VISIBLE, isFeatureUi = true)
            // viewVisibility applies only the first flag that is true, and isPrivateSpotViews
            // defaults to true, so this call (and any call with no other flag) toggles the leave
            // time and spot type card.
            viewVisibility(type = View.GONE, isPrivateSpotViews = true)
            _binding.tvSubscriptionTime.visibility = View.VISIBLE
            _oldSubscriptionValue = getSetFilteredData().subscriptionDurationType
            _binding.tvSubscriptionTime.text = getSetFilteredData().subscriptionDurationType.convertSubsType(langResource)
        } else {
            viewVisibility(type = View.VISIBLE, isPrivateSpotViews = true)
            _binding.tvSubscriptionTime.visibility = View.GONE
            _binding.tvSubscriptionTime.text = ""
            _oldSubscriptionValue = ""
        }
    }

    private fun observeFilterDataList() {
        // Each emission is appended to both the adapter and _filteredList. Recent searches are
        // shown only when there are some and the search is not in subscription mode.
        _filterViewModel.checkData().observe(viewLifecycleOwner) { data ->
            _filterAddressAdapter.addList(data)
            _filteredList.addAll(data)
            if (data.isNotEmpty() && currentActivity.nearByLocation().priceType != "subscription") {
                viewVisibility(type = View.VISIBLE, isRecentSearchUi = true)
            } else viewVisibility(type = View.GONE, isRecentSearchUi = true)
        }
    }

    private fun setupLanguage() {
        _binding.tvBack
            .text = langResource.getString(string.tv_back)
        _binding.rBtnStreetSpot
            .text = langResource.getString(string.tv_street)
        _binding.rBtnPrivateSpot
            .text = langResource.getString(string.tv_private)
        _binding.rBtnElectricSpot
            .text = langResource.getString(string.tv_electric)
        _binding.tvVehicleTypeHeading
            .text = langResource.getString(string.vehicle_type_heading)
        _binding.tvVehicleSizeHeading
            .text = langResource.getString(string.tv_select_vehicle_size)
        _binding.tvFeaturesHeading
            .text = langResource.getString(string.heading_private_spot_feature)
        _binding.tvNoSpot
            .text = langResource.getString(string.error_no_spot_found)
        _binding.tvRecentSearchHeading
            .text = langResource.getString(string.recent_search_heading)
        _binding.tvPlugHeading
            .text = langResource.getString(string.tv_select_plug_type)
        _binding.btnGo
            .text = langResource.getString(string.btn_filter_apply)
        _binding.btnClearData
            .text = langResource.getString(string.btn_clear_filter)
    }

    private fun initializePlaceSearch() {
        // Places is initialized once per process with the activity's map key and the device
        // locale; a second initialize is skipped.
        if (!Places.isInitialized())
            Places.initialize(requireContext(), currentActivity.mapKey, Locale.getDefault())

        Places.createClient(requireContext())
    }

    private fun clickListeners() {
        _binding.btnGo.setOnClickListener(this)
        _binding.tvArrivingDateTime.setOnClickListener(this)
        _binding.tvLeaveDateTime.setOnClickListener(this)
        _binding.tvSearchPlace.setOnClickListener(this)
        _binding.rBtnStreetSpot.setOnClickListener(this)
        _binding.rBtnPrivateSpot.setOnClickListener(this)
        _binding.rBtnElectricSpot.setOnClickListener(this)
        _binding.tvVehicleSizeHeading.setOnClickListener(this)
        _binding.tvPlugHeading.setOnClickListener(this)
        _binding.btnClearData.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
        _binding.tvSubscriptionTime.setOnClickListener(this)
    }

    private fun setFilteredData() {
        // The snapshot is taken first, so it reflects the body as it stood when the dialog opened.
        _oldNearByLocationData = getSetFilteredData()
        _binding.tvArrivingDateTime
            .text = getSetFilteredData().arrivingDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
            .toString().toTime("dd/MM  HH:mm")
        _binding.tvLeaveDateTime
            .text = getSetFilteredData().exitDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
            .toString().toTime("dd/MM  HH:mm")
        _arrivingTime = getSetFilteredData().arrivingDateTime
        if (getSetFilteredData().mapPlace.isEmpty()) _binding.tvSearchPlace.text = langResource.getString(string.search_spot_hint)
        else _binding.tvSearchPlace.text = getSetFilteredData().mapPlace
        // The clear button is offered only once a filter has been applied.
        if (getSetFilteredData().isFiltered) _binding.btnClearData.visibility = View.VISIBLE
        else _binding.btnClearData.visibility = View.GONE
        setupVehicleType(getSetFilteredData().spotType == "electric")
        setupSpotFeatures()
        setupPlugRecycler()
        // Features are hidden by default and shown again only for the private case below;
        // manageSubscription runs last so subscription mode overrides the spot type chosen here.
        viewVisibility(type = View.GONE, isFeatureUi = true)

        when (getSetFilteredData().spotType) {
            "street" -> spotTypeUI(true, false, false)
            "private" -> {
                spotTypeUI(false, true, false)
                viewVisibility(type = View.VISIBLE, isFeatureUi = true)
            }

            "electric" -> spotTypeUI(false, false, true)
            "all" -> spotTypeUI(true, false, false)
        }

        manageSubscription()
    }

    // Fills the vehicle list from the electric or the standard list and preselects vehicleTypeId.
    // Sizes appear only for an already applied filter outside selection mode; after a spot type
    // change the size list stays hidden.
    private fun setupVehicleType(
        isElectric: Boolean = false,
        isSelectionModeOn: Boolean = false,
        vehicleTypeId: Int = getSetFilteredData().vehicleTypeId
    ) {
        if (isElectric)
            _vehiclesAdapter.addList(currentActivity.electricVehicleList, vehicleTypeId)
        else _vehiclesAdapter.addList(currentActivity.vehicleTypeList, vehicleTypeId)

        if (getSetFilteredData().isFiltered) {
            if (isSelectionModeOn) viewVisibility(type = View.GONE, isVehicleSize = true)
            else getVehicleSizeList(vehicleTypeId)
        } else viewVisibility(type = View.GONE, isVehicleSize = true)

    }

    // Copies the activity's size list and keeps only sizes for the given type; for example, type 3
    // keeps only entries whose vehicleTypeId is 3. The adapter preselects the saved size id and
    // returns it, and the section hides when no size matches.
    internal fun getVehicleSizeList(vehicleTypeId: Int) {
        val list = mutableListOf<VehicleSize>()
        list.addAll(currentActivity.vehicleSizeList)
        val filterList = list.filter { it.vehicleTypeId == vehicleTypeId }
        _vehicleSize = _vehicleSizeAdapter.addListReturnVehicleSize(
            filterList,
            getSetFilteredData().vehicleSizeId
        )
        if (filterList.isEmpty()) {
            viewVisibility(type = View.GONE, isVehicleSize = true)
        } else viewVisibility(type = View.VISIBLE, isVehicleSize = true)
    }

    // Preselects features from the body's featuresSpots; they are visible only for an applied
    // filter on private spots.
    private fun setupSpotFeatures() {
        _spotFeatureAdapter.addList(
            currentActivity.featureList,
            allFeature = getSetFilteredData().featuresSpots
        )
        if (getSetFilteredData().isFiltered && getSetFilteredData().spotType == "private") viewVisibility(
            type = View.VISIBLE,
            isFeatureUi = true
        )
        else viewVisibility(type = View.GONE, isFeatureUi = true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search_place -> {
                val fields = listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG
                )
                // Fullscreen autocomplete asking only for id, name, address and coordinates; the
                // result goes to activityResults.
                val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(requireContext())
                activityResults.launch(intent)
            }

            R.id.btn_go -> {
                applyFilter()
            }

            // Both pickers answer through filterLiveData, handled in observeDateChanges.
            R.id.tv_arriving_date_time -> currentActivity.showDateTimePickerDialog(true, _arrivingTime)
            R.id.tv_leave_date_time -> currentActivity.openExitTimeDialog(true)
            R.id.rBtn_street_spot -> checkType("street")
            R.id.rBtn_private_spot -> checkType("private")
            R.id.rBtn_electric_spot -> checkType("electric")
            R.id.tv_plug_heading -> {
                val message = langResource.getString(string.tool_tip_spot_plug)
                val toolTipDialog = ToolTipDialogFragment(message)
                // The empty tag means the tool tip cannot be looked up later by tag.
                toolTipDialog.show(parentFragmentManager, "")
            }

            R.id.tv_vehicle_size_heading -> {
                val message = langResource.getString(string.tool_tip_vehicle_size)
                val toolTipDialog = ToolTipDialogFragment(message)
                toolTipDialog.show(parentFragmentManager, "")
            }

            R.id.btn_clear_data -> {
                clearData()
            }

            // Back discards the edits. The shared value is cleared, the filter body and the
            // subscription type from opening are restored, and the caller is not notified.
            R.id.tv_back -> {
                // Empties the shared value so a pending pick is not replayed to the next observer.
                _userViewModel.filterLiveData.postValue("")
                // The shared body is stored on each edit, so the one read at opening is stored back.
                AppPreferences.addNearByLocationData(_oldNearByLocationData, requireContext())
                // Restores the subscription type separately from the stored body.
                getSetFilteredData(subscriptionDurationType = _oldSubscriptionValue)
                dismissAllowingStateLoss()
            }

            R.id.tv_subscription_time -> {
                currentActivity.openSubscriptionDialog(true)
            }
        }
    }

    /**
     * Reset to defaults: no vehicle type or size, no features or plugs, spot type "all". lat and
     * lng are not passed, only isPlaceSearch.
     */
    private fun clearData() {
        // The returned body is what the caller receives, so the reset values take effect in the
        // caller even though the dialog closes at once.
        val body = getSetFilteredData(
            vehicleTypeId = 0,
            vehicleSizeId = 0,
            featureOfSpot = "",
            spotType = "all",
            plug = "",
            thirdPartyPlug = "",
            isPlaceSearch = true,
            isFiltered = false
        )
        onDataTransfer(body)
        _userViewModel.filterLiveData.postValue("")
        dismissAllowingStateLoss()
    }

    private fun applyFilter() {
        // The selected vehicle's name feeds both analytics calls before the body is updated.
        val vehicle = _vehiclesAdapter.getSelectedVehicle().vehicleTypeName
        MoEngageData.searchByVehicles(requireContext(), selectedSpotType(), vehicle)
        AdjustEvents.searchByVehicles(vehicle, langResource)
        // hours comes from calculateHour, which reads the arrival and exit times already in the
        // body, so it must be computed from the current times, not the ones being applied.
        getSetFilteredData(
            countryCode = simCountryCode,
            timeZone = deviceTimeZone,
            hours = calculateHour().toString(),
            isFiltered = true,
            spotType = selectedSpotType(),
            vehicleTypeId = _vehiclesAdapter.getSelectedVehicle().vehicleId
        )
        // The activity's last known location follows the filtered coordinates, including a place
        // picked in this dialog.
        currentActivity.lastLocationLat = getSetFilteredData().lat
        currentActivity.lastLocationLng = getSetFilteredData().lng
        onDataTransfer(getSetFilteredData())
        _userViewModel.filterLiveData.postValue("")
        // Subscription searches are not kept in recent history, matching how observeFilterDataList
        // hides that list.
        if (currentActivity.nearByLocation().priceType != "subscription") {
            addDataToLocalDatabase()
        }
        dismissAllowingStateLoss()
    }

    private fun addDataToLocalDatabase() {
        // Removes the oldest stored entry once more than five are held. With six entries, one is
        // removed before the new one is added; the isNotEmpty check is implied by the size check.
        if (_filteredList.isNotEmpty() && _filteredList.size > 5) _filterViewModel.removeLastPosData()
        _filterViewModel.addData(
            Filter(
                id = 0,
                lat = getSetFilteredData().lat,
                lng = getSetFilteredData().lng,
                spotFeature = getSetFilteredData().featuresSpots,
                spotPlug = getSetFilteredData().chargingPlug,
                address = _binding.tvSearchPlace.text.toString(),
                spotType = getSetFilteredData(spotType = selectedSpotType()).spotType,
                vehicleName = _vehicleType.vehicleTypeName,
                vehicleTypeId = _vehicleType.vehicleId,
                vehicleSizeName = _vehicleSize.vehicleNote,
                vehicleSizeId = _vehicleSize.vehicleSizeId,
                thirdPartyPlug = getSetFilteredData().thirdPartyPlug
            )
        )
    }

    // Whole hours between arrival and exit. Both are parsed as "yyyy/MM/dd HH:mm" to epoch
    // milliseconds, and Long division truncates toward zero. For example, 10:00 to 12:30 gives
    // 9,000,000 ms and then 2, and an exit 90 minutes before arrival gives -1.
    internal fun calculateHour(exitTime: String = getSetFilteredData().exitDateTime): Long {
        val exit = exitTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
        val arriving =
            getSetFilteredData().arrivingDateTime.toEpochTimeStamp("yyyy/MM/dd HH:mm")
        val diff = exit - arriving
        return diff / (60 * 60 * 1000)
    }

    private fun setupPlugRecycler() {
        val list = mutableListOf<ChargingPlug>()
        list.addAll(currentActivity.electricPlugList)
        _spotPlugAdapter
            .addList(list, getSetFilteredData().chargingPlug)
        // Plugs are shown only when plugs exist and the body held "electric" when the dialog
        // opened.
        if (list.isNotEmpty() && _oldNearByLocationData.spotType == "electric") viewVisibility(
            type = View.VISIBLE,
            isPlugUi = true
        )
        else viewVisibility(type = View.GONE, isPlugUi = true)
    }

    // A spot type change clears features, plugs and third party plugs in the body and resets all
    // four adapters' selections. It also reloads vehicles with no type preselected, using the
    // electric list only for electric.
    private fun checkType(type: String) {
        getSetFilteredData(
            featureOfSpot = "",
            spotType = type,
            plug = "",
            thirdPartyPlug = ""
        )
        when {
            // The radio state read here already reflects the click that called this method.
            _binding.rBtnStreetSpot.isChecked -> {
                viewVisibility(type = View.GONE, isPlugUi = true)
                viewVisibility(type = View.GONE, isFeatureUi = true)
                setupVehicleType(isSelectionModeOn = true, vehicleTypeId = 0)
            }

            _binding.rBtnPrivateSpot.isChecked -> {
                viewVisibility(type = View.GONE, isPlugUi = true)
                viewVisibility(type = View.VISIBLE, isFeatureUi = true)
                setupVehicleType(isSelectionModeOn = true, vehicleTypeId = 0)
            }

            _binding.rBtnElectricSpot.isChecked -> {
                viewVisibility(type = View.VISIBLE, isPlugUi = true)
                viewVisibility(type = View.GONE, isFeatureUi = true)
                setupVehicleType(true, true, 0)
            }
        }
        _vehicleSizeAdapter.resetSize()
        _vehiclesAdapter.resetVehicle()
        _spotFeatureAdapter.resetFeature()
        _spotPlugAdapter.resetPlug()
    }

    // Sets all three radios at once, so passing more than one true leaves more than one checked.
    private fun spotTypeUI(street: Boolean, private: Boolean, electric: Boolean) {
        _binding.rBtnStreetSpot.isChecked = street
        _binding.rBtnPrivateSpot.isChecked = private
        _binding.rBtnElectricSpot.isChecked = electric
    }

    // The first checked radio wins in street, private, electric order; with none checked the
    // result is "all", which the body also uses for a cleared filter.
    internal fun selectedSpotType() = when {
        _binding.rBtnStreetSpot.isChecked -> "street"
        _binding.rBtnPrivateSpot.isChecked -> "private"
        _binding.rBtnElectricSpot.isChecked -> "electric"
        else -> "all"
    }

    // Only the first true flag, in the order listed, is applied, so callers set one flag per call.
    // Since isPrivateSpotViews defaults to true, a call with no flag set controls the leave time
    // and spot type card.
    private fun viewVisibility(
        type: Int = View.VISIBLE,
        isVehicleSize: Boolean = false,
        isFeatureUi: Boolean = false,
        isRecentSearchUi: Boolean = false,
        isPlugUi: Boolean = false,
        isPrivateSpotViews: Boolean = true
    ) {
        when {
            isVehicleSize -> {
                _binding.tvVehicleSizeHeading.visibility = type
                _binding.rcvVehicleSize.visibility = type
            }
            isFeatureUi -> {
                _binding.tvFeaturesHeading.visibility = type
                _binding.spotFeatureRecycler.visibility = type
            }
            isRecentSearchUi -> {
                _binding.tvRecentSearchHeading.visibility = type
                _binding.filterSpotRecycler.visibility = type
            }
            isPlugUi -> {
                _binding.tvPlugHeading.visibility = type
                _binding.rcvPlugType.visibility = type
            }
            isPrivateSpotViews -> {
                _binding.tvLeaveDateTime.visibility = type
                _binding.cvSpotType.visibility = type
            }
        }
    }


    override fun onDestroy() {
        // Clears the shared value on any destroy, including dismissals that bypass the buttons, so
        // the next dialog starts with no pending pick.
        _userViewModel.filterLiveData.postValue("")
        super.onDestroy()
    }
}

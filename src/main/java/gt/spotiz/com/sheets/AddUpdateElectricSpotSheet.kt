/*
 * Hosts a screen for adding a new electric charging spot or editing an existing one, with a map on
 * top and a bottom-sheet form below. The "spot-type" argument picks the mode; in update mode the
 * form, map camera and image list are prefilled from the serialized "spotDetail" argument. The
 * spot position comes from the activity's live location while _observeLocation is true, or from a
 * place autocomplete result, and both paths write selectedPlaceLat, selectedPlaceLng and _address.
 * Images picked by camera or gallery go to the images adapter and to _listOfURIs until submit,
 * when addUpdateElectricSpot validates the form, builds multipart fields and file parts, and sends
 * them through the view model.
 */
package gt.spotiz.com.sheets

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.AccommodationAdapter
import gt.spotiz.com.adapter.ElectricSpotImagesAdapter
import gt.spotiz.com.adapter.SpotPlugAdapter
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.cameraX.CameraXDialogFragment
import gt.spotiz.com.databinding.FgAddUpdateElectricBinding
import gt.spotiz.com.dialog.ImageSelectionDialogFragment
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.DeleteSpotImageBody
import gt.spotiz.com.model.ElectricSpotDetail
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.singletons.SpotizMap
import gt.spotiz.com.singletons.UserLocation
import gt.spotiz.com.utils.FileUtils
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.convertToURI
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.getAddress
import gt.spotiz.com.utils.extensions.getLocationDetails
import gt.spotiz.com.utils.extensions.openGallery
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * onDataTransfer receives true after a successful add or update, just before the thank-you dialog
 * or the dismissal; the default does nothing.
 */
class AddUpdateElectricSpotSheet(private val onDataTransfer: (Boolean) -> Unit = {}) :
    BaseDialogFragment(), View.OnClickListener, OnMapReadyCallback {

    override val closesWhenRebuilt = true

    // Inflated once on first access and kept for the fragment's lifetime, so every later use and
    // onCreateView see the same view tree.
    private val _binding: FgAddUpdateElectricBinding by lazy {
        FgAddUpdateElectricBinding.inflate(layoutInflater)
    }
    // The sheet's own view model, built from the committed producers: the owner is this sheet.
    private val _spotViewModelOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, SheetOwnerProducer(SheetFragmentProducer(this)))
    // Resolved on first access; the store, factory and extras producers all wrap the same owner
    // lazy, so they agree on one owner instance.
    private val _spotViewModel: SpotViewModel by ViewModelLazy(
        SpotViewModel::class, SheetViewModelStoreProducer(_spotViewModelOwner),
        SheetViewModelFactoryProducer(this, _spotViewModelOwner), SheetCreationExtrasProducer(null, _spotViewModelOwner)
    )
    // With no bundle or no entry, toString on the null yields the text "null", which equals
    // neither ADD_ELECTRIC nor UPDATE_ELECTRIC.
    internal val spotType: String by lazy { arguments?.getString("spot-type").toString() }
    // API 33 and later use the typed getSerializable, older levels the untyped call plus a cast.
    // Both branches throw when the bundle or the entry is absent, which is why its readers guard
    // on spotType first.
    internal val spotDetail: ElectricSpotDetail by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                "spotDetail", ElectricSpotDetail::class.java
            )!!
            else it.getSerializable("spotDetail") as ElectricSpotDetail
        }!!
    }
    // Needs a context, so it is loaded lazily; animateSpotAddView starts it on the map view and
    // onDestroy cancels it.
    private val _mapAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
    }
    // Assigned only in onMapReady; the autocomplete callback checks isInitialized, while the
    // location observer is registered from onMapReady after the assignment and uses it directly.
    private lateinit var _map: GoogleMap
    // Gate for the location observer: true for a new spot and after the location button is
    // pressed, false in edit mode and after a searched place is chosen, so a later location update
    // does not overwrite that place.
    private var _observeLocation = false
    // Taken from the spot layout root; BottomSheetBehavior.from throws if that view carries no
    // bottom sheet behavior inside a CoordinatorLayout.
    private val spotBottomSheet: BottomSheetBehavior<CoordinatorLayout> by lazy {
        BottomSheetBehavior.from(_binding.spotLayout.root)
    }
    // Mutable copy of the spot's server image names; deleteServerImage removes entries by
    // position, so later positions shift down by one after each delete.
    internal val _editElectricSpotImageList: MutableList<String> by lazy { spotDetail.spotImageList.toMutableList() }
    // Index 0 is the camera permission and index 1 the gallery permission;
    // dispatchTakePictureIntent relies on that order.
    private lateinit var _permission: Array<String>
    private var selectedPlaceLat = "0.00"
    private var selectedPlaceLng = "0.00"
    // Filled from the first geocoder match for the chosen coordinates and sent as the city and
    // state fields.
    private var city = ""
    private var state = ""
    // Sent as the address field, while the text shown in tvAddress is sent as the title.
    private var _address = ""
    // Holds only images picked during this session; stored server images live in the images
    // adapter but never in this list.
    internal val _listOfURIs: ArrayList<Uri> by lazy { ArrayList() }
    // Reused across submissions; each key is overwritten on every submit rather than the map being
    // rebuilt.
    private val _multipart: HashMap<String, RequestBody> by lazy { HashMap() }
    // Cleared and rebuilt from _listOfURIs on each submit that has new images.
    private val _spotImageList: ArrayList<MultipartBody.Part> by lazy { ArrayList() }
    // Remembered between dispatchTakePictureIntent and the getContent result, which has no other
    // way to tell which path launched it.
    private var _isCameraSelected = false
    // Selection events go to VehicleTypeClickListener built around this sheet; the chosen vehicle
    // is read back at submit through getSelectedVehicle.
    private val _vehicleAdapter: TypeOfVehiclesAdapter by lazy {
        TypeOfVehiclesAdapter(listType = 1, setOnVehicleListener = VehicleTypeClickListener(this))
    }
    // Starts empty; its itemCount counts both stored and new images and drives the three-image
    // limit and the add-image button.
    internal val _electricSpotImagesAdapter: ElectricSpotImagesAdapter by lazy {
        ElectricSpotImagesAdapter(arrayListOf(), ElectricSpotImageActionListener(this))
    }
    // These three adapters are created on first access by the provider objects passed to lazy.
    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy(VehicleSizeAdapterProvider)
    private val _spotPlugAdapter: SpotPlugAdapter by lazy(SpotPlugAdapterProvider)
    private val _accommodationAdapter: AccommodationAdapter by lazy(AccommodationAdapterProvider)

    companion object {
        // Compared against the "spot-type" argument to choose between the add and update paths.
        const val ADD_ELECTRIC = "addElectric"
        const val UPDATE_ELECTRIC = "updateElectric"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics start event is sent only when a new spot is being added.
        if (spotType == ADD_ELECTRIC) MoEngageData.spotAddedStarted(requireContext(), "electric")
        // From Android 13 gallery access needs READ_MEDIA_IMAGES instead of
        // WRITE_EXTERNAL_STORAGE; the camera permission stays first in both arrays.
        _permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
        )
        else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Adapters are attached before the fill and setup calls so the data fed to them shows at
        // once.
        _binding.spotLayout.vehicleRecycler.adapter = _vehicleAdapter
        _binding.spotLayout.rcvPlugType.adapter = _spotPlugAdapter
        _binding.spotLayout.rcvVehicleSize.adapter = _vehicleSizeAdapter
        _binding.spotLayout.rvSpotImages.adapter = _electricSpotImagesAdapter
        _binding.spotLayout.rcvAccommodation.adapter = _accommodationAdapter
        // Runs before the map is requested, so in update mode the stored coordinates are already
        // set when onMapReady moves the camera there.
        fillUpSpotData()
        settingUpMapView()
        setupVehicleRecycler()
        setupAccommodation()
        setupLanguage()
        clickListeners()
        animateSpotAddView()
        defaultSheet()
        // Runs last so the add-image button reflects server images loaded by fillUpSpotData; with
        // three stored images it starts hidden.
        manageButtonOfPhotos()
    }

    private fun setupAccommodation() {
        if (spotType == UPDATE_ELECTRIC) {
            // In update mode the spot's saved accommodations are passed along with the full list
            // from the activity.
            _accommodationAdapter.add(getCurrentActivity().accommodationList, spotDetail.accommodationList)
        } else {
            _accommodationAdapter.add(getCurrentActivity().accommodationList)
        }
    }

    // Setting isFitToContents to false makes the half-expanded state available; the peek height is
    // half the screen, e.g. 1000 px on a 2000 px tall display.
    private fun defaultSheet() {
        spotBottomSheet.isFitToContents = false
        spotBottomSheet.peekHeight = resources.displayMetrics.heightPixels / 2
        spotBottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    // All texts come from getLangResource instead of the fragment's own resources; only the title
    // and button text depend on the mode.
    private fun setupLanguage() {
        _binding.spotLayout.tvVehicleSizeHeading.text =
            getLangResource().getString(R.string.tv_select_vehicle_size)
        _binding.tvAddressHint.text = getLangResource().getString(R.string.search_spot_hint)
        _binding.spotLayout.etSpecialNote.hint =
            getLangResource().getText(R.string.heading_special_note)
        _binding.spotLayout.tvPlugTypeHeading.text =
            getLangResource().getString(R.string.tv_select_plug_type)
        _binding.spotLayout.tvAvailableHeading.text =
            getLangResource().getString(R.string.tv_available_electric_spot)
        _binding.spotLayout.tvSelectPhotoHeading.text =
            getLangResource().getString(R.string.heading_select_your_spot_pictures)
        _binding.spotLayout.tvAccommodation.text =
            getLangResource().getString(R.string.heading_nearby_accommodation)

        if (spotType == UPDATE_ELECTRIC) {
            _binding.spotLayout.tvTitle.text =
                getLangResource().getString(R.string.heading_update_electric_spot)
            _binding.spotLayout.btnAddSpot.text =
                getLangResource().getString(R.string.btn_update_electric_spot)
        } else {
            _binding.spotLayout.tvTitle.text =
                getLangResource().getString(R.string.heading_add_electric_spot)
            _binding.spotLayout.btnAddSpot.text =
                getLangResource().getString(R.string.btn_add_electric_spot)
        }
    }

    private fun fillUpSpotData() {
        // New images from an earlier setup are dropped so only images picked from now on are
        // uploaded.
        _listOfURIs.clear()
        if (spotType == UPDATE_ELECTRIC) {
            _binding.spotLayout.linearAvailable.visibility = View.VISIBLE
            selectedPlaceLat = spotDetail.lat
            selectedPlaceLng = spotDetail.lng
            _address = spotDetail.address
            // Status "1" turns the switch on; getStatus maps the switch back to the same "1" or
            // "0" encoding.
            _binding.spotLayout.swAvailable.isChecked = spotDetail.status == "1"
            // The size list is shown only for spots that use vehicle sizes; getVehicleSizeList
            // hides it again if no sizes exist for the stored vehicle type.
            if (spotDetail.isVehicleSize) {
                vehicleSizeVisibility(View.VISIBLE)
                getVehicleSizeList(spotDetail.vehicleTypeId, spotDetail.vehicleSizeId)
            }
            // With no stored plugs the plug heading and list are hidden, yet submit still requires
            // a plug id from the adapter.
            if (spotDetail.chargingPlugList.isEmpty()) {
                _binding.spotLayout.tvPlugTypeHeading.visibility = View.GONE
                _binding.spotLayout.rcvPlugType.visibility = View.GONE
            }

            _electricSpotImagesAdapter.updateImageList(spotDetail.spotImageList)
            _binding.spotLayout.fabAddNewImage

            // Showing the stored address fills tvAddress, which the first submit check requires to
            // be non-empty.
            _binding.tvAddress.visibility = View.VISIBLE
            _binding.tvAddressHint.visibility = View.INVISIBLE
            _binding.tvAddress.text = spotDetail.address
            _binding.spotLayout.etSpecialNote.setText(spotDetail.description)
        } else {
            // The availability switch is hidden for new spots, so getStatus reports its initial
            // checked state.
            _binding.spotLayout.linearAvailable.visibility = View.GONE
        }
    }

    // Every listed view routes to onClick on this sheet, which dispatches by view id.
    private fun clickListeners() {
        _binding.spotLayout.btnAddSpot.setOnClickListener(this)
        _binding.ivBack.setOnClickListener(this)
        _binding.spotLayout.tvPlugTypeHeading.setOnClickListener(this)
        _binding.spotLayout.tvVehicleSizeHeading.setOnClickListener(this)
        _binding.fabLocation.setOnClickListener(this)
        _binding.tvAddressHint.setOnClickListener(this)
        _binding.tvAddress.setOnClickListener(this)
        _binding.spotLayout.tvSelectPhotoHeading.setOnClickListener(this)
        _binding.spotLayout.fabAddNewImage.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_spot -> addUpdateElectricSpot()
            R.id.fab_add_new_image -> addSpotImages()
            // Pressing the location button re-arms the location observer; the next location update
            // moves the spot to the user's position.
            R.id.fab_location -> _observeLocation = true
            R.id.iv_back -> dismissAllowingStateLoss()
            R.id.tv_plug_type_heading -> ToolTipDialogFragment(getLangResource().getString(R.string.tool_tip_spot_plug))
                .show(parentFragmentManager, "tooltip")
            R.id.tv_select_photo_heading -> ToolTipDialogFragment(getLangResource().getString(R.string.tool_tip_select_photo))
                .show(parentFragmentManager, "tooltip")
            R.id.tv_vehicle_size_heading -> ToolTipDialogFragment(getLangResource().getString(R.string.select_vehicle_size_info))
                .show(parentFragmentManager, "tooltip")
            // Both the address text and its hint open place autocomplete; the chosen place arrives
            // in activityResults.
            R.id.tv_address, R.id.tv_address_hint -> activityResults.launch(
                UserLocation.addressBasedSearch(
                    requireContext()
                )
            )
        }
    }

    // Registered as a property initializer so registration happens while the fragment is created,
    // as the Activity Result API requires.
    private val activityResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled search or one without data leaves the current location, address and
                // map untouched.
                result.data?.let {
                    // The map is drawn on only once onMapReady has assigned _map.
                    if (::_map.isInitialized) _map.clear()
                    val place = Autocomplete.getPlaceFromIntent(it)
                    selectedPlaceLat = place.latLng?.latitude.toString()
                    selectedPlaceLng = place.latLng?.longitude.toString()
                    _address = place.address.toString()
                    _binding.tvAddress.text = _address
                    _binding.tvAddress.visibility = View.VISIBLE
                    _binding.tvAddressHint.visibility = View.INVISIBLE
                    if (::_map.isInitialized) _map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                selectedPlaceLat.toDouble(), selectedPlaceLng.toDouble()
                            ), 18f
                        )
                    )
                    if (::_map.isInitialized) SpotizMap.addSpotMarker(
                        getCurrentActivity(),
                        _map,
                        selectedPlaceLat,
                        selectedPlaceLng,
                        getLangResource().getString(
                            R.string.heading_electric_spot
                        ),
                        R.layout.custom_private_spot_back,
                        String()
                    )
                    // Clears the tint the location observer applies and stops following the live
                    // location, so the searched place stays as the spot.
                    _binding.fabLocation.clearColorFilter()
                    _observeLocation = false
                    _binding.spotLayout.btnAddSpot.isClickable = true
                }
            }
        }

    private fun addSpotImages() {
        // The dialog reports 1 for camera and 2 for gallery; any other value does nothing.
        ImageSelectionDialogFragment {
            if (it == 1) dispatchTakePictureIntent(1)
            else if (it == 2) dispatchTakePictureIntent(2)
        }.show(parentFragmentManager, "open image selection")
    }

    // A camera photo comes back through CameraImageReceiver, while gallery picks come back through
    // getContent.
    private fun dispatchTakePictureIntent(pictureType: Int) {
        _isCameraSelected = pictureType == 1
        if (pictureType == 1) {
            // Without the permission the matching launcher asks for it and, once granted, opens
            // the same camera or gallery flow.
            if (Permission.hasPermissions(requireContext(), _permission[0])) {
                CameraXDialogFragment(CameraImageReceiver(this)).show(parentFragmentManager, "Camera fragment")
            } else _cameraPermissionLauncher.launch(_permission[0])
        } else {
            if (Permission.hasPermissions(requireContext(), _permission[1])) {
                getContent.launch(openGallery())
            } else _storagePermissionLauncher.launch(_permission[1])
        }
    }

    // The map fragment is looked up in the child manager; if it is absent, onMapReady never runs,
    // _map stays unset and the location observer is never registered.
    private fun settingUpMapView() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupVehicleRecycler() {
        // Zero marks no preselected vehicle, which submit rejects until the user chooses one.
        val vehicleTypeId = if (spotType == ADD_ELECTRIC) 0
        else spotDetail.vehicleTypeId
        // The activity's list is copied so the adapter gets its own list instance.
        val list: ArrayList<VehicleType> = ArrayList()
        list.addAll(getCurrentActivity().electricVehicleList)
        _vehicleAdapter.addList(list, vehicleTypeId)
        setupPlugRecycler(getCurrentActivity().electricPlugList)
    }

    private fun setupPlugRecycler(chargingList: List<ChargingPlug>) {
        // The stored plug ids are a comma-separated text; e.g. "3,7," splits to "3", "7" and "",
        // drops the empty entry, and becomes the ids "3" and "7".
        val updatedList: List<Int> = if (spotType == ADD_ELECTRIC) {
            arrayListOf()
        } else {
            spotDetail.chargingPlugList.split(",").filter { it.isNotEmpty() }.map {
                it.toInt()
            }
        }
        val findPlugId = arrayListOf<String>()
        // Passing through Int normalizes each id, so a stored "03" is matched as "3".
        for (plug in updatedList) {
            findPlugId.add(plug.toString())
        }
        _spotPlugAdapter.addList(chargingList, findPlugId)
    }

    internal fun getVehicleSizeList(vehicleTypeId: Int = 0, vehicleSizeId: String = "") {
        //checking selected vehicle size List
        val vehicleSizeList = getCurrentActivity().vehicleSizeList.filter {
            it.vehicleTypeId == vehicleTypeId
        }
        _vehicleSizeAdapter.addList(vehicleSizeList, vehicleSizeId)
        if (vehicleSizeList.isEmpty()) {
            vehicleSizeVisibility(View.GONE)
        } else {
            vehicleSizeVisibility(View.VISIBLE)
        }
    }

    private fun addUpdateElectricSpot() {
        // Checks run in this order and the first failure shows an error snack and returns, so only
        // one message appears at a time.
        if (TextUtils.isEmpty(_binding.tvAddress.text.toString().trim())) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.error_without_loc_add_spot), isError = true
            )
        }
        if (_vehicleAdapter.getSelectedVehicle().vehicleId == 0) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.error_select_vehicle), isError = true
            )
        }
        // Sizes are required only while the size list is visible, which getVehicleSizeList ties to
        // the chosen vehicle type having sizes.
        if (_binding.spotLayout.rcvVehicleSize.visibility == View.VISIBLE && _vehicleSizeAdapter.getSelectVehicleSizeId().isEmpty()) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.tv_select_vehicle_size), isError = true
            )
        }
        if (_spotPlugAdapter.getSelectedPlugId().isEmpty()) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.error_select_plug_support), isError = true
            )
        }
        // The count includes stored server images, so an edit with existing images passes without
        // picking new ones.
        if (_electricSpotImagesAdapter.itemCount == 0) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.hint_add_spot_pictures), isError = true
            )
        }
        if (_accommodationAdapter.getSelectAccommodationById().isEmpty()) {
            return _binding.root.showSnack(
                getLangResource().getString(R.string.error_select_accommodation), isError = true
            )
        }
        val userData = getCurrentActivity().userData
        _multipart["title"] = _binding.tvAddress.text.toString().trim().toRequestBody()
        _multipart["user_id"] = userData.userId.toString().trim().toRequestBody()
        _multipart["country"] = getSimCountryCode().toRequestBody()
        _multipart["address"] = _address.toRequestBody()
        _multipart["description"] =
            _binding.spotLayout.etSpecialNote.text.toString().trim().toRequestBody()
        _multipart["type"] = "electric".toRequestBody()
        _multipart["wheeler_type"] =
            _vehicleAdapter.getSelectedVehicle().vehicleId.toString().toRequestBody()
        _multipart["currency_code"] = userData.currencyCode.toRequestBody()
        _multipart["latitude"] = selectedPlaceLat.toRequestBody()
        _multipart["longitude"] = selectedPlaceLng.toRequestBody()
        // Joined with the default ", " separator; e.g. the ids "1" and "4" are sent as "1, 4".
        _multipart["spotswheelersize"] =
            _vehicleSizeAdapter.getSelectVehicleSizeId().joinToString().toRequestBody()
        _multipart["timezone"] = getDeviceTimeZone().toRequestBody()
        _multipart["chargingPlug"] =
            _spotPlugAdapter.getSelectedPlugId().toString().toRequestBody()
        _multipart["status"] = getStatus().toRequestBody()
        // Empty for a new spot; the same empty value later chooses the thank-you dialog over a
        // plain dismissal.
        _multipart["spots_id"] = getSpotId().toRequestBody()
        // City and state are taken again from the final coordinates, so a place chosen by search
        // also sends its own city and state.
        val placeDetails = getLocationDetails(
            getCurrentActivity(),
            selectedPlaceLat.toDouble(),
            selectedPlaceLng.toDouble()
        )
        city = placeDetails.firstOrNull()?.locality ?: ""
        state = placeDetails.firstOrNull()?.adminArea ?: ""
        _multipart["city"] = city.toRequestBody()
        _multipart["state"] = state.toRequestBody()
        _multipart["accommodation"] = _accommodationAdapter.getSelectAccommodationById().toString().toRequestBody()

        // One file part per new image, each named after the file and typed with the MIME type the
        // content resolver reports, or no type when it reports none.
        if (!_listOfURIs.isNullOrEmpty()) {
            _spotImageList.clear()
            _listOfURIs.forEach {
                val file = FileUtils.getFile(requireContext(), it)!!
                val requestFile = file.asRequestBody(
                    requireContext().contentResolver.getType(it)?.toMediaTypeOrNull()
                )
                _spotImageList.add(
                    MultipartBody.Part.createFormData(
                        "images[]", file.name, requestFile
                    )
                )
            }
        } else _multipart["images[]"] = "".toRequestBody()

        // Each state closes or shows the shared progress indicator; only a map payload counts as a
        // saved spot.
        _spotViewModel.addUpdateElectricSpot(_multipart, _spotImageList).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            getCurrentActivity().sendDataToGoogle("Created/Updated electric spot")
                            // The spots tab marker is set before the sheet closes.
                            getCurrentActivity().tabMySpotIndicationNumber = 2
                            _spotPlugAdapter.resetPlug()
                            onDataTransfer(true)
                            // A new spot ends with analytics and the thank-you dialog, which is
                            // given a DismissOnSuccess built around this sheet; an update
                            // dismisses the sheet directly.
                            if (getSpotId().isEmpty()) {
                                AdjustEvents.addElectricSpot()
                                MoEngageData.spotAddedCompleted(
                                    requireContext(), "electric", _vehicleAdapter.getSelectedVehicle().vehicleTypeName
                                )
                                ThankYouDialogFragment("electric", DismissOnSuccess(this)).show(
                                    parentFragmentManager, "Thank you"
                                )
                            } else dismissAllowingStateLoss()
                        }
                        is Double -> {
                            // A numeric payload sends the user to the forced logout destination.
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> showToast(getLangResource().getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    _binding.root.showSnack(
                        getLangResource().getString(R.string.server_error), isError = true
                    )
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // A NoData result carries the message text shown in the snack.
                    _binding.root.showSnack(it.data, isError = true)
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }

    // Uses the same encoding that fillUpSpotData reads from the stored status.
    private fun getStatus() = if (_binding.spotLayout.swAvailable.isChecked) "1" else "0"

    private fun getSpotId() = if (spotType == UPDATE_ELECTRIC) spotDetail.id.toString() else ""

    // Gestures are all disabled, so the position changes only through search or the location
    // button, never by dragging the map.
    override fun onMapReady(map: GoogleMap) {
        map.clear()
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.map_style
            )
        )
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.setAllGesturesEnabled(false)
        // The blue location dot is enabled only when location permission is already granted.
        if (Permission.isLocationPermissionGranted(requireContext())) {
            map.isMyLocationEnabled = true
        }
        // _map must be assigned before observeUserLocation, because the observer uses it directly.
        _map = map
        observeUserLocation()
        // A new spot follows the live location; an edited spot is centred at zoom 18 on its stored
        // coordinates with a default marker.
        if (spotType == ADD_ELECTRIC) {
            _observeLocation = true
        } else {
            // Edit spot
            _observeLocation = false
            _map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        selectedPlaceLat.toDouble(), selectedPlaceLng.toDouble()
                    ), 18f
                )
            )
            SpotizMap.defaultMarker(
                getCurrentActivity(),
                _map,
                selectedPlaceLat,
                selectedPlaceLng
            )
        }
    }

    private fun observeUserLocation() {
        // Bound to the view lifecycle; it acts only on a true emission while _observeLocation is
        // set, and it leaves the flag set, so each later update moves the spot again until a
        // search clears it.
        getCurrentActivity().globalViewModel.userUpdatedLocationLiveData
            .observe(viewLifecycleOwner) {
                if (it && _observeLocation) {
                    selectedPlaceLat = getCurrentActivity().currentLat.toString()
                    selectedPlaceLng = getCurrentActivity().currentLng.toString()
                    // Old markers are cleared before the camera moves and the new marker is drawn.
                    _map.clear()
                    _map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                selectedPlaceLat.toDouble(), selectedPlaceLng.toDouble()
                            ), 18f
                        )
                    )
                    _binding.spotLayout.btnAddSpot.isClickable = true
                    _address = getAddress(
                        getCurrentActivity(),
                        selectedPlaceLat.toDouble(),
                        selectedPlaceLng.toDouble()
                    )
                    _binding.tvAddressHint.visibility = View.INVISIBLE
                    _binding.tvAddress.visibility = View.VISIBLE
                    _binding.tvAddress.text = _address
                    SpotizMap.addSpotMarker(
                        getCurrentActivity(),
                        _map,
                        selectedPlaceLat,
                        selectedPlaceLng,
                        getLangResource().getString(R.string.heading_electric_spot),
                        R.layout.custom_private_spot_back,
                        String()
                    )
                    // The tint shows that the spot is following the live location; the
                    // autocomplete callback removes it.
                    _binding.fabLocation.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R.color.private_icon_color
                        )
                    )
                    val result = getLocationDetails(
                        getCurrentActivity(),
                        selectedPlaceLat.toDouble(),
                        selectedPlaceLng.toDouble()
                    )
                    // City and state come from the first geocoder match. They are set again at
                    // submit from the chosen coordinates.
                    city = result[0].locality ?: ""
                    state = result[0].adminArea ?: ""
                    _binding.spotLayout.btnAddSpot.isEnabled = true
                }
            }
    }

    // If granted, the gallery opens; if refused, the app settings screen opens so the permission
    // can be enabled there.
    private val _storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                getContent.launch(openGallery(true))
            } else getCurrentActivity().openAppSettings()
        }

    // If granted, the camera dialog opens; if refused, the app settings screen opens.
    private val _cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                CameraXDialogFragment(CameraImageReceiver(this)).show(parentFragmentManager, "Camera fragment")
            } else getCurrentActivity().openAppSettings()
        }

    private val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (_isCameraSelected && result.data?.extras?.get("data") == null) return@registerForActivityResult
            // clipData is present for multi-selection and wins over the single URI when both
            // exist.
            val data = result.data?.clipData
            var imageUri: Uri?
            if (_isCameraSelected) {
                var imageBitmap: Bitmap? = null
                val extras: Bundle? = result.data!!.extras
                // The thumbnail bitmap is written out and turned into a URI so it is stored like a
                // gallery pick.
                imageBitmap = extras!!["data"] as Bitmap?
                imageUri = imageBitmap!!.convertToURI(requireContext())
            } else {
                imageUri = result.data?.data
            }
            if (data != null) {
                if (data.itemCount != 0) {
                    // The whole selection is rejected if it would exceed three images; e.g. two
                    // present plus two picked is four, so an error snack is shown and nothing is
                    // added.
                    if (_electricSpotImagesAdapter.itemCount + data.itemCount > 3)
                        return@registerForActivityResult _binding.root.showSnack(
                            getLangResource().getString(R.string.error_multiple_add_image), isError = true
                        )
                    // Each picked URI goes to the adapter for display and to _listOfURIs for
                    // upload.
                    for (i in 0 until data.itemCount) {
                        imageUri = data.getItemAt(i).uri
                        _electricSpotImagesAdapter.updateSingleImageList(imageUri)
                        _listOfURIs.add(imageUri)
                    }
                    manageButtonOfPhotos()
                } else Log.e("multiImage", data.itemCount.toString())
            } else if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
                _electricSpotImagesAdapter.updateSingleImageList(imageUri)
                _listOfURIs.add(imageUri)
                manageButtonOfPhotos()
            }
        }

    private fun animateSpotAddView() {
        // The map slides in over 1000 ms.
        _mapAnimation.duration = 1000
        _binding.map.startAnimation(_mapAnimation)
    }

    override fun onDestroy() {
        // Cancels the animation before the fragment is destroyed.
        _mapAnimation.cancel()
        super.onDestroy()
    }


    /**
     * The position indexes the server image list, which drops each name as it is deleted. This
     * assumes the adapter keeps server images at those same positions.
     */
    internal fun deleteServerImage(position: Int) {
        // removeAt returns the removed name, which becomes the request's image; e.g. names a, b
        // and c with position 1 send b and leave a and c.
        val deleteSpotImgBody = DeleteSpotImageBody(
            _editElectricSpotImageList.removeAt(position),
            spotDetail.id.toString()
        )
        // Observed on the view lifecycle; a list payload needs no further action here.
        _spotViewModel.deleteSpotImg(deleteSpotImgBody).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is List<*> -> {

                        }
                        is Double -> customNav(R.id.nav_forcefully_logout)
                        else -> showToast(getLangResource().getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> {
                    showToast(getLangResource().getString(R.string.server_error))
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData -> {
                    showToast(it.data)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }

    // Heading and list change together, so the visibility check in addUpdateElectricSpot matches
    // what the user sees.
    internal fun vehicleSizeVisibility(visibility: Int = View.VISIBLE) {
        _binding.spotLayout.run {
            rcvVehicleSize.visibility = visibility
            tvVehicleSizeHeading.visibility = visibility
        }
    }

    // Hides the add button at exactly three images, the same limit getContent enforces; e.g. two
    // images keep it visible, three hide it.
    internal fun manageButtonOfPhotos() {
        _binding.spotLayout.fabAddNewImage.visibility =
            if (_electricSpotImagesAdapter.itemCount == 3) View.GONE
            else View.VISIBLE
    }
}

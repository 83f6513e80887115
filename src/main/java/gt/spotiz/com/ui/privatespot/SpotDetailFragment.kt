/*
 * Collects the details of a private parking spot on one page of a multi-page flow: vehicle type
 * and size, features, number of parking spaces, text descriptions, up to three photos and an
 * optional electric spot. The "SPOT_OPERATION" argument picks ADD or EDIT mode, and EDIT pre-fills
 * every field from the PrivateSpotDetail passed as "DETAIL". Location values that arrive as a
 * "SPOT_LOCATION_FRAG" fragment result are merged into _spotDetailBundle with the form values.
 * When Continue passes validation, that bundle is published as "SPOT_DETAIL_FRAG" and the shared
 * SpotViewModel is told to change page. Photos shown in the image adapter are tracked in two
 * lists: server images still shown and newly picked local URIs.
 */
package gt.spotiz.com.ui.privatespot

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import gt.spotiz.com.R
import gt.spotiz.com.adapter.PrivateSpotImagesAdapter
import gt.spotiz.com.adapter.SpotFeatureAdapter
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.cameraX.CameraXDialogFragment
import gt.spotiz.com.databinding.FgPvSpotDetailBinding
import gt.spotiz.com.dialog.ImageSelectionDialogFragment
import gt.spotiz.com.dialog.SelectSpotDialogFragment
import gt.spotiz.com.dialog.SpotImageDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.model.DeleteSpotImageBody
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.convertToURI
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.openGallery
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.VehicleTypeViewModel

/**
 * Acts as the single click listener for every clickable view it registers, and onClick tells the
 * views apart by comparing the clicked view with the binding's views.
 */
class SpotDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created on first use and kept for the fragment's whole lifetime, so setLayout hands back the
     * same root view each time it is called.
     */
    private val _binding: FgPvSpotDetailBinding by lazy {
        FgPvSpotDetailBinding.inflate(layoutInflater)
    }

    /**
     * All three view models are scoped to the activity, so these instances are shared with any
     * other fragment of the same activity that asks for them.
     */
    private val _vehicleTypeViewModel: VehicleTypeViewModel by activityViewModels()
    private val _globalSettingViewModel: GlobalSettingViewModel by activityViewModels()
    private val _spotViewModel: SpotViewModel by activityViewModels()
    /**
     * Set by dispatchTakePictureIntent and read by the getContent result handler to decide whether
     * the result carries a bitmap in the "data" extra.
     */
    private var _isCameraSelected = false
    /**
     * Index 0 is always the camera permission and index 1 the gallery permission for the running
     * API level; dispatchTakePictureIntent depends on this order.
     */
    private val _permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    //Receiving Data
    private val _spotOperation by lazy { arguments?.getString("SPOT_OPERATION") }
    /**
     * onViewCreated reads the "DETAIL" argument again and replaces this value, so code that runs
     * after that point sees the passed detail or an empty PrivateSpotDetail.
     */
    private var _privateSpotDetail: PrivateSpotDetail =
        if (arguments?.getSerializable("DETAIL") != null) arguments?.getSerializable("DETAIL") as PrivateSpotDetail
        else PrivateSpotDetail()

    //Adapter
    private val _privateSpotVehicleAdapter: TypeOfVehiclesAdapter by lazy {
        // Choosing a vehicle type marks it selected, reloads the size list filtered to that type,
        // and shows or hides the size section according to the type's isVehicleSize flag.
        TypeOfVehiclesAdapter(listType = 3, setOnVehicleListener = { _, _, vehicleType ->
            vehicleType.isSelected = true
            getVehicleSizeList(vehicleType.vehicleId)
            vehicleSizeVisibility(vehicleType.isVehicleSize)
        })
    }
    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy {
        // Size clicks are ignored here; the chosen sizes are read from the adapter only when
        // Continue is pressed.
        VehicleSizeAdapter(listType = 1, callback = { _, _, _ -> })
    }
    /**
     * Clicking an image opens a preview of it, and clicking its remove button takes it out of the
     * adapter and out of whichever backing list holds it.
     */
    val _privateSpotImagesAdapter: PrivateSpotImagesAdapter by lazy {
        PrivateSpotImagesAdapter(arrayListOf(), clickListener = { view, index, uri ->
            when (view.id) {
                R.id.iv_spot_image ->
                    SpotImageDialogFragment(uri as Uri).show(parentFragmentManager, "SpotImageDialog")
                R.id.btn_remove_image -> {
                    // In ADD mode every image is local, so the adapter index is also the index in
                    // _listOfURIs.
                    if (_spotOperation == _add) {
                        _privateSpotImagesAdapter.removeImage(index)
                        _listOfURIs.removeAt(index) // Remove URI from _listOfURIs
                    } else {
                        _privateSpotImagesAdapter.removeImage(index)
                        // In EDIT mode the first positions belong to server images, and the size
                        // used here is taken before deleteServerImage shrinks the list. With 2
                        // server images and 1 new image, removing index 2 removes _listOfURIs[0],
                        // while removing index 1 deletes the second server image.
                        if (_editPrivateSpotImageList.size > index) {
                            deleteServerImage(index)
                        } else {
                            _listOfURIs.removeAt(index - _editPrivateSpotImageList.size)
                        }
                    }
                    // Removing an image always leaves fewer than three, so the add button comes
                    // back.
                    manageButtonOfPhotos()
                }
            }
        })
    }
    private val _mySpotFeatureAdapter: SpotFeatureAdapter by lazy {
        // When the selected features no longer include the electric one, the electric spot card is
        // hidden, the select prompt is shown again and the stored electric_spot_id is reset to
        // "0". Otherwise only the card is shown.
        SpotFeatureAdapter(listType = 3, clickListener = { _, _, spotFeature ->
            // Feature id "8" enables selecting an electric spot
            val isNotEvCharge = !spotFeature.arrayOfFeatureId.contains("8")
            if (isNotEvCharge) {
                _binding.spotConstraint.visibility = View.GONE
                _binding.tvSelectSpot.visibility = View.VISIBLE
                _spotDetailBundle.putString("electric_spot_id", "0")
            } else _binding.spotConstraint.visibility = View.VISIBLE
        })
    }

    //Variables
    private val _edit = "EDIT"
    /**
     * Compared with the "SPOT_OPERATION" argument to pick the mode.
     */
    val _add = "ADD"
    /**
     * Copy of the server images, made on first access, which must come after onViewCreated has set
     * _privateSpotDetail. deleteServerImage removes entries as it deletes them, so the size always
     * matches the number of server images still shown.
     */
    private val _editPrivateSpotImageList by lazy { _privateSpotDetail.spotImageList.toMutableList() }
    private val _vehicleSizeList: MutableList<VehicleSize> = mutableListOf()
    /**
     * Holds only images picked on this page, in the order they were added after any server images.
     * It is sent to the next page as "spotImageList".
     */
    val _listOfURIs: ArrayList<Uri> = ArrayList()
    /**
     * Starts at 1, is never decremented below 1 and has no upper limit. EDIT mode overwrites it
     * with the saved value.
     */
    private var _availableParkingSpace = 1
    /**
     * Collects location, electric spot id and form values. Because it is a fragment field, its
     * values survive view re-creation until Continue publishes it.
     */
    val _spotDetailBundle = Bundle()


    /**
     * Returns the root of the binding, which is created only once.
     */
    override fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?, b: Bundle?
    ) = _binding.root

    /**
     * The detail is re-read before checkSpotOperation so that EDIT mode fills the form from the
     * passed spot and not from the empty default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (if (arguments?.getSerializable("DETAIL") != null) arguments?.getSerializable("DETAIL") as PrivateSpotDetail
        else PrivateSpotDetail()).apply {
            _privateSpotDetail = this
        }
        // Attached here because both modes can fill the size list.
        _binding.rcvVehicleSize.adapter = _vehicleSizeAdapter

        setupLanguage()
        getPreviousPageData()
        checkSpotOperation()
        clickListeners()
        manageButtonOfPhotos()
    }

    /**
     * Observes the global vehicle size list and passes to the adapter only the sizes of the given
     * vehicle type, together with vehicleSizeIds ("0" by default).
     */
    private fun getVehicleSizeList(vehicleTypeId: Int, vehicleSizeIds: String = "0") {
        _globalSettingViewModel.vehicleSize.observe(viewLifecycleOwner) { oList ->
            oList?.filter { it.vehicleTypeId == vehicleTypeId }?.let {
                _vehicleSizeAdapter.addList(it, vehicleSizeIds)
            }
        }
    }

    private fun getPreviousPageData() {
        // Each result from the location page overwrites the stored lat, lng and address. The
        // string templates turn a missing key into the text "null" instead of a null value.
        setFragmentResultListener("SPOT_LOCATION_FRAG") { _, bundle ->
            _spotDetailBundle.putString("spotLat", "${bundle.getString("spotLat")}")
            _spotDetailBundle.putString("spotLng", "${bundle.getString("spotLng")}")
            _spotDetailBundle.putString("address", "${bundle.getString("address")}")
        }
    }

    private fun checkSpotOperation() {
        // Clears the lists so that a re-created view does not append to what the previous view
        // collected. In ADD mode the URI list is kept, since the adapter keeps its images too.
        if (_spotOperation != _add) _listOfURIs.clear()
        // The counter shows the default value of 1 first; EDIT mode replaces it further down.
        _vehicleSizeList.clear()
        _binding.rvSpotImages.adapter = _privateSpotImagesAdapter
        _binding.tvParkingSpaceNo.text = _availableParkingSpace.toString()

        // An operation other than ADD or EDIT sets up neither the vehicle list nor the feature
        // list.
        when (_spotOperation) {
            _add -> {
                setupVehicleRecycler()
                setupFeatureRecycler()
            }
            _edit -> {
                // Passes the saved vehicle type id and feature string so the adapters can
                // preselect them.
                setupVehicleRecycler(_privateSpotDetail.vehicleTypeId)
                setupFeatureRecycler(_privateSpotDetail.featuresListGlobal)

                // The server images are loaded first, which puts them ahead of any local images
                // added later, as the remove handler expects.
                _privateSpotImagesAdapter.updateImageList(_privateSpotDetail.spotImageList)

                _binding.etSpotTitle.setText(_privateSpotDetail.spotTitle)
                _binding.etVehicleInfo.setText(_privateSpotDetail.vehicleInfo)
                _binding.etParkingInfo.setText(_privateSpotDetail.parkingInfo)
                _binding.etSpotInfo.setText(_privateSpotDetail.addSpotInfo)
                // The label and the counter are set from the same saved value, so the +/- buttons
                // continue from it.
                _binding.tvParkingSpaceNo.text = _privateSpotDetail.availableSpace.toInt().toString()
                _binding.etTermsConditions.setText(_privateSpotDetail.termsAndConditions)

                _availableParkingSpace = _privateSpotDetail.availableSpace.toInt()

                vehicleSizeVisibility(_privateSpotDetail.requireVehicleType.isVehicleSize)
                getVehicleSizeList(
                    _privateSpotDetail.vehicleTypeId, _privateSpotDetail.wheelerSizeId
                )

                //Electric Spot details
                _binding.spotConstraint.visibility = View.GONE
                // A saved electric spot fills the card and, through setupElectricSpot, stores its
                // id in the bundle. Without one, the card stays hidden.
                _privateSpotDetail.electricSpot?.let {
                    setupElectricSpot(it.vehicleImage, it.address, it.status, it.id)
                    _binding.spotConstraint.visibility = View.VISIBLE
                    _binding.tvSelectSpot.visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * With no id given, 0 is passed to the adapter; Continue refuses a selected vehicle whose id
     * is 0.
     */
    private fun setupVehicleRecycler(vehicleTypeId: Int = 0) {
        _binding.rvVehicle.adapter = _privateSpotVehicleAdapter
        _vehicleTypeViewModel.getAllVehicleType().observe(viewLifecycleOwner) {
            // Null or empty emissions are skipped, so the adapter keeps any list it already shows.
            if (it.isNotNullOrEmpty()) {
                _privateSpotVehicleAdapter.addList(it, vehicleTypeId)
            }
        }
    }

    /**
     * With no features given, "0" is passed to the adapter as the selection.
     */
    private fun setupFeatureRecycler(features: String = "0") {
        _binding.rvFeature.adapter = _mySpotFeatureAdapter
        _globalSettingViewModel.spotFeature.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                _mySpotFeatureAdapter.addList(it, features)
            }
        }
    }

    /**
     * Every view registered here is handled by onClick.
     */
    private fun clickListeners() {
        _binding.apply {
            btnContinue.setOnClickListener(this@SpotDetailFragment)
            tvBack.setOnClickListener(this@SpotDetailFragment)
            ivDecrement.setOnClickListener(this@SpotDetailFragment)
            ivIncrement.setOnClickListener(this@SpotDetailFragment)
            fabAddNewImage.setOnClickListener(this@SpotDetailFragment)
            //Tool tips
            tvVehicleTypeHeading.setOnClickListener(this@SpotDetailFragment)
            tvVehicleSizeHeading.setOnClickListener(this@SpotDetailFragment)
            tvFeatureHeading.setOnClickListener(this@SpotDetailFragment)
            tvSpotAccessInfoHeading.setOnClickListener(this@SpotDetailFragment)
            tvSelectPhotoHeading.setOnClickListener(this@SpotDetailFragment)
            tvLocalAreaHeading.setOnClickListener(this@SpotDetailFragment)
            tvTermsAndConditions.setOnClickListener(this@SpotDetailFragment)
            tvSelectSpot.setOnClickListener(this@SpotDetailFragment)
            spotConstraint.setOnClickListener(this@SpotDetailFragment)
        }
    }

    /**
     * Takes every heading, hint and button text from langResource instead of keeping the text in
     * the layout.
     */
    private fun setupLanguage() {
        _binding.tvSpotDetailsHeading.text = langResource.getString(R.string.spot_details_text_single_line)
        _binding.tvVehicleTypeHeading.text = langResource.getString(R.string.select_vehicle_type_hint)
        _binding.tvVehicleSizeHeading.text = langResource.getString(R.string.tv_select_vehicle_size)
        _binding.tvParkingSpaceHeading.text = langResource.getString(R.string.hint_parking_spaces)
        _binding.tvFeatureHeading.text = langResource.getString(R.string.hint_spot_feature)
        _binding.tvSpotTitleHeading.text = langResource.getString(R.string.tv_spot_title_heading)
        _binding.tlSpotTitle.hint = langResource.getString(R.string.hint_spot_title)
        _binding.tvSpotAccessInfoHeading.text = langResource.getString(R.string.hint_spot_access_information)
        _binding.tvAccessVehicleHeading.text =
            langResource.getString(R.string.heading_access_vehicle_info)
        _binding.tvAccessParkingHeading.text =
            langResource.getString(R.string.heading_access_parking_info)
        _binding.tvLocalAreaHeading.text =
            langResource.getString(R.string.heading_local_area_details)
        _binding.tvTermsAndConditionsHeading.text =
            langResource.getString(R.string.heading_terms_and_conditions)
        _binding.tvAddingDetailSpotHeading.text =
            langResource.getString(R.string.heading_adding_detail_about_spot)
        _binding.tvSelectPhotoHeading.text =
            langResource.getString(R.string.heading_select_your_spot_pictures)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.btnContinue.text = langResource.getString(R.string.btn_continue)
        _binding.etVehicleInfo.hint = langResource.getString(R.string.hint_pv_vehicle_info)
        _binding.etParkingInfo.hint = langResource.getString(R.string.hint_pv_parking_info)
        _binding.etSpotInfo.hint = langResource.getString(R.string.hint_pv_spot_info)
        _binding.etTermsConditions.hint = langResource.getString(R.string.hint_terms_and_conditions)
        _binding.tvTermsAndConditions.text = langResource.getString(R.string.tv_hint_pvt_terms)

        _binding.tvSelectSpot.text = langResource.getString(R.string.hint_select_add_electric_spot)
    }

    /**
     * The branches compare the clicked view with the binding's views, so only a view listed here
     * does anything when clicked.
     */
    override fun onClick(v: View) {
        when (v) {
            _binding.btnContinue -> {
                // The checks run in a fixed order: title, vehicle info, parking info, spot info,
                // features, photos, vehicle. The first one that fails shows an error snackbar and
                // ends the click. Terms and conditions may stay empty.
                if (_binding.etSpotTitle.text.toString().trim().isBlank()) return requireView().showSnack(
                    message = langResource.getString(R.string.error_spot_title),
                    isError = true
                )

                if (_binding.etVehicleInfo.text.toString().trim().isBlank()) return requireView().showSnack(
                    message = langResource.getString(R.string.error_vehicle_info),
                    isError = true
                )

                if (_binding.etParkingInfo.text.toString().trim().isBlank()) return requireView().showSnack(
                    message = langResource.getString(R.string.error_parking_info),
                    isError = true
                )

                if (_binding.etSpotInfo.text.toString().trim().isBlank()) return requireView().showSnack(
                    message = langResource.getString(R.string.error_spot_info),
                    isError = true
                )

                if (_mySpotFeatureAdapter.getSelectedFeatureIds().isEmpty()) return requireView().showSnack(
                    message = langResource.getString(R.string.error_feature_selection),
                    isError = true
                )

                if (_privateSpotImagesAdapter.itemCount == 0) return requireView().showSnack(
                    message = langResource.getString(R.string.hint_add_spot_pictures),
                    isError = true
                )

                if (_privateSpotVehicleAdapter.getSelectedVehicle().vehicleId == 0) return requireView().showSnack(
                    message = langResource.getString(R.string.error_select_vehicle),
                    isError = true
                )

                //put into bundle for next page
                with(_spotDetailBundle) {
                    putString("vehicleTypeId", _privateSpotVehicleAdapter.getSelectedVehicle().vehicleId.toString())
                    putString("vehicleName", _privateSpotVehicleAdapter.getSelectedVehicle().vehicleTypeName)
                    // Multiple selected size ids are joined with joinToString's default separator,
                    // so sizes 2 and 5 become "2, 5".
                    putString("wheelerSizeId", _vehicleSizeAdapter.getSelectVehicleSizeId().joinToString())
                    // Read from the label, which every change to _availableParkingSpace also
                    // updates.
                    putString("availableSpace", _binding.tvParkingSpaceNo.text.toString())
                    putString("totalFeatures", _mySpotFeatureAdapter.getSelectedFeatureIds().toString())
                    putString("spotTitle", _binding.etSpotTitle.text.toString().trim())
                    putString("vehicleInfo", _binding.etVehicleInfo.text.toString().trim())
                    putString("parkingInfo", _binding.etParkingInfo.text.toString().trim())
                    putString("addSpotInfo", _binding.etSpotInfo.text.toString().trim())
                    putString("termsAndCondition", _binding.etTermsConditions.text.toString().trim())
                    // Only newly picked images travel to the next page. Server images removed in
                    // EDIT mode have already been deleted by deleteServerImage.
                    putParcelableArrayList("spotImageList", _listOfURIs)
                }

                // The bundle is published before the page change is posted.
                setFragmentResult("SPOT_DETAIL_FRAG", _spotDetailBundle)
                // Posts page value 2 to the shared page LiveData; the back button posts 0.
                _spotViewModel.pageChangingMutableLiveData.postValue(2)
            }

            _binding.fabAddNewImage -> {
                addSpotImages()
            }

            /* ---------------------- Increment and decrement button logic -------------------------------*/
            _binding.ivDecrement -> {
                // Pressing decrement at 1 leaves the counter at 1.
                if (_availableParkingSpace == 1) return
                _availableParkingSpace -= 1
                _binding.tvParkingSpaceNo.text = _availableParkingSpace.toString()
            }

            _binding.ivIncrement -> {
                _availableParkingSpace += 1
                _binding.tvParkingSpaceNo.text = _availableParkingSpace.toString()
            }

            _binding.tvBack -> {
                _spotViewModel.pageChangingMutableLiveData.postValue(0)
            }

            _binding.spotConstraint, _binding.tvSelectSpot -> {
                // The spot chosen in the dialog fills the card and replaces the stored
                // electric_spot_id.
                SelectSpotDialogFragment {
                    setupElectricSpot(it.wheelerIconURL, it.address, it.spotStatus, it.id)
                }.showNow(parentFragmentManager, "")
            }

            //======================== Tool tips ======================================//////
            _binding.tvVehicleTypeHeading -> {
                // Each heading opens a tooltip dialog with its own text; all of them use the tag
                // "tooltip".
                val message = langResource.getString(R.string.tool_tip_vehicle_type)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
            _binding.tvVehicleSizeHeading -> {
                val message = langResource.getString(R.string.tool_tip_vehicle_size)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
            _binding.tvFeatureHeading -> {
                val message = langResource.getString(R.string.tool_tip_feature)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
            _binding.tvSpotAccessInfoHeading -> {
                val message = langResource.getString(R.string.tool_tip_spot_access)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
            _binding.tvSelectPhotoHeading -> {
                val message = langResource.getString(R.string.tool_tip_select_photo)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
            _binding.tvLocalAreaHeading -> {
                val message = langResource.getString(R.string.local_area_info_tip)
                ToolTipDialogFragment(message).show(parentFragmentManager, "tooltip")
            }
        }
    }


    // ///////////////////////// Image capturing etc ///////////////////////////////////////////////
    private fun addSpotImages() {
        // Action 1 starts the camera path and action 2 the gallery path; any other value does
        // nothing.
        ImageSelectionDialogFragment({ action ->
            when (action) {
                1 -> dispatchTakePictureIntent(action)
                2 -> dispatchTakePictureIntent(action)
            }
        }).show(parentFragmentManager, "open image selection")
    }

    /**
     * The camera path opens CameraXDialogFragment, which returns the image through receiveUri. The
     * gallery path launches getContent. Without the needed permission, the matching launcher asks
     * for it instead.
     */
    private fun dispatchTakePictureIntent(pictureType: Int) {
        _isCameraSelected = pictureType == 1
        if (pictureType == 1) {//camera
            // An image from the camera is added to both the adapter and _listOfURIs, and then the
            // add button is updated.
            if (Permission.hasPermissions(requireContext(), _permission[0])) {
                CameraXDialogFragment(object : CameraXDialogFragment.CameraImageInterface {
                    override fun receiveUri(uri: Uri) {
                        _privateSpotImagesAdapter.updateSingleImageList(uri)
                        _listOfURIs.add(uri)
                        manageButtonOfPhotos()
                    }
                }).show(parentFragmentManager, "Camera fragment")
            } else {
                _cameraPermissionLauncher.launch(_permission[0])
            }
        } else {
            if (Permission.hasPermissions(requireContext(), _permission[1])) {
                getContent.launch(openGallery())
            } else {
                _storagePermissionLauncher.launch(_permission[1])
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. If permission is granted, the gallery opens; if it
     * is denied, openAppSettings is called on currentActivity.
     */
    private val _storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                getContent.launch(openGallery(true))
            } else {
                currentActivity.openAppSettings()
            }
        }

    /**
     * Same as the camera branch of dispatchTakePictureIntent, but run after the permission is
     * granted; a denial calls openAppSettings on currentActivity.
     */
    private val _cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                CameraXDialogFragment(object : CameraXDialogFragment.CameraImageInterface {
                    override fun receiveUri(uri: Uri) {
                        _privateSpotImagesAdapter.updateSingleImageList(uri)
                        _listOfURIs.add(uri)
                        manageButtonOfPhotos()
                    }
                }).show(parentFragmentManager, "Camera fragment")
            } else {
                currentActivity.openAppSettings()
            }
        }

    /**
     * Multi-select results come back in clipData and single picks in data. Either way, each image
     * is added to the adapter and to _listOfURIs, and the add button is updated.
     */
    private val getContent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // When the camera flag is set, a result without a bitmap in the "data" extra is ignored.
        if (_isCameraSelected && it.data?.extras?.get("data") == null) return@registerForActivityResult
        val data: Intent? = it.data
        val clipData: ClipData? = data?.clipData

        val uri = if (_isCameraSelected) {
            // A camera bitmap is turned into a Uri with convertToURI before it is added.
            val bitmap = it.data?.extras?.get("data") as Bitmap
            bitmap.convertToURI(requireContext())
        } else {
            data?.data
        }

        if (clipData != null) {
            val count = clipData.itemCount
            when {
                count != 0 -> {
                    // The whole selection is refused if it would go past three images. With 2
                    // shown, picking 2 gives 4 and shows the error with nothing added, while
                    // picking 1 gives 3 and hides the add button.
                    if (_privateSpotImagesAdapter.itemCount + count > 3) {
                        requireView().showSnack(
                            message = langResource.getString(R.string.error_multiple_add_image),
                            isError = true
                        )
                        return@registerForActivityResult
                    }
                    for (i in 0 until count) {
                        val imageUri: Uri = clipData.getItemAt(i).uri
                        _privateSpotImagesAdapter.updateSingleImageList(imageUri)
                        _listOfURIs.add(imageUri)
                    }
                    manageButtonOfPhotos()
                }

                else -> Log.e("multiImage", count.toString())
            }
        } else if (it.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK single pick with a non-null Uri is added.
            if (uri == null) return@registerForActivityResult
            _privateSpotImagesAdapter.updateSingleImageList(uri)
            _listOfURIs.add(uri)
            manageButtonOfPhotos()
        }
    }

    //If want edit spot for edit old _privateSpotImagesAdapter
    fun deleteServerImage(position: Int) {
        // Deletes by the server image at the same position in the list of server images still
        // shown, together with this spot's id.
        _spotViewModel.deleteSpotImg(
            deleteSpotImageBody = DeleteSpotImageBody(
                _editPrivateSpotImageList.removeAt(position), _privateSpotDetail.spotId.toString()
            )
        ).observe(viewLifecycleOwner) {
            // Shows the progress indicator while the request runs and closes it for every other
            // result. A Success carrying a List needs no action, a Double sends the user to forced
            // logout, and any other data or a failure shows a server error toast.
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is List<*> -> {
                        }
                        is Double -> {
                            // The Double payload is the case this code treats as a forced logout.
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
                is ApiResult.Failure -> {
                    showToast(langResource.getString(R.string.server_error))
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData -> {
                    showToast(it.data)
                    ProgressUtils.closeProgressIndicator()
                }
            }
        }
    }

    fun manageButtonOfPhotos() {
        // The add button is hidden only at exactly three images and shown at any other count.
        if (_privateSpotImagesAdapter.itemCount == 3) {
            _binding.fabAddNewImage.visibility = View.GONE
        } else {
            _binding.fabAddNewImage.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the electric spot card and stores the spot id in the bundle. A status of "1" shows the
     * green active badge; any other value, null included, shows the inactive badge.
     */
    private fun setupElectricSpot(vehicleImg: String?, address: String?, status: String?, spotId: Int) {
        _binding.apply {
            tvSelectSpot.visibility = View.INVISIBLE
            ivVehicle.setImage(vehicleImg).also {
                tvAddress.text = address
            }
            if (status == "1") {
                tvStatus.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rect_round_green)
                tvStatus.text = langResource.getString(R.string.status_active)
            } else {
                tvStatus.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rect_round_black_1)
                tvStatus.text = langResource.getString(R.string.status_inactive)
            }
            _spotDetailBundle.putString("electric_spot_id", spotId.toString())
        }
    }

    /**
     * Called with no argument, it hides both the size heading and the size list.
     */
    fun vehicleSizeVisibility(isVisible: Boolean = false) {
        if (isVisible) {
            _binding.tvVehicleSizeHeading.visibility = View.VISIBLE
            _binding.rcvVehicleSize.visibility = View.VISIBLE
        } else {
            _binding.tvVehicleSizeHeading.visibility = View.GONE
            _binding.rcvVehicleSize.visibility = View.GONE
        }
    }
}

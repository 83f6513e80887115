/*
 * A dialog that collects two document images, an identity proof and an address proof, each with a
 * chosen document-type key, and uploads them together as one multipart request. On start it fills
 * the text labels, then observes the document options from SpotViewModel and fills both
 * drop-downs, preselecting the first entry of each. Tapping a slot records which slot is active in
 * _isIdentificationClicked and opens an image-source chooser. The camera path goes through
 * CameraXDialogFragment and the gallery path goes through getContent; each builds a
 * MultipartBody.Part for the active slot and swaps that slot's views to show the image. Submit
 * validates both parts and both keys, fills _multipart, observes the upload, and reports through
 * onDataTransfer, which receives true only when the upload response is a JSON object.
 */
package gt.spotiz.com.dialog

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.cameraX.CameraXDialogFragment
import gt.spotiz.com.databinding.DialogIndDocVerificationBinding
import gt.spotiz.com.model.IndiaDocOptions
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.FileUtils
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.convertToURI
import gt.spotiz.com.utils.extensions.customNav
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
 * accountType equal to "individual" selects the individual option lists; any other value,
 * including the empty default, selects the company lists. onDataTransfer receives false when the
 * user goes back or when the server answers with a string, and true only after an upload succeeds.
 */
class IndiaDocVerificationDialogFragment(private val accountType: String = "",private val onDataTransfer: (isTrue: Boolean) -> Unit = {}) :
    BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // The binding is inflated on first access and kept for the life of this instance, so
    // onCreateView hands back the same view hierarchy every time it is called.
    private val _binding by lazy { DialogIndDocVerificationBinding.inflate(layoutInflater) }

    // The order matters: index 0 is the camera permission and index 1 is the gallery permission,
    // and dispatchTakePictureIntent reads them by position. From API 33 the gallery needs
    // READ_MEDIA_IMAGES; below that it asks for WRITE_EXTERNAL_STORAGE.
    private val _permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    // Holds the plain text form fields of the upload. Because it is a map, each submit overwrites
    // the same three keys instead of adding duplicates.
    private val _multipart: HashMap<String, RequestBody> = HashMap()
    private val _spotViewModel: SpotViewModel by activityViewModels()

    // Stays null until an address image is picked, and submitDocument refuses to send while it is
    // null; despite the name, it holds a multipart part built from the file, not a Uri.
    var _addressUri: MultipartBody.Part? = null
    // Same rule as _addressUri, for the identity image.
    var _identificationUri: MultipartBody.Part? = null
    // Key of the chosen identity document type: it is seeded from the first option in setupOptions
    // and replaced on each drop-down pick; an empty value or "select" blocks submit.
    private var _identification: String = ""

    private var _addressIdentification: String = ""
    // Tells every result handler which slot receives the next image: true means identity, false
    // means address. addSpotImages sets it before any picker opens.
    var _isIdentificationClicked = false
    // True when the chooser returned 1; getContent reads it to decide whether to take a bitmap
    // extra or a content Uri from the result.
    private var _isCameraSelected = false
    // Registered as a property initializer so registration happens while the fragment is being
    // created, before it starts, as registerForActivityResult requires. A grant opens the gallery
    // through getContent; a denial shows a snackbar.
    private val _storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            getContent.launch(openGallery())
        } else {
            requireView().showSnack(langResource.getString(R.string.error_storage_permission))
        }
    }


    // A grant opens the same camera dialog as the granted branch of dispatchTakePictureIntent.
    // Here getFile is force-unwrapped, so a Uri that cannot be turned into a file throws instead
    // of showing the error snackbar used in getContent.
    private val _cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            CameraXDialogFragment(object : CameraXDialogFragment.CameraImageInterface {
                override fun receiveUri(uri: Uri) {
                    val file = FileUtils.getFile(requireContext(), uri)!!
                    val requestFile: RequestBody = file.asRequestBody(
                        requireContext().contentResolver.getType(uri).toString()
                            .toMediaTypeOrNull()
                    )
                    // The form part name decides which document the server receives. INVISIBLE
                    // rather than GONE keeps the hidden placeholder and selection row's space in
                    // the layout while the image container is shown.
                    if (_isIdentificationClicked) {
                        _identificationUri = MultipartBody.Part.createFormData(
                            "document_indetity", file.name, requestFile
                        )
                        _binding.identificationProof.ivIdentity.setImageURI(uri)
                        _binding.identificationProof.view.visibility = View.INVISIBLE
                        _binding.identificationProof.constraintImage.visibility = View.VISIBLE
                        _binding.identificationProof.linearSelection.visibility = View.INVISIBLE
                    } else {
                        _addressUri = MultipartBody.Part.createFormData(
                            "document_address", file.name, requestFile
                        )
                        _binding.addressProof.ivIdentity.setImageURI(uri)
                        _binding.addressProof.view.visibility = View.INVISIBLE
                        _binding.addressProof.constraintImage.visibility = View.VISIBLE
                        _binding.addressProof.linearSelection.visibility = View.INVISIBLE
                    }

                }
            }).show(parentFragmentManager, "Camera fragment")
        } else {
            requireView().showSnack(langResource.getString(R.string.error_opening_camera))
        }
    }


    // Returns the binding root directly, so the view exists as soon as the lazy binding is first
    // read.
    override fun onCreateView(
       inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        return _binding.root
    }

    // Labels are set before the options request is observed, so the text is in place when the
    // progress indicator appears; listeners come last.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        setupReason()
        clickListeners()

    }

    // InProgress shows the progress indicator, and every other state closes it. A Success payload
    // is sorted by its runtime type. A LinkedTreeMap, which is how Gson represents an untyped JSON
    // object, becomes the options. A String closes the dialog with false. A Double navigates to
    // forced logout. Anything else shows a server error.
    private fun setupReason() {
        _spotViewModel.getVerificationDocOptions().observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (apiResult.data) {
                        is LinkedTreeMap<*, *> -> {
                            // The payload is an untyped map, so it is written back to JSON text
                            // and parsed again to bind it to IndiaDocOptions.
                            val document: IndiaDocOptions = Gson().fromJson(Gson().toJson(apiResult.data), IndiaDocOptions::class.java)
                            setupOptions(document)
                            setUpAutoCompleteAdapters(document)
                        }
                        is String -> {
                            onDataTransfer(false)
                            dismissAllowingStateLoss()
                        }
                        is Double -> customNav(R.id.nav_forcefully_logout)
                        else -> _binding.root.showSnack(langResource.getString(R.string.server_error))
                    }
                }

                is ApiResult.Failure -> {
                    requireView().showSnack(langResource.getString(R.string.server_error))
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    requireView().showSnack(apiResult.data)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    // Each listener indexes the same list whose values were used as labels in setupOptions, so the
    // position of a label matches its key; picking the third label stores the key of element 2.
    private fun setUpAutoCompleteAdapters(detail: IndiaDocOptions) {
        if (accountType == "individual") {
           _binding.identificationProof.actOptions.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ ->
                _identification = detail.individual.identification[pos].key
            }

            _binding.addressProof.actOptions.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ ->
                _addressIdentification = detail.individual.address[pos].key
            }
        } else {
           _binding.identificationProof.actOptions.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ ->
                _identification = detail.company.identification[pos].key
            }

            _binding.addressProof.actOptions.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ ->
                _addressIdentification =  detail.company.address[pos].key
            }
        }

    }

    // The card rows go through onClick, and the edit buttons use lambdas; both routes call
    // addSpotImages with true for identity and false for address.
    private fun clickListeners() {
        _binding.tvBack.setOnClickListener(this)
        _binding.btnSubmit.setOnClickListener(this)
        _binding.linearIdentificationProof.setOnClickListener(this)
        _binding.linearAddressProof.setOnClickListener(this)
       _binding.identificationProof.fabEdit.setOnClickListener {
           addSpotImages(true)
        }
        _binding.addressProof.fabEdit.setOnClickListener {
           addSpotImages(false)
        }
    }

    // Label lists are built from each option's value, in list order. Element 0 is read directly,
    // so each list needs at least one entry. The first key is stored and its value is shown as the
    // initial text.
    private fun setupOptions(detail: IndiaDocOptions) {
        var identificationLabels: ArrayList<String>
        var addressLabels: ArrayList<String>
        if (accountType == "individual") {
            identificationLabels = arrayListOf()
            addressLabels = arrayListOf()
            detail.individual.identification.forEach {
                identificationLabels.add(it.value)
            }
            detail.individual.address.forEach {
                addressLabels.add(it.value)
            }

            // If the first option's key is "select", submitDocument rejects the form until the
            // user picks another entry.
            _identification = detail.individual.identification[0].key
            _addressIdentification = detail.individual.address[0].key
           _binding.identificationProof.actOptions.setText(detail.individual.identification[0].value)
           _binding.addressProof.actOptions.setText(detail.individual.address[0].value)

            _binding.identificationProof.actOptions.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_drop_down,
                    identificationLabels
                )
            )

            _binding.addressProof.actOptions.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_drop_down,
                    addressLabels
                )
            )
        } else {
            identificationLabels = arrayListOf()
            addressLabels = arrayListOf()
            detail.company.identification.forEach {
                identificationLabels.add(it.value)
            }
            detail.company.address.forEach {
                addressLabels.add(it.value)
            }

            _identification = detail.company.identification[0].key
            _addressIdentification = detail.company.address[0].key
           _binding.identificationProof.actOptions.setText(detail.company.identification[0].value)
           _binding.addressProof.actOptions.setText(detail.company.address[0].value)

            _binding.identificationProof.actOptions.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_drop_down,
                    identificationLabels
                )
            )

            _binding.addressProof.actOptions.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_drop_down,
                    addressLabels
                )
            )
        }
    }

    // Every visible text comes from langResource; the two hints use getText, so they are taken as
    // a CharSequence rather than a plain String.
    private fun setupLanguage() {
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.tvHeadingDoc.text = langResource.getString(R.string.heading_documents)
        _binding.tvDocDesc.text = langResource.getString(R.string.heading_doc_desc)
        _binding.identificationProof.tvHeadingProof.text =
            langResource.getString(R.string.heading_identity_proof)
        _binding.identificationProof.tvAction.text =
            langResource.getText(R.string.hint_identity_proof)



        _binding.addressProof.tvHeadingProof.text =
            langResource.getString(R.string.heading_address_proof)
        _binding.addressProof.tvAction.text =
            langResource.getText(R.string.hint_address_proof)

        _binding.btnSubmit.text = langResource.getString(R.string.btn_submit)
    }

    // Dispatches by view id. Back reports false before dismissing, so the caller always gets an
    // answer when the dialog closes this way.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.linear_identification_proof -> {
                addSpotImages(true)
            }

            R.id.linear_address_proof -> {
                addSpotImages(false)
            }

            R.id.btn_submit -> {
                submitDocument()
            }

            R.id.tv_back -> {
                onDataTransfer(false)
                dismissAllowingStateLoss()
            }
        }
    }

    // Checks run in a fixed order: identity image, address image, identity key, then address key.
    // The first failure shows its toast and returns, so only one message appears per tap.
    private fun submitDocument() {
        if(_identificationUri == null){
            showToast(langResource.getString(R.string.error_identification))
            return
        }

        if(_addressUri == null){
            showToast(langResource.getString(R.string.error_address_proof))
            return
        }

        if(_identification.isEmpty() || _identification == "select"){
            showToast(langResource.getString(R.string.error_select_indentification))
            return
        }

        if(_addressIdentification.isEmpty() || _addressIdentification == "select"){
            showToast(langResource.getString(R.string.error_select_address))
            return
        }
        // The text fields are sent without a media type, and the gateway type is a fixed string.
        _multipart["document_type[id_proof]"] = _identification.toRequestBody()
        _multipart["document_type[address]"] = _addressIdentification.toRequestBody()
        _multipart["gateway_type"] = "RazorPay".toRequestBody()

        // Both parts were checked for null above. The response is handled the same way as in
        // setupReason, except that a JSON object here means success: it reports true and closes
        // the dialog.
        _spotViewModel.indiaDocVerification(_multipart, _identificationUri!!, _addressUri!!)
            .observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (apiResult.data) {
                        is LinkedTreeMap<*, *> -> {
                            onDataTransfer(true)
                            dismissAllowingStateLoss()
                        }
                        is String -> {
                            onDataTransfer(false)
                            dismissAllowingStateLoss()
                        }
                        is Double -> customNav(R.id.nav_forcefully_logout)
                        else -> _binding.root.showSnack(langResource.getString(R.string.server_error))
                    }
                }

                is ApiResult.Failure -> {
                    requireView().showSnack(langResource.getString(R.string.server_error))
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    requireView().showSnack(apiResult.data)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }

    }

    // The slot is recorded before the chooser opens, because the result arrives later through a
    // callback. The chooser returns 1 for camera and 2 for gallery, and any other value does
    // nothing.
    private fun addSpotImages(type: Boolean) {
        _isIdentificationClicked = type
        ImageSelectionDialogFragment { result ->
            when (result) {
                1 -> dispatchTakePictureIntent(1)
                2 -> dispatchTakePictureIntent(2)
            }
        }.show(parentFragmentManager, "open image selection")
    }

    // Type 1 opens the camera dialog at once when the camera permission is already held, and
    // otherwise asks for it through the launcher, whose grant opens the same dialog. Any other
    // type checks the gallery permission and opens the gallery or asks first.
    private fun dispatchTakePictureIntent(pictureType: Int) {
        _isCameraSelected = pictureType == 1
        if (pictureType == 1) {
            if (Permission.hasPermissions(requireContext(), _permission[0])) {
                // The Uri returned by the camera is turned into a file and a part for the active
                // slot, exactly as in the camera permission launcher.
                CameraXDialogFragment(object : CameraXDialogFragment.CameraImageInterface {
                    override fun receiveUri(uri: Uri) {
                        val file = FileUtils.getFile(requireContext(), uri)!!
                        val requestFile: RequestBody = file.asRequestBody(
                            requireContext().contentResolver.getType(uri).toString()
                                .toMediaTypeOrNull()
                        )
                        if (_isIdentificationClicked) {
                            _identificationUri = MultipartBody.Part.createFormData(
                                "document_indetity", file.name, requestFile
                            )
                            _binding.identificationProof.ivIdentity.setImageURI(uri)
                            _binding.identificationProof.view.visibility = View.INVISIBLE
                            _binding.identificationProof.constraintImage.visibility = View.VISIBLE
                            _binding.identificationProof.linearSelection.visibility = View.INVISIBLE
                        } else {
                            _addressUri = MultipartBody.Part.createFormData(
                                "document_address", file.name, requestFile
                            )
                            _binding.addressProof.ivIdentity.setImageURI(uri)
                            _binding.addressProof.view.visibility = View.INVISIBLE
                            _binding.addressProof.constraintImage.visibility = View.VISIBLE
                            _binding.addressProof.linearSelection.visibility = View.INVISIBLE
                        }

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


    // Registered as a property initializer, like the permission launchers. When _isCameraSelected
    // is set and the "data" extra is missing, it returns silently with no snackbar. When
    // _isCameraSelected is false, it takes the content Uri from the result intent.
    private val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            var uriState: Uri? = null
            if (_isCameraSelected) {
                // Camera results carry a bitmap thumbnail that is saved and turned into a Uri
                result.data?.extras?.get("data")?.let {
                    uriState = (result.data?.extras?.get("data") as Bitmap).convertToURI(requireContext())
                } ?: return@registerForActivityResult
            } else {
                result.data?.let {
                    uriState = result.data?.data
                }
            }

            // A cancelled picker gives RESULT_CANCELED, or no Uri, and lands in the error snackbar
            // below; only an OK result with a Uri reaches the file lookup.
            if (result.resultCode == Activity.RESULT_OK && uriState != null) {
                val file = FileUtils.getFile(requireContext(), uriState) ?: run {
                    _binding.root.showSnack(langResource.getString(R.string.error_file_picking))
                    return@registerForActivityResult
                }

                // If the resolver knows no type for the Uri, toString yields "null". That is not a
                // valid media type, so toMediaTypeOrNull returns null and the file body is sent
                // without one.
                val requestFile: RequestBody = file.asRequestBody(
                    requireContext().contentResolver.getType(uriState!!)
                        .toString().toMediaTypeOrNull()
                )
                // Same slot handling as the camera callbacks: it builds the part under that slot's
                // form name and shows the picked image in place of the selection row.
                if (_isIdentificationClicked) {
                    _identificationUri = MultipartBody.Part.createFormData(
                        "document_indetity", file.name, requestFile
                    )
                    _binding.identificationProof.ivIdentity.setImageURI(uriState)
                    _binding.identificationProof.view.visibility = View.INVISIBLE
                    _binding.identificationProof.constraintImage.visibility = View.VISIBLE
                    _binding.identificationProof.linearSelection.visibility = View.INVISIBLE
                } else {
                    _addressUri = MultipartBody.Part.createFormData(
                        "document_address", file.name, requestFile
                    )
                    _binding.addressProof.ivIdentity.setImageURI(uriState)
                    _binding.addressProof.view.visibility = View.INVISIBLE
                    _binding.addressProof.constraintImage.visibility = View.VISIBLE
                    _binding.addressProof.linearSelection.visibility = View.INVISIBLE
                }
            } else {
                _binding.root.showSnack(langResource.getString(R.string.error_file_picking))
            }
        }
}

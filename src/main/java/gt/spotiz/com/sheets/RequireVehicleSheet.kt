/*
 * Shows a bottom sheet where the user adds a new vehicle or edits a saved one, depending on the
 * "vehicleFunctionType" argument. In ADD mode the VehicleType argument supplies the icon, name,
 * type id and field rules. In UPDATE mode the Vehicle argument supplies them and also pre-fills
 * the form. onViewCreated attaches the size adapter, fills the form and wires the clicks. On
 * submit the fields are checked in a fixed order, then a body is sent through
 * VehicleViewModel.addUpdateVehicle, and the observed result drives the progress indicator,
 * snackbars, dismissal and the onDataTransfer callback.
 */
package gt.spotiz.com.sheets

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.databinding.BmSheetRequireVehicleBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.viewModels.VehicleViewModel

/**
 * The onDataTransfer callback is invoked only with true, and only after a successful add or update
 * whose response parses to a map; by default it does nothing.
 */
class RequireVehicleSheet(private val onDataTransfer: (feedbackPosted: Boolean) -> Unit = {}) :
    BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    companion object {
        const val ADD = "add"
        const val UPDATE = "update"
    }

    private val _vehicleViewModel: VehicleViewModel by activityViewModels()
    // If arguments are absent this becomes the text "null", which matches neither ADD nor UPDATE,
    // so neither branch of setupLanguageAndData fills the form.
    private val vehicleFunctionType: String by lazy { arguments?.getString("vehicleFunctionType").toString() }
    // This is lazy, so it is read only when first used, which happens in ADD mode; an UPDATE sheet
    // never needs the "requireVehicle" key. On API 33+ the typed getSerializable is used, on older
    // versions the untyped one with a cast; a missing bundle or key makes the access throw.
    private val requireVehicle: VehicleType by lazy {
        val args = arguments
        val vehicleType = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("requireVehicle", VehicleType::class.java)!!
            } else {
                args.getSerializable("requireVehicle") as VehicleType
            }
        } else {
            null
        }
        vehicleType as VehicleType
    }
    // This is read only on UPDATE paths (and in bindVehicleSize's non-ADD branches), so an ADD
    // sheet can omit "updatedVehicle"; the access throws when the bundle or key is missing.
    private val updatedVehicle: Vehicle by lazy {
        val args = arguments
        val vehicle = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("updatedVehicle", Vehicle::class.java)!!
            } else {
                args.getSerializable("updatedVehicle") as Vehicle
            }
        } else {
            null
        }
        vehicle as Vehicle
    }

    // Tapping a size marks it selected and shows or hides the vehicle-number field from that
    // size's own isVehicleNumber flag. This overrides the visibility that setupLanguageAndData set
    // from the vehicle type, and onClick's number check depends on it.
    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy {
        VehicleSizeAdapter { _, _, vehicleSize ->
            vehicleSize.isSelected = true
            if (vehicleSize.isVehicleNumber) {
                _binding.tlVehicleNo.visibility = View.VISIBLE
            } else {
                _binding.tlVehicleNo.visibility = View.GONE
            }
        }
    }

    // The binding is inflated once and shared: setLayout returns its root, and every other method
    // reads and writes the same views through it.
    internal val _binding by lazy {
        BmSheetRequireVehicleBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }


    // The root coordinator's height is set to the full display height in pixels; it is recomputed
    // each time the sheet starts.
    override fun onStart() {
        super.onStart()

        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        _binding.rootCoordinator.layoutParams.height = height
    }

    // The adapter is attached before setupLanguageAndData, so bindVehicleSize feeds a list that is
    // already connected to the RecyclerView.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.rcvVehicleSize.adapter = _vehicleSizeAdapter
        setupLanguageAndData()
        clickListeners()
    }


    private fun clickListeners() {
        _binding.ivClose.setOnClickListener(this)
        _binding.btnVehicle.setOnClickListener(this)
    }

    // The inputs are cleared first so ADD mode starts blank; UPDATE mode then fills them from the
    // saved vehicle. The visibility decided here also decides which checks onClick applies,
    // because the size and number checks run only while their views are VISIBLE.
    private fun setupLanguageAndData() {
        _binding.etVehicleNo.setText("")
        _binding.etBrandName.setText("")
        _binding.etVehicleColor.setText("")

        when (vehicleFunctionType) {
            ADD -> {
                _binding.btnVehicle.text = langResource.getString(R.string.btn_add_vehicle)
                _binding.ivVehicleType.setImage(requireVehicle.vehicleIconURL)
                _binding.tvWheelerTypeName.text = requireVehicle.vehicleTypeName
            }

            UPDATE -> {
                _binding.btnVehicle.text = langResource.getString(R.string.btn_update)
                _binding.ivVehicleType.setImage(updatedVehicle.vehicleIconUrl)
                _binding.tvWheelerTypeName.text = updatedVehicle.name
                _binding.etBrandName.setText(updatedVehicle.vehicleName)
                _binding.etVehicleColor.setText(updatedVehicle.vehicleColor)
                _binding.etVehicleNo.setText(updatedVehicle.vehicleNumber)
            }
        }

        if (isVehicleNumberRequired()) {
            _binding.tlVehicleNo.visibility = View.VISIBLE
        } else {
            _binding.tlVehicleNo.visibility = View.GONE
        }

        if (isVehicleSizeRequired()) {
            _binding.rcvVehicleSize.visibility = View.VISIBLE
            _binding.tvVehicleSizeHeading.visibility = View.VISIBLE
            bindVehicleSize()
        } else {
            _binding.rcvVehicleSize.visibility = View.GONE
            _binding.tvVehicleSizeHeading.visibility = View.GONE
        }

        _binding.etVehicleNo.hint = langResource.getString(R.string.vehicle_number_hint)
        _binding.etBrandName.hint = langResource.getString(R.string.brand_name_hint)
        _binding.etVehicleColor.hint = langResource.getString(R.string.hint_vehicle_color)

        _binding.tvVehicleSizeHeading.text =
            langResource.getString(R.string.tv_select_vehicle_size)

    }


    // This keeps only the dashboard sizes whose vehicleTypeId equals the current type id. For
    // example, sizes with type ids 1, 1 and 2 and a current type of 1 give two entries. ADD passes
    // 0 as the preselected id, while UPDATE passes the saved vehicleSizeId so that size can start
    // selected.
    private fun bindVehicleSize() {
        val vehicleId = if (vehicleFunctionType == ADD) {
            requireVehicle.vehicleId
        } else {
            updatedVehicle.vehicleTypeId
        }

        val selectedID = if (vehicleFunctionType == ADD) {
            0
        } else {
            updatedVehicle.vehicleSizeId
        }

        val vehicles = mutableListOf<VehicleSize>().apply {
            addAll(dashboardActivity.vehicleSizeList)
        }
        _vehicleSizeAdapter.addListReturnVehicleSize(
            vehicles.filter {
                it.vehicleTypeId == vehicleId
            } as MutableList<VehicleSize>,
            selectedID
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismissScreen()
            }

            // The checks run in this order: brand, colour, size (only while the size list is
            // shown), then number (only while the number field is shown). The first failure shows
            // a snackbar, moves focus, re-enables the button and stops, so no request is sent.
            R.id.btn_vehicle -> {

                val selectedSize = _vehicleSizeAdapter.getSelectedSize()
                val sizeVisibility = _binding.rcvVehicleSize.visibility
                val vehicleNoVisibility = _binding.tlVehicleNo.visibility

                if (_binding.etBrandName.isEmpty()) {
                    _binding.root
                        .showSnack(
                            langResource.getString(R.string.error_brand_name)!!
                        )
                    _binding.tlBrandName.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                }

                if (_binding.etVehicleColor.isEmpty()) {
                    _binding.root
                        .showSnack(
                            langResource.getString(R.string.error_vehicle_color)!!
                        )
                    _binding.tlVehicleColor.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                }

                if (sizeVisibility == View.VISIBLE && selectedSize.isEmpty()) {
                    _binding.root
                        .showSnack(
                            langResource.getString(R.string.tv_select_vehicle_size)!!
                        )
                    _binding.tlVehicleNo.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                }

                if (vehicleNoVisibility == View.VISIBLE && TextUtils.isEmpty(
                        _binding.etVehicleNo.text.toString().trim()
                    )
                ) {
                    _binding.root
                        .showSnack(
                            langResource.getString(R.string.error_vehicle_no)!!
                        )
                    _binding.tlVehicleNo.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else {
                    // When the number field is hidden, any pre-filled or typed number is wiped so
                    // an empty number is sent. For example, an UPDATE of a vehicle with a number,
                    // after choosing a size whose isVehicleNumber is false, submits "".
                    if (_binding.tlVehicleNo.visibility == View.INVISIBLE || _binding.tlVehicleNo.visibility == View.GONE) {
                        _binding.etVehicleNo.setText("")
                    }
                }

                // For ADD the body gets vehicle id 0 and isUpdate false. The size id is 0 when
                // nothing is selected, and all text is trimmed before sending.
                _vehicleViewModel.addUpdateVehicle(
                    AddUpdateVehicleBody(
                        getVehicleId(),
                        getVehicleSizeId(),
                        _binding.etBrandName.text.toString().trim(),
                        _binding.etVehicleNo.text.toString().trim(),
                        getVehicleTypeId(),
                        _binding.etVehicleColor.text.toString().trim()
                    ), isUpdate = getOperationType()
                ).observe(viewLifecycleOwner) { apiResult ->

                    when (apiResult) {
                        is ApiResult.Success -> {
                            // Every finished branch closes the indicator that InProgress opened,
                            // so the progress overlay does not stay on screen.
                            ProgressUtils.closeProgressIndicator()

                            // Gson turns a JSON object into a LinkedTreeMap, and that map is the
                            // only case that counts as success. Marketing tracking runs on ADD
                            // only, and then the sheet closes before the callback fires. A bare
                            // Double leads to navigation instead, and any other value is shown as
                            // a server error.
                            when (val response = apiResult.data) {

                                is LinkedTreeMap<*, *> -> {
                                    if (vehicleFunctionType == ADD) {
                                        MoEngageData.trackVehicleByMoEngage(
                                            requireVehicle,
                                            langResource,
                                            requireContext()
                                        )
                                    }
                                    dismissScreen()
                                    onDataTransfer(true)
                                }
                                //show forcefully logout dialog here....
                                is Double -> {
                                    customNav(R.id.nav_forcefully_logout)
                                }
                                else -> {
                                    requireView().showSnack(
                                        langResource.getString(R.string.server_error)!!
                                    )
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            ProgressUtils.closeProgressIndicator()
                            requireView().showSnack(
                                langResource.getString(R.string.server_error)!!
                            )
                        }

                        is ApiResult.NoData -> {
                            // The payload of NoData is shown directly as the snackbar message.
                            requireView().showSnack(apiResult.data)
                            ProgressUtils.closeProgressIndicator()
                        }

                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }

                        else -> {}
                    }
                }

            }
        }
    }

    // A new vehicle is sent with id 0, while an update sends the saved vehicle's id.
    private fun getVehicleId(): Int {
        return if (vehicleFunctionType == UPDATE) {
            updatedVehicle.vehicleID
        } else {
            0
        }
    }

    private fun getOperationType(): Boolean {
        return vehicleFunctionType == UPDATE
    }

    // Every mode other than UPDATE takes the id from the VehicleType argument; the same split
    // applies to the two flag helpers below.
    private fun getVehicleTypeId(): Int {
        return if (vehicleFunctionType == UPDATE) {
            updatedVehicle.vehicleTypeId
        } else {
            requireVehicle.vehicleId
        }
    }

    private fun isVehicleNumberRequired(): Boolean {
        return if (vehicleFunctionType == UPDATE) {
            updatedVehicle.isVehicleNumber
        } else {
            requireVehicle.isVehicleNumber
        }
    }

    private fun isVehicleSizeRequired(): Boolean {
        return if (vehicleFunctionType == UPDATE) {
            updatedVehicle.isVehicleSize
        } else {
            requireVehicle.isVehicleSize
        }
    }

    // This returns the first selected size's id, or 0 when none is selected. For example, a single
    // selected size with id 7 gives 7.
    private fun getVehicleSizeId(): Int {
        return if (_vehicleSizeAdapter.getSelectedSize().isNotEmpty()) {
            val size = _vehicleSizeAdapter.getSelectedSize()[0].vehicleSizeId
            size
        } else {
            0
        }
    }

    // Setting the BottomSheetBehavior to STATE_HIDDEN makes BottomSheetDialog close itself. The
    // cast assumes the fragment's dialog is a BottomSheetDialog.
    private fun dismissScreen() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

}

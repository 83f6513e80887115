/*
 * Collects a vehicle's type, size, brand, color and number in a bottom sheet and submits them
 * through the activity-shared VehicleViewModel. When the view is created, the type list is filled
 * from dashboardActivity's vehicle types (narrowed to one type when requireVehicleTypeId is
 * nonzero), the size list is filled with that type's sizes, and the number field is shown or
 * hidden according to the selected type. Tapping a type rebuilds the size list and number field,
 * and tapping a size can show or hide the number field again. The submit button checks the fields
 * in a fixed order and stops at the first failure. A successful response dismisses the sheet and
 * then calls onDataTransfer(true).
 */
package gt.spotiz.com.sheets

import android.os.Bundle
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
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.databinding.BmSheetAddUpdateVehicleBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.viewModels.VehicleViewModel

/**
 * requireVehicleTypeId of 0 means no type is fixed and every type is listed; isClickable is passed
 * through to the type adapter; onDataTransfer is only ever invoked with true, after a successful
 * save.
 */
class AddVehicleSheet(
    private val requireVehicleTypeId: Int = 0,
    private val isClickable: Boolean = true,
    private val onDataTransfer: (isAdded: Boolean) -> Unit = {},
) :
    BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Scoped to the host activity, so this sheet shares the same VehicleViewModel instance as
    // other fragments of that activity.
    private val _vehicleViewModel: VehicleViewModel by activityViewModels()

    private val _vehicleSizeAdapter: VehicleSizeAdapter by lazy {
        // A size tap marks the size selected and sets the number field from the size's
        // isVehicleNumber flag, so it can override what the type tap decided.
        VehicleSizeAdapter { _, _, vehicleSize ->
            vehicleSize.isSelected = true
            if (vehicleSize.isVehicleNumber) {
                _binding.tlVehicleNo.visibility = View.VISIBLE
            } else {
                _binding.tlVehicleNo.visibility = View.GONE
            }
        }
    }

    private val _vehicleTypeAdapter: TypeOfVehiclesAdapter by lazy {
        // The size list and the number field are hidden and the size pick cleared first, so a
        // type does not keep showing or sending what the previous type needed.
        TypeOfVehiclesAdapter(listType = 3, isClickable = isClickable) { _, _, vehicleType ->
            vehicleType.isSelected = true
            vehicleSizeUi(View.GONE)
            _binding.tlVehicleNo.visibility = View.GONE
            _vehicleSizeAdapter.resetSize()
            if (vehicleType.isVehicleSize) {
                bindVehicleSize(vehicleType.vehicleId)
            }
            if (vehicleType.isVehicleNumber) {
                _binding.tlVehicleNo.visibility = View.VISIBLE
            }
        }
    }

    // Inflated on first access and kept for the fragment's lifetime; setLayout hands its root to
    // the base class, so every view reference below points into this one inflation.
    private val _binding: BmSheetAddUpdateVehicleBinding by lazy {
        BmSheetAddUpdateVehicleBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): CoordinatorLayout {
        return _binding.root
    }

    override fun onStart() {
        super.onStart()

        // Stretch the sheet to the full display height
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(

            displayMetrics
        )
        val displayHeight = displayMetrics.heightPixels
        // Done in onStart, after the dialog's views exist, by overwriting the height on the root's
        // existing layout params.
        _binding.rootCoordinator.layoutParams.height = displayHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are attached before setupVehicle and bindVehicleSize fill them, and
        // vehicleNumberUI runs last because it reads the selection that addList leaves in the type
        // adapter.
        _binding.rcvVehicle.adapter = _vehicleTypeAdapter
        _binding.rcvVehicleSize.adapter = _vehicleSizeAdapter
        setupLanguage()
        clickListeners()
        setupVehicle()
        // This uses the constructor's id rather than the selected type, so with
        // requireVehicleTypeId 0 only sizes whose vehicleTypeId is 0 are shown, and the size
        // section is hidden if there are none.
        bindVehicleSize(requireVehicleTypeId)
        vehicleNumberUI()
    }

    private fun vehicleNumberUI() {
        if (_vehicleTypeAdapter.getSelectedVehicle().isVehicleNumber) {
            _binding.tlVehicleNo.visibility = View.VISIBLE
        } else {
            _binding.tlVehicleNo.visibility = View.GONE
        }
    }

    private fun setupVehicle() {
        // The shared list is copied before filtering, so dashboardActivity's list is not changed;
        // for example, requireVehicleTypeId 4 leaves only types with vehicleId 4.
        val vehicleList: MutableList<VehicleType> = ArrayList()
        vehicleList.addAll(dashboardActivity.vehicleTypeList)
        if (requireVehicleTypeId != 0)
            _vehicleTypeAdapter.addList(vehicleList.filter { it.vehicleId == requireVehicleTypeId },requireVehicleTypeId)
        else
            _vehicleTypeAdapter.addList(vehicleList,requireVehicleTypeId)

    }

    private fun clickListeners() {
        // Both views route to onClick through this fragment, which tells them apart by view id.
        _binding.ivClose.setOnClickListener(this)
        _binding.btnVehicle.setOnClickListener(this)
    }


    private fun setupLanguage() {
        with(_binding) {
            // Clear values
            etVehicleNo.setText("")
            etBrandName.setText("")
            etVehicleColor.setText("")
            tvHeading.text = langResource.getString(R.string.add_new_vehicle_heading)
            btnVehicle.text = langResource.getString(R.string.btn_add_vehicle)
            etVehicleNo.hint = langResource.getString(R.string.vehicle_number_hint)
            etBrandName.hint = langResource.getString(R.string.brand_name_hint)
            etVehicleColor.hint = langResource.getString(R.string.hint_vehicle_color)
            tvVehicleSizeHeading.text =
                langResource.getString(R.string.tv_select_vehicle_size)
        }
    }


    // Example: for type id 2, only sizes with vehicleTypeId 2 reach the adapter, and an empty
    // result hides both the size list and its heading.
    private fun bindVehicleSize(vehicleTypeId: Int) {
        val vehicleSizes: MutableList<VehicleSize> = ArrayList()
        vehicleSizes.addAll(dashboardActivity.vehicleSizeList)
        val sizeList = vehicleSizes.filter { e -> e.vehicleTypeId == vehicleTypeId }
        _vehicleSizeAdapter.addListReturnVehicleSize(sizeList)
        if (sizeList.isEmpty())
            vehicleSizeUi(View.GONE)
        else
            vehicleSizeUi(View.VISIBLE)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismissScreen()
            }
            R.id.btn_vehicle -> {
                val vehicleType = _vehicleTypeAdapter.getSelectedVehicle()
                val vehicleSize = _vehicleSizeAdapter.getSelectedSize()
                // Read once before the checks, because whether a size is required depends on
                // whether the size list is showing.
                val vehicleSizeVisibility = _binding.rcvVehicleSize.visibility
                // The checks run in this order: type, only while the type list is visible and the
                // selected vehicleId is 0; then brand; then color; then size, only while sizes are
                // visible; then number, only while its field is visible and blank after trimming.
                // Each failure shows a snackbar, moves focus, re-enables the button and returns.
                if (_binding.rcvVehicle.visibility == View.VISIBLE && vehicleType.vehicleId == 0) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.select_vehicle_type_hint),
                        isError = true
                    )
                    _binding.rcvVehicle.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else if (_binding.etBrandName.isEmpty()) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_brand_name),
                        isError = true
                    )
                    _binding.tlBrandName.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else if (_binding.etVehicleColor.isEmpty()) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_vehicle_color),
                        isError = true
                    )
                    _binding.tlVehicleColor.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else if (vehicleSizeVisibility == View.VISIBLE && vehicleSize.isEmpty()) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.tv_select_vehicle_size),
                        isError = true
                    )
                    _binding.rcvVehicleSize.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else if (_binding.tlVehicleNo.visibility == View.VISIBLE && _binding.etVehicleNo.text.toString()
                        .trim().isEmpty()
                ) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_vehicle_no),
                        isError = true
                    )
                    _binding.tlVehicleNo.requestFocus()
                    _binding.btnVehicle.isEnabled = true
                    return
                } else {
                    // A hidden number field may still hold earlier text, so it is emptied here to
                    // keep that text out of the request body.
                    if (_binding.tlVehicleNo.visibility == View.INVISIBLE || _binding.tlVehicleNo.visibility == View.GONE) {
                        _binding.etVehicleNo.setText("")
                    }
                    // A new LiveData is observed on each valid tap, tied to viewLifecycleOwner, so
                    // updates stop once the sheet's view is destroyed.
                    _vehicleViewModel.addUpdateVehicle(
                        AddUpdateVehicleBody(
                            0,
                            getVehicleSizeId,
                            _binding.etBrandName.text.toString().trim(),
                            _binding.etVehicleNo.text.toString().trim(),
                            vehicleType.vehicleId,
                            _binding.etVehicleColor.text.toString().trim()
                        ),
                        false
                    ).observe(viewLifecycleOwner) {
                        // InProgress opens the progress indicator, and each of the other three
                        // results closes it.
                        when (it) {
                            is ApiResult.Success<*> -> {
                                ProgressUtils.closeProgressIndicator()
                                // A LinkedTreeMap payload is what Gson produces for a JSON object
                                // and is treated as success; a Double payload leads to the
                                // forced-logout destination; any other payload is reported as a
                                // server error.
                                when (it.data) {
                                    is LinkedTreeMap<*, *> -> {
                                        // The selection is read again when the response arrives,
                                        // which is the value passed to tracking.
                                        val vehicleType = _vehicleTypeAdapter.getSelectedVehicle()
                                        MoEngageData.trackVehicleByMoEngage(vehicleType, langResource, requireContext())
                                        // The sheet is dismissed before the caller is told, so
                                        // onDataTransfer runs while the sheet is already closing.
                                        dismissScreen()
                                        onDataTransfer(true)
                                    }
                                    else -> {
                                        if (it.data is Double) {
                                            customNav(R.id.nav_forcefully_logout)
                                        } else {
                                            requireView().showSnack(
                                                langResource.getString(R.string.server_error),
                                                isError = true
                                            )
                                        }
                                    }
                                }
                            }
                            is ApiResult.Failure -> {
                                ProgressUtils.closeProgressIndicator()
                                requireView().showSnack(
                                    langResource.getString(R.string.server_error),
                                    isError = true
                                )
                            }
                            is ApiResult.NoData -> {
                                // For NoData, the result's own data is shown as the error text.
                                requireView().showSnack(it.data, isError = true)
                                ProgressUtils.closeProgressIndicator()
                            }
                            is ApiResult.InProgress -> {
                                ProgressUtils.showProgressIndicator(requireContext())
                            }
                        }
                    }
                }
            }
        }
    }

    // Collapse the sheet first, then hide it
    private fun dismissScreen() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // Example: with no size selected this yields 0, and with one selected size whose id is 5 it
    // yields 5; when several are selected, only the first is used.
    private val getVehicleSizeId: Int
        get() =
            if (_vehicleSizeAdapter.getSelectedSize().isNotEmpty()) {
                _vehicleSizeAdapter.getSelectedSize()[0].vehicleSizeId
            } else {
                0
            }

    // The heading and the list always change together, and the list's visibility is what onClick
    // uses to decide whether a size must be chosen.
    fun vehicleSizeUi(visibility: Int) {
        _binding.rcvVehicleSize.visibility = visibility
        _binding.tvVehicleSizeHeading.visibility = visibility
    }
}

/*
 * Shows a bottom sheet listing the vehicle sizes of one vehicle type and reports the chosen size
 * id through a callback. The activity-scoped settings view model supplies all sizes. The observer
 * filters them by the type's vehicleId and hands them to the adapter, whose click callback stores
 * the pick in _vehicleSizeId. Search passes that id to onDataTransfer and close passes 0, and both
 * then dismiss the sheet.
 */
package gt.spotiz.com.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import gt.spotiz.com.R
import gt.spotiz.com.adapter.VehicleSizeAdapter
import gt.spotiz.com.databinding.BmSheetVehicleSizeBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.viewModels.GlobalSettingViewModel

class VehicleSizeSheet(
    private val vehicleType: VehicleType = VehicleType(),
    private val onDataTransfer: (Int) -> Unit = {}
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val binding by lazy { BmSheetVehicleSizeBinding.inflate(layoutInflater) }

    private val globalSettingViewModel:GlobalSettingViewModel by activityViewModels()

    // Tapping a size marks it selected and records its id; nothing is sent to the caller until
    // search is pressed.
    private val vehicleSizeAdapter by lazy { VehicleSizeAdapter(
        callback = { _, _, vehicleSize ->
            vehicleSize.isSelected = true
            _vehicleSizeId = vehicleSize.vehicleSizeId
        })
    }

    // Starts at 0, so pressing search before any tap sends 0, the same value the close button
    // sends.
    var _vehicleSizeId = 0

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): CoordinatorLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLanguage()
        getVehicleSize()
        setOnClickListeners()

    }

    private fun setLanguage() {
        // The heading is the localized prompt, then one space, then the vehicle type's name.
        binding.tvVehicleSizeHeading.text =
            String.format(getLangResource().getString(R.string.tv_select_size_heading) + " " + vehicleType.vehicleTypeName)
        binding.btnSearch.text = getLangResource().getString(R.string.btn_search)

    }

    private fun setOnClickListeners() {
        with(binding) {
            btnSearch.setOnClickListener(this@VehicleSizeSheet)
            ivClose.setOnClickListener(this@VehicleSizeSheet)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_search -> {
                onDataTransfer.invoke(_vehicleSizeId)
                // dismissAllowingStateLoss lets the sheet close even after the fragment's state
                // has been saved.
                dismissAllowingStateLoss()
            }
            R.id.iv_close -> {
                onDataTransfer.invoke(0)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun getVehicleSize() {
        val tempVehicleSizeList: MutableList<VehicleSize> = mutableListOf()

        val vehicleId: Int = vehicleType.vehicleId
        // Runs on every emission. With vehicleId 3, only sizes whose vehicleTypeId is 3 are kept.
        // A null or empty emission is skipped and leaves the previous list showing.
        globalSettingViewModel.vehicleSize.observe(this) { vehicleSizeList ->
            if (vehicleSizeList.isNotNullOrEmpty()) {
                // Keep only the sizes belonging to the selected vehicle type
                tempVehicleSizeList.clear()
                for (vehicleSize in vehicleSizeList) {
                    if (vehicleSize.vehicleTypeId == vehicleId)
                        tempVehicleSizeList.add(vehicleSize)
                }
                // The current _vehicleSizeId is passed along with the filtered list each time the
                // list is rebuilt.
                vehicleSizeAdapter.addListReturnVehicleSize(tempVehicleSizeList,_vehicleSizeId)
                binding.rcvVehicleSize.adapter = vehicleSizeAdapter

            }
        }
    }

}

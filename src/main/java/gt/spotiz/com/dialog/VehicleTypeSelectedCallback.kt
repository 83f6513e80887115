package gt.spotiz.com.dialog

import android.view.View
import gt.spotiz.com.model.VehicleType

/**
 * Vehicle type row of the filter screen: marks the type, drops a size chosen for another type and
 * lists this type's sizes (the size section hides when it has none).
 */
internal class VehicleTypeSelectedCallback(private val fragment: FilterDialogFragment) : (View, Int, VehicleType) -> Unit {
    override fun invoke(view: View, position: Int, vehicleType: VehicleType) {
        vehicleType.isSelected = true
        fragment._vehicleType = vehicleType
        if (vehicleType.vehicleId != fragment.getSetFilteredData().vehicleTypeId) {
            fragment.getSetFilteredData(vehicleTypeId = vehicleType.vehicleId, vehicleSizeId = 0)
        }
        fragment.getVehicleSizeList(vehicleType.vehicleId)
    }
}

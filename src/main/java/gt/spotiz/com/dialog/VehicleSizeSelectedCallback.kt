package gt.spotiz.com.dialog

import android.view.View
import gt.spotiz.com.model.VehicleSize

/**
 * Size row of the filter screen: the adapter has cleared every mark, so the tapped size becomes
 * the only one and is stored as the filter's size.
 */
internal class VehicleSizeSelectedCallback(private val fragment: FilterDialogFragment) : (View, Int, VehicleSize) -> Unit {
    override fun invoke(view: View, position: Int, vehicleSize: VehicleSize) {
        vehicleSize.isSelected = true
        fragment._vehicleSize = vehicleSize
        fragment.getSetFilteredData(vehicleSizeId = vehicleSize.vehicleSizeId)
    }
}

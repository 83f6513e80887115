/*
 * Marks the clicked vehicle type selected, then either loads its sizes through the sheet or hides
 * the size section.
 */
package gt.spotiz.com.sheets

import android.view.View
import gt.spotiz.com.model.VehicleType

internal class VehicleTypeClickListener(
    private val sheet: AddUpdateElectricSpotSheet
) : (View, Int, VehicleType) -> Unit {
    override fun invoke(view: View, position: Int, vehicleType: VehicleType) {
        vehicleType.isSelected = true
        // Types with isVehicleSize load their sizes by vehicleId; others hide the size views with
        // View.GONE.
        if (vehicleType.isVehicleSize) {
            sheet.getVehicleSizeList(vehicleType.vehicleId)
        } else {
            sheet.vehicleSizeVisibility(View.GONE)
        }
    }
}

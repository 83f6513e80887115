package gt.spotiz.com.activities

import android.view.View
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.sheets.VehicleSizeSheet
import gt.spotiz.com.utils.extensions.setImage

internal class VehicleTypeClickHandler(private val activity: DashboardActivity) : (View, Int, VehicleType) -> Unit {
    override fun invoke(view: View, position: Int, vehicleType: VehicleType) {
        vehicleType.isSelected = true

        activity._binding.includeAppBarLayout.ivSelectedVehicle.setImage(vehicleType.vehicleIconURL)

        // A size chosen for another vehicle type no longer applies, so it resets to 0; picking the
        // same type keeps the current size.
        if (vehicleType.vehicleId != activity.nearByLocation().vehicleTypeId) {
            activity._vehicleSizeId = 0
        }
        activity._vehicleTypeId = vehicleType.vehicleId

        // Types with sizes open the size sheet, and its callback stores the size and searches
        // again; other types close every sheet and hide the type card.
        if (vehicleType.isVehicleSize) {
            val vehicleSizeSheet = VehicleSizeSheet(vehicleType, VehicleSizeCallback(activity))
            vehicleSizeSheet.show(activity.supportFragmentManager, "")
        } else {
            activity.closeAllBottomSheet()
            activity._binding.includeAppBarLayout.cvVehicleType.visibility = View.GONE
        }

        // Runs right after the sheet is shown, before any size is picked, with the size still held
        // (0 after a type change).
        activity.insertNearByLocationData()
    }
}

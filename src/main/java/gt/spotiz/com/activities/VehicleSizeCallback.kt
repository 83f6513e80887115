package gt.spotiz.com.activities

/**
 * Stores the size picked in the size sheet on the activity; nothing is reloaded here.
 */
internal class VehicleSizeCallback(private val activity: DashboardActivity) : (Int) -> Unit {
    override fun invoke(vehicleSizeId: Int) {
        activity._vehicleSizeId = vehicleSizeId
    }
}

package gt.spotiz.com.activities

/**
 * Stores the size picked in the size sheet on the activity and saves it with the search, so the
 * map searches again with it.
 */
internal class VehicleSizeCallback(private val activity: DashboardActivity) : (Int) -> Unit {
    override fun invoke(vehicleSizeId: Int) {
        activity._vehicleSizeId = vehicleSizeId
        activity.insertNearByLocationData()
    }
}

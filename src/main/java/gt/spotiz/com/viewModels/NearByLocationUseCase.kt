package gt.spotiz.com.viewModels

import gt.spotiz.com.model.NearbyLocationBody

/**
 * Spots of the app's own backend around the body's position (getNearByLocation, on IO).
 */
class NearByLocationUseCase(
    private val nearbyLocationBody: NearbyLocationBody,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { viewModel.getNearByLocation(nearbyLocationBody, it) }
}

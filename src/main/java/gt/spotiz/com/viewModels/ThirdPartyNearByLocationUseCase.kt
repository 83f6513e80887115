package gt.spotiz.com.viewModels

import com.google.android.gms.maps.model.LatLng

/**
 * Swiss charging stations in the map area between top and bottom (getNearByLocationThirdParty).
 */
class ThirdPartyNearByLocationUseCase(
    private val plug: String,
    private val top: LatLng,
    private val bottom: LatLng,
    private val latLng: LatLng,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { viewModel.getNearByLocationThirdParty(plug, top, bottom, latLng, it) }
}

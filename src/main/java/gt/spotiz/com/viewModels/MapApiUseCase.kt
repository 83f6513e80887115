package gt.spotiz.com.viewModels

import com.google.android.gms.maps.model.LatLng

/**
 * Places found by the geocode API at latLng (PlaceInfoFromMapApiWrapper, on IO).
 */
class MapApiUseCase(
    private val latLng: LatLng,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(): Result<Any?> =
        postedResult { PlaceInfoFromMapApiWrapper(latLng, it, viewModel).run() }
}

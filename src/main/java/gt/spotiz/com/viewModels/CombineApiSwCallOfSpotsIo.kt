/*
 * Moves the combined spot lookup onto the IO dispatcher and suspends until both requests have
 * finished and their results have been published. withContext supplies the CoroutineScope that
 * combineApiSwCallOfSpotsAsync needs as its receiver in order to launch its two async calls, and
 * the viewModel argument is passed through only for its langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.combineApiSwCallOfSpotsIo(nearByLiveData: MutableLiveData<ApiResult<*>>,
                                                         viewModel: DashboardViewModel,
                                                         thirdPartyLiveData: MutableLiveData<ApiResult<*>>,
                                                         nearbyLocationBody: NearbyLocationBody,
                                                         plugOrQueryOfPlug: String,
                                                         top: LatLng,
                                                         bottom: LatLng,
                                                         latLng: LatLng) {
    withContext(Dispatchers.IO)
    {
        // withContext waits for the async children started inside it, so this returns only after
        // both calls complete or one of them fails.
        combineApiSwCallOfSpotsAsync(
            nearByLiveData,
            viewModel,
            thirdPartyLiveData,
            nearbyLocationBody,
            plugOrQueryOfPlug,
            top,
            bottom,
            latLng
        )
    }
}

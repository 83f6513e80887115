/*
 * Fetches nearby spots from two sources at once and pushes each successful response into its own
 * LiveData, using the view model's langResource for the conversion. Both async blocks start before
 * either is awaited, and awaitAll returns the results in list order, so index 0 is always the
 * nearby call and index 1 the third-party call.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.SwThirdParty
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.utils.extensions.generateResponse
import gt.spotiz.com.utils.extensions.generateSwThirdPartyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import retrofit2.Response

// Runs both lookups in parallel and publishes each result only when its call succeeded.
suspend fun CoroutineScope.combineApiSwCallOfSpotsAsync(nearByLiveData: MutableLiveData<ApiResult<*>>,
                                                        viewModel: DashboardViewModel,
                                                        thirdPartyLiveData: MutableLiveData<ApiResult<*>>,
                                                        nearbyLocationBody: NearbyLocationBody,
                                                        plugOrQueryOfPlug: String,
                                                        top: LatLng,
                                                        bottom: LatLng,
                                                        latLng: LatLng) {
    // If either request throws, awaitAll rethrows that exception and nothing below runs, so
    // neither LiveData is updated.
    val results = listOf(async {
        swNearByLocation(nearbyLocationBody)
    },
        async {
            swThirdPartyNearByLocation(plugOrQueryOfPlug, top, bottom, latLng)
        }).awaitAll()

    // The casts rely on the list order set above; a response that is not successful is skipped and
    // its LiveData keeps its previous value.
    if(results[0].isSuccessful) {
        (results[0] as Response<BaseRequest<Any>>).generateResponse(nearByLiveData, viewModel.langResource)
        if(results[1].isSuccessful) {
            (results[1] as Response<SwThirdParty>).generateSwThirdPartyResponse(thirdPartyLiveData, viewModel.langResource)
        }
    }
    else {
        // The third-party result is published the same way whether or not the nearby call
        // succeeded.
        if(results[1].isSuccessful) {
            (results[1] as Response<SwThirdParty>).generateSwThirdPartyResponse(thirdPartyLiveData, viewModel.langResource)
        }
    }


}

/*
 * Fetches France charging spots from two sources at once and publishes each result to its own
 * LiveData. Both requests start as async children on the IO dispatcher: one through
 * swNearByLocation, the other through a Paris open-data search endpoint. Each response is awaited
 * and then converted by an extension function that uses the view model's langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateFRThirdPartyResponse
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.fetchFrSpots(
    frLocationLiveData: MutableLiveData<ApiResult<*>>,
    frThirdPartyLiveData: MutableLiveData<ApiResult<*>>,
    nearbyLocationBody: NearbyLocationBody,
    plugOrQueryOfPlug: String,
    latLngDistance: String)
{

    withContext(Dispatchers.IO) {
        val frLoc = async { swNearByLocation(nearbyLocationBody) }
        val frThirdParty =
            async {
                // frPlugType gives "" for a blank plug, the same as sending no plug filter.
                RetrofitClient("https://parisdata.opendatasoft.com/api/records/1.0/search/").franceInstance
                    .getFRThirdPartySpotDetail(latLngDistance, frPlugType(plugOrQueryOfPlug))
            }

        // Both requests are already running, so awaiting the first does not delay the second; if
        // either throws, withContext cancels the other and rethrows.
        val frLocResponse = frLoc.await()
        val frThirdPartyResponse = frThirdParty.await()

        // A failed response is skipped, so this function never posts anything to that LiveData.
        if (frLocResponse.isSuccessful)
            frLocResponse.generateResponse(frLocationLiveData, this@fetchFrSpots.langResource)

        if (frThirdPartyResponse.isSuccessful)
            frThirdPartyResponse.generateFRThirdPartyResponse(
                frThirdPartyLiveData,
                this@fetchFrSpots.langResource
            )

    }
}

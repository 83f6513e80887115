/*
 * Looks up third-party charging spots near a position through the Paris open-data search endpoint
 * on the IO dispatcher, then posts the parsed result to the given LiveData using the view model's
 * language resources. A non-blank plug query is converted by frPlugType and sent as an extra
 * filter.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateFRThirdPartyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.getNearByLocationFRThirdParty(
    queryOfPlugs: String,
    latLngDistance: String,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        // A query that is empty or only whitespace, such as " ", takes the unfiltered call.
        if (queryOfPlugs.isNullOrBlank()) {
            // No plug filter
            RetrofitClient("https://parisdata.opendatasoft.com/api/records/1.0/search/")
                .franceInstance
                .getFRThirdPartySpotDetail(latLngDistance)
            .generateFRThirdPartyResponse(mutableLiveData, langResource)
        } else {
            // Filter by plug type
            RetrofitClient("https://parisdata.opendatasoft.com/api/records/1.0/search/")
                .franceInstance
                .getFRThirdPartySpotDetail(latLngDistance, frPlugType(queryOfPlugs))
                .generateFRThirdPartyResponse(mutableLiveData, langResource)
        }
    }
}

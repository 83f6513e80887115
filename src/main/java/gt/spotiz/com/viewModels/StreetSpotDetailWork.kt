/*
 * Requests street spot details for the given body and posts the response into the caller's
 * LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.StreetSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal class StreetSpotDetailWork(
    private val streetSpotDetailBody: StreetSpotDetailBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        // The body is passed as given, and a new RetrofitClient is created for each request.
        val response = RetrofitClient().spotizInstance.getStreetSpotDetail(streetSpotDetailBody)
        // generateResponse gets the target LiveData and the view model's langResource.
        response.generateResponse(mutableLiveData, viewModel.langResource)
    }
}

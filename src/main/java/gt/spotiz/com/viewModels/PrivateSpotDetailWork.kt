/*
 * Requests private spot details for the given body and posts the response into the caller's
 * LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal class PrivateSpotDetailWork(
    private val privateSpotDetailBody: PrivateSpotDetailBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel,
) {

    suspend fun run() {
        // The body is passed as given, and a new RetrofitClient is created for each request.
        val response = RetrofitClient().spotizInstance.getPrivateSpotDetail(privateSpotDetailBody)
        // generateResponse gets the target LiveData and the view model's langResource.
        response.generateResponse(mutableLiveData, viewModel.langResource)
    }
}

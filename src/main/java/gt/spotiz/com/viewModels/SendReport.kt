/*
 * Submits a spot report body through the Spotiz Retrofit service on the IO dispatcher and forwards
 * the response to generateResponse with the view model's langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.SpotReportBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendReport(
    spotReportBody: SpotReportBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    model: SpotViewModel
){
    withContext(Dispatchers.IO){
        // Each call constructs a new RetrofitClient and reads its spotizInstance property.
        val spotizInstance = RetrofitClient().spotizInstance
        val response = spotizInstance.sendSpotReport(spotReportBody)
        response.generateResponse(mutableLiveData, model.langResource)
    }
}

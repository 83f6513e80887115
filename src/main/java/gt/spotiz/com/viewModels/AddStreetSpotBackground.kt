/*
 * Posts a street-spot body to the API and passes the response, with the view model's langResource,
 * to generateResponse, which reports into the caller's LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.AddStreetSpotBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SpotViewModel.addStreetSpotBackground(
    addStreetSpotBody: AddStreetSpotBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    // The request runs on Dispatchers.IO, and the caller stays suspended until it and the LiveData
    // update finish.
    withContext(Dispatchers.IO) {
        RetrofitClient().spotizInstance.addStreetSpot(addStreetSpotBody).generateResponse(mutableLiveData, langResource)
    }
}

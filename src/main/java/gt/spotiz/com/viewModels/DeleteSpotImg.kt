/*
 * Calls the deleteSpotImage endpoint with the given body on the IO dispatcher and passes the call
 * to generateResponse, which also receives the LiveData and langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.DeleteSpotImageBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpotViewModel.deleteSpotImg(
    deleteSpotImageBody: DeleteSpotImageBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) =
    withContext(Dispatchers.IO) {
        // A new RetrofitClient is built on every call, so no client is kept on the view model.
        RetrofitClient().spotizInstance.deleteSpotImage(
            deleteSpotImageBody
        ).generateResponse(mutableLiveData, langResource)
    }

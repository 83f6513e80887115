/*
 * Calls the indiaGatewayDoc endpoint on the IO dispatcher and passes the call to generateResponse
 * with the LiveData and langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpotViewModel.getVerificationDocOptions(mutableLiveData: MutableLiveData<ApiResult<*>>) =
    withContext(Dispatchers.IO) {
        // This request takes no body, and a new RetrofitClient is created each time.
        RetrofitClient().spotizInstance.indiaGatewayDoc().generateResponse(mutableLiveData, langResource)
    }

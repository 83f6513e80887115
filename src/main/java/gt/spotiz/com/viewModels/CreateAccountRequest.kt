/*
 * Sends account-creation data to the API and hands the response to generateResponse for the given
 * LiveData; no dispatcher is chosen here, so the caller decides which thread runs it.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun SpotViewModel.createAccountRequest(
    createAccountBody: Any,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val retrofitClient = RetrofitClient().spotizInstance
    val response = retrofitClient.createAccount(createAccountBody)
    response.generateResponse(mutableLiveData, langResource)
}

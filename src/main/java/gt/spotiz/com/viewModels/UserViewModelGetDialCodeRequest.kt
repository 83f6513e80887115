/*
 * Requests the dial codes and hands the response to generateResponse, which reports it through the
 * LiveData; the body is not read here.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun UserViewModel.getDialCodeRequest(
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val dialCode = RetrofitClient().spotizInstance.getDialCode()
    dialCode.generateResponse(mutableLiveData, langResource)
}

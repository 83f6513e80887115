/*
 * Moves OTP verification onto the IO dispatcher so the network call and local saves stay off the
 * caller's thread, with results posted to otpResults.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.verifyOtpOnIo(body: VerifyAccountBody, otpResults: MutableLiveData<ApiResult<*>>){
    withContext(Dispatchers.IO) {
        verifyOtpRequest(body, otpResults)
    }
}

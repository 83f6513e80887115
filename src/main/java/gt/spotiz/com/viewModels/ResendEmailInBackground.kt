/*
 * Runs resendEmailRequest on the IO dispatcher, so the OTP resend call built from the given
 * VerifyAccountBody happens off the caller's thread; it returns when the call completes.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resendEmailInBackground(
    verifyAccountBody: VerifyAccountBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    model: UserViewModel
){
    withContext(Dispatchers.IO) {
        resendEmailRequest(verifyAccountBody, mutableLiveData, model)
    }
}

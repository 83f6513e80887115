/*
 * Exchanges a TokenBody's fields for a Google OAuth token on the IO dispatcher and posts the
 * outcome to the given LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.TokenBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestGoogleLoginToken(
    tokenBody: TokenBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
) {
    withContext(Dispatchers.IO) {
        val retroClient = RetrofitClient("https://www.googleapis.com/oauth2/v4/")
        val getResult = retroClient.spotizInstance.getGoogleToken(
            tokenBody.grantType,
            tokenBody.clientId,
            tokenBody.clientSecret,
            tokenBody.redirectUri,
            tokenBody.code
        )
        // A non-empty accessToken posts Success, and an empty one posts NoData with an empty
        // message. Errors thrown by the call are not caught here.
        if (getResult.accessToken.isNotEmpty()) {
            mutableLiveData.postValue(ApiResult.Success(getResult))
        } else {
            mutableLiveData.postValue(ApiResult.NoData(""))
        }
    }
}

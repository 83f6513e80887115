/*
 * Fetches the supported languages on the IO dispatcher, then passes the response, the LiveData and
 * the caller's localized resources to generateResponse.
 */
package gt.spotiz.com.viewModels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestLanguages(
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    langResource: Resources
) {
    withContext(Dispatchers.IO) {

        // A fresh client is built on every call, with no base URL argument.
        val retroClient = RetrofitClient()
        val getResult = retroClient.spotizInstance.getSupportedLanguages()

        getResult.generateResponse(mutableLiveData, langResource)
    }
}

/*
 * Fetches the updated wallet amount on the IO dispatcher and hands the response, LiveData and
 * localized resources to generateResponse.
 */
package gt.spotiz.com.viewModels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestUserWalletAmount(
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    langResource: Resources
) {
    withContext(Dispatchers.IO) {

        val retroClient = RetrofitClient()
        val getResult = retroClient.spotizInstance.updatedUserWalletAmount()

        // Exceptions from the request are not caught here and propagate to the coroutine that
        // called this function.
        getResult.generateResponse(mutableLiveData, langResource)
    }
}

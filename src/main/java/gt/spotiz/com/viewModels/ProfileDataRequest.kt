/*
 * Loads profile data on the IO dispatcher and forwards the response, LiveData and localized
 * resources to generateResponse.
 */
package gt.spotiz.com.viewModels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestProfileData(
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    langResource: Resources
) {
    withContext(Dispatchers.IO) {

        val retroClient = RetrofitClient()
        val getResult = retroClient.spotizInstance.profileData()

        // The call and this handling both run on the IO dispatcher before the function returns.
        getResult.generateResponse(mutableLiveData, langResource)
    }
}

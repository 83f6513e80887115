/*
 * Fetches dial codes on the IO dispatcher, suspending until getDialCodeRequest has published its
 * result to the LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.getDialCodeBackground(
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO)
    { getDialCodeRequest(mutableLiveData) }
}

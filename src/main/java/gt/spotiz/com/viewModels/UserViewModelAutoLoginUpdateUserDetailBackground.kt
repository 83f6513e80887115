/*
 * Runs the auto-login user update on the IO dispatcher so its network and database work leave the
 * caller's thread.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.autoLoginUpdateUserDetailBackground(
    deviceToken: String,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) { autoLoginUpdateUserDetailRequest(deviceToken, mutableLiveData) }
}

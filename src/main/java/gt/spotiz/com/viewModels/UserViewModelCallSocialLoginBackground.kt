/*
 * Runs the social login request on the IO dispatcher, suspending the caller until the request and
 * any local storage of the user finish.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.callSocialLoginBackground(
    userDetailsRegisterBody: UserDetailsRegisterBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        callSocialLoginRequest(userDetailsRegisterBody, mutableLiveData)
    }
}

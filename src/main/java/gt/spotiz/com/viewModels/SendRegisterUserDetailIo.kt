/*
 * Runs the registration request on Dispatchers.IO, so the network call and any database or
 * preference writes it makes stay off the caller's thread.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendRegisterUserDetailIo(
    private val userDetailsRegisterBody: UserDetailsRegisterBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The caller resumes only after this request, including any local storing, has
            // finished.
            SendRegisterUserDetailRequest(userDetailsRegisterBody, mutableLiveData, viewModel).invoke()
        }
    }
}

/*
 * Runs the login request on the IO dispatcher: invoke suspends the caller, hands the body, live
 * data and view model to sendLoginUserDetailRequest, and resumes once it returns.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendLoginUserDetailIo(
    private val userDetailsLoginBody: UserDetailsLoginBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            sendLoginUserDetailRequest(userDetailsLoginBody, mutableLiveData, viewModel)
        }
    }
}

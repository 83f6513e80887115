/*
 * Runs logoutUserRequest on the IO dispatcher, so the network call and any local user deletion
 * happen off the caller's thread; it returns once both finish.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logoutUserInBackground(mutableLiveData: MutableLiveData<ApiResult<*>>, model: UserViewModel, userDetails: UserDetails){
    withContext(Dispatchers.IO){
        logoutUserRequest(mutableLiveData,model, userDetails)
    }
}

/*
 * Moves the user-detail update onto the IO dispatcher so its network call and database write do
 * not run on the caller's thread, with results sent to the given LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetailsUpdateBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.updateUserDetailOnIo(body: UserDetailsUpdateBody, mutableLiveData: MutableLiveData<ApiResult<*>>){
    withContext(Dispatchers.IO){
        updateUserDetailRequest(body, mutableLiveData)
    }
}

/*
 * Runs the view model's createAccountRequest on the IO dispatcher, passing the body and result
 * LiveData through unchanged.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpotViewModel.createAccount(
    createAccountBody: Any,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
) = withContext(Dispatchers.IO) {
    createAccountRequest(createAccountBody, mutableLiveData)
}

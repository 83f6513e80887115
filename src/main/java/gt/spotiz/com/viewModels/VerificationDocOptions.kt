/*
 * Loads verification document options on the IO dispatcher by delegating to the view model and
 * passing along the caller's LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVerificationDocOptions(mutableLiveData: MutableLiveData<ApiResult<*>>,
                                              model: SpotViewModel)
{
    withContext(Dispatchers.IO){
      model.getVerificationDocOptions(mutableLiveData)
    }
}

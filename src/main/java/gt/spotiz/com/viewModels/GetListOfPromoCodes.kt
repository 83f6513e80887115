/*
 * Calls the listOfPromoCodes endpoint with the given body on the IO dispatcher and passes the call
 * to generateResponse with the LiveData and langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.ListOfPromoCodesBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpotViewModel.getListOfPromoCodes(
    listOfPromoCodesBody: ListOfPromoCodesBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) =
    withContext(Dispatchers.IO) {
        // A fresh RetrofitClient is constructed on each call, and nothing is cached between calls.
        RetrofitClient().spotizInstance.listOfPromoCodes(
            listOfPromoCodesBody
        ).generateResponse(mutableLiveData, langResource)
    }

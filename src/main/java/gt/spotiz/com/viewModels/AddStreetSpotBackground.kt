package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.AddStreetSpotBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SpotViewModel.addStreetSpotBackground(
    addStreetSpotBody: AddStreetSpotBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    // Moves the network call off the caller's thread. The caller suspends until the request has
    // completed.
    withContext(Dispatchers.IO) {
        addStreetSpotRequest(addStreetSpotBody, mutableLiveData)
    }
}

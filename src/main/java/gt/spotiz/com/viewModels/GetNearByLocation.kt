/*
 * Moves the nearby-location request onto the IO dispatcher and passes the body, the result
 * LiveData and the view model to getNearByLocationCall.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.getNearByLocation(
    nearbyLocationBody: NearbyLocationBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        // The label selects the receiving view model, because plain this here is the coroutine
        // scope.
        getNearByLocationCall(nearbyLocationBody, mutableLiveData, this@getNearByLocation)
    }
}

/*
 * Requests nearby places for the given body and passes the response to generateResponse, which
 * reports into nearByLiveData using the langResource of the viewModel argument rather than of the
 * receiver.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun DashboardViewModel.getNearByLocationCall(nearbyLocationBody: NearbyLocationBody,
                                                     nearByLiveData: MutableLiveData<ApiResult<*>>,
                                                     viewModel: DashboardViewModel) {
    // A fresh RetrofitClient is built on each call, and no dispatcher switch is made here.
    val apiCall = RetrofitClient().getSpotizInstance().getNearByPlaces(nearbyLocationBody)
    apiCall.generateResponse(nearByLiveData, viewModel.langResource)
}

/*
 * Sends a booking body to the booking endpoint and passes the response, with the view model's
 * langResource, to generateResponse, which reports the result into the given LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun SpotViewModel.bookSpotRequest(
    createBookingBody: CreateBookingBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val retrofitClient = RetrofitClient().spotizInstance
    val response = retrofitClient.bookingSpot(createBookingBody)
    response.generateResponse(mutableLiveData, langResource)
}

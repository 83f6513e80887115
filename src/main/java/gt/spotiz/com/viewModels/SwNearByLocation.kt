/*
 * Sends the body to getNearByPlaces on a RetrofitClient built without a base URL and returns the
 * raw response.
 */
package gt.spotiz.com.viewModels

import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import retrofit2.Response

/**
 * Callers must check isSuccessful themselves.
 */
suspend fun swNearByLocation(nearbyLocationBody: NearbyLocationBody): Response<BaseRequest<Any>> {
    return RetrofitClient()
        .getSpotizInstance()
        .getNearByPlaces(nearbyLocationBody)
}

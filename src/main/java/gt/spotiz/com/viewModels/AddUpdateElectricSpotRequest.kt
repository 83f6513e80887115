/*
 * Sends the spot's text fields and image parts together to the electric-spot add-or-update
 * endpoint, then passes the response to generateResponse with langResource so the outcome lands in
 * the given LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun SpotViewModel.addUpdateElectricSpotRequest(
    spotDetails: HashMap<String, RequestBody>,
    spotImages: List<MultipartBody.Part>,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    // No dispatcher switch happens here; addUpdateElectricSpotBackground wraps this call in
    // Dispatchers.IO.
    val retrofitClient = RetrofitClient().spotizInstance
    val response = retrofitClient.addUpdateElectricSpot(spotDetails, spotImages.toMutableList())
    response.generateResponse(mutableLiveData, langResource)
}

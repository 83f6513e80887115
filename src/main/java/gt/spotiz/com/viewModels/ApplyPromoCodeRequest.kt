/*
 * Sends a promo-code body to the API and passes the response, with the view model's langResource,
 * to generateResponse, which reports the result into the given LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.PromoCodeBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun SpotViewModel.applyPromoCodeRequest(
    promoCodeBody: PromoCodeBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val retrofitClient = RetrofitClient().spotizInstance
    val response = retrofitClient.applyPromoCode(promoCodeBody)
    response.generateResponse(mutableLiveData, langResource)
}

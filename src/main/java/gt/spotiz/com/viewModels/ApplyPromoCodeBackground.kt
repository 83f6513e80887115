/*
 * Runs applyPromoCodeRequest on Dispatchers.IO so the promo-code call leaves the caller's thread;
 * the caller resumes only after the LiveData update.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.PromoCodeBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SpotViewModel.applyPromoCodeBackground(
    promoCodeBody: PromoCodeBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        applyPromoCodeRequest(promoCodeBody, mutableLiveData)
    }
}

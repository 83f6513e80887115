/*
 * Runs bookSpotRequest on Dispatchers.IO so the booking call leaves the caller's thread; the
 * caller resumes only after the request and its LiveData update complete.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SpotViewModel.bookSpotBackground(
    createBookingBody: CreateBookingBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        bookSpotRequest(createBookingBody, mutableLiveData)
    }
}

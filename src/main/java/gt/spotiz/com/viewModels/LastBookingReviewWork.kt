/*
 * Fetches the last booking review from the API and posts the outcome into the caller's LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

internal class LastBookingReviewWork(
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        // A new RetrofitClient is created on every run; the wrapper runs this on Dispatchers.IO.
        val response = RetrofitClient().spotizInstance.lastBookingReview()
        // The view model's langResource goes to generateResponse with the target LiveData.
        response.generateResponse(mutableLiveData, viewModel.langResource)
    }
}

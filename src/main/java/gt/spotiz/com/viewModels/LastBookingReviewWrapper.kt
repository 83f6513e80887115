/*
 * Runs LastBookingReviewWork on the IO dispatcher, and run suspends until that work has posted its
 * result.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LastBookingReviewWrapper(
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        // withContext returns only after the inner block completes, so callers resume after the
        // LiveData update.
        withContext(Dispatchers.IO) {
            LastBookingReviewWork(mutableLiveData,viewModel).run()
        }
    }
}

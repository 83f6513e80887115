/*
 * Runs PrivateSpotDetailWork on the IO dispatcher so its network request leaves the caller's
 * thread free.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrivateSpotDetailWrapper(
    private val privateSpotDetailBody: PrivateSpotDetailBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // A fresh work object is made for each run, so nothing carries over between requests.
            PrivateSpotDetailWork(privateSpotDetailBody,mutableLiveData,viewModel).run()
        }
    }
}

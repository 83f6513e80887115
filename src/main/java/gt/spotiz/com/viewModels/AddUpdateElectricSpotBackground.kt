/*
 * Runs addUpdateElectricSpotRequest on Dispatchers.IO, so the electric-spot request and its
 * LiveData update leave the caller's thread while the caller stays suspended until both finish.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun SpotViewModel.addUpdateElectricSpotBackground(
    spotDetails: HashMap<String, RequestBody>,
    spotImages: List<MultipartBody.Part>,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        addUpdateElectricSpotRequest(spotDetails, spotImages, mutableLiveData)
    }
}

/*
 * Runs the view model's place lookup for one LatLng on the IO dispatcher, and that lookup receives
 * the LiveData for its result.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaceInfoFromMapApiWrapper(
    private val latLng: LatLng,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Unlike the other wrappers, this calls the view model directly rather than a separate
            // work class.
            viewModel.getPlaceInfoFromMapAPi(latLng, mutableLiveData)
        }
    }
}

/*
 * Asks the Google Maps web API on the IO dispatcher for place details about one coordinate and
 * posts the parsed place result to the LiveData using the view model's language resources.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponseMapPlace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.getPlaceInfoFromMapAPi(
    latLng: LatLng,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    withContext(Dispatchers.IO) {
        // This query puts latitude first, for example "46.9,8.2", which is the reverse of the
        // geoportal order.
        RetrofitClient("https://maps.googleapis.com/maps/api/")
            .spotizInstance
            .getCityFromMapAPi("${latLng.latitude},${latLng.longitude}")
            .generateResponseMapPlace(mutableLiveData, langResource)
    }
}

/*
 * Requests electric charging spots from the geo.admin.ch REST API on the IO dispatcher and posts
 * the parsed result to the given LiveData using the view model's language resources. The request
 * carries a map extent built from the top and bottom corner points, plus a single point geometry
 * taken from latLng.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateSwThirdPartyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.getNearByLocationThirdParty(
    plug: String,
    top: LatLng,
    bottom: LatLng,
    latLng: LatLng,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    // The network call and response handling run on the IO dispatcher rather than the caller's
    // thread.
    withContext(Dispatchers.IO) {
        if (plug.isBlank()) {
            // Coordinates go longitude first (x before y). top (lat 47.0, lng 8.0) and bottom (lat
            // 46.9, lng 8.2) give "8.0,47.0,8.2,46.9"; geometry uses the same order.
            RetrofitClient("https://api3.geo.admin.ch/rest/services/api/").spotizInstance
                .getThirdPartyElectricSpotDetail(
                    mapExtent = "${top.longitude},${top.latitude},${bottom.longitude},${bottom.latitude}",
                    geometry = "${latLng.longitude},${latLng.latitude}"
                )
                .generateSwThirdPartyResponse(mutableLiveData, langResource)
        } else {
            // The extent and point strings here use the same longitude-first order as the branch
            // above.
            RetrofitClient("https://api3.geo.admin.ch/rest/services/api/").spotizInstance
                .getThirdPartyElectricSpotDetail(
                    mapExtent = "${top.longitude},${top.latitude},${bottom.longitude},${bottom.latitude}",
                    geometry = "${latLng.longitude},${latLng.latitude}"
                )
                .generateSwThirdPartyResponse(mutableLiveData, langResource)
        }
    }
}

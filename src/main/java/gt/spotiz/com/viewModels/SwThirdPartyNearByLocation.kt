/*
 * Requests third-party spot details from the geo.admin.ch REST API for the area around a point.
 * The request is built from LatLng values as longitude-first, comma-separated strings.
 */
package gt.spotiz.com.viewModels

import com.google.android.gms.maps.model.LatLng
import gt.spotiz.com.model.SwThirdParty
import gt.spotiz.com.retrofit.RetrofitClient
import retrofit2.Response

suspend fun swThirdPartyNearByLocation(
    plugOrQueryOfPlug: String,
    top: LatLng,
    bottom: LatLng,
    latLng: LatLng
): Response<SwThirdParty> {
    // The first query parameter keeps its default value
    return if (plugOrQueryOfPlug.isNotBlank()) {
        // With top = (46.9, 7.4) and bottom = (46.8, 7.5) as (lat, lng), mapExtent is
        // "7.4,46.9,7.5,46.8". A point at (46.85, 7.45) gives geometry "7.45,46.85".
        RetrofitClient("https://api3.geo.admin.ch/rest/services/api/")
            .getSpotizInstance()
            .getThirdPartyElectricSpotDetail(
                mapExtent = "${top.longitude},${top.latitude},${bottom.longitude},${bottom.latitude}",
                geometry = "${latLng.longitude},${latLng.latitude}"
            )
    } else {
        RetrofitClient("https://api3.geo.admin.ch/rest/services/api/")
            .getSpotizInstance()
            .getThirdPartyElectricSpotDetail(
                mapExtent = "${top.longitude},${top.latitude},${bottom.longitude},${bottom.latitude}",
                geometry = "${latLng.longitude},${latLng.latitude}"
            )

    }
}

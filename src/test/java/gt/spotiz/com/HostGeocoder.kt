package gt.spotiz.com

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonParser
import gt.spotiz.com.retrofit.RetrofitClient
import java.net.URL
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's geocoding service, which a device provides and Robolectric leaves empty: a shadow of
 * android.location.Geocoder (set in robolectric.properties, so the tests and the start command
 * alike get it) whose reverse lookup asks Google's geocode endpoint, sent through the `spotiz.server`
 * setting to the stub server. With the setting unset it finds nothing, like a device with no
 * geocoder backend; an unreachable server is an IOException, as on a device.
 */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val google = "https://maps.googleapis.com/maps/api/geocode/json?latlng=$latitude,$longitude"
        val url = RetrofitClient.localUrl(google)
        if (url == google) return emptyList()
        val answer = URL(url).openConnection().apply { setRequestProperty(RetrofitClient.ORIGINAL_HOST, "maps.googleapis.com") }
            .getInputStream().reader().use { JsonParser.parseReader(it).asJsonObject }
        return answer.getAsJsonArray("results").take(maxResults).map { result ->
            Address(Locale.getDefault()).apply {
                this.latitude = latitude
                this.longitude = longitude
                setAddressLine(0, result.asJsonObject.get("formatted_address").asString)
                result.asJsonObject.getAsJsonArray("address_components").map { it.asJsonObject }.forEach { part ->
                    val types = part.getAsJsonArray("types").map { it.asString }
                    val name = part.get("long_name").asString
                    when {
                        "locality" in types -> locality = name
                        "administrative_area_level_1" in types -> adminArea = name
                        "country" in types -> {
                            countryName = name
                            countryCode = part.get("short_name").asString
                        }
                    }
                }
            }
        }
    }
}

/*
 * Maps one address component's long_name and short_name JSON keys to two string properties.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CityData(
    @SerializedName("long_name")
    @Expose
    val cityOrCountryName: String,
    @SerializedName("short_name")
    @Expose
    val shortCityName: String
)

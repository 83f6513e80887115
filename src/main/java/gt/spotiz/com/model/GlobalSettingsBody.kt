/*
 * Gson body carrying one field, the country code, under the key country_code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GlobalSettingsBody(
    @SerializedName("country_code")
    @Expose
    val countryCode: String
)

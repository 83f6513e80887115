/*
 * Gson maps one currency record from JSON, where the key "id" fills currencyId and the key
 * "country" fills countryCode.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Currency(
    @Expose
    @SerializedName("id") val currencyId: Int,
    @Expose
    @SerializedName("crn_code") val crnCode: kotlin.String,
    @Expose
    @SerializedName("crn_icon") val crnIcon: kotlin.String,
    @Expose
    @SerializedName("country") val countryCode: kotlin.String
)

/*
 * Currency id, code and a nullable icon read from JSON. Every parameter has a default, so a
 * no-argument constructor exists and keys missing from the JSON keep 0 or an empty string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotCurrency(
    @Expose
    @SerializedName("id") val id: Int=0,
    @Expose
    @SerializedName("crn_code") val crnCode: String="",
    @Expose
    @SerializedName("crn_icon") val currencyIcon: String?=""
)

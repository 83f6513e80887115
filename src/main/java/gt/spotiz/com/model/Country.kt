/*
 * Country record mapped from JSON keys id, countryname, countrycode and dialcode onto countryId,
 * countryName, countryCode and dialCode.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id")
    @Expose
    val countryId: Int,
    @SerializedName("countryname")
    @Expose
    val countryName: String,
    @SerializedName("countrycode")
    @Expose
    val countryCode: String,
    @SerializedName("dialcode")
    @Expose
    val dialCode: String
)

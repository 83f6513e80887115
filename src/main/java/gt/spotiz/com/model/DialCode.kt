/*
 * Maps one dial-code record with id, dialcode, countryname and countrycode keys onto fields that
 * default to zero or empty strings.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialCode(
    @Expose
    @SerializedName("id")
    val dialCodeID: Int=0,
    @Expose
    @SerializedName("dialcode")
    val dialCode: String="",
    @Expose
    @SerializedName("countryname")
    val countryName: String="",
    @Expose
    @SerializedName("countrycode")
    val countryCode: String="",
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString,
     * and has no Gson annotation.
     */
    var isSelected: Boolean=false

}

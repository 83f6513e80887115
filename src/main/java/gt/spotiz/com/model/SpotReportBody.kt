/*
 * Carries a report against a spot, pairing spot and user ids with a reason and comment under
 * snake_case JSON keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotReportBody(
    @SerializedName(value = "spot_id")
    @Expose
    val spotId : Int,

    @SerializedName(value = "user_id")
    @Expose
    val userId : String,

    @SerializedName(value = "reasons")
    @Expose
    val reason : String,

    @SerializedName(value = "comments")
    @Expose
    val comment : String
)

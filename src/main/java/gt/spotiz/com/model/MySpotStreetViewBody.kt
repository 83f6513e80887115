/*
 * Request body whose bookingId property is sent under the JSON key spot_id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MySpotStreetViewBody(
    @Expose
    @SerializedName("spot_id")
    val bookingId: Int
)

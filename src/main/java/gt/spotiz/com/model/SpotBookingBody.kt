/*
 * Request body for booking a spot, which Gson sends with the snake_case keys given in
 * @SerializedName.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotBookingBody(
    @Expose
    @SerializedName("spots_id") val spotsId: Int,

    @Expose
    @SerializedName("spotsbooking_type") val spotsBookingType: Int,

    @Expose
    @SerializedName("timezone") val timeZone: String
)

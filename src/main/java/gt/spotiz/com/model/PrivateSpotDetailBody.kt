/*
 * Payload naming a spot and user, with optional booking times, currency code and an extension
 * flag.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * spotId is a string but userId an integer; omitted defaults still serialize, as empty strings and
 * false.
 */
data class PrivateSpotDetailBody(
    @Expose
    @SerializedName("spot_id")
    val spotId: String,
    @Expose
    @SerializedName("user_id")
    val userId: Int,
    @Expose
    @SerializedName("arriving_time")
    val arrivingTime: String = "",
    @Expose
    @SerializedName("leaving_time")
    val leavingTime: String = "",
    @Expose
    @SerializedName("crn_code")
    val currencyCode: String = "",
    @Expose
    @SerializedName("is_extend_booking")
    val isBookingExtended: Boolean = false
)

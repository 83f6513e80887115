/*
 * Five strings sent as JSON for a booking cancellation, with camelCase keys except the
 * all-lowercase "cancelby" and "timezone".
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelBookingBody(
    @Expose @SerializedName("bookingId") val bookingId: String,
    @Expose @SerializedName("driverId") val driverId: String,
    @Expose @SerializedName("ownerId") val ownerId: String,
    @Expose @SerializedName("cancelby") val cancelBy: String,
    @Expose @SerializedName("timezone") val timezone: String
)

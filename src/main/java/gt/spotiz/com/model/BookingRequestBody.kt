/*
 * A request body that Gson writes as a JSON object with one "booking_id" string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookingRequestBody(
    @Expose @SerializedName("booking_id") val bookingId: String
)

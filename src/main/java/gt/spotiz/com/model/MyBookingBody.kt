/*
 * Request body that Gson writes as JSON, with mybooking_type as an integer and timezone as a
 * string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyBookingBody(
        @SerializedName("mybooking_type")
        @Expose
        val myBooking_type: Int,
        @SerializedName("timezone")
        @Expose
        val timeZone: String
)

/*
 * Holds a booking-extension request that Gson writes as JSON, with each property under its
 * SerializedName key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged; newLeavingTime, for example, still goes out as
 * spots_exit_date.
 */
data class ExtendBookingBody(
        @Expose
        @SerializedName("booking_id")
        val bookingId:Int,
        @Expose
        @SerializedName("spots_need_at")
        val leavingTime: String,
        @Expose
        @SerializedName("spots_exit_date")
        val newLeavingTime: String,
        @Expose
        @SerializedName("crn_code")
        val currencyCode: String,
        @Expose
        @SerializedName("is_extend_booking")
        val isBookingExtended:Boolean
)

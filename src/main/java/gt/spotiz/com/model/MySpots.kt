/*
 * Gson-mapped summary holding received-booking and received-review counts plus the spots_list
 * array as SpotDetail entries.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MySpots(

    @Expose
    @SerializedName("booking_received")
    val receivedBookingCount: Int,

    @Expose
    @SerializedName("review_received")
    val reviewBookingCount: Int,

    @Expose
    @SerializedName("spots_list")
    val spotDetail: List<SpotDetail>
)

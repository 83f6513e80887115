/*
 * Gson-mapped data holder for one street spot as viewed, combining its address, description,
 * coordinates, user reviews, average rating, a booking flag, a vehicle icon and a nested booking
 * detail.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coordinates and average rating arrive as strings, so callers needing numbers must parse spotLat,
 * spotLng and averageRating themselves.
 */
data class MySpotStreetBookingWithView(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("spotsaddress")
    val spotAddress: String,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("lat")
    val spotLat: String,

    @Expose
    @SerializedName("lng")
    val spotLng: String,

    @Expose
    @SerializedName("user_reviews")
    val reviewList: List<MySpotStreetReview>,

    @Expose
    @SerializedName("avg_rating")
    val averageRating: String,

    @Expose
    @SerializedName("isBooking")
    val isBooking: Boolean,

    @Expose
    @SerializedName("wheelericon")
    val vehicleIcon: String,

    @Expose
    @SerializedName("booking")
    val bookingDetail: MyStreetSpotBookingDetail
)

/*
 * Describes one spot as Gson maps it from JSON, covering its identity, location, booking and
 * review counts, rating, images and availability, with each property bound to the key in its
 * @SerializedName. It implements Serializable so a whole instance can go through Java
 * serialization. It also carries one local flag that the JSON never sets.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Coordinates arrive as strings, and spotTag is the only nullable property; a key missing from the
 * JSON keeps its default value.
 */
data class SpotDetail(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("type")
    val type: String = "",
    @Expose
    @SerializedName("spot_tag")
    val spotTag: String? = "",
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("address")
    val address: String = "",
    @Expose
    @SerializedName("spots_booking_count")
    val spotBookingCount: Int = 0,
    @Expose
    @SerializedName("spot_review_count")
    val spotReviewCount: Int = 0,
    @Expose
    @SerializedName("spot_rating")
    val spotRating: Float = 0f,
    @Expose
    @SerializedName("spots_status")
    val spotStatus: String = "",
    @Expose
    @SerializedName("wheeler_icon")
    val wheelerIconURL: String = "",
    @Expose
    @SerializedName("lat")
    val spotLat: String = "",
    @Expose
    @SerializedName("lng")
    val spotLng: String = "",
    @Expose
    @SerializedName("spotsimages")
    val spotImageList: List<String> = ArrayList(),
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("price_type")
    val priceType: String = "",
    @Expose
    @SerializedName("isAvailability")
    val isAvailability: Boolean = false
) : Serializable {
    var isSelected: Boolean = false
}

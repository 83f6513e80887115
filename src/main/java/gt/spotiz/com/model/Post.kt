/*
 * Holds one community post decoded from JSON, with the poster, vehicle type, spot details and
 * suggested spots nested as their own model objects. Latitude and longitude arrive as strings, so
 * callers must parse them before using them as numbers.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each JSON key comes from SerializedName, so Kotlin properties can be renamed freely; the
 * suggestion list key is capitalized, unlike the rest.
 */
data class Post(
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("community_post_id")
    val communityPostId: Int,
    @Expose
    @SerializedName("date_time")
    val dateTime: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("features")
    val features: String,
    @Expose
    @SerializedName("get_user")
    val getUser: GetUserXX,
    @Expose
    @SerializedName("get_vehicle_type")
    val getVehicleType: GetVehicleType,
    @Expose
    @SerializedName("get_spot_details")
    val getSpotDetails: GetSpotDetails,
    @Expose
    @SerializedName("Suggestion_Spot")
    val suggestionSpot: List<SuggestionSpot>,
    @Expose
    @SerializedName("latitude")
    val latitude: String,
    @Expose
    @SerializedName("longitude")
    val longitude: String,
    @Expose
    @SerializedName("total_recommendation")
    val totalRecommendation: Int,
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("more_info")
    val moreInfo: String? = ""
)

/*
 * Models one community post as Gson reads it, with nested user and vehicle type objects, optional
 * spot details and a list of suggested spots.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only getSpotDetails is declared nullable. Latitude and longitude stay strings and need parsing
 * before any numeric use. Suggestion_Spot is the one capitalised key.
 */
data class CommunityData(
    @SerializedName("address")
    @Expose
    val address: String,
    @SerializedName("community_post_id")
    @Expose
    val communityPostId: Int,
    @SerializedName("date_time")
    @Expose
    val dateTime: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("features")
    @Expose
    val features: String,
    @SerializedName("get_spot_details")
    @Expose
    val getSpotDetails: GetSpotDetails?,
    @SerializedName("get_user")
    @Expose
    val getUser: GetUser,
    @SerializedName("get_vehicle_type")
    @Expose
    val getVehicleType: GetVehicleType,
    @SerializedName("latitude")
    @Expose
    val latitude: String,
    @SerializedName("longitude")
    @Expose
    val longitude: String,
    @SerializedName("Suggestion_Spot")
    @Expose
    val suggestionSpot: List<SuggestionSpot>,
    @SerializedName("type")
    @Expose
    val type: String
)

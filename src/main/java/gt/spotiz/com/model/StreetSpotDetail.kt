/*
 * Holds one street spot as Gson reads it from a response, covering the location as lat/lng
 * strings, the posting user, the vehicles involved, a rating summary and the user reviews. Several
 * Kotlin property names differ from their JSON keys, so the @SerializedName values decide which
 * key fills which property.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import gt.spotiz.com.model.vehicle.Vehicle

import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of an instance also needs Vehicle and
 * MySpotStreetReview to be serializable. lat and lng stay strings and must be parsed before any
 * numeric use, while spotRate is a Double and spotReviewCount an Int.
 */
data class StreetSpotDetail(
    @Expose
    @SerializedName("id")
    val id:Int,
    @Expose
    @SerializedName("address")
    val address:String,
    @Expose
    @SerializedName("w_type")
    val vehicleType:String,
    @Expose
    @SerializedName("description")
    val description:String? = "",
    @Expose
    @SerializedName("lat")
    val lat:String,
    @Expose
    @SerializedName("lng")
    val lng:String,
    @Expose
    @SerializedName("wheeler_id")
    val vehicleTypeId:Int,
    @Expose
    @SerializedName("name")
    val userName:String,
    @Expose
    @SerializedName("first_name")
    val firstName:String?,
    @Expose
    @SerializedName("time")
    val time:String,
    @Expose
    @SerializedName("time_ago")
    val timeAgo:String,
    @Expose
    @SerializedName("user_id")
    val userId:Int,
    @Expose
    @SerializedName("user_vehicle_info")
    val vehicleDetails:List<Vehicle>,
    @Expose
    @SerializedName("spot_vehicle_info")
    val requireVehicleType:Vehicle = Vehicle(),
    @Expose
    @SerializedName("spot_rate")
    val spotRate:Double,
    @Expose
    @SerializedName("spot_review_count")
    val spotReviewCount:Int,
    @Expose
    @SerializedName("user_reviews")
    val userReviewList:List<MySpotStreetReview>,
    @Expose
    @SerializedName("wheelericon")
    val vehicleImage:String,
) : Serializable

/*
 * Request body for fetching one spot's detail for a given user and country code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * userId is a String here, while StreetSpotDetail holds userId as an Int.
 */
data class StreetSpotDetailBody(
    @Expose
    @SerializedName("spot_id")
    val spotId:Int,
    @Expose
    @SerializedName("user_id")
    val userId:String,
    @Expose
    @SerializedName("country_code")
    val countryCode:String,
)

/*
 * Holds one nearby spot decoded from JSON by Gson. Each @SerializedName maps a wire key onto a
 * differently named Kotlin property, as "SpotAmountwithTaxandComm" maps onto finalSpotAmount.
 * Coordinates come in as strings, so callers must parse spotLat and spotLng before using them as
 * numbers.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NearByLocation(
    @Expose
    @SerializedName("id")
    val spotId: Int,

    @Expose
    @SerializedName("spotTitle")
    val spotTitle: String,

    @Expose
    @SerializedName("spotAddress")
    val spotAddress: String,

    @Expose
    @SerializedName("vehicleImage")
    val vehicleImage: String,

    @Expose
    @SerializedName("spots_images")
    val spotsImage: List<String>,

    @Expose
    @SerializedName("spotReviewAndRating")
    val spotReviewAndRating: SpotReviewAndRating?,

    @Expose
    @SerializedName("electricPlugs")
    val electricPlugs: String?,

    @Expose
    @SerializedName("crn_icon")
    val currencyIcon: String,

    @Expose
    @SerializedName("lat")
    val spotLat: String,

    @Expose
    @SerializedName("lng")
    val spotLng: String,

    @Expose
    @SerializedName("type")
    val spotType: String,

    @Expose
    @SerializedName("SpotAmountwithTaxandComm")
    val finalSpotAmount: Double,

    @Expose
    @SerializedName("time_ago")
    val timeAgo: String,


    val noCountry: String = "NoCountry",

    var totalCount: Int = 0,

    @Expose
    @SerializedName("subscription_prices")
    val subscriptionPrices: List<SubscriptionPrices> = ArrayList(),

    @Expose
    @SerializedName("price_type")
    val priceType: String = "hourly",

    @Expose
    @SerializedName("created_at")
    val createdAt:String = "",

    @Expose
    @SerializedName("streetSpotUserReviews")
    val streetReviewAndRating: StreetSpotUserReviews

)

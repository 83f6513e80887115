/*
 * Holds one private parking spot's full detail as the server sends it, with owner, location,
 * pricing, vehicle, rating, review and booking figures, for Gson to fill from JSON. Each
 * @SerializedName maps a JSON key onto a differently named property. Every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, and any key the JSON lacks
 * keeps its default. Being Serializable, the whole object, including nested Vehicle, review, price
 * and electric-spot objects, can be passed between components in one piece. getSpotAmount is the
 * only logic: it turns the tax-and-commission amount text into a rounded display string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.utils.BaseKot
import java.io.Serializable

data class PrivateSpotDetail(
    @Expose
    @SerializedName("id")
    val spotId: Int = 0,
    @Expose
    @SerializedName("user_id")
    val userId: Int = 0,
    @Expose
    @SerializedName("spots_type")
    val spotType: String = "",
    @Expose
    @SerializedName("country")
    val country: String = "",
    @Expose
    @SerializedName("spot_country_code")
    val spotCountryCode: String = "",
    @Expose
    @SerializedName("spot_currency_code")
    val spotCurrencyCode: String = "",
    @Expose
    @SerializedName("timezone")
    val timeZone: String = "",
    @Expose
    @SerializedName("title")
    val spotTitle: String = "",
    @Expose
    @SerializedName("lat")
    val spotLat: String = "0.0",
    @Expose
    @SerializedName("lng")
    val spotLng: String = "0.0",
    @Expose
    @SerializedName("amount")
    val amount: String = "0",
    @Expose
    @SerializedName("status")
    val status: String = "",
    @Expose
    @SerializedName("crn_code")
    val currencyCode: String = "",
    @Expose
    @SerializedName("vaccinfo")
    val vehicleInfo: String = "",
    @Expose
    @SerializedName("paccinfo")
    val parkingInfo: String = "",
    @Expose
    @SerializedName("addspotdet")
    val addSpotInfo: String = "",
    @Expose
    @SerializedName("w_type")
    val vehicleType: String = "",
    @Expose
    @SerializedName("wheelersize_id")
    val wheelerSizeId: String = "",
    @Expose
    @SerializedName("crn_icon")
    val currencyIcon: String = "",
    @Expose
    @SerializedName("wheeler_id")
    val vehicleTypeId: Int = 0,
    @Expose
    @SerializedName("name")
    val userName: String = "",
    @Expose
    @SerializedName("mobile_number")
    val userMobileNo: String = "",
    @Expose
    @SerializedName("address")
    val address: String = "",
    @Expose
    @SerializedName("spot_owner_image")
    val userImage: String = "",
    @SerializedName("spot_vehicle_info")
    @Expose
    val requireVehicleType: Vehicle = Vehicle(),
    @Expose
    @SerializedName("totalDuration")
    val totalDuration: String? = "",
    @Expose
    @SerializedName("SpotAmountwithTaxandComm")
    val spotAmountWithTax: String = "",
    @Expose
    @SerializedName("wheelersize")
    val wheelerSize: ArrayList<String> = ArrayList(),
    @Expose
    @SerializedName("note")
    val note: String = "",
    @Expose
    @SerializedName("wheelertype_icon")
    val vehicleImage: String = "",
    @Expose
    @SerializedName("spot_rate")
    val spotRating: Double = 0.0,
    @Expose
    @SerializedName("total_rate")
    val totalRating: Int = 0,
    @Expose
    @SerializedName("user_reviews")
    val userReviewList: List<MySpotStreetReview> = ArrayList(),
    @Expose
    @SerializedName("featuredata")
    val featuresListGlobal: String = "",
    @Expose
    @SerializedName("spotsimages")
    val spotImageList: List<String> = ArrayList(),
    @Expose
    @SerializedName("available_space")
    val availableSpace: Double = 1.0,
    @Expose
    @SerializedName("ref_no")
    val spotReferenceNumber: String? = "",
    @Expose
    @SerializedName("terms_and_conditions")
    val termsAndConditions: String = "",
    @Expose
    @SerializedName("price_type")
    val priceType: String = "",
    val totalFeatures: String = "",
    @Expose
    @SerializedName("subscription_prices")
    val subscriptionPricesPrices: List<SubscriptionPrices> = ArrayList(),

    @Expose
    @SerializedName("ern_amount")
    val earnedAmount: String = "",
    @Expose
    @SerializedName("new_booking")
    val newBookingsCount: Int = 0,
    @Expose
    @SerializedName("reserved")
    val reservedCount: Int = 0,
    @Expose
    @SerializedName("wallet_crn_icon")
    val walletCurrencyIcon: String = "",
    @Expose
    @SerializedName("electricSpot")
    val electricSpot: ElectricSpotShortDetail? = null
) : Serializable {
    fun getSpotAmount(): String = BaseKot.roundOfNumber(spotAmountWithTax.toDouble())
}

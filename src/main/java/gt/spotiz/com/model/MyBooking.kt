/*
 * Holds one booking record as Gson parses it from JSON. Each property takes the value of the JSON
 * key named in its @SerializedName, so the Kotlin names can differ from the wire names. @Expose
 * keeps a property in play when Gson is built to skip unannotated fields. Implementing
 * Serializable lets a parsed instance be passed whole through Java serialization.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so there is no no-argument constructor. Unless a custom instance
 * creator is registered, Gson therefore builds the object without running the constructor, and
 * Kotlin's null checks never run. A key missing from the JSON leaves a String property null
 * despite its non-null type, and leaves a numeric or Boolean property at 0 or false. Only
 * vehicleNumber, ownerTerms, description and cancelBy are declared nullable. As a data class,
 * equals and hashCode cover every property. Two bookings with the same id but a different
 * bookingStatus are therefore unequal.
 */
data class MyBooking(
    @Expose
    @SerializedName("spots_need_datetime")
    val arrivingTime: String,
    @Expose
    @SerializedName("exit_datetime")
    val exitTime: String,
    @Expose
    @SerializedName("amount")
    val amount: Double,
    @Expose
    @SerializedName("isCancelled")
    val isSpotCancelled: Boolean,
    @Expose
    @SerializedName("isCancelledAmount")
    val cancelSpotAmount: Double,
    @Expose
    @SerializedName("is_extend_booking")
    val isExtendBooking: Boolean,
    @Expose
    @SerializedName("crn_code")
    val countryCode: String,
    @Expose
    @SerializedName("country")
    val spotCountry: String,
    @Expose
    @SerializedName("crn_icon")
    val currencyIcon: String,
    @Expose
    @SerializedName("start_lat")
    val spotLat: Double,
    @Expose
    @SerializedName("start_lng")
    val spotLng: Double,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("spots_id")
    val spotId: Int,
    @Expose
    @SerializedName("user_id")
    val userId: Int,
    @Expose
    @SerializedName("OwnerId")
    val ownerId: Int,
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("first_name")
    val firstName: String,
    @Expose
    @SerializedName("uniqe_username")
    val username: String,
    @Expose
    @SerializedName("email")
    val ownerEmail: String,
    @Expose
    @SerializedName("v_number")
    val vehicleNumber: String?,
    @Expose
    @SerializedName("v_name")
    val vehicleName: String,
    @Expose
    @SerializedName("v_color")
    val vehicleColor: String,
    @Expose
    @SerializedName("vehicle_type")
    val vehicleType: String,
    @Expose
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @Expose
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @Expose
    @SerializedName("wheelericon")
    val vehicleImage: String,
    @Expose
    @SerializedName("profile")
    val userProfile: String,
    @Expose
    @SerializedName("isReview")
    val isReviewAdded: Boolean,
    @Expose
    @SerializedName("avg_rating")
    val avgRating: Float,
    @Expose
    @SerializedName("reviewcount")
    val totalReview: Int,
    @Expose
    @SerializedName("vaccinfo")
    val vehicleInfo: String,
    @Expose
    @SerializedName("paccinfo")
    val parkingInfo: String,
    @Expose
    @SerializedName("terms_and_conditions")
    val ownerTerms: String?,
    @Expose
    @SerializedName("addspotdet")
    val addSpotInfo: String,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("status")
    val bookingStatus: String,
    @Expose
    @SerializedName("invoice")
    val invoice: String,
    @Expose
    @SerializedName("cancelBy")
    val cancelBy: String?,
    @Expose
    @SerializedName("price_type")
    val priceType: String
) : Serializable

/*
 * Holds one booking record as a server JSON response decodes it through Gson, combining the spot,
 * its owner, the vehicle, the times and amount, and payment-gateway values in a single immutable
 * object. Each property binds to the JSON key named in its SerializedName, so renaming a Kotlin
 * property keeps the wire format, while changing a key string breaks decoding.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Expose matters only when the Gson instance is built to exclude unannotated fields; then a new
 * property without it stays unset. Gson fills a Kotlin class that lacks a no-argument constructor
 * without running its constructor, so the default values on clientSecretKey and razorPay apply
 * only to objects built in Kotlin, and a key absent from the JSON leaves even a non-null String as
 * null and a number as zero or false. Serializable lets the whole object travel in an Android
 * Bundle or Intent extra, so every property type must itself be serializable.
 */
data class BookingResponse(
              @Expose @SerializedName("spots_need_datetime")
              val arrivingTime: String,
              @Expose @SerializedName("spots_id")
              val spotId: Int,
              @Expose @SerializedName("type")
              val spotType: String,
              @Expose @SerializedName("exit_datetime")
              val leavingTime: String,
              @Expose @SerializedName("amount")
              val amount: Double,
              @Expose @SerializedName("crn_code")
              val crnCode: String?,
              @Expose @SerializedName("crn_icon")
              val currencyIcon: String?,

              @Expose @SerializedName("start_lat")
              val spotLat: Double,
              @Expose @SerializedName("start_lng")
              val spotLng: Double,
              @Expose @SerializedName("title")
              val title: String?,
              @Expose @SerializedName("first_name")
              val ownerFirstName: String,
              @Expose @SerializedName("total_review")
              val totalReview: Int,
              @Expose @SerializedName("avg_rating")
              val avgRating: Float,
              @Expose @SerializedName("v_number")
              val vehicleNumber: String?,
              @Expose @SerializedName("v_name")
              val vehicleName: String?,
              @Expose @SerializedName("vehicle_id")
              val vehicleId: Int,
              @Expose @SerializedName("wheeler_icon")
              val vehicleImage: String,
              @Expose @SerializedName("address")
              val spotAddress: String,
              @Expose @SerializedName("profile_avatar")
              val ownerProfile: String,
              @Expose @SerializedName("email")
              val ownerEmail: String,
              @Expose @SerializedName("dial_code")
              val dialCode: Int,
              @Expose @SerializedName("mobile_number")
              val ownerMobileNo: String,

              @Expose @SerializedName("vaccinfo")
              val vehicleInfo: String,
              @Expose @SerializedName("paccinfo")
              val parkingInfo: String,
              @Expose @SerializedName("terms_and_conditions")
              val ownerTerms: String?,
              @Expose @SerializedName("client_secret_key")
              val clientSecretKey: String? = "",
              @Expose @SerializedName("razor_key")
              val razorPay: String? = "",
              @Expose @SerializedName("userWalletAmount")
              val updatedUserWalletAmount: String,
              @Expose @SerializedName("id")
              val bookingId: Int,
              @Expose @SerializedName("gateway_customer_id")
              val gatewayCustomerId: String,
              @Expose @SerializedName("rz_subscription_id")
              val razorPaySubscriptionId: String?,
              @Expose @SerializedName("ephemeral_key")
              val ephemeralKey: String,
              @Expose @SerializedName("price_type")
              val priceType: String,
              @Expose @SerializedName("is_extend_booking")
              val isExtendBooking: Boolean
) : Serializable

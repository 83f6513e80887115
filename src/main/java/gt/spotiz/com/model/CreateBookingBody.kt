/*
 * Holds a booking request as a data class that Gson can serialize. Each property maps to its JSON
 * key through @SerializedName and is marked @Expose, so Gson keeps it even when told to serialize
 * only exposed fields. Some keys differ from the property names, such as currencyCode to
 * "crn_code" and isWallet to "useWallet".
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Times, coordinates and walletAmount are plain strings whose format the caller sets. The defaults
 * let callers leave out promo, payment and card values, while priceType falls back to "hourly",
 * planId to 0 and isBookingExtended to false.
 */
data class CreateBookingBody(
    @Expose
    @SerializedName("booking_id")
    val bookingId: Int,

    @Expose
    @SerializedName("type")
    val spotType: String,

    @Expose
    @SerializedName("spots_need_at")
    val arrivingTime: String,

    @Expose
    @SerializedName("spots_exit_date")
    val leavingTime: String,

    @Expose
    @SerializedName("spot_id")
    val spotId: Int,

    @Expose
    @SerializedName("vehicle_id")
    val vehicleId: Int,

    @Expose
    @SerializedName("amount")
    val amount: Double,

    @Expose
    @SerializedName("crn_code")
    val currencyCode: String,

    @Expose
    @SerializedName("latitude")
    val latitude: String,

    @Expose
    @SerializedName("longitude")
    val longitude: String,

    @Expose
    @SerializedName("useWallet")
    val isWallet: Boolean,


    @Expose
    @SerializedName("promo_code")
    val promoCode: String = "",


    @Expose
    @SerializedName("payment_type")
    val paymentType: String = "",


    @Expose
    @SerializedName("cardNumber")
    val cardNumber: String = "",


    @Expose
    @SerializedName("cardExpMonth")
    val cardExpMonth: String = "",


    @Expose
    @SerializedName("cardExpYear")
    val cardExpYear: String = "",


    @Expose
    @SerializedName("cardCVV")
    val cardCVV: String = "",

    @Expose
    @SerializedName("wallet_amount")
    val walletAmount: String = "",

    @Expose
    @SerializedName("is_extend_booking")
    val isBookingExtended: Boolean = false,

    @Expose
    @SerializedName("price_type")
    val priceType: String = "hourly",

    @Expose
    @SerializedName("plan_id")
    val planId: Int = 0
)

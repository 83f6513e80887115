/*
 * Holds one parking-spot booking as read from server JSON. Gson maps each wire key named in
 * @SerializedName onto a Kotlin property with a different name. It carries the user's contact
 * details, arrival and exit times kept as strings, the amount and cancelled amount with a currency
 * code and icon, vehicle details, image URLs and status fields.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each key, such as hasPaneltyInvoice, must match the server's spelling exactly or that property
 * stays unset. No parameter has a default, so there is no no-argument constructor and Gson fills
 * fields reflectively. A missing key then leaves a String null despite its non-null type, and a
 * number 0 or a Boolean false.
 */
data class SpotBooking(
    @Expose
    @SerializedName("id") val bookingId: Int,
    @Expose
    @SerializedName("driverId") val driverId: Int,
    @Expose
    @SerializedName("type") val spotType: String,
    @Expose
    @SerializedName("name") val spotUser: String,

    @Expose
    @SerializedName("first_name") val spotUserFirstName: String,
    @Expose
    @SerializedName("email") val spotEmail: String,
    @Expose
    @SerializedName("mobile_number") val spotUserNumber: String,
    @Expose
    @SerializedName("spots_need_datetime") val spotArrivingTime : String,
    @Expose
    @SerializedName("exit_datetime") val spotLeavingTime: String,
    @Expose
    @SerializedName("amount") val spotAmount: Double,

    @Expose
    @SerializedName("isCancelledAmount") val cancelSpotAmount: Double,
    @Expose
    @SerializedName("isCancelled") val isSpotCancelled: Boolean,
    @Expose
    @SerializedName("crn_icon") val currencyIcon: String,
    @Expose
    @SerializedName("crn_code") val currencyCode: String,
    @Expose
    @SerializedName("title") val spotTitle: String,
    @Expose
    @SerializedName("v_name") val vehicleName: String,
    @Expose
    @SerializedName("v_number") val vehicleNumber: String,
    @Expose
    @SerializedName("v_color") val vehicleColor: String,
    @Expose
    @SerializedName("time_ago") val time: String,
    @Expose
    @SerializedName("wheelericon") val wheelerURL: String,
    @Expose
    @SerializedName("profile") val profileURL: String,
    @Expose
    @SerializedName("invoice") val invoice: String,
    @Expose
    @SerializedName("hasPaneltyInvoice") val hasPenaltyInvoice: Boolean,
    @Expose
    @SerializedName("status") val bookingStatus: String,
    @Expose
    @SerializedName("cancelBy") val cancelBy: String,
    @Expose
    @SerializedName("price_type") val priceType: String
)

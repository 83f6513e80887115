/*
 * Holds one street-spot booking as Gson parses it, reading each property from the JSON key named
 * in its SerializedName annotation rather than from the property name.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Arrival and exit times stay as the server's raw strings, with no parsing or time-zone handling
 * here.
 */
data class MyStreetSpotBookingDetail(
    @Expose @SerializedName("id") val bookingId: Int,
    @Expose @SerializedName("spots_need_datetime") val arrivingTime: String,
    @Expose @SerializedName("exit_datetime") val exitTime: String,
    @Expose @SerializedName("name") val userName: String,
    @Expose @SerializedName("first_name") val firstName: String,
    @Expose @SerializedName("email") val userEmail: String,
    @Expose @SerializedName("mobile_number") val userMobileNo: String,
    @Expose @SerializedName("v_name") val vehicleName: String,
    @Expose @SerializedName("v_number") val vehicleNumber: String,
    @Expose @SerializedName("v_color") val vehicleColor: String,
    @Expose @SerializedName("wheelericon") val vehicleImage: String,
    @Expose @SerializedName("profile") val userProfile: String
)

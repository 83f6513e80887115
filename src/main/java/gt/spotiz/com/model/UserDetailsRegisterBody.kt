/*
 * Registration request body for Gson in which every field has a default, so a caller sets only
 * what it knows and the rest are sent as the fixed defaults.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserDetailsRegisterBody(
    @Expose @SerializedName(value = "first_name") val firstName:String = "",
    @Expose @SerializedName(value = "last_name") val lastName:String = "",
    @Expose @SerializedName(value = "email") val userEmail: String = "",
    @Expose @SerializedName(value = "password") val userPassword: String = "",
    @Expose @SerializedName(value = "lat") val userLatitude: String = "0.00",
    @Expose @SerializedName(value = "lng") val userLongitude: String = "0.00",
    @Expose @SerializedName(value = "country_code") val userCountryCode:String = "IN",
    @Expose @SerializedName(value = "mobile_number") val userMobile: String = "0000000000",
    @Expose @SerializedName(value = "device_token") val deviceToken: String = "",
    @Expose @SerializedName(value = "dial_code") val dialCode: String = "+91",
    @Expose @SerializedName(value = "social_type") val socialType: String = "spotiz",
    @Expose @SerializedName(value = "device_name") val deviceType: String = "Android",
    @Expose @SerializedName(value = "code") val socialAccountId: String = ""
):Serializable

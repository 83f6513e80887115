/*
 * Login request body that Gson writes as JSON keys email, password, social_type, social_id,
 * device_token and device_name.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only email and password are required; otherwise social_type goes out as "spotiz" with an empty
 * social_id, so a social login must pass both, and deviceType fills device_name.
 */
data class UserDetailsLoginBody(@Expose @SerializedName(value = "email") val userEmailAddress: String,
                                @Expose @SerializedName(value = "password") val userPassword: String,
                                @Expose @SerializedName(value = "social_type") val socialType: String = "spotiz",
                                @Expose @SerializedName(value = "social_id") val socialId: String = "",
                                @Expose @SerializedName(value = "device_token") val deviceToken: String = "",
                                @Expose @SerializedName(value = "device_name") val deviceType: String = "Android"
)

/*
 * Request body carrying a device token as device_token; device_name is sent as "Android" unless
 * overridden.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenBody(
    @Expose @SerializedName("device_token") val deviceToken: String = "",
    @Expose @SerializedName("device_name") val deviceName: String = "Android"
)

/*
 * Push notification payload that Gson maps from JSON keys that mix camelCase and snake_case.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotificationRes (@Expose @SerializedName("subtitle") val subtitle: String? = null,
							    @Expose @SerializedName("spot_id") val spotId: Int,
								@Expose @SerializedName("spotType") val spotType: String,
								@Expose @SerializedName("spotData") val spotData: Any,
								@Expose @SerializedName("smallIcon") val smallIcon: String,
								@Expose @SerializedName("sound") val sound: String,
								@Expose @SerializedName("title") val title: String,
								@Expose @SerializedName("click_action") val clickAction: String,
								@Expose @SerializedName("vibrate") val vibrate: Int,
								@Expose @SerializedName("largeIcon") val largeIcon: String,
								@Expose @SerializedName("message") val message: String,
								@Expose @SerializedName("deviceId") val deviceId: String,
								@Expose @SerializedName("pushType") val pushType: String)

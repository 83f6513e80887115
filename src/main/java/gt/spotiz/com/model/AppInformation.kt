package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Latest app version per platform, from the "appinfo" part of the global settings. Room stores
 * each side as JSON text through AppInfoConverter.
 */
data class AppInformation(
    @SerializedName("android")
    @Expose
    val android: AppUpdateInformation,
    @SerializedName("ios")
    @Expose
    val ios: AppUpdateInformation
)

/*
 * Gson maps a JSON object with "version" and "force_update" keys onto these two typed values.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppUpdateInformation(@Expose @SerializedName("version") val versionCode: String,
                                @Expose @SerializedName("force_update") val forceUpdate: Boolean
                                )

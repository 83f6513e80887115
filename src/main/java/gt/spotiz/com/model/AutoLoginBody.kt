/*
 * Gson turns this into a JSON object holding only the "device_token" string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoLoginBody(
    @Expose @SerializedName("device_token") val deviceToken: String
)

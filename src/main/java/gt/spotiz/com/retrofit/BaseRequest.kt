package gt.spotiz.com.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The envelope every backend answer comes in. responseCode has no fixed type, so Gson reads it as
 * a Double (200.0, 401.0, 403.0, 500.0, 504.0); responseMsg carries the message of a 403.
 */
data class BaseRequest<T>(
    @Expose @SerializedName("responseCode") val responseCode: Any?,
    @Expose @SerializedName("response") val response: T,
    @Expose @SerializedName("responseMsg") val responseMsg: String
)

/*
 * Wraps the single docUrl string of a verification reply.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationResponse(
    @Expose @SerializedName("docUrl") val docUrl: String
)

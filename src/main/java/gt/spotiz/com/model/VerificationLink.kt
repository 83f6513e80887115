/*
 * Holds a verification link from JSON; the object key maps to obj, as object is a Kotlin keyword,
 * and url maps to link.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationLink(
    @Expose @SerializedName("object") val obj: String,
    @Expose @SerializedName("created") val created: String,
    @Expose @SerializedName("expires_at") val expiresAt: String,
    @Expose @SerializedName("url") val link: String
)

/*
 * Pairs an email with a one-time code, serialized under the email and otp keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyAccountBody(
    @Expose
    @SerializedName("email")
    val emailId: String,
    @Expose
    @SerializedName("otp")
    val otp: String
)

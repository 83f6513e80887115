/*
 * Declares the same four fields and JSON keys as GetUser, so both parse identical user payloads
 * into separate types.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUserXX(
    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String,
    @SerializedName("user_id")
    @Expose
    val userId: Int,
    @SerializedName("user_image")
    @Expose
    val userImage: String,
    @SerializedName("user_name")
    @Expose
    val userName: String
)

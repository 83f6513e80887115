/*
 * Maps a user record from the JSON keys mobile_number, user_id, user_image and user_name into
 * camel-case properties, all declared non-null.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUser(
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

/*
 * Holds only a user's image and name, read from user_image and user_name.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUserX(
    @SerializedName("user_image")
    @Expose
    val userImage: String,
    @SerializedName("user_name")
    @Expose
    val userName: String
)

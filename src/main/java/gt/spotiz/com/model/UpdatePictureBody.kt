/*
 * Request body whose single field Gson serializes under the JSON key profile_avatar.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePictureBody(
    @Expose @SerializedName("profile_avatar") val profileAvatar: String
)

/*
 * Gson writes the old and new password as "old_password" and "password", and both fields can be
 * reassigned.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @Expose @SerializedName("old_password") var oldPassword: String,
    @Expose @SerializedName("password") var password: String
)

/*
 * Holds a reason title and password that Gson writes under the reason_title and password JSON
 * keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteUserAccountBody(
    @Expose
    @SerializedName("reason_title")
    var reasonTitle: String,
    @Expose
    @SerializedName("password")
    var password: String
)

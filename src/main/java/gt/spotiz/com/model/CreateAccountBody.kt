/*
 * Account-creation request body whose token, type and country code go out under the JSON keys
 * acc_token, acc_type and country_code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateAccountBody(
    @SerializedName("acc_token")
    @Expose
    val accountToken: String,
    @SerializedName("acc_type")
    @Expose
    val accountType: String,
    @SerializedName("country_code")
    @Expose
    val countryCode: String
)

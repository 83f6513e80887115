/*
 * Wraps a JSON response whose docUrl key fills verificationUrl, which may be null.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddBankAccountResponse(
    @SerializedName("docUrl")
    @Expose
    val verificationUrl: String?
)

/*
 * Sends four bank account fields as a JSON body, using the same keys that AddBankAccountBody uses
 * for them.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddNewBankAccountBody(
    @SerializedName("account_name")
    @Expose
    val accountName: String,
    @SerializedName("account_number")
    @Expose
    val accountNumber: String,
    @SerializedName("IFSC_code")
    @Expose
    val ifscCode: String,
    @SerializedName("bank_acc_token")
    @Expose
    val bankAccountToken: String
)

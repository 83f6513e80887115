/*
 * Holds a bank account read from JSON, along with a local selection flag.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankAccount(@Expose @SerializedName("id") val bankAccountId: Int,
                       @Expose @SerializedName("IFSC_code") val IFSCCode: String,
                       @Expose @SerializedName("acc_name") val accountName: String,
                       @Expose @SerializedName("acc_number") val accountNumber: String,
                       @Expose @SerializedName("bank") val bank: String?
) {
    var isSelected = false
}

/*
 * Holds a bank account's details as a JSON body, with Gson mapping each Kotlin property to its
 * snake_case key, for example ifscCode to IFSC_code and country to country_code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All nine properties are non-null, so each one must be supplied.
 */
data class AddBankAccountBody(
    @SerializedName("account_name")
    @Expose
    val accountName: String,
    @SerializedName("account_number")
    @Expose
    val accountNumber: String,
    @SerializedName("bank")
    @Expose
    val bankName: String,
    @SerializedName("IFSC_code")
    @Expose
    val ifscCode: String,
    @SerializedName("user_id")
    @Expose
    val userId: Int,
    @SerializedName("country_code")
    @Expose
    val country: String,
    @SerializedName("currency")
    @Expose
    val currencyCode: String,
    @SerializedName("account_type")
    @Expose
    val accountType: String,
    @SerializedName("bank_acc_token")
    @Expose
    val bankAccountToken: String
)

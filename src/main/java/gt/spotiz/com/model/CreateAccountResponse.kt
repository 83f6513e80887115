/*
 * Response to account creation, read from JSON: a document URL plus the country code, currency
 * code and account type.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type arrives under account_type, not the acc_type key that CreateAccountBody sends.
 */
data class CreateAccountResponse(
    @SerializedName("docUrl")
    @Expose
    val docUrl: String,
    @SerializedName("country_code")
    @Expose
    val countryCode: String,
    @SerializedName("currency_code")
    @Expose
    val currencyCode: String,
    @SerializedName("account_type")
    @Expose
    val accountType: String
)

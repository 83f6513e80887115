/*
 * Holds a user's wallet amount, currency code, currency icon and language code, which Gson maps to
 * and from the listed JSON keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The amount is kept as a String, so no numeric parsing happens here.
 */
data class LanguageCurrencyResponse(
    @Expose
    @SerializedName("amount")
    val userWalletMoney: String,

    @SerializedName(value = "crn_code")
    @Expose
    val currencyCode: String,

    @SerializedName(value = "crn_icon")
    @Expose
    val currencyIcon: String,

    @SerializedName(value = "language")
    @Expose
    val languageCode: String

)

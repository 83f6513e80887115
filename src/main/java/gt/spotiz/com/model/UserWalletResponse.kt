/*
 * Maps a wallet reply through Gson; wallet_amount is read as a String but
 * amount_available_to_withdrawal as a Double, so the two amounts need different handling before
 * any arithmetic.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserWalletResponse(
    @Expose @SerializedName("wallet_amount") val userAmount: String,
    @Expose @SerializedName("currency_code") val currencyCode: String,
    @Expose @SerializedName("crn_icon") val currencyIcon: String,
    @Expose @SerializedName("country") val countryCode: String,
    @Expose @SerializedName("amount_available_to_withdrawal") val amountWithdrawal: Double
)

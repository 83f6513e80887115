/*
 * Carries an amount with its country, account type and currency code as a JSON body; unlike the
 * bank account bodies, these keys are camelCase.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddMoneyBody (
    @SerializedName("amount")
    @Expose
    val amount : Double,
    @SerializedName("country")
    @Expose
    val country: String,
    @SerializedName("accountType")
    @Expose
    val accountType: String,
    @SerializedName("currencyCode")
    @Expose
    val currencyCode: String
)

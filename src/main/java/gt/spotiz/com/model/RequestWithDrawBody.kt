/*
 * Gson request body for a withdrawal, where each property is written under the snake_case JSON key
 * named in its annotation.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The amount stays a String, so it is sent exactly as the caller formats it.
 */
data class RequestWithDrawBody(

    @Expose
    @SerializedName(value = "user_id")
    val userId: Int,

    @Expose
    @SerializedName(value = "bank_acc_id")
    val bankAccountId: Int,

    @Expose
    @SerializedName(value = "w_amount")
    val walletAmount: String,

    @Expose
    @SerializedName(value = "w_crn_code")
    val currencyCode: String,

    @Expose
    @SerializedName(value = "country")
    val countryCode: String
)

/*
 * Describes one withdrawal entry from JSON; status, amount and date time all stay strings, so
 * numbers and dates arrive unparsed.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WithDrawMoney(
    @Expose @SerializedName("w_status") val status: String,
    @Expose @SerializedName("w_amount") val amount: String,
    @Expose @SerializedName("crn_icon") val crnIcon: String,
    @Expose @SerializedName("datetime") val dateTime: String
)

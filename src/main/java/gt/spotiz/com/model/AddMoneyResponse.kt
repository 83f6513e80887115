/*
 * Maps the clientSecret and razor_key JSON keys onto two nullable strings, so either may be
 * missing.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddMoneyResponse (
    @SerializedName ("clientSecret")
    @Expose
    val stripeClientKey: String?,
    @SerializedName ("razor_key")
    @Expose
    val razorPayKey: String?
)

/*
 * Gson model of the price figures for a spot; each property takes the JSON key named in its
 * @SerializedName.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and any key absent from
 * the JSON leaves its property at 0.0 or empty.
 */
data class SpotData(
    @Expose
    @SerializedName("spot_total_price")
    val spotTotalPrice: Double = 0.0,
    @Expose
    @SerializedName("spot_amount")
    val spotAmount: Double = 0.0,
    @Expose
    @SerializedName("currency")
    val currency: String = "",
    @Expose
    @SerializedName("spotiz_commission")
    val spotizCommission: Double = 0.0,
    @Expose
    @SerializedName("tax")
    val tax: Double = 0.0
)

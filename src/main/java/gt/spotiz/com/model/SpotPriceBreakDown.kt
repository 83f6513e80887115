/*
 * Gson model of one price breakdown entry for a spot, read from the keys named in @SerializedName.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its value at 0 or 0.0.
 */
data class SpotPriceBreakDown(
    @Expose
    @SerializedName("spot_id")
    val spotId: Int = 0,
    @Expose
    @SerializedName("breakDownDuration")
    val breakDownDuration: Int = 0,
    @Expose
    @SerializedName("breakDownAmount")
    val breakDownAmount: Double = 0.0
)

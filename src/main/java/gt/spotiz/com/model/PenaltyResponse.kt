/*
 * Gson model of a reply holding a single refund amount.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, its key is camelCase: refundAmount.
 */
data class PenaltyResponse(
    @Expose
    @SerializedName("refundAmount")
    val refundAmount: Double
)

/*
 * Gson body mapping spot pricing to snake_case keys: two Double amounts, a string map of sub-type
 * amounts, and string breakdown duration, amount and type.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * sub_type_amount defaults to an empty map, which serializes as {} when callers leave it out.
 */
data class SavePricing(
    @Expose
    @SerializedName(value = "spot_id")
    val spotId: String,

    @Expose
    @SerializedName(value = "spot_amount")
    val spotAmount: Double,

    @Expose
    @SerializedName(value = "spot_total_price")
    val spotTotalPrice: Double,

    @Expose
    @SerializedName(value = "sub_type_amount")
    val subTypeAmount: Map<String, String> = emptyMap(),

    @Expose
    @SerializedName(value = "breakdown_min_duration")
    val breakDownMinDuration: String,

    @Expose
    @SerializedName(value = "breakdown_amount")
    val breakAmount: String,

    @Expose
    @SerializedName(value = "type")
    val type: String

)

/*
 * Request body pairing a spot id with a type string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, and Gson's default settings drop null fields from the JSON.
 */
data class SpotAvailabilityAndPricesBody(

    @SerializedName(value = "spot_id")
    @Expose
    val spotId: Int?,

    @SerializedName(value = "type")
    @Expose
    val type: String?
)

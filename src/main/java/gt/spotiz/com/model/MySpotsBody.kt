/*
 * Request body pairing a spot type code with a timezone string, sent as spot_type and timezone.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MySpotsBody(

    @Expose
    @SerializedName("spot_type")
    val spotType: Int,

    @Expose
    @SerializedName("timezone")
    val timezone: String
)

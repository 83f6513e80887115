/*
 * Gson model of a charging facility's power type, voltage, amperage and power; every field is
 * nullable, so a key missing from the JSON leaves that value null.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThirdPartyChargingFacilities(
    @Expose
    @SerializedName("powertype") val powerType: String?,

    @Expose
    @SerializedName("voltage") val voltage: Double?,

    @Expose
    @SerializedName("amperage") val amperage: Double?,

    @Expose
    @SerializedName("power") val power: Double?
)

/*
 * Request payload carrying a single id, sent under JSON key wheeler_id.
 */
package gt.spotiz.com.model.vehicle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VehicleBody(
    @SerializedName("wheeler_id")
    @Expose
    val vehicleId: Int,
)

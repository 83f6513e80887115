/*
 * Request payload that sends only the vehicle id under JSON key id.
 */
package gt.spotiz.com.model.vehicle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteVehicleBody(
    @SerializedName("id")
    @Expose
    val vehicleId: Int
)

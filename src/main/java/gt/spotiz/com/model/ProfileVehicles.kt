/*
 * Groups a profile's Vehicle list under the wheelar_type string that Gson reads with it.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gt.spotiz.com.model.vehicle.Vehicle

data class ProfileVehicles(
    @Expose
    @SerializedName("wheelar_type")
    val vehicleType: String,
    @Expose
    @SerializedName("vehicles")
    val vehiclesList: List<Vehicle>
)

/*
 * Maps one vehicle type from JSON: its name, its type string and its numeric id under
 * vehicle_type_id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetVehicleType(
    @SerializedName("vehicle_name")
    @Expose
    val vehicleName: String,
    @SerializedName("vehicle_type")
    @Expose
    val vehicleType: String,
    @SerializedName("vehicle_type_id")
    @Expose
    val vehicleTypeId: Int
)

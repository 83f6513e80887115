/*
 * Gson maps each property to the JSON key in its SerializedName, making one request payload for
 * adding or updating a vehicle.
 */
package gt.spotiz.com.model.vehicle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * None of the six properties has a default, so every value must be supplied.
 */
data class AddUpdateVehicleBody(
    @SerializedName("id")
    @Expose
    val vehicleId: Int,
    @SerializedName("wheelersize_id")
    @Expose
    val vehicleSizeId: Int,
    @SerializedName("brand_name")
    @Expose
    val brandName: String,
    @SerializedName("vehicle_number")
    @Expose
    val vehicleNumber: String,
    @SerializedName("vehicle_type")
    @Expose
    val vehicleType: Int,
    @SerializedName("vehicle_color")
    @Expose
    val vehicleColor: String
)

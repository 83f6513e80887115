/*
 * Describes one vehicle size option read from JSON, linked to a vehicle type through wheeler_id;
 * every constructor parameter has a default.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VehicleSize(
    @SerializedName("id")
    @Expose
    val vehicleSizeId: Int = 0,
    @SerializedName("wheeler_id")
    @Expose
    val vehicleTypeId: Int = 0,
    @SerializedName("note")
    @Expose
    val vehicleNote: String = "",
    @SerializedName("wheelersize")
    @Expose
    val vehicleSize: String = "",
    @SerializedName("isVehicleNumber")
    @Expose
    val isVehicleNumber: Boolean = false
) {
    var isSelected: Boolean = false
    var selectedVehicleSizeIds: ArrayList<String> = ArrayList()
}

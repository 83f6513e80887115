/*
 * Maps one vehicle type from JSON keys such as w_type and wheelertype_icon onto Kotlin names, with
 * a default for every field.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehicleType(
    @Expose
    @SerializedName("id")
    val vehicleId: Int = 0,
    @Expose
    @SerializedName("w_type")
    val vehicleType: String = "",
    @Expose
    @SerializedName("w_name")
    val vehicleTypeName: String = "",
    @Expose
    @SerializedName("isVehicleSize")
    val isVehicleSize: Boolean = false,
    @Expose
    @SerializedName("wheelertype_icon")
    val vehicleIconURL: String = "",
    @Expose
    @SerializedName("isVehicleNumber")
    val isVehicleNumber: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it and copy resets it to
     * false.
     */
    var isSelected = false
}

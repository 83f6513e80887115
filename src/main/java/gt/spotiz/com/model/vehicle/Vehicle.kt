/*
 * Holds one vehicle as Gson reads it, mapping short JSON keys such as v_name and w_type onto
 * readable properties; Serializable lets instances pass through Java serialization.
 */
package gt.spotiz.com.model.vehicle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON keys keep
 * these defaults.
 */
data class Vehicle(
    @SerializedName("id")
    @Expose
    val vehicleID: Int = 0,
    @SerializedName("v_name")
    @Expose
    val vehicleName: String = "",
    @SerializedName("v_color")
    @Expose
    val vehicleColor: String = "",
    @SerializedName("v_number")
    @Expose
    val vehicleNumber: String? = "",
    @SerializedName("w_type")
    @Expose
    val vehicleType: String = "",
    @SerializedName("wheelersID")
    @Expose
    val vehicleTypeId: Int = 0,
    @SerializedName("w_name")
    @Expose
    val name: String = "",
    @SerializedName("isVehicleSize")
    @Expose
    val isVehicleSize: Boolean = false,
    @SerializedName("wheelertype_icon")
    @Expose
    val vehicleIconUrl: String = "",
    @SerializedName("wheelersize")
    @Expose
    val vehicleSize: String = "",
    @SerializedName("wheelersizeID")
    @Expose
    val vehicleSizeId: Int = 0,
    @SerializedName("isvehicleNumber")
    @Expose
    val isVehicleNumber: Boolean = false,
    @SerializedName("note")
    @Expose
    val vehicleSizeNote: String = "",
    @SerializedName("isFevorite")
    @Expose
    var isFavorite: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts unselected.
     */
    var isSelected = false
}

/*
 * A charging plug parsed from JSON that also supports Java serialization.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookingResChargingPlug(@Expose @SerializedName("id") val plugId: Int,
                                  @Expose @SerializedName("plug_name") val plugName: String,
                                  @Expose @SerializedName("plug_image") val plugImage: String
): Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it and copies start
     * unselected.
     */
    var isSelected = false
}

/*
 * Wraps one vehicle id, which Gson serializes under the JSON key vehicle_id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteVehicleBody(
        @Expose
        @SerializedName("vehicle_id")
        val vehicleId:Int
)

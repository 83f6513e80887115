/*
 * Wraps a single spot id, which Gson writes under the key spot_id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ElectricSpotDetailBody(
    @Expose
    @SerializedName("spot_id")
    val spotId: Int
)

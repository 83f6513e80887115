/*
 * Gson request body naming one spot by its integer id under "spot_id".
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteSpotBody(
    @Expose
    @SerializedName("spot_id") val spotId: Int
)

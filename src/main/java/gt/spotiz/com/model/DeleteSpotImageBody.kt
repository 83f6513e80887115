/*
 * Gson body naming an image URL and its spot; spot_id is a String here, not an Int.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteSpotImageBody(
    @Expose
    @SerializedName("imageurl") val imageUrl: String,

    @Expose
    @SerializedName("spot_id") val spotId: String,
)

/*
 * Holds a spot's id, type and images; only the image list is typed nullable, so its JSON key may
 * be absent or null.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSpotDetails(
    @SerializedName("get_spot_images")
    @Expose
    val getSpotImages: List<String>?,
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("spot_type")
    @Expose
    val spotType: String
)

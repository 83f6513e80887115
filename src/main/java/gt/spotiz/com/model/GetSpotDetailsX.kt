/*
 * Maps a spot's title, id and type from JSON, reading the id from the key spoti_id rather than id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSpotDetailsX(
    @SerializedName("spot_title")
    @Expose
    val spotTitle: String,
    @SerializedName("spoti_id")
    @Expose
    val spotiId: Int,
    @SerializedName("spot_type")
    @Expose
    val spotType: String
)

/*
 * Request body carrying a search distance and a latitude/longitude point, written to JSON under
 * matching key names.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunityPostBody(
    @SerializedName("distance")
    @Expose
    val distance: Int,
    @SerializedName("latitude")
    @Expose
    val latitude: Double,
    @SerializedName("longitude")
    @Expose
    val longitude: Double
)

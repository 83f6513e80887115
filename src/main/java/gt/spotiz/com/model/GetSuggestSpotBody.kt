/*
 * Request body that Gson turns into JSON, pairing a community post id and vehicle type id with a
 * type string and a latitude/longitude position; each snake_case property name equals its JSON
 * key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSuggestSpotBody(
    @SerializedName("community_post_id")
    @Expose val community_post_id: Int,
    @SerializedName("vehicle_type_id")
    @Expose val vehicle_type_id: Int,
    @SerializedName("type")
    @Expose val type: String,
    @SerializedName("latitude")
    @Expose val latitude: Double,
    @SerializedName("longitude")
    @Expose val longitude: Double
)

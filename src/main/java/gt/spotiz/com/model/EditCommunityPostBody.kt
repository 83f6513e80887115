/*
 * Builds a Gson-annotated body for a community post, naming the post by its id under the id key
 * and adding coordinates, vehicle type, address and text fields.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a caller may set only some fields, but the unset ones still
 * hold 0, 0.0 or an empty string rather than null.
 */
data class EditCommunityPostBody(
     @Expose @SerializedName("id")
                                 val communityPostId: Int=0,
     @Expose
     @SerializedName("latitude")
     val latitude: Double=0.0,
     @Expose
     @SerializedName("longitude")
     val longitude: Double=0.0,
     @Expose
     @SerializedName("features")
     val features: String="",
     @Expose
     @SerializedName("vehicle_type_id")
     val vehicle_type_id: Int=0,
     @Expose
     @SerializedName("type")
     val type:String="",
     @Expose
     @SerializedName("address")
     val address:String="",
     @Expose
     @SerializedName("description")
     val description:String="",
     @Expose
     @SerializedName("more_info")
     val moreInfo:String=""

)

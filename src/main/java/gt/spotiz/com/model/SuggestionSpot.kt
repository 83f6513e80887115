/*
 * Pairs spot details with user data, each read by Gson from its own nested JSON object.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionSpot(
    @SerializedName("get_spot_details")
    @Expose
    val getSpotDetails: GetSpotDetailsX,
    @SerializedName("get_user")
    @Expose
    val getUser: GetUserX
)

/*
 * Wraps a list of CommunityData entries with the Pagination object sent alongside them.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunityPost(
    @SerializedName("data")
    @Expose
    val data: List<CommunityData>,
    @SerializedName("pagination")
    @Expose
    val pagination: Pagination
)

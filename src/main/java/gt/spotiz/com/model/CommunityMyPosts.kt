/*
 * Holds a list of Post items with the separate total_posts count the payload reports.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunityMyPosts(
    @SerializedName("posts")
    @Expose
    val posts: List<Post>,
    @SerializedName("total_posts")
    @Expose
    val totalPosts: Int
)

/*
 * Gson model for a spot's review summary, holding a count and a Float rating under camelCase JSON
 * keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StreetSpotUserReviews(
    @Expose
    @SerializedName("streetSpotReviewCount")
    val spotReviewCount: Int,
    @Expose
    @SerializedName("streetSpotRating")
    val spotRating: Float,
)

/*
 * Gson model for a spot's average rating as a Double and its review count as an Int.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SerchingSpotReviewsAndAvg(
    @Expose
    @SerializedName(value = "spot_rating")
    val spotRating: Double,
    @Expose
    @SerializedName(value = "spot_review_count")
    val spotReviewCount: Int

)

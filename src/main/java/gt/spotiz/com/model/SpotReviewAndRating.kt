/*
 * Pairs a spot's review count with its rating, under JSON keys spelled the same as the property
 * names.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotReviewAndRating(
    @SerializedName(value = "spotReviewCount")
    @Expose
    val spotReviewCount : Int,

    @SerializedName(value = "spotRating")
    @Expose
    val spotRating : Float
)

/*
 * One suggested spot as Gson reads it: title, spot id, and nested review and wheeler objects.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestSpotItem(
    @SerializedName("serching_spot_reviews_and_avg")
    @Expose
    val serchingSpotReviewsAndAvg: SerchingSpotReviewsAndAvg,
    @SerializedName("spot_wheeler")
    @Expose
    val spotWheeler: SpotWheeler,
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("spot_id")
    @Expose
    val spot_id: Int

)

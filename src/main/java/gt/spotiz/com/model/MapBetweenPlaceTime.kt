/*
 * Pairs a distance and a duration, both nullable, so either may be null when its JSON key is
 * absent.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapBetweenPlaceTime(
    @SerializedName(value = "distance")
    @Expose
    val distance: FinalResponseOfMapPlaceTime?,

    @SerializedName(value = "duration")
    @Expose
    val duration: FinalResponseOfMapPlaceTime?
)

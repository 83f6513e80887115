/*
 * Holds one row of a time response: an elements list of MapBetweenPlaceTime entries.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapGetTimeElementList (
        @SerializedName("elements")
        @Expose
        val getTimeResponseList : List<MapBetweenPlaceTime> = ArrayList()
)

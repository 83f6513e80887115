/*
 * Top-level time response with a status string and rows, and each row holds an elements list.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapGetTimeResponse(
    @SerializedName("rows")
        @Expose
        val rowsArray: List<MapGetTimeElementList> = ArrayList(),

    @SerializedName("status")
        @Expose
        val status: String
)

/*
 * Reads the single JSON key text into the property set.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FinalResponseOfMapPlaceTime(
        @Expose
        @SerializedName("text")
        val set:String
)

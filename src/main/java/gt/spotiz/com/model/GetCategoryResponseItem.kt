/*
 * Holds one category entry as Gson reads it, mapping the JSON keys categoryID, type and slug onto
 * properties of the same names.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCategoryResponseItem(
        @SerializedName("categoryID")
        @Expose
        val categoryID: Int,
        @SerializedName("type")
        @Expose
        val type: String,
        @SerializedName("slug")
        @Expose
        val slug: String
)

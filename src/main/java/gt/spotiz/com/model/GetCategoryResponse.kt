/*
 * Maps the JSON "data" array into a list of category items for Gson.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCategoryResponse(
    @SerializedName("data")
    @Expose val categoryList: ArrayList<GetCategoryResponseItem>
)

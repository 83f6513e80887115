/*
 * Request body that carries just the country under the JSON key country.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListOfPromoCodesBody(
    @SerializedName(value = "country")
    @Expose
    val country: String,
)

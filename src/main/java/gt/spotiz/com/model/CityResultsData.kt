/*
 * Wraps one result's address_components JSON array as a list of CityData entries.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CityResultsData(
    @SerializedName("address_components")
    @Expose
    val listOfAddress: List<CityData>
)

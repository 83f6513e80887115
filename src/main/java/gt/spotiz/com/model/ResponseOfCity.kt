/*
 * Gson-parsed city lookup reply, made of a list of CityResultsData entries plus a status string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseOfCity(

    @Expose
    @SerializedName(value = "results")
    val results: List<CityResultsData>,

    @Expose
    @SerializedName(value = "status")
    val status: String
)

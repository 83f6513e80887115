/*
 * Holds two CommonData option sets under the keys "Company" and "Individual", which Gson matches
 * case-sensitively.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IndiaDocOptions(
    @SerializedName("Company")
    @Expose
    val company: CommonData,
    @SerializedName("Individual")
    @Expose
    val individual: CommonData
)

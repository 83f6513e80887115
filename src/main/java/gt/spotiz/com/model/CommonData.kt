/*
 * Pairs two lists of Data, read from the capitalised Identification and Address JSON keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonData(
    @SerializedName("Identification")
    @Expose
    val identification: List<Data>,
    @SerializedName("Address")
    @Expose
    val address: List<Data>
)

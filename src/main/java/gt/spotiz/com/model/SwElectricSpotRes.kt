/*
 * Wraps one result entry, taking its id and layerName, and has Gson parse the nested "properties"
 * object into detail.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SwElectricSpotRes(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("layerName")
    val layerName: String,
    @Expose
    @SerializedName("properties")
    val detail: SwElectricSpot
): Serializable

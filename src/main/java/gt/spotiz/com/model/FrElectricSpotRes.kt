/*
 * Deserializes one record of a third-party electric-spot reply, parsing its nested fields object
 * as FrElectricSpot.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this record also needs FrElectricSpot to be Serializable.
 */
data class FrElectricSpotRes(
        @Expose
        @SerializedName("datasetid")
        val datasetid: String,
        @Expose
        @SerializedName("fields")
        val frElectricSpot: gt.spotiz.com.model.FrElectricSpot,
        @Expose
        @SerializedName("recordid")
        val recordId: String
):Serializable

/*
 * Reads a reply's records array into a list of FrElectricSpotRes, one per record.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrThirdParty(
        @Expose
        @SerializedName("records")
        val frElectricSpotRes: List<gt.spotiz.com.model.FrElectricSpotRes>
):Serializable

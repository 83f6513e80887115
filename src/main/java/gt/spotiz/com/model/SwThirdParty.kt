/*
 * Top-level response: Gson reads the "results" array into response, one SwElectricSpotRes per
 * element.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SwThirdParty(
    @Expose
    @SerializedName("results")
    val response: List<SwElectricSpotRes>
) : Serializable

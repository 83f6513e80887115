/*
 * Wraps the list that a JSON response carries under its results key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewSwThirdParty(
    @SerializedName("results")
    @Expose
    val response: List<NewSwThirdPartyItem>
) : Serializable

/*
 * Maps one results entry: two numeric IDs, its layer's ID and name, and a nested properties
 * object.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an item succeeds only if its Properties value is Serializable as well.
 */
data class NewSwThirdPartyItem(
    @SerializedName("featureId")
    @Expose
    val featureId: Int,
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("layerBodId")
    @Expose
    val layerBodId: String,
    @SerializedName("layerName")
    @Expose
    val layerName: String,
    @SerializedName("properties")
    @Expose
    val properties: Properties
) : Serializable

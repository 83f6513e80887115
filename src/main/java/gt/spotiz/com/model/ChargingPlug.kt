/*
 * Models a charging plug read by Gson from the JSON keys in the annotations, plus three body
 * properties that have no serialized name.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChargingPlug(
    @SerializedName("id")
    @Expose
    val plugId: Int,
    @SerializedName("wheeler_id")
    @Expose
    val vehicleIdList: List<String> = ArrayList(),
    @SerializedName("plug_name")
    @Expose
    val plugName: String,
    @SerializedName("thirdparty_match")
    @Expose
    val thirdPartyMatch: String?,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("plug_image")
    @Expose
    val plugImage: String
) : Serializable {
    var arrayOfPlugId = ArrayList<String>()
    var isSelected = false
    /**
     * Built once from thirdPartyMatch when the object is created; for "CCS" it ends in
     * ilike+'%CCS%'. A null match inserts the text null.
     */
    var spotPlugLink = "Availability+ilike+'Available'+and+QueryPlugs+ilike+'%$thirdPartyMatch%'"
}

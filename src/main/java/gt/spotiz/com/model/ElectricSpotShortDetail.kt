/*
 * Trimmed spot record with only id, address, status and icon. It reads the same JSON keys as the
 * full ElectricSpotDetail.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ElectricSpotShortDetail(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("address")
    val address: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("wheelericon")
    val vehicleImage: String
):Serializable

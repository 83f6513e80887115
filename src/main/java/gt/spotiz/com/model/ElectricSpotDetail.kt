/*
 * Holds one spot's full record as Gson decodes it. Each annotated property is bound to the JSON
 * key named in its SerializedName, which often differs from the Kotlin name (wheeler_id becomes
 * vehicleTypeId). Location, status, owner contact fields, nested vehicle info and image strings
 * all sit in one flat object.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import gt.spotiz.com.model.vehicle.Vehicle

import java.io.Serializable

/**
 * Coordinates, the size id and the plug and accommodation lists come in as plain strings and are
 * not parsed here. isThirdParty has no Expose or SerializedName, so a Gson that requires Expose
 * leaves it alone, and only code sets it. Java serialization of an instance needs Vehicle to be
 * Serializable too.
 */
data class ElectricSpotDetail(
    @Expose
    @SerializedName("id")
    val id: Int = 0,

    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("country")
    val countryCode: String,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("address")
    val address: String,

    @Expose
    @SerializedName("description")
    val description: String? = "",

    @Expose
    @SerializedName("timezone")
    val timeZone: String,

    @Expose
    @SerializedName("lat")
    val lat: String,

    @Expose
    @SerializedName("lng")
    val lng: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("wheeler_id")
    val vehicleTypeId: Int,

    @Expose
    @SerializedName("wheelersize_id")
    val vehicleSizeId: String,

    @Expose
    @SerializedName("user_id")
    val userId: Int,

    @Expose
    @SerializedName("name")
    val spotUserName: String,

    @Expose
    @SerializedName("first_name")
    val firstName: String,

    @Expose
    @SerializedName("last_name")
    val lastName: String,

    @Expose
    @SerializedName("email")
    val spotUserEmail: String,

    @Expose
    @SerializedName("mobile_number")
    val spotUserMobileNumber: String?,


    @Expose
    @SerializedName("isVehicleSize")
    val isVehicleSize: Boolean,

    @Expose
    @SerializedName("w_type")
    val vehicleType: String,

    @Expose
    @SerializedName("time")
    val time: String,

    @Expose
    @SerializedName("time_ago")
    val timeAgo: String,

    @Expose
    @SerializedName("charging_plug")
    val chargingPlugList: String,

    @Expose
    @SerializedName("spot_accommodation")
    val accommodationList: String,

    @Expose
    @SerializedName("spot_vehicle_info")
    val vehicle: Vehicle,


    @Expose
    @SerializedName("spotsimages")
    val spotImageList: List<String> = ArrayList(),

    @Expose
    @SerializedName("wheelericon")
    val vehicleImage: String,

    var isThirdParty: Boolean = false
) : Serializable

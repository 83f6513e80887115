/*
 * Describes one electric charging spot. Each constructor field is tied by @SerializedName to a
 * capitalised JSON key such as "Latitude" or "Plugs" and is marked @Expose, so a Gson set to skip
 * unexposed fields still fills it.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only postalCode, street, chargingStationName and queryChargingModes are typed nullable. Gson
 * fills fields by reflection, so a key missing from the JSON can leave even a non-null field such
 * as city holding null.
 */
data class SwElectricSpot(
    @Expose
    @SerializedName("City")
    val city: String,
    @Expose
    @SerializedName("QueryPlugs")
    val queryPlugs: String,
    @Expose
    @SerializedName("Country")
    val country: String,
    @Expose
    @SerializedName("HotlinePhoneNumber")
    val hotlinePhoneNumber: String,
    @Expose
    @SerializedName("AuthenticationModes")
    val authenticationModes: List<String>,
    @Expose
    @SerializedName("Latitude")
    val spotLat: Double,
    @Expose
    @SerializedName("Plugs")
    val plugList: List<String>,
    @Expose
    @SerializedName("Longitude")
    val spotLng: Double,
    @Expose
    @SerializedName("PostalCode")
    val postalCode: String?,
    @Expose
    @SerializedName("Street")
    val street: String?,
    @Expose
    @SerializedName("ChargingStationName")
    val chargingStationName: String?,
    @Expose
    @SerializedName("Availability")
    val availability: String,
    @Expose
    @SerializedName("IsOpen24Hours")
    val isOpen24Hours: Boolean,
    @Expose
    @SerializedName("OperatorName")
    val operatorName: String,
    @Expose
    @SerializedName("Accessibility")
    val accessibility: String,
    @Expose
    @SerializedName("QueryChargingModes")
    val queryChargingModes: String?,
    @Expose
    @SerializedName("QueryChargingFacilities")
    val queryChargingFacilities: String
): Serializable{
    /**
     * These two values are not read from JSON. They come from their getters, so they hold for
     * instances Gson builds without the Kotlin constructor as well.
     */
    val spotType: String get() = "electric"
    /**
     * Neither getter has a backing field, so neither appears in equals, hashCode, toString or Gson
     * output, and every spot returns the same two values.
     */
    val vehicleImage: String get() = "https://app.example/storage/wheeler_type/1624622450.png"
}

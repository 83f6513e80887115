/*
 * Holds one charging-point record as Gson maps it from JSON. Each constructor parameter is bound
 * to a JSON key by @SerializedName, and @Expose keeps it in a Gson instance built to require
 * exposure. Fields typed Any take whatever JSON value arrives for that key: a string, a number
 * (read as Double), an object (read as a map), a list or null. The record implements Serializable
 * so that whole instances can go through Java serialization. The two properties declared in the
 * body are computed on each read and are not mapped from JSON.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class has no no-argument constructor, so Gson builds instances without calling the primary
 * constructor, and Kotlin's null checks never run. A key missing from the JSON leaves a String or
 * List field null despite its non-null type. A missing Double or Boolean is left at 0.0 or false,
 * so absent Latitude and Longitude read as 0.0 and not as an error. Callers that need these values
 * should check for null or zero before using them. Equality from the data class compares every
 * constructor field, including the Any ones, through their own equals. Lists and maps that Gson
 * builds from identical JSON therefore compare equal by content.
 */
data class Properties(
    @SerializedName("Accessibility")
    @Expose
    val accessibility: String,
    @SerializedName("AccessibilityLocation")
    @Expose
    val accessibilityLocation: Any,
    @SerializedName("AdditionalInfo")
    @Expose
    val additionalInfo: Any,
    @SerializedName("AddressParkingFacility")
    @Expose
    val addressParkingFacility: Any,
    @SerializedName("AddressParkingSpot")
    @Expose
    val addressParkingSpot: Any,
    @SerializedName("AuthenticationModes")
    @Expose
    val authenticationModes: List<String>,
    @SerializedName("Availability")
    @Expose
    val availability: String,
    @SerializedName("CalibrationLawDataAvailability")
    @Expose
    val calibrationLawDataAvailability: Any,
    @SerializedName("ChargingFacilities")
    @Expose
    val chargingFacilities: List<String>,
    @SerializedName("ChargingPoolID")
    @Expose
    val chargingPoolID: Any,
    @SerializedName("ChargingStationId")
    @Expose
    val chargingStationId: String,
    @SerializedName("ChargingStationLocationReference")
    @Expose
    val chargingStationLocationReference: Any,
    @SerializedName("ChargingStationNames")
    @Expose
    val chargingStationNames: List<String>,
    @SerializedName("City")
    @Expose
    val city: String,
    @SerializedName("ClearinghouseID")
    @Expose
    val clearinghouseID: Any,
    @SerializedName("Country")
    @Expose
    val country: String,
    @SerializedName("deltaType")
    @Expose
    val deltaType: Any,
    @SerializedName("DynamicInfoAvailable")
    @Expose
    val dynamicInfoAvailable: String,
    @SerializedName("DynamicPowerLevel")
    @Expose
    val dynamicPowerLevel: Any,
    @SerializedName("EnergySource")
    @Expose
    val energySource: Any,
    @SerializedName("EntranceLatitude")
    @Expose
    val entranceLatitude: Any,
    @SerializedName("EntranceLongitude")
    @Expose
    val entranceLongitude: Any,
    @SerializedName("EnvironmentalImpact")
    @Expose
    val environmentalImpact: Any,
    @SerializedName("EvseID")
    @Expose
    val evseID: String,
    @SerializedName("Floor")
    @Expose
    val floor: Any,
    @SerializedName("GeoChargingPointEntrance")
    @Expose
    val geoChargingPointEntrance: Any,
    @SerializedName("GeoCoordinates")
    @Expose
    val geoCoordinates: String,
    @SerializedName("HardwareManufacturer")
    @Expose
    val hardwareManufacturer: Any,
    @SerializedName("HotlinePhoneNumber")
    @Expose
    val hotlinePhoneNumber: String,
    @SerializedName("HouseNum")
    @Expose
    val houseNum: Any,
    @SerializedName("HubOperatorID")
    @Expose
    val hubOperatorID: Any,
    @SerializedName("IsHubjectCompatible")
    @Expose
    val isHubjectCompatible: Boolean,
    @SerializedName("IsOpen24Hours")
    @Expose
    val isOpen24Hours: Boolean,
    @SerializedName("label")
    @Expose
    val label: String,
    @SerializedName("lastUpdate")
    @Expose
    val lastUpdate: Any,
    @SerializedName("Latitude")
    @Expose
    val latitude: Double,
    @SerializedName("LocationImage")
    @Expose
    val locationImage: Any,
    @SerializedName("Longitude")
    @Expose
    val longitude: Double,
    @SerializedName("MaxCapacity")
    @Expose
    val maxCapacity: Any,
    @SerializedName("OpeningTimes")
    @Expose
    val openingTimes: Any,
    @SerializedName("OperatorID")
    @Expose
    val operatorID: String,
    @SerializedName("OperatorName")
    @Expose
    val operatorName: String,
    @SerializedName("PaymentOptions")
    @Expose
    val paymentOptions: Any,
    @SerializedName("Plugs")
    @Expose
    val plugs: List<String>,
    @SerializedName("PostalCode")
    @Expose
    val postalCode: String,
    @SerializedName("ProviderURL")
    @Expose
    val providerURL: String,
    @SerializedName("QueryAddress")
    @Expose
    val queryAddress: Any,
    @SerializedName("QueryAuthenticationModes")
    @Expose
    val queryAuthenticationModes: String,
    @SerializedName("QueryChargingFacilities")
    @Expose
    val queryChargingFacilities: String,
    @SerializedName("QueryChargingStationLocationReference")
    @Expose
    val queryChargingStationLocationReference: Any,
    @SerializedName("QueryChargingStationNames")
    @Expose
    val queryChargingStationNames: String,
    @SerializedName("QueryEnergySource")
    @Expose
    val queryEnergySource: Any,
    @SerializedName("QueryPaymentOptions")
    @Expose
    val queryPaymentOptions: Any,
    @SerializedName("QueryPlugs")
    @Expose
    val queryPlugs: String,
    @SerializedName("QueryValueAddedServices")
    @Expose
    val queryValueAddedServices: String,
    @SerializedName("Region")
    @Expose
    val region: Any,
    @SerializedName("RenewableEnergy")
    @Expose
    val renewableEnergy: Any,
    @SerializedName("Street")
    @Expose
    val street: String,
    @SerializedName("SuboperatorName")
    @Expose
    val suboperatorName: Any,
    @SerializedName("Timezone")
    @Expose
    val timezone: Any,
    @SerializedName("ValueAddedServices")
    @Expose
    val valueAddedServices: List<String>
) : Serializable {
    // Declared in the body, so the data class leaves it out of equals, hashCode, toString and
    // copy. Two instances that differ only here compare equal. The value comes from this
    // getter, not from JSON, and holds even when an instance is built without the constructor.
    val vehicleImage : String get() = "https://app.carpark.example/storage/wheeler_type/1624622450.png"
    // Like vehicleImage, this getter returns the same literal on every read and has no backing
    // field. Gson writes fields and Java serialization stores fields, so neither form of output
    // carries either of these two properties. A copy restored by either route still reports them,
    // because the getters compute the values again on each read.
    val spotType : String get() = "electric"
}

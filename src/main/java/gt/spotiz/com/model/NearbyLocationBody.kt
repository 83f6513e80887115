/*
 * Holds the parameters of a nearby-spot search as a Gson body: the current position, the top and
 * bottom corners of an area, a distance, arrival and exit times, country, timezone, currency and
 * vehicle, feature, plug and price filters. Five fields lack @Expose, so they are left out only if
 * the Gson instance honours that annotation.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coordinates and distance stay strings, defaulting to "0.00" and "500". Arrival, exit, country
 * code and timezone have no defaults, so every caller must supply them; copy() can change filters
 * while keeping them.
 */
data class NearbyLocationBody(
    @Expose @SerializedName("currentlat")
    var lat: String = "0.00",
    @Expose @SerializedName("currentlng")
    var lng: String = "0.00",
    @Expose @SerializedName("toplat")
    var topLat: String = "0.00",
    @Expose @SerializedName("toplng")
    var topLng: String = "0.00",
    @Expose @SerializedName("bottomlat")
    var bottomLat: String = "0.00",
    @Expose @SerializedName("bottomlng")
    var bottomLng: String = "0.00",
    @Expose @SerializedName("distance")
    var distance: String = "500",
    @Expose @SerializedName("arriving_datetime")
    var arrivingDateTime: String,
    @Expose @SerializedName("exit_datetime")
    var exitDateTime: String,
    @Expose @SerializedName("country_code")
    var countryCode: String,
    @Expose @SerializedName("timezone")
    var timeZone: String,
    @Expose @SerializedName("crn_code")
    var currencyCode: String = "",
    @Expose @SerializedName("vehicle_type")
    var vehicleTypeId: Int = 0,
    @Expose @SerializedName("wheeler_size")
    var vehicleSizeId: Int = 0,
    @Expose @SerializedName("features")
    var featuresSpots: String = "",
    @Expose @SerializedName("user_id")
    var userId: String = "",
    @Expose @SerializedName("type")
    var spotType: String = "all",
    var hours: String = "0 h",
    var mapPlace: String = "",
    var isPlaceSearchOn: Boolean = false,
    var isFiltered: Boolean = false,
    @Expose @SerializedName("chargingPlug")
    var chargingPlug: String = "",
    var thirdPartyPlug: String = "",
    @Expose @SerializedName("spot_price_type")
    var priceType: String = "",
    @Expose @SerializedName("subscription_duration_type")
    var subscriptionDurationType: String = ""
)

/*
 * Describes the app-wide settings object that Gson reads from JSON. Each Kotlin property is bound
 * to the wire key in its @SerializedName, so renaming a property is safe but changing an
 * annotation string breaks parsing. Only appInfo is declared nullable.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy compare all eleven properties, including list
 * contents.
 */
data class GlobalSettings(
    @SerializedName("map_config")
    @Expose
    val mapConfig: MapConfig,
    @SerializedName("wheelertype")
    @Expose
    val vehicleTypeList: List<VehicleType>,
    @SerializedName("language")
    @Expose
    val languageList: List<Language>,
    @SerializedName("wheelersize")
    @Expose
    val vehicleSizeList: List<VehicleSize>,
    @SerializedName("currency")
    @Expose
    val currencyList: List<Currency>,
    @SerializedName("country")
    @Expose
    val countryList:List<Country>,
    @SerializedName("appinfo")
    @Expose
    val appInfo: AppInformation?,
    @SerializedName("spot_features")
    @Expose
    val globalSpotFeatureList:List<GlobalSpotFeatures>,
    @SerializedName("charging_plugs")
    @Expose
    val chargingPlugList:List<ChargingPlug>,
    @SerializedName("banner_adverties")
    @Expose
    val bannerAdvertiseList: List<BannerAdvertisement>,
    @SerializedName("spot_accommodation")
    @Expose
    val spotAccommodation:List<SpotAccommodation>
)

/*
 * Fetches the global settings for a country from the remote API, saves each section into its own
 * Room table, and exposes those tables as LiveData. getGlobalSettingData posts its outcome into a
 * MutableLiveData supplied by the caller and returns that same object. Success is posted only
 * after the inserts have run. clearGlobalSettingData empties the same eleven tables. The read
 * properties query the DAOs, so observers see whatever the last successful fetch stored.
 */
package gt.spotiz.com.room.repo

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.model.AppInformation
import gt.spotiz.com.model.BannerAdvertisement
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.Country
import gt.spotiz.com.model.Currency
import gt.spotiz.com.model.GlobalSettings
import gt.spotiz.com.model.GlobalSettingsBody
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.model.Language
import gt.spotiz.com.model.MapConfig
import gt.spotiz.com.model.SpotAccommodation
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.retrofit.Api
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalSettingRepo(application: Application) {

    /**
     * The DAO fields below read this property while the object is being constructed, so the lazy
     * block runs as soon as the repo is created rather than on first query.
     */
    private val _spotizDatabase: SpotizDatabase by lazy {
        SpotizDatabase.getInstance(application.applicationContext)
    }

    /**
     * Built once, on first access, from the language saved at that moment; a later change to
     * AppPreferences.appLanguage does not reach this instance.
     */
    val langResource: Resources by lazy {
        val langLocaleContext = LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage)
        langLocaleContext.resources
    }

    private val _mapConfigDao = _spotizDatabase.mapConfigDao()

    private val _vehicleTypeDao = _spotizDatabase.vehicleTypeDao()

    private val _languageDao = _spotizDatabase.LanguageDao()

    private val _countryDao = _spotizDatabase.countryDao()

    private val _currencyDao = _spotizDatabase.currencyDao()

    private val _spotFeatureDao = _spotizDatabase.spotFeatureDao()

    private val _vehicleSizeDao = _spotizDatabase.vehicleSizeDao()

    private val _bannerAdvertisementDao = _spotizDatabase.bannerAdvertisementDao()

    private val _chargingPlug = _spotizDatabase.chargingPlugDao()

    private val _appInfo = _spotizDatabase.appInfoDao()

    private val _spotAccommodationDao = _spotizDatabase.accommodationDao()

    /**
     * The deletes run one after another on the IO dispatcher. An exception stops the remaining
     * deletes and is only logged, so the tables can end up partly cleared and the caller is not
     * told.
     */
    suspend fun clearGlobalSettingData() {
        try {
            withContext(Dispatchers.IO) {
                _mapConfigDao.deleteMapConfig()
                _vehicleTypeDao.deleteVehicleList()
                _languageDao.deleteLanguageList()
                _vehicleSizeDao.deleteVehicleSizeList()
                _countryDao.deleteCountryList()
                _currencyDao.deleteCurrencyList()
                _spotFeatureDao.deleteSpotFeatureList()
                _bannerAdvertisementDao.deleteBannerAdList()
                _chargingPlug.deleteChargingPlugList()
                _appInfo.deleteAppInfo()
                _spotAccommodationDao.deleteSpotAccommodation()
            }
        } catch (e: Exception) {
            Log.e("clearing globalSetting:", e.message ?: "")
        }
    }


    // this function make the call to API
    suspend fun getGlobalSettingData(
        mutableLiveData: MutableLiveData<ApiResult<*>?>,
        countryCode: String
    ): LiveData<ApiResult<*>?> {
        try {
            // A new RetrofitClient is created on every call. This whole method runs on the
            // caller's coroutine context, including the DAO inserts below.
            val spotizApi: Api = RetrofitClient().getSpotizInstance()

            val globalSettingBody = GlobalSettingsBody(countryCode)

            val globalSettingResponse = spotizApi.globalSetting(globalSettingBody)

            val globalSettingData = globalSettingResponse.body()
            // A 401 or 403 is treated like 200, and the body's own responseCode then decides the
            // outcome. Any other HTTP status posts NoData and logs the status together with the
            // body.
            if (globalSettingResponse.code() == 200 || globalSettingResponse.code() == 403 || globalSettingResponse.code() == 401) {
                // Gson maps untyped JSON numbers to Double, so a numeric code arrives as a Double.
                // A missing or non-numeric code posts NoData.
                if (globalSettingData?.responseCode is Double) {
                    val responseCode = globalSettingData.responseCode
                    val responseData = globalSettingData.response
                    if (responseCode == Constants.SUCCESS_CODE) {
                        // The response field is parsed generically into a LinkedTreeMap. It is
                        // turned back into JSON and parsed again to obtain a typed GlobalSettings.
                        // A list, a primitive or null here posts NoData.
                        if (responseData is LinkedTreeMap<*, *>) {
                            val gBody = Gson().toJson(globalSettingData.response)
                            val globalSetting = Gson().fromJson(gBody, GlobalSettings::class.java)
                            val mapConfig = globalSetting.mapConfig
                            val vehicleTypeList = globalSetting.vehicleTypeList
                            val appLanguageList = globalSetting.languageList
                            val appVehicleSizeList = globalSetting.vehicleSizeList
                            val currencyList = globalSetting.currencyList
                            val appInfo = globalSetting.appInfo
                            val countryList = globalSetting.countryList
                            val globalSpotFeatureList = globalSetting.globalSpotFeatureList
                            val bannerList = globalSetting.bannerAdvertiseList
                            val chargingPlugList = globalSetting.chargingPlugList
                            val spotAccommodation = globalSetting.spotAccommodation

                            // Each section is inserted into its table, and only appInfo is checked
                            // for null. If any insert throws, the tables already written keep
                            // their new rows, and the catch below posts Failure instead of
                            // Success.
                            _mapConfigDao.insertMapConfig(arrayOf(mapConfig))
                            _vehicleTypeDao.insertVehicleType(vehicleTypeList.toTypedArray())
                            _languageDao.insertLanguage(appLanguageList.toTypedArray())
                            _vehicleSizeDao.insertVehicleSize(appVehicleSizeList.toTypedArray())
                            _currencyDao.insertCurrency(currencyList.toTypedArray())
                            if (appInfo != null) _appInfo.insertAppInfo(arrayOf(appInfo))
                            _countryDao.insertCountry(countryList.toTypedArray())
                            _spotFeatureDao.insertSpotFeature(globalSpotFeatureList.toTypedArray())
                            _bannerAdvertisementDao.insertBanner(bannerList.toTypedArray())
                            _chargingPlug.insertChargingPlug(chargingPlugList.toTypedArray())
                            _spotAccommodationDao.insertSpotAccommodation(spotAccommodation.toTypedArray())

                            // The raw map from the response is posted, not the parsed
                            // GlobalSettings object.
                            mutableLiveData.postValue(ApiResult.Success(globalSettingData.response))
                        } else mutableLiveData.postValue(ApiResult.NoData())
                    } else mutableLiveData.postValue(ApiResult.NoData())
                } else mutableLiveData.postValue(ApiResult.NoData())
            } else {
                mutableLiveData.postValue(ApiResult.NoData())
                Log.e("ErrorCode :", "${globalSettingResponse.code()} $globalSettingData")
            }
        } catch (e: Exception) {
            // Failure covers network, parsing and database exceptions raised anywhere in the try
            // block.
            mutableLiveData.postValue(ApiResult.Failure(e))
            Log.e("globalSettingData :", e.message ?: "")
        }

        // The method returns the same object it was given, so the caller can observe either
        // reference.
        return mutableLiveData
    }

    /**
     * Each access calls the DAO again and may return a new LiveData, so observers should keep the
     * reference they subscribed to.
     */
    val currencyList: LiveData<List<Currency>>
        get() = _currencyDao.getCurrencyList()

    val languages: LiveData<List<Language>>
        get() = _languageDao.getLanguageList()

    val countryList: LiveData<List<Country>>
        get() = _countryDao.getCountryList()

    val spotFeatures: LiveData<List<GlobalSpotFeatures>>
        get() = _spotFeatureDao.getGlobalSpotFeatureList()

    val spotVehicleType: LiveData<List<VehicleType>>
        get() = _vehicleTypeDao.getVehicleTypeData()

    val vehicleSize: LiveData<List<VehicleSize>>
        get() = _vehicleSizeDao.getVehicleSizeData()

    /**
     * Unlike the list properties, this one holds a single MapConfig; appInfo below follows the
     * same pattern.
     */
    val mapConfigData: LiveData<MapConfig>
        get() = _mapConfigDao.getMapConfigData()

    val advertisementList: LiveData<List<BannerAdvertisement>>
        get() = _bannerAdvertisementDao.getBannerAdvertisement()

    val plugList: LiveData<List<ChargingPlug>>
        get() = _chargingPlug.getChargingPlugList()

    val appInfo: LiveData<AppInformation>
        get() = _appInfo.getAppInfo()

    /**
     * Filled by the spotAccommodation list from the last successful fetch and emptied by
     * clearGlobalSettingData.
     */
    val accommodation: LiveData<List<SpotAccommodation>>
        get() = _spotAccommodationDao.getAccommodationList()

}

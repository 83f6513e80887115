/*
 * Exposes app-wide settings to screens. A fetch by country code reports its progress and result
 * through a fresh LiveData, and a separate call clears the stored settings. Every other getter
 * returns a LiveData taken from GlobalSettingRepo, covering languages, currencies, countries, spot
 * features, vehicle sizes and types, plugs, banner ads, accommodation, map config and app info.
 * Two MutableLiveData flags are also held here for callers to set and observe.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.AppInformation
import gt.spotiz.com.model.BannerAdvertisement
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.Country
import gt.spotiz.com.model.Currency
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.model.Language
import gt.spotiz.com.model.MapConfig
import gt.spotiz.com.model.SpotAccommodation
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.room.repo.GlobalSettingRepo
import kotlinx.coroutines.launch

class GlobalSettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with the Application on first use; every getter below reads through it, so whichever
     * runs first builds the repo.
     */
    private val _globalSettingRepo: GlobalSettingRepo by lazy {
        GlobalSettingRepo(application)
    }
    /**
     * Public and writable; nothing in this class posts to it, so callers both set and observe it.
     */
    val userUpdatedLocationLiveData = MutableLiveData<Boolean>()
    private val isDataAddedToLocal = MutableLiveData<Boolean>()

    /**
     * Returns the mutable object itself, so callers can post to it as well as observe it.
     */
    fun isDataAddedToLocal() = isDataAddedToLocal

    fun clearData() {
        viewModelScope.launch {
            _globalSettingRepo.clearGlobalSettingData()
        }
    }

    /**
     * Each call creates a new LiveData, so observers of an earlier call never see later fetches;
     * the repo receives this same object and posts the outcome into it, typed ApiResult<*>? so any
     * result type or null can arrive.
     */
    fun globalSetting(countryCode: String): LiveData<ApiResult<*>?> {
        val data = MutableLiveData<ApiResult<*>?>()
        // Because postValue is asynchronous, InProgress is delivered on the main thread later, so
        // reading the value right after return may still give null.
        data.postValue(ApiResult.InProgress)
        viewModelScope.launch {
            _globalSettingRepo.getGlobalSettingData(data, countryCode)
        }
        return data
    }

    /**
     * These custom getters ask the repo on every read instead of keeping a reference; whether the
     * same LiveData comes back is up to the repo.
     */
    val language: LiveData<List<Language>> get() {
        return _globalSettingRepo.languages
    }

    val currency: LiveData<List<Currency>> get() {
        return _globalSettingRepo.currencyList
    }

    val countryList: LiveData<List<Country>> get() {
        return _globalSettingRepo.countryList
    }

    val spotFeature: LiveData<List<GlobalSpotFeatures>> get() {
        return _globalSettingRepo.spotFeatures
    }

    val vehicleSize: LiveData<List<VehicleSize>> get() {
        return _globalSettingRepo.vehicleSize
    }

    fun getMapConfig(): LiveData<MapConfig> {
        return _globalSettingRepo.mapConfigData
    }

    val advertisementList: LiveData<List<BannerAdvertisement>> get() {
        return _globalSettingRepo.advertisementList
    }

    fun getAppInfo(): LiveData<AppInformation> {
        return _globalSettingRepo.appInfo
    }

    val spotPlugList: LiveData<List<ChargingPlug>> get() {
        return _globalSettingRepo.plugList
    }

    fun getVehicleList(): LiveData<List<VehicleType>> {
        return _globalSettingRepo.spotVehicleType
    }

    fun getAccommodation(): LiveData<List<SpotAccommodation>> {
        return _globalSettingRepo.accommodation
    }
}

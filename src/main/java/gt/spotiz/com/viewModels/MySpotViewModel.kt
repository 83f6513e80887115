/*
 * Holds shared screen state as public MutableLiveData fields and wraps each spot-related server
 * request in the same pattern. Each request method makes a fresh MutableLiveData, posts
 * InProgress, and launches a coroutine in viewModelScope. That coroutine switches to
 * Dispatchers.IO, makes the Retrofit call through a newly built RetrofitClient, and hands the
 * response and a localized Resources to generateResponse, which fills in the LiveData. The method
 * returns the LiveData at once, before the request finishes. The state fields have no logic here:
 * any code holding this ViewModel can post to them or observe them.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.DeleteSpotBody
import gt.spotiz.com.model.MySpotStreetViewBody
import gt.spotiz.com.model.MySpots
import gt.spotiz.com.model.MySpotsBody
import gt.spotiz.com.model.SpotAvailabilityAndPricesBody
import gt.spotiz.com.model.SpotBookingBody
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends AndroidViewModel rather than ViewModel so the Application is available to build the
 * localized resources below.
 */
class MySpotViewModel(application: Application) : AndroidViewModel(application) {

    val streetViewSpotId = MutableLiveData<Int>()
    val streetBookingSpotId = MutableLiveData<Int>()
    val privateBookingSpotId = MutableLiveData<SpotDetail>()
    val privateViewSpotId = MutableLiveData<Int>()
    val searchedData = MutableLiveData<String>()
    val myPrivateSpotData = MutableLiveData<MySpots>()
    val myStreetSpotData = MutableLiveData<MySpots>()
    val myStreetRefresh = MutableLiveData<Boolean>()
    val myElectricSpotData = MutableLiveData<Boolean>()
    val observeChangesMutableLiveData = MutableLiveData<Boolean>()
    val isUserVerifiedMutableLiveData = MutableLiveData<Boolean>()
    /**
     * A plain var, not LiveData, so setting it notifies no observer; it starts as true.
     */
    var isSpotSettingScreenOpened = true

    /**
     * Built on first access, which usually happens inside a request on an IO thread. The language
     * is read only once, so a later language change is not reflected while this ViewModel lives.
     * Kotlin's default lazy is synchronized, so concurrent first requests compute it only once.
     */
    val langResource: Resources by lazy {
        val localizedContext = LocaleHelper.setLocale(application.baseContext, AppPreferences.getAppLanguage())
        localizedContext.resources
    }

    fun getMySpotList(type: Int, timeZone: String): LiveData<ApiResult<*>> {
        // A new LiveData per call, so each caller observes only its own request, and repeated
        // calls never share results.
        val mySpotLiveData = MutableLiveData<ApiResult<*>>()
        // postValue works from any thread but dispatches later on the main thread. If a result is
        // posted before that dispatch runs, LiveData delivers only the latest value, so observers
        // may never see InProgress.
        mySpotLiveData.postValue(ApiResult.InProgress)
        try {
            // launch returns at once, so the catch below covers only a failure to start the
            // coroutine. An exception from the request is thrown inside the coroutine after this
            // method has returned, and failureHandler posts it as a Failure. The request runs in viewModelScope and is cancelled when the
            // ViewModel is cleared; the LiveData then keeps its last value.
            viewModelScope.launch(failureHandler(mySpotLiveData, "mySpotLiveData :")) {
                // Runs the call and generateResponse off the main thread; the coroutine itself
                // still belongs to viewModelScope.
                withContext(Dispatchers.IO) {
                    // type and timeZone are wrapped unchanged into MySpotsBody; no validation
                    // happens here.
                    RetrofitClient().spotizInstance.getMySpotsList(MySpotsBody(type, timeZone)).generateResponse(mySpotLiveData, langResource)
                }
            }
        } catch (e: Exception) {
            mySpotLiveData.postValue(ApiResult.Failure(e))
            // A null exception message is logged as an empty string.
            Log.e("mySpotLiveData :", e.message ?: "")
        }
        // Returned while the request is still pending, so observers first get InProgress and then
        // whatever generateResponse posts.
        return mySpotLiveData
    }

    /**
     * The caller builds the request body, which is sent as given; the flow matches getMySpotList.
     */
    fun getMyStreetSpotDetailWithView(mySpotStreetViewBody: MySpotStreetViewBody): LiveData<ApiResult<*>> {
        val streetSpotLiveData = MutableLiveData<ApiResult<*>>()
        streetSpotLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(streetSpotLiveData, "mySpotLiveData :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getMySpotStreetBookingWithView(mySpotStreetViewBody)
                        .generateResponse(streetSpotLiveData, langResource)
                }
            }
        } catch (e: Exception) {
            streetSpotLiveData.postValue(ApiResult.Failure(e))
            Log.e("mySpotLiveData :", e.message ?: "")
        }
        return streetSpotLiveData
    }

    /**
     * The booking body is passed through unchanged; the result arrives on the returned LiveData.
     */
    fun getSpotBookingList(spotBookingBody: SpotBookingBody): LiveData<ApiResult<*>> {
        val spotBookingLiveData = MutableLiveData<ApiResult<*>>()
        spotBookingLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(spotBookingLiveData, "spotBookingLiveData :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getSpotBookingList(spotBookingBody).generateResponse(spotBookingLiveData, langResource)
                }
            }
        } catch (e: Exception) {
            spotBookingLiveData.postValue(ApiResult.Failure(e))
            Log.e("spotBookingLiveData :", e.message ?: "")
        }
        return spotBookingLiveData
    }

    /**
     * Shares SpotAvailabilityAndPricesBody with getSpotPrices, so the same body type drives both
     * the availability and the price requests.
     */
    fun getSpotAvailability(spotAvailabilityAndPricesBody: SpotAvailabilityAndPricesBody): LiveData<ApiResult<*>> {
        val getPrivateSpotLiveDta = MutableLiveData<ApiResult<*>>()
        getPrivateSpotLiveDta.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(getPrivateSpotLiveDta, "getPrivateSpotLiveDta :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getSpotAvailability(spotAvailabilityAndPricesBody).generateResponse(getPrivateSpotLiveDta, langResource)
                }
            }
        } catch (e: Exception) {
            getPrivateSpotLiveDta.postValue(ApiResult.Failure(e))
            Log.e("getPrivateSpotLiveDta :", e.message ?: "")
        }
        return getPrivateSpotLiveDta
    }

    /**
     * The body is typed Any, so nothing here checks its shape. How it is sent depends on the
     * Retrofit converter and the service declaration.
     */
    fun saveSpotAvailability(addSettingBody: Any): LiveData<ApiResult<*>> {
        val setPrivateSpotLiveDta = MutableLiveData<ApiResult<*>>()
        setPrivateSpotLiveDta.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(setPrivateSpotLiveDta, "setPrivateSpotLiveDta :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.saveSpotAvailability(addSettingBody).generateResponse(setPrivateSpotLiveDta, langResource)
                }
            }
        } catch (e: Exception) {
            setPrivateSpotLiveDta.postValue(ApiResult.Failure(e))
            Log.e("setPrivateSpotLiveDta :", e.message ?: "")
        }
        return setPrivateSpotLiveDta
    }

    /**
     * Uses the same launch, IO and generateResponse sequence as the other request methods, with
     * its own failure log tag.
     */
    fun getSpotPrices(spotAvailabilityAndPricesBody: SpotAvailabilityAndPricesBody): LiveData<ApiResult<*>> {
        val selectedCarLiveData = MutableLiveData<ApiResult<*>>()
        selectedCarLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(selectedCarLiveData, "getSpotPrices :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getSpotPrices(spotAvailabilityAndPricesBody).generateResponse(selectedCarLiveData, langResource)
                }
            }
        } catch (e: java.lang.Exception) {
            selectedCarLiveData.postValue(ApiResult.Failure(e))
            Log.e("getSpotPrices :", e.message ?: "")
        }
        return selectedCarLiveData
    }

    /**
     * Like saveSpotAvailability, the body is typed Any and is forwarded without checks.
     */
    fun saveSpotPrices(addSettingBody: Any): LiveData<ApiResult<*>> {
        val selectedCarLiveData = MutableLiveData<ApiResult<*>>()
        selectedCarLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(selectedCarLiveData, "saveSpotPrices :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.saveSpotPrices(addSettingBody).generateResponse(selectedCarLiveData, langResource)
                }
            }
        } catch (e: java.lang.Exception) {
            selectedCarLiveData.postValue(ApiResult.Failure(e))
            Log.e("saveSpotPrices :", e.message ?: "")
        }
        return selectedCarLiveData
    }

    /**
     * Takes no input; the request carries no body built here. The verification result arrives
     * through the returned LiveData in the same way as the other results.
     */
    fun verificationLink(): LiveData<ApiResult<*>> {
        val selectedCarLiveData = MutableLiveData<ApiResult<*>>()
        selectedCarLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(selectedCarLiveData, "verificationLink :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.checkUserAccountVerification()
                        .generateResponse(selectedCarLiveData, langResource)
                }
            }
        } catch (e: java.lang.Exception) {
            selectedCarLiveData.postValue(ApiResult.Failure(e))
            Log.e("verificationLink :", e.message ?: "")
        }
        return selectedCarLiveData
    }

    fun deleteSpot(spotId: Int): LiveData<ApiResult<*>> {
        val deleteSpotLiveDta = MutableLiveData<ApiResult<*>>()
        deleteSpotLiveDta.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(deleteSpotLiveDta, "delete Spot :")) {
                withContext(Dispatchers.IO) {
                    // The bare id is wrapped in DeleteSpotBody. Nothing here changes the spot list
                    // fields, so any refresh must be triggered by whoever observes the result.
                    RetrofitClient().spotizInstance.deleteSpot(DeleteSpotBody(spotId)).generateResponse(deleteSpotLiveDta, langResource)
                }
            }
        } catch (e: Exception) {
            deleteSpotLiveDta.postValue(ApiResult.Failure(e))
            Log.e("delete Spot :", e.message ?: "")
        }
        // As with the other methods, the returned LiveData starts with InProgress queued, and the
        // result is posted later.
        return deleteSpotLiveDta
    }
}

/*
 * Exposes the dashboard's network requests to the UI as LiveData streams of ApiResult. Most
 * request methods create a fresh MutableLiveData, post InProgress, start a coroutine in
 * viewModelScope that runs a use case built with this ViewModel, and turn the use case's onSuccess
 * and onFailure into Success or Failure posts. The LiveData is returned before the work finishes,
 * so callers must observe it to see the outcome. The two combine methods instead create a pair of
 * streams, hand the work to helper functions and deliver both streams through a callback.
 * frPlugType turns plug labels into query fragments.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.StreetSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult

import kotlinx.coroutines.launch

/**
 * As an AndroidViewModel it keeps the Application and survives configuration changes; coroutines
 * launched in viewModelScope are cancelled when the ViewModel is cleared, after which nothing more
 * is posted.
 */
class DashboardViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The lazy delegate builds the Resources on first read and reuses that instance for the rest
     * of the ViewModel's life.
     */
    val langResource: Resources by lazy(DashboardViewModelLangResource(application))
    /**
     * These observe fields start with no value, so observers receive nothing until a caller sets
     * them; no method in this class writes to them.
     */
    val observeNavigation: MutableLiveData<Int> = MutableLiveData()
    val observeNearByLocation: MutableLiveData<Boolean> = MutableLiveData()
    val observeDetailScreen: MutableLiveData<Int> = MutableLiveData()

    /***
     * Get Spots details that are near by current location
     */
    fun getNearByLocation(nearbyLocationBody: NearbyLocationBody): LiveData<ApiResult<*>> {
        // A new LiveData per call gives each caller its own stream, and repeated calls start
        // independent requests rather than sharing one.
        val response = MutableLiveData<ApiResult<*>>()
        // postValue hands the value to the main thread; if the result is posted before that
        // happens, LiveData delivers only the latest value, so observers may never see InProgress.
        response.postValue(ApiResult.InProgress)
        // This catch only covers exceptions thrown while starting the coroutine; failures from the
        // use case reach the observer through onFailure instead.
        try {
            viewModelScope.launch {
                // A successful invoke posts Success wrapping the returned value, and a failing one
                // posts Failure wrapping its throwable.
                NearByLocationUseCase(nearbyLocationBody, this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            // Log.e needs a non-null message, so an exception without a message is logged with an
            // empty one.
            Log.e("nearbyLocation: ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        // Returned immediately, while the value is still pending or InProgress.
        return response
    }

    /**** Combining two api calls Street Spot and Third party also street spot ************/
    fun combineApiSwCallOfSpots(
        nearbyLocationBody: NearbyLocationBody,
        plugOrQueryOfPlug: String = "",
        latLng: LatLng,
        top:LatLng,
        bottom: LatLng,
        result: (LiveData<ApiResult<*>>, LiveData<ApiResult<*>>) -> Unit
    ) {
        val response = MutableLiveData<ApiResult<*>>()
        val responseThirdParty = MutableLiveData<ApiResult<*>>()
        // Both streams start in InProgress so each list of spots can show its own loading state.
        response.postValue(ApiResult.InProgress)
        responseThirdParty.postValue(ApiResult.InProgress)
        try {
            // Only response is passed to failureHandler and to the catch below, so an error on
            // these paths leaves responseThirdParty at InProgress.
            viewModelScope.launch(failureHandler(response, "nearbyLocation: ")) {
                // The helper receives top and bottom before latLng, an order different from this
                // method's parameters.
                combineApiSwCallOfSpotsIo(
                    response,
                    this@DashboardViewModel,
                    responseThirdParty,
                    nearbyLocationBody,
                    plugOrQueryOfPlug,
                    top,
                    bottom,
                    latLng
                )
            }
        } catch (exc: Exception) {
            Log.e("nearbyLocation: ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }
        // The callback runs synchronously right after the launch, so the caller gets both streams
        // before the network work completes and must observe them for results.
        result(response, responseThirdParty)
    }

    /**** Combining two api calls Street Spot and Third party also street spot ************/
    fun combineApiFRCallOfSpots(
        nearbyLocationBody: NearbyLocationBody,
        plugOrQueryOfPlug: String = "",
        latLngDistance: String,
        result: (LiveData<ApiResult<*>>, LiveData<ApiResult<*>>) -> Unit
    ) {
        val response = MutableLiveData<ApiResult<*>>()
        val responseThirdParty = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        responseThirdParty.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(response, "nearbyLocation: ")) {
                // Same flow as the SW variant, but the search area is a single latLngDistance
                // string passed through unchanged.
                fetchFrSpots(response, responseThirdParty, nearbyLocationBody, plugOrQueryOfPlug, latLngDistance)
            }
        } catch (exc: Exception) {
            Log.e("nearbyLocation: ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }
        result(response, responseThirdParty)
    }

    /**
     * Matches a plug label exactly and case-sensitively; String.format with no arguments and no
     * format specifiers returns the text unchanged, so "CHAdeMO" yields "prise_type_chademo=True".
     */
    fun frPlugType(thirdPartyPlug: String): String {
        when (thirdPartyPlug) {
            "Type F Schuko" -> return String.format("prise_type_ef=True")
            "Type 2 Outlet" -> return String.format("prise_type_2=True")
            "CCS Combo 2 Plug (Cable Attached)" -> return String.format("prise_type_combo_ccs=True")
            "CHAdeMO" -> return String.format("prise_type_chademo=True")
            "Unspecified" -> return String.format("prise_type_3=True")
        }
        // Any other label, including an empty one, falls through to an empty string.
        return ""
    }

    /***
     * Get Third Party Spots details that are near by current location
     */
    fun getNearByLocationThirdParty(
        plug: String = "",
        latLng: LatLng,
        top: LatLng,
        bottom: LatLng
    ): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                // The use case receives the bounds as top, bottom, then latLng, which differs from
                // this method's parameter order.
                ThirdPartyNearByLocationUseCase(
                    plug,
                    top,
                    bottom,
                    latLng,
                    this@DashboardViewModel
                ).invoke().onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("third party spots: ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    /***
     * Get Third Party Spots details that are near by current location
     * (Paris spots)
     */
    fun getNearByLocationFRThirdParty(
        queryOfPlugs: String = "",
        latLngDistance: String
    ): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                // The query and distance strings reach the use case as given; nothing here checks
                // them.
                FRThirdPartyNearByLocationUseCase(
                    queryOfPlugs,
                    latLngDistance,
                    this@DashboardViewModel
                ).invoke().onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("FR third party spots: ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    // Private spot detail
    fun getPrivateSpotDetail(privateSpotDetailBody: PrivateSpotDetailBody): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                // Same InProgress, then Success or Failure sequence as the other detail requests,
                // with the body passed straight to the use case.
                PrivateSpotDetailUseCase(privateSpotDetailBody, this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("privateSpotDetail : ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    /**
     * Follows the pattern of getPrivateSpotDetail, differing only in the body type, use case and
     * log tag.
     */
    fun getStreetSpotDetail(streetSpotDetailBody: StreetSpotDetailBody): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                StreetSpotDetailUseCase(streetSpotDetailBody, this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("streetSpotDetail : ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    /**
     * Looks up place information for a map coordinate; the LatLng reaches the use case exactly as
     * given.
     */
    fun getPlaceInfoFromMapAPi(latLng: LatLng): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                MapApiUseCase(latLng, this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("placeInfo : ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    /**
     * Electric spot details use the same per-call stream; two quick calls yield two independent
     * LiveData objects.
     */
    fun getElectricSpotDetail(electricSpotDetailBody: ElectricSpotDetailBody): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                ElectricSpotDetailUseCase(electricSpotDetailBody, this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            Log.e("electricSpotDetail : ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }

    /**
     * Takes no input, so the use case is built from the ViewModel alone.
     */
    fun lastBookingReview(): LiveData<ApiResult<*>> {
        val response = MutableLiveData<ApiResult<*>>()
        response.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                LastBookingReviewUseCase(this@DashboardViewModel).invoke()
                    .onSuccess { response.postValue(ApiResult.Success(it)) }
                    .onFailure { response.postValue(ApiResult.Failure(it)) }
            }
        } catch (exc: Exception) {
            // Logged under its own tag so launch failures here can be told apart from the spot
            // requests.
            Log.e("lastBookingReview : ", exc.message ?: "")
            response.postValue(ApiResult.Failure(exc))
        }

        return response
    }
}

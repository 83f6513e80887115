/*
 * Runs five booking requests (list, detail, review, cancel, penalty amount) and reports each one's
 * progress and outcome through a LiveData of ApiResult. Every method follows the same path: it
 * makes a new LiveData, posts InProgress, launches a coroutine on viewModelScope with
 * failureHandler as its context, makes the Retrofit call on the IO dispatcher, and lets
 * generateResponse post the final result. The only state they share is langResource, which
 * generateResponse receives for building messages.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.BookingRequestBody
import gt.spotiz.com.model.CancelBookingBody
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.model.RatingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyBookingViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Lazy, so the locale is read from AppPreferences.appLanguage on first access only; a later
     * language change is not picked up while this ViewModel lives.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
            application.baseContext, AppPreferences.appLanguage
        ).resources
    }


    /**
     * Returns a new LiveData for each call, so a caller must observe the returned instance; two
     * calls give two separate streams.
     */
    fun getMyBookingList(myBookingBody: MyBookingBody): LiveData<ApiResult<*>> {
        val liveDataResponse = MutableLiveData<ApiResult<*>>()
        // postValue can be called from any thread but delivers on the main thread later, keeping
        // only the latest pending value, so InProgress may be replaced before an observer sees it.
        liveDataResponse.postValue(ApiResult.InProgress)
        try {
            // The coroutine is cancelled when viewModelScope is cleared; errors raised inside it
            // go to failureHandler with this tag, not to the catch below.
            viewModelScope.launch(failureHandler(liveDataResponse, "myBookingList :")) {
                // The Retrofit call and generateResponse both run off the main thread, which is
                // why results are posted rather than set.
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getMyBookingList(myBookingBody)
                        .generateResponse(liveDataResponse, langResource)

                }
            }
        } catch (ex: java.lang.Exception) {
            // This catch only sees exceptions thrown while launching the coroutine, since launch
            // returns before the request runs.
            Log.e("myBookingList :", ex.message ?: "")
            liveDataResponse.postValue(ApiResult.Failure(ex))
        }
        return liveDataResponse
    }



    /**
     * Same flow as getMyBookingList, for a single booking chosen by bookingRequestBody.
     */
    fun getBookingDetail(bookingRequestBody: BookingRequestBody): LiveData<ApiResult<*>> {
        val liveDataResponse = MutableLiveData<ApiResult<*>>()
        liveDataResponse.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(liveDataResponse, "getBookingDetail :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getBookingDetail(bookingRequestBody)
                        .generateResponse(liveDataResponse, langResource)

                }
            }
        } catch (ex: java.lang.Exception) {
            Log.e("getBookingDetail :", ex.message ?: "")
            liveDataResponse.postValue(ApiResult.Failure(ex))
        }
        return liveDataResponse
    }


    /**
     * Same flow, sending a RatingBody through sendingReview.
     */
    fun sendReview(ratingBody: RatingBody): LiveData<ApiResult<*>> {
        val liveDataResponse = MutableLiveData<ApiResult<*>>()
        liveDataResponse.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(liveDataResponse, "sendReview :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.sendingReview(ratingBody)
                        .generateResponse(liveDataResponse, langResource)

                }
            }
        } catch (ex: java.lang.Exception) {
            Log.e("sendReview :", ex.message ?: "")
            liveDataResponse.postValue(ApiResult.Failure(ex))
        }
        return liveDataResponse
    }


    /**
     * Same flow; this method and getPenaltyAmount both take a CancelBookingBody.
     */
    fun cancelBooking(cancelBookingBody: CancelBookingBody): LiveData<ApiResult<*>> {
        val liveDataResponse = MutableLiveData<ApiResult<*>>()
        liveDataResponse.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(liveDataResponse, "cancelBooking :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.cancelBooking(cancelBookingBody)
                        .generateResponse(liveDataResponse, langResource)

                }
            }
        } catch (ex: java.lang.Exception) {
            Log.e("cancelBooking :", ex.message ?: "")
            liveDataResponse.postValue(ApiResult.Failure(ex))
        }
        return liveDataResponse
    }

    /**
     * Same flow, but with a different log tag (penaltyAmt) from the method name, in both
     * failureHandler and the log.
     */
    fun getPenaltyAmount(cancelBookingBody: CancelBookingBody): LiveData<ApiResult<*>> {
        val liveDataResponse = MutableLiveData<ApiResult<*>>()
        liveDataResponse.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(liveDataResponse, "penaltyAmt :")) {
                withContext(Dispatchers.IO) {
                    RetrofitClient().spotizInstance.getPenaltyAmount(cancelBookingBody)
                        .generateResponse(liveDataResponse, langResource)

                }
            }
        } catch (ex: java.lang.Exception) {
            Log.e("penaltyAmt :", ex.message ?: "")
            liveDataResponse.postValue(ApiResult.Failure(ex))
        }
        return liveDataResponse
    }

}

/*
 * Sends resume and retry requests for a payment subscription to the Spotiz Retrofit service. Each
 * method returns its own LiveData that starts at InProgress. Both follow the same path: launch in
 * viewModelScope with failureHandler attached, switch to Dispatchers.IO for the call, then pass
 * the response, the LiveData and the localized resources to generateResponse.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.ResumeRetrievePaymentBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first use from the language stored in AppPreferences and kept for the rest of the
     * ViewModel's lifetime.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
            application.baseContext,
            AppPreferences.getAppLanguage()
        ).resources
    }

    /**
     * Each call builds a new LiveData, so observers of an earlier call never see this call's
     * results.
     */
    fun resumeSubscription(resumeRetrievePaymentBody: ResumeRetrievePaymentBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "resumeSubscription: ")) {
                // The request and generateResponse both run on an IO thread here, unlike
                // NotificationViewModel, which stays on viewModelScope's main dispatcher.
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.resumePayment(resumeRetrievePaymentBody)
                    response.generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("resumeSubscription: ", e.message ?: "")
        }
        return data
    }

    /**
     * Mirrors resumeSubscription step for step and differs only in the endpoint and the log tag.
     */
    fun retryPaymentSubscription(resumeRetrievePaymentBody: ResumeRetrievePaymentBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "retryPayment: ")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.retryPayment(resumeRetrievePaymentBody)
                    response.generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("retryPayment: ", e.message ?: "")
        }
        return data
    }
}

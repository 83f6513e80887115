/*
 * Requests notifications from the Spotiz Retrofit service and returns a fresh LiveData for each
 * call. The LiveData starts at InProgress, then a coroutine in viewModelScope makes the request
 * and passes the response to generateResponse with resources localized to the saved app language.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.NotificationBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.launch

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once on first access, so a language changed in AppPreferences afterwards is not picked
     * up by this ViewModel.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
            application.baseContext,
            AppPreferences.getAppLanguage()
        ).resources
    }

    fun getNotificationData(timeZone: String, pageLimit: Int): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        // This catch only covers errors thrown while starting the coroutine; failures inside the
        // block go to failureHandler instead.
        try {
            viewModelScope.launch(failureHandler(data, "NotificationData :")) {
                val response = RetrofitClient().spotizInstance.getNotifications(
                    NotificationBody(timeZone, pageLimit)
                )
                response.generateResponse(data, langResource)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("NotificationData :", e.message ?: "")
        }
        return data
    }
}

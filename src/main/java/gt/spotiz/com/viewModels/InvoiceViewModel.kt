/*
 * Fetches an invoice and reports the request state through a new LiveData for each call.
 * getInvoice posts InProgress, then runs the Retrofit call on the IO dispatcher inside
 * viewModelScope. It passes the response to generateResponse along with langResource, which holds
 * resources localized to the language stored in AppPreferences.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gt.spotiz.com.model.InvoiceBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built on first access only, so a later language change in AppPreferences does not reach this
     * view model instance.
     */
    val langResource: Resources by lazy { LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage).resources }
    fun getInvoice(invoiceBody:InvoiceBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        // Posted before any network work, so an observer sees a loading state first.
        data.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(data, "InvoiceData: ")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getInvoice(invoiceBody)
                    response.generateResponse(data,langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("InvoiceData: ", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }
}

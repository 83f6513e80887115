/*
 * Exposes two Retrofit calls, fetching a transaction list and adding money, as LiveData of
 * ApiResult for the UI. Each call makes its own LiveData, posts InProgress, then launches a
 * coroutine in viewModelScope. That coroutine runs the request on the IO dispatcher and passes the
 * response and localized resources to generateResponse. Exceptions inside the coroutine go to
 * failureHandler with a log tag.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.AddMoneyBody
import gt.spotiz.com.model.TransactionBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access, so AppPreferences.appLanguage is read once and a later language
     * change does not reach this instance.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
            application.baseContext,
            AppPreferences.appLanguage
        ).resources
    }

    val forcefullyLogout = MutableLiveData<Boolean>()
    val filteredDate = MutableLiveData<String>()

    fun getTransactionList(transactionBody: TransactionBody): LiveData<ApiResult<*>> {
        // A fresh LiveData per call, so two calls give two independent streams and each observer
        // sees only its own request.
        val transactionLiveData = MutableLiveData<ApiResult<*>>()
        transactionLiveData.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(transactionLiveData, "transactionLiveData :")) {
                // Keeps the blocking network call off the main thread, and viewModelScope cancels
                // it when the ViewModel is cleared.
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getTransitionList(transactionBody)
                    response.generateResponse(transactionLiveData,langResource)
                }
            }
        } catch (e: Exception) {
            // Only reached if launch itself throws; errors in the running coroutine never arrive
            // here.
            transactionLiveData.postValue(ApiResult.Failure(e))
            Log.e("transactionLiveData :", e.message ?: "")
        }
        return transactionLiveData
    }

    val addMoneyResponse = MutableLiveData<Boolean>()

    fun addMoney(addMoneyBody: AddMoneyBody): LiveData<ApiResult<*>> {
        val addMoneyLiveData = MutableLiveData<ApiResult<*>>()
        // Posted before launching so observers see the loading state first.
        addMoneyLiveData.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(addMoneyLiveData, "addMoneyLiveData :")) {
                withContext(Dispatchers.IO) {
                    val response =
                        RetrofitClient().spotizInstance.addMoney(addMoneyBody)
                    response.generateResponse(addMoneyLiveData,langResource)
                }
            }
        } catch (e: Exception) {
            addMoneyLiveData.postValue(ApiResult.Failure(e))
            Log.e("addMoneyLiveData :", e.message ?: "")
        }
        return addMoneyLiveData
    }
}

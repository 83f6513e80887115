/*
 * Runs four server calls about withdrawals and bank accounts and reports each one through its own
 * LiveData of ApiResult. Every property read or method call makes a new holder, posts InProgress,
 * then launches a coroutine on viewModelScope that moves to Dispatchers.IO, builds a new
 * RetrofitClient, sends the request and passes the response, the holder and langResource to
 * generateResponse.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.AddBankAccountBody
import gt.spotiz.com.model.RequestWithDrawBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithDrawMoneyViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Built once, on first read, from the language stored in AppPreferences at that moment, so a
     * later language change does not reach this instance; in this class the first read happens on
     * an IO thread.
     */
    val langResource: Resources by lazy {
        val context = LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage)
        context.resources
    }

    /**
     * Each read returns a fresh LiveData and starts its own request; callers must observe the
     * returned instance, and repeated reads repeat the request.
     */
    val withDrawMoney: LiveData<ApiResult<*>> get() {
        val result = MutableLiveData<ApiResult<*>>()
        // postValue works from any thread; observers see InProgress once the main thread delivers
        // the post.
        result.postValue(ApiResult.InProgress)
        try {
            // failureHandler gets the same holder and log tag as the catch below.
            viewModelScope.launch(failureHandler(result, "WithDrawData: ")) {
                // Keeps the blocking network call off the main thread.
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getWithDrawMoney()
                    response.generateResponse(result, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("WithDrawData: ", e.message.orEmpty())
            result.postValue(ApiResult.Failure(e))
        }
        return result
    }

    /**
     * As with withDrawMoney, each read creates a new holder and sends a new account request.
     */
    val bankAccount: LiveData<ApiResult<*>> get() {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(result, "bankAccountData: ")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getAccount()
                    response.generateResponse(result, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("bankAccountData: ", e.message.orEmpty())
            result.postValue(ApiResult.Failure(e))
        }
        return result
    }

    fun addBankAccount(addBankAccountBody: AddBankAccountBody): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(result, "addAccountData: ")) {
                withContext(Dispatchers.IO) {
                    val response =
                        RetrofitClient().spotizInstance.addBankAccount(addBankAccountBody)
                    response.generateResponse(result, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("addAccountData: ", e.message.orEmpty())
            result.postValue(ApiResult.Failure(e))
        }
        return result
    }

    /**
     * Each call sends one withdrawal request, so calling twice sends two.
     */
    fun requestWithDraw(requestWithDrawBody: RequestWithDrawBody): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(result, "requestWithDrawData: ")) {
                withContext(Dispatchers.IO) {
                    val response =
                        RetrofitClient().spotizInstance.requestWithDraw(requestWithDrawBody)
                    response.generateResponse(result, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("requestWithDrawData: ", e.message.orEmpty())
            result.postValue(ApiResult.Failure(e))
        }
        return result
    }
}

/*
 * Exposes help-desk requests to the UI as LiveData streams of ApiResult: listing categories,
 * creating a ticket, listing tickets, loading a conversation's messages and posting a reply. Each
 * method follows the same path. It creates a fresh MutableLiveData and posts InProgress. It then
 * launches a coroutine in viewModelScope, builds a new RetrofitClient against needHelpUrl on the
 * IO dispatcher, and hands the response to generateResponse together with that LiveData and the
 * language-specific resources. Only the two lazy properties are shared between calls, so every
 * call issues its own request and returns its own LiveData.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gt.spotiz.com.model.ConversationMessageBody
import gt.spotiz.com.model.GetAllConversationBody
import gt.spotiz.com.model.NeedHelps
import gt.spotiz.com.model.UserReply
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NeedHelpViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first use from the context that LocaleHelper.setLocale returns for the stored app
     * language. Because it is lazy, later changes to AppPreferences.appLanguage are not reflected
     * in this ViewModel instance.
     */
    val langResource: Resources by lazy {

        LocaleHelper.setLocale(
            application.baseContext, AppPreferences.appLanguage
        ).resources
    }

    /**
     * Base URL passed to every RetrofitClient this class creates.
     */
    val needHelpUrl by lazy {

        "https://support.helpdesk.example/api/"
    }

    fun getCategories(): LiveData<ApiResult<*>> {

        val data = MutableLiveData<ApiResult<*>>()
        // postValue delivers only the latest pending value. If the request finishes before the
        // main thread dispatches InProgress, observers may see only the final result.
        data.postValue(ApiResult.InProgress)

        // The try wraps only the launch call, which returns before the request runs. Exceptions
        // thrown during the request are not caught by this block.
        try {
            viewModelScope.launch(failureHandler(data, "getCategories: ")) {

                withContext(Dispatchers.IO) {

                    // A new client is built for each call. Unlike the other four requests, this
                    // one passes no second constructor argument.
                    val response = RetrofitClient(needHelpUrl).spotizInstance.getCategory()
                    response.generateResponse(
                        data, langResource
                    )
                }
            }
        } catch (e: Exception) {

            data.postValue(ApiResult.Failure(e))
            Log.e("getCategories: ", e.message ?: "")
        }

        return data
    }

    fun sendHelp(needHelp: NeedHelps): LiveData<ApiResult<*>> {

        val ticket = MutableLiveData<ApiResult<*>>()
        ticket.postValue(ApiResult.InProgress)

        try {
            // The log tag given to failureHandler matches the tag used in this method's catch
            // block.
            viewModelScope.launch(failureHandler(ticket, "sendHelpData: ")) {
                withContext(Dispatchers.IO) {

                    val response =
                        RetrofitClient(needHelpUrl, true).spotizInstance.createTickets(needHelp)
                    response.generateResponse(
                        ticket,
                        langResource
                    )
                }
            }

        } catch (e: Exception) {

            ticket.postValue(ApiResult.Failure(e))
            Log.e("sendHelpData: ", e.message ?: "")
        }

        return ticket
    }

    fun getAllTickets(getAllConversationBody: GetAllConversationBody): LiveData<ApiResult<*>> {

        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(data, "get all tickets: ")) {
                withContext(Dispatchers.IO) {

                    // The request body is passed to getAllConversations unchanged.
                    val response = RetrofitClient(needHelpUrl, true).spotizInstance.getAllConversations(getAllConversationBody)
                    response.generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {

            data.postValue(ApiResult.Failure(e))
            Log.e("get all tickets: ", e.message ?: "")
        }

        return data
    }

    fun getAllMessages(conversationMessageBody: ConversationMessageBody): LiveData<ApiResult<*>> {

        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(data, "get all messages: ")) {
                withContext(Dispatchers.IO) {

                    // The conversation body selects which messages the server returns. It is
                    // forwarded unchanged.
                    val response = RetrofitClient(needHelpUrl, true).spotizInstance.conversationMessages(conversationMessageBody)
                    response.generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {

            data.postValue(ApiResult.Failure(e))
            Log.e("get all messages: ", e.message ?: "")
        }

        return data
    }

    fun userReply(userReply: UserReply): LiveData<ApiResult<*>> {

        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(data, "userReply: ")) {
                withContext(Dispatchers.IO) {

                    val response = RetrofitClient(needHelpUrl, true).spotizInstance.conversationReply(userReply)
                    response.generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {

            data.postValue(ApiResult.Failure(e))
            Log.e("userReply: ", e.message ?: "")
        }

        // Returned immediately, before the request completes. The caller must observe it to
        // receive InProgress and then the outcome.
        return data
    }


}

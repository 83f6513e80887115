/*
 * Backs the profile screens by sending account requests to the backend API and reporting each
 * request's progress and result through LiveData. Every request method works the same way: it
 * creates a fresh MutableLiveData and posts InProgress. It then launches a coroutine on
 * viewModelScope that moves to Dispatchers.IO, builds a RetrofitClient, calls one endpoint and
 * passes the response, with data and langResource, to generateResponse. Because the coroutines run
 * on viewModelScope, pending requests are cancelled when the ViewModel is cleared. Only
 * deleteAccount touches local storage, removing the Room user row after the server confirms the
 * deletion.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gt.spotiz.com.model.ChangePasswordBody
import gt.spotiz.com.model.DeleteUserAccountBody
import gt.spotiz.com.model.LanguageCurrencyBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    private val spotizDatabase = SpotizDatabase.getInstance(application.applicationContext)
    /**
     * Only deleteAccount uses this DAO.
     */
    private val userDetailsDao = spotizDatabase.userDetailsDao()
    val vehicleResultsMutableLiveData = MutableLiveData<Vehicle>()
    /**
     * Built once, on first access, from the base context switched to the stored app language, so a
     * language changed later in AppPreferences is not reflected in this ViewModel instance.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage).resources
    }

    /**
     * Each read returns a new LiveData, so the caller must observe the instance it got back;
     * reading again never updates an earlier one. The methods below work the same way.
     */
    val profileReview: LiveData<ApiResult<*>> get() {
        val data = MutableLiveData<ApiResult<*>>()
        // postValue delivers on the main thread; if another postValue lands before that delivery
        // runs, observers see only the later value, so InProgress can be skipped.
        data.postValue(ApiResult.InProgress)
        try {
            // The catch below only sees exceptions thrown while starting the coroutine; errors
            // raised inside it go through the context that failureHandler builds for data and this
            // tag.
            viewModelScope.launch(failureHandler(data, "ProfileReview :")) {
                withContext(Dispatchers.IO) {
                    // A new RetrofitClient is built on every call rather than kept in a field.
                    val spotizInstance = RetrofitClient().spotizInstance
                    spotizInstance.getProfileReview().generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("ProfileReview :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    /**
     * Same request pattern as profileReview, aimed at the delete-reason endpoint.
     */
    fun getReason(): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "getDeleteReason :")) {
                withContext(Dispatchers.IO) {
                    val spotizInstance = RetrofitClient().spotizInstance
                    spotizInstance.getDeleteReason().generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            Log.e("getDeleteReason :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    fun deleteAccount(
        userDetails: UserDetails,
        deleteUserAccountBody: DeleteUserAccountBody
    ): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "deleteAccount :")) {
                withContext(Dispatchers.IO) {
                    val spotizInstance = RetrofitClient().spotizInstance
                    // Here the value returned by generateResponse is used for its body(), which is
                    // null when the response carries none.
                    val request =
                        spotizInstance.deleteAccount(deleteUserAccountBody).generateResponse(
                            data,
                            langResource
                        ).body()
                    // Remove the local user only after the server confirmed the deletion
                    if (request != null && request.responseCode is Boolean && request.responseCode == true
                        && request.response is String
                    ) {
                        // Both fields are type-checked at run time, so a responseCode of the
                        // string "true", a non-String response or a null body leaves the local
                        // user in place. This DAO call runs on the IO dispatcher, off the main
                        // thread.
                        userDetailsDao.deleteUser(userDetails)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("deleteAccount :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    /**
     * The request body is sent as given, with no local check of its contents.
     */
    fun changePassword(changePasswordBody: ChangePasswordBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "changePassword :")) {
                withContext(Dispatchers.IO) {
                    val spotizInstance = RetrofitClient().spotizInstance
                    spotizInstance.changePassword(changePasswordBody).generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("changePassword :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    /**
     * Only the request is sent here; langResource is not rebuilt, so this instance keeps using the
     * language it loaded first.
     */
    fun changeLanguageCurrency(languageCurrencyBody: LanguageCurrencyBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "changeLngCur :")) {
                withContext(Dispatchers.IO) {
                    val spotizInstance = RetrofitClient().spotizInstance
                    spotizInstance.changeLanguageCurrency(languageCurrencyBody).generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("changeLngCur :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    /**
     * profileImage must already be a multipart part; this method uploads it unchanged.
     */
    fun updateProfilePicture(profileImage: MultipartBody.Part): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "updatePic :")) {
                withContext(Dispatchers.IO) {
                    val spotizInstance = RetrofitClient().spotizInstance
                    spotizInstance.updatePicture(profileImage).generateResponse(
                        data,
                        langResource
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("updatePic :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }
}

/*
 * Sends the edited user details to the server and passes the response through generateResponse
 * into the caller's LiveData. On success, it overwrites the local user record and saves the
 * returned API token and language. Call it off the main thread, as updateUserDetailOnIo does.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsUpdateBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun UserViewModel.updateUserDetailRequest(body: UserDetailsUpdateBody, mutableLiveData: MutableLiveData<ApiResult<*>>){
    val response = RetrofitClient().spotizInstance.updatingUser(body)
    response.generateResponse(mutableLiveData, langResource).body()?.apply {
        // The code is checked as a Double first because it arrives untyped and Gson reads plain
        // JSON numbers as Double.
        if(responseCode is Double && responseCode == Constants.SUCCESS_CODE){
            // Serialises the untyped response back to JSON and parses it again to get a typed
            // UserDetails.
            val result = Gson().fromJson(Gson().toJson(this.response), UserDetails::class.java)
            // isReview is reset to false before the stored user is overwritten.
            result.isReview = false
            userDetailsDao.updateUser(result)
            AppPreferences.setUserApiToken(result.userApiToken)
            AppPreferences.setLanguage(result.languageCode.toString())
        }
    }
}

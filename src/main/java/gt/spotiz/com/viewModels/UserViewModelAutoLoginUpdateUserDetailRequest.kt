/*
 * Sends the device token to the auto-login endpoint and lets generateResponse publish the outcome
 * to the LiveData. On a success code, the returned user is stored locally.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.model.AutoLoginBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun UserViewModel.autoLoginUpdateUserDetailRequest(
    deviceToken: String,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val autoLogin = RetrofitClient().spotizInstance.autoLogin(AutoLoginBody(deviceToken))
    val baseRequest = autoLogin.generateResponse(mutableLiveData, langResource).body()
    // Local updates happen only when the body exists and its Double responseCode equals
    // SUCCESS_CODE; a null body or any other code skips them.
    if (baseRequest?.responseCode is Double && baseRequest.responseCode == Constants.SUCCESS_CODE) {
        // The untyped response object is serialized back to JSON and parsed as UserDetails to get
        // the typed model.
        val userDetails =
            Gson().fromJson<UserDetails>(
                Gson().toJson(baseRequest.response),
                UserDetails::class.java
            )
        // Only a verified user updates the stored row, tokens and language, but both branches set
        // the welcome message.
        if (userDetails.isVerified) {
            userDetailsDao.updateUser(userDetails)
            AppPreferences.setUserApiToken(userDetails.userApiToken)
            AppPreferences.insertSupportToken("${userDetails.supportToken}")
            AppPreferences.setLanguage("${userDetails.languageCode}")
            AppPreferences.setWelcomeMsg(context = SpotizApp.appContext)
        } else AppPreferences.setWelcomeMsg(context = SpotizApp.appContext)

    }
}

/*
 * Posts the social login body and lets generateResponse publish the result to the LiveData. On
 * success, the returned user and its tokens are saved locally.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

internal suspend fun UserViewModel.callSocialLoginRequest(
    userDetailsRegisterBody: UserDetailsRegisterBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>
) {
    val usersLogin = RetrofitClient().spotizInstance.socialLogin(userDetailsRegisterBody)
    val baseRequest = usersLogin.generateResponse(mutableLiveData, langResource).body()
    // Nothing is stored unless the body exists and its Double responseCode equals SUCCESS_CODE.
    if (baseRequest?.responseCode is Double && baseRequest.responseCode == Constants.SUCCESS_CODE) {
        val userDetails =
            Gson().fromJson<UserDetails>(
                Gson().toJson(baseRequest.response),
                UserDetails::class.java
            )
        // The user is saved only if the server reports an existing account whose social type
        // matches the one just sent. Unlike auto-login, this inserts a row rather than updating
        // one.
        if (userDetails.isExists && (userDetails.socialType == userDetailsRegisterBody.socialType)) {
            userDetailsDao.insertUser(userDetails)
            AppPreferences.setUserApiToken(userDetails.userApiToken)
            AppPreferences.insertSupportToken("${userDetails.supportToken}")
            AppPreferences.setLanguage("${userDetails.languageCode}")
        }
    }
}

/*
 * Sends the OTP to verify the account and reports the response through generateResponse into
 * otpResults. On success, it inserts the returned user and stores its API token, support token and
 * language. It also turns on the welcome message.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun UserViewModel.verifyOtpRequest(body: VerifyAccountBody, otpResults: MutableLiveData<ApiResult<*>>){
    val response = RetrofitClient().spotizInstance.verifiedEmailByOTP(body)
    response.generateResponse(otpResults, langResource).body()?.apply {            //GET RESULT
        // This uses the same Double check as the details update, since the response code is an
        // untyped JSON number.
        if(responseCode is Double && responseCode == Constants.SUCCESS_CODE) {
            val result = Gson().fromJson(Gson().toJson(this.response), UserDetails::class.java)
            // The user is inserted here rather than updated, unlike the details update.
            userDetailsDao.insertUser(result)
            AppPreferences.setUserApiToken(result.userApiToken)
            AppPreferences.insertSupportToken(result.supportToken.toString())
            AppPreferences.setLanguage(result.languageCode.toString())
            AppPreferences.setWelcomeMsg(true, SpotizApp.appContext)
        }
    }
}

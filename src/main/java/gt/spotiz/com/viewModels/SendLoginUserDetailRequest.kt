/*
 * Posts the login body to the loginUser endpoint and runs the response through generateResponse.
 * On a success code it converts the untyped payload into UserDetails. A verified user is saved
 * through the DAO, and its API token, support token and language go to AppPreferences; for an
 * unverified user, only the welcome-message flag is changed.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun sendLoginUserDetailRequest(
    userDetailsLoginBody: UserDetailsLoginBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    model: UserViewModel
) {
    val spotizInstance  = RetrofitClient().spotizInstance
    val response = spotizInstance.loginUser(userDetailsLoginBody)

    val responseData = response.generateResponse(
        mutableLiveData,
        model.langResource
    )

    val data = responseData.body().run {
        this
    }

    // A null body or any other response code leaves the database and preferences unchanged.
    if (data?.responseCode == Constants.SUCCESS_CODE) {
        // Round-trip the untyped response through JSON to map it onto UserDetails
        val uObject = Gson().toJson(data.response)
        val resp = Gson().fromJson(uObject, UserDetails::class.java)

            // Both branches call setWelcomeMsg(false), so the flag is cleared whether or not the
            // account is verified; only verified accounts are stored.
            if (!resp.isVerified){
                AppPreferences.setWelcomeMsg(false, SpotizApp.appContext)
            }else{

                model.userDetailsDao.insertUser(resp)
                AppPreferences.userApiToken = resp.userApiToken
                AppPreferences.insertSupportToken(resp.supportToken.toString())
                AppPreferences.language = resp.languageCode.toString()
                AppPreferences.setWelcomeMsg(false, SpotizApp.appContext)
            }

    }
}

/*
 * Sends a registration body to the Spotiz API and, on success, saves the returned user locally.
 * The call result goes through generateResponse with the live data and the view model's language
 * resources, and only a body whose code equals Constants.SUCCESS_CODE goes further. Its payload is
 * stored in the DAO and AppPreferences only for a verified user whose social type is not "spotiz".
 * It does no thread switching itself; SendRegisterUserDetailIo runs it on the IO dispatcher.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

internal class SendRegisterUserDetailRequest(
    private val userDetailsRegisterBody: UserDetailsRegisterBody,
    private val mutableLiveData: MutableLiveData<ApiResult<*>>,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        RetrofitClient().spotizInstance.registeringUser(userDetailsRegisterBody).apply {
            val request = generateResponse(mutableLiveData, viewModel.langResource).body()
            // A null body or any other code ends the call with nothing stored.
            if (request != null && request.responseCode == Constants.SUCCESS_CODE) {
                request.response.run {
                    // The payload is written to JSON and read back with Gson, so whatever shape it
                    // has is rebuilt as a UserDetails object.
                    val userDetails: UserDetails =
                       Gson().fromJson(
                            Gson().toJson(
                                this
                            ), UserDetails::class.java
                        )
                    // Only verified users that did not sign up with the app's own login are stored
                    if (userDetails.socialType != "spotiz" && userDetails.isVerified)
                    {
                        val dataInputToDb = viewModel.userDetailsDao
                        dataInputToDb.insertUser(userDetails)
                        AppPreferences.setUserApiToken(userDetails.userApiToken)
                        AppPreferences.insertSupportToken(userDetails.supportToken.toString())
                        AppPreferences.setLanguage(userDetails.languageCode.toString())
                        AppPreferences.setWelcomeMsg(true, SpotizApp.appContext)
                    }
                }
            }
        }
    }
}

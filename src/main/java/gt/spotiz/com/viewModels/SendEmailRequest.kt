/*
 * Sends the VerifyAccountBody to the forgotPassword endpoint through a new Retrofit client, then
 * passes the response, the live data and the model's language resource to generateResponse.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun sendEmailRequest(
    verifyAccountBody: VerifyAccountBody,
    mutableLiveData: MutableLiveData<ApiResult<*>>,
    model: UserViewModel
) {
    val spotizInstance  = RetrofitClient().spotizInstance
    val response = spotizInstance.forgotPassword(verifyAccountBody)

    // The returned value is not used, and nothing is stored locally.
    response.generateResponse(
        mutableLiveData,
        model.langResource
    )
}

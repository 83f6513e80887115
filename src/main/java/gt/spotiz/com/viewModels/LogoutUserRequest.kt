/*
 * Calls the logout endpoint on a new Retrofit client and passes the response, the live data and
 * the model's language resource to generateResponse. It deletes the stored user only when the
 * server reports success.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun logoutUserRequest(mutableLiveData: MutableLiveData<ApiResult<*>>, model: UserViewModel, userDetails: UserDetails) {
    val spotizInstance  = RetrofitClient().spotizInstance
    val response = spotizInstance.logoutUser()

    val responseData = response.generateResponse(
        mutableLiveData,
        model.langResource
    )

    val data = responseData.body().run {
        this
    }

    // A null body skips deletion through the safe call, and so does a success code with a payload
    // that is not a String.
    if (data?.responseCode == Constants.SUCCESS_CODE && data.response is String) {
        model.userDetailsDao.deleteUser(userDetails)
    }

}

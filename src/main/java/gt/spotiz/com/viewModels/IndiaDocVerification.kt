/*
 * Uploads KYC text fields, an identification file part and an address file part as one multipart
 * request, then passes the response to generateResponse.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun indiaDocVerification(
    spotInfo: HashMap<String, @JvmSuppressWildcards RequestBody>,
    identification: MultipartBody.Part, address: MultipartBody.Part,

    mutableLiveData: MutableLiveData<ApiResult<*>>,
    model: SpotViewModel,
){
    // The network call and response handling both run on the IO dispatcher; nothing is returned,
    // so callers observe mutableLiveData for the outcome.
    withContext(Dispatchers.IO){

        val spotizInstance = RetrofitClient().getSpotizInstance()
        val response =
            spotizInstance.indiaKycDocument(spotInfo, identification, address)
        response.generateResponse(mutableLiveData, model.langResource)
    }
}

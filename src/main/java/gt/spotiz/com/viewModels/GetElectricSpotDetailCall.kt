/*
 * Fetches the detail of one electric spot and hands the response to generateResponse, which fills
 * spotDetailLiveData using the view model's langResource.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse

suspend fun getElectricSpotDetailCall(electricSpotDetailBody: ElectricSpotDetailBody,
                                      spotDetailLiveData: MutableLiveData<ApiResult<*>>,
                                      viewModel: DashboardViewModel) {
    // A new RetrofitClient is created on every call, and no dispatcher switch is made here.
    val apiCall = RetrofitClient().getSpotizInstance().getElectricSpotDetail(electricSpotDetailBody)
    apiCall.generateResponse(spotDetailLiveData, viewModel.langResource)
}

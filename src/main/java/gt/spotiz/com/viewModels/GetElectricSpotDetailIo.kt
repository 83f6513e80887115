/*
 * Runs the electric spot detail request on the IO dispatcher and suspends the caller until the
 * response has been passed to spotDetailLiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getElectricSpotDetailIo(
    electricSpotDetailBody: ElectricSpotDetailBody,
    spotDetailLiveData: MutableLiveData<ApiResult<*>>,
    viewModel: DashboardViewModel){
    // Exceptions thrown by the request propagate out of withContext to the caller.
    withContext(Dispatchers.IO)
    {
        getElectricSpotDetailCall(electricSpotDetailBody, spotDetailLiveData, viewModel)
    }
}

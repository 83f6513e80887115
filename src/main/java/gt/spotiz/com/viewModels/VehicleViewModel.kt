/*
 * Wraps the vehicle network requests the screens need: adding or updating, deleting, listing by
 * type and marking a favourite. Each request method creates its own result LiveData and posts
 * ApiResult.InProgress. It then launches a coroutine in viewModelScope that runs the Retrofit call
 * on Dispatchers.IO and hands the response, the result and langResource to generateResponse. The
 * LiveData is returned at once. The methods share only langResource, so they can be called in any
 * order, and each caller observes only its own result.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.FavoriteVehicleBody
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.model.vehicle.DeleteVehicleBody
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.model.vehicle.VehicleBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleViewModel(application: Application) : AndroidViewModel(application) {

    val addVehicleMutableLiveData = MutableLiveData<Vehicle>()
    /**
     * Lazy, so the locale is read from AppPreferences.appLanguage on first access and then kept
     * for the life of this ViewModel. A language change after that does not reach the responses
     * built here.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(application.baseContext, AppPreferences.appLanguage).resources
    }

    /*  Function name : addUpdateVehicle
   *  Params : AddUpdateVehicleBody, isUpdate
   *  return:  LiveData<ApiResult<*>>
   *  Description : Method to addUpdate vehicle details
   */


    fun addUpdateVehicle(addUpdateVehicleBody: AddUpdateVehicleBody, isUpdate: Boolean = false): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        // postValue is used because later updates arrive from an IO thread. InProgress is
        // delivered on the main thread after this method returns, so an observer attached to the
        // returned LiveData still receives it. If a later value is posted before the main thread
        // runs, only the latest one is delivered.
        result.postValue(ApiResult.InProgress)

        try {
            // launch returns before its body runs, so the surrounding try/catch only sees errors
            // raised while starting the coroutine. Anything thrown by the Retrofit call or by
            // generateResponse goes to the context element built by failureHandler with this tag.
            viewModelScope.launch(failureHandler(result, "addUpdateNewVehicle :")) {
                withContext(Dispatchers.IO) {
                    // With isUpdate false (the default), the body goes to addVehicle; with true,
                    // the same body goes to updateVehicle. Both responses take the same
                    // generateResponse path.
                    if (!isUpdate) {
                        val response = RetrofitClient().spotizInstance.addVehicle(addUpdateVehicleBody)
                        response.generateResponse(result, langResource)
                    } else {
                        val response = RetrofitClient().spotizInstance.updateVehicle(addUpdateVehicleBody)
                        response.generateResponse(result, langResource)
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e("addUpdateNewVehicle :", exception.message ?: "")
            // Posted to the same LiveData as InProgress. Because both are posted before the main
            // thread runs, an observer may see only the Failure.
            result.postValue(ApiResult.Failure(exception))
        }

        return result
    }

    /*  Function name : deleteVehicle
    *  Params : DeleteVehicleBody
    *  return:  LiveData<ApiResult<*>>
    *  Description : Method to delete a vehicle
    */

    fun deleteVehicle(deleteVehicleBody: DeleteVehicleBody): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(result, "deleteVehicle :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.deleteVehicle(deleteVehicleBody)
                    response.generateResponse(result, langResource)
                }
            }
        } catch (exception: Exception) {
            Log.e("deleteVehicle :", exception.message ?: "")
            result.postValue(ApiResult.Failure(exception))
        }

        return result
    }

    /*
    * Function name : getUserVehicleList
    * Params : vehicleTypeId
    * return:  LiveData<ApiResult<*>>
    *  Description : Method to get all vehicle of specific type
    */

    fun getUserVehicleList(vehicleTypeId: Int = 0): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(result, "ProfileVehicle :")) {
                withContext(Dispatchers.IO) {
                    // vehicleTypeId is sent wrapped in VehicleBody. When the caller passes no
                    // argument, 0 is sent.
                    val response =
                        RetrofitClient().spotizInstance.getUserVehicle(VehicleBody(vehicleTypeId))
                    response.generateResponse(result, langResource)
                }
            }
        } catch (exception: Exception) {
            Log.e("ProfileVehicle :", exception.message ?: "")
            result.postValue(ApiResult.Failure(exception))
        }
        return result
    }

    /**
     * Sends FavoriteVehicleBody(vehicleId) to favoriteVehicle, following the same InProgress, IO
     * and generateResponse flow as the other requests.
     */
    fun vehicleMarkAsFavorite(vehicleId: Int): LiveData<ApiResult<*>> {
        val result = MutableLiveData<ApiResult<*>>()
        result.postValue(ApiResult.InProgress)

        try {
            viewModelScope.launch(failureHandler(result, "markAsFavoriteVehicle :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.favoriteVehicle(FavoriteVehicleBody(vehicleId))
                    response.generateResponse(result, langResource)
                }
            }
        } catch (exception: Exception) {
            Log.e("markAsFavoriteVehicle :", exception.message ?: "")
            result.postValue(ApiResult.Failure(exception))
        }

        return result
    }
}

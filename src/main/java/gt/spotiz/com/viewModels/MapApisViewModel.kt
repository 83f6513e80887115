/*
 * Asks the Google Maps distance service for the travel time between two coordinates and exposes
 * the result as LiveData. Each call posts InProgress, then calls getDistanceBetweenPlace on the IO
 * dispatcher. The request uses the API key read once from manifest meta-data. An OK status posts
 * the first element of the first row, and any other status posts NoData with that status text.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapApisViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * If the meta-data entry is missing, get returns null and the string template turns it into
     * the literal text "null".
     */
    val mapKey: String by lazy {
        "${application.applicationContext.packageManager.getApplicationInfo(
            application.applicationContext.packageName,
            PackageManager.GET_META_DATA
        ).metaData.get("com.google.android.geo.API_KEY")}"
    }
    fun getTimeBetweenPlace(originLatLng: String, destinationLatLng: String, mode: String = "driving"): LiveData<ApiResult<*>> {

        val getTimeMutableLiveData = MutableLiveData<ApiResult<*>>()
        getTimeMutableLiveData.postValue(ApiResult.InProgress)

        try {

            viewModelScope.launch(failureHandler(getTimeMutableLiveData, "timeBetweenPlace : ")) {
                withContext(Dispatchers.IO) {
                    //Base Url For Google Maps Apis
                    val spotizInstance = RetrofitClient("https://maps.googleapis.com/maps/api/").spotizInstance
                    val response = spotizInstance.getDistanceBetweenPlace(originLatLng,destinationLatLng,mapKey,mode)
                    if (response.status == "OK") {
                        // Only the first row and its first entry are used, and an empty list here
                        // throws inside the coroutine instead of posting NoData.
                        val responseData = response.rowsArray[0].
                        getTimeResponseList[0]
                        getTimeMutableLiveData.postValue(ApiResult.Success(responseData))

                    } else {
                        getTimeMutableLiveData.postValue(ApiResult.NoData(response.status))
                    }

                }
            }
        } catch (ex: Exception) {
            Log.e("timeBetweenPlace : ", ex.message ?: "")
            getTimeMutableLiveData.postValue(ApiResult.Failure(ex))
        }
        return getTimeMutableLiveData
    }
}

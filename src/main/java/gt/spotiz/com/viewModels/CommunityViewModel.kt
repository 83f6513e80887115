/*
 * Exposes the community-post network calls to the UI as LiveData streams. Every operation builds a
 * fresh MutableLiveData and posts ApiResult.InProgress to it. It then launches a coroutine in
 * viewModelScope that runs the Retrofit request on Dispatchers.IO and hands the response, that
 * LiveData and langResource to generateResponse. langResource is the only state the calls share,
 * so a caller observes only the LiveData returned by its own call.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.CommunityPostBody
import gt.spotiz.com.model.EditCommunityPostBody
import gt.spotiz.com.model.GetSuggestSpotBody
import gt.spotiz.com.model.StoreCommunityPostBody
import gt.spotiz.com.model.StoreSuggestionBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Resolved once, on first use, with the language stored in AppPreferences at that moment; a
     * later language change does not reach this ViewModel instance.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
            application.baseContext,
            AppPreferences.getAppLanguage()
        ).resources
    }

    /**
     * Each call starts a new request and returns its own LiveData; distance, latitude and
     * longitude go unchanged into CommunityPostBody in that order.
     */
    fun getCommunityPosts(
        distance: Int,
        latitude: Double,
        longitude: Double
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        // Queued before the coroutine starts, as the first state of this LiveData; the outcome is
        // written later to the same LiveData through generateResponse.
        postValue(ApiResult.InProgress)
        try {
            // launch returns at once, so the surrounding catch only covers failures while the
            // coroutine is being launched, not errors thrown inside it; failureHandler gets this
            // LiveData and the same label used by Log.e below.
            viewModelScope.launch(failureHandler(this, "CommunityLiveData :")) {
                // Moves the request off the main thread; viewModelScope cancels it when the
                // ViewModel is cleared.
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getCommunityPost(
                        CommunityPostBody(
                            distance,
                            latitude, longitude
                        )
                    )
                    // this@apply names the MutableLiveData, because inside withContext a plain
                    // this is the CoroutineScope.
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("CommunityLiveData :", e.message ?: "")

        }
    }


    /**
     * A getter, not a stored value: each read builds a new LiveData and sends a new request, so
     * callers keep the instance they observe instead of reading the property again.
     */
    val myPosts: LiveData<ApiResult<*>> get() = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "MyPosts :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getMyPosts()
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("MyPosts :", e.message ?: "")
        }
    }


    /**
     * The outcome arrives only through the returned LiveData; a refreshed post list takes a
     * separate call such as myPosts.
     */
    fun deleteCommunityPosts(
        communityPostId: Int,
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "Delete MyPost :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.deleteCommunityPost(communityPostId)
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("Delete MyPost :", e.message ?: "")
        }
    }


    /**
     * All five arguments go unchanged into GetSuggestSpotBody in this order, so a reordering here
     * must match that constructor.
     */
    fun getSuggestionSpot(
        communityPostId: Int,
        vehicleTypeId: Int,
        type: String,
        latitude: Double,
        longitude: Double
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "SuggestionLiveData :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.getSuggestSpot(
                        GetSuggestSpotBody(
                            communityPostId,
                            vehicleTypeId,
                            type,
                            latitude,
                            longitude
                        )
                    )
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("SuggestionLiveData :", e.message ?: "")

        }
    }

    /**
     * Arguments are passed to StoreCommunityPostBody by position, and several are Strings, so
     * swapping two of them (for example address and description) would still compile.
     */
    fun storeCommunityPost(
        latitude: Double,
        longitude: Double,
        features: String,
        vehicleTypeId : Int,
        type: String,
        address: String,
        description: String,
        moreInfo: String
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "StoreCommunityPost :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.storeCommunityPost(
                        StoreCommunityPostBody(
                            latitude,
                            longitude,
                            features,
                            vehicleTypeId,
                            type,
                            address,
                            description,
                            moreInfo
                        )
                    )
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("StoreCommunityPost :", e.message ?: "")

        }
    }

    /**
     * Takes the same fields as storeCommunityPost, plus the id of the post to change, which is
     * sent first in EditCommunityPostBody.
     */
    fun editCommunityPost(
        id: Int,
        latitude: Double,
        longitude: Double,
        features: String,
        vehicleTypeId : Int,
        type: String,
        address: String,
        description: String,
        moreInfo: String
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "EditCommunityPost :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.editCommunityPost(
                        EditCommunityPostBody(
                            id,
                            latitude,
                            longitude,
                            features,
                            vehicleTypeId,
                            type,
                            address,
                            description,
                            moreInfo
                        )
                    )
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("EditCommunityPost :", e.message ?: "")

        }
    }

    /**
     * Sends the post id, the spot id and the note together in one StoreSuggestionBody, in that
     * order.
     */
    fun storeSuggestion(
        communityPostId: Int,
        spotId: Int,
        note:String
    ): LiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>().apply {
        postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(this, "StoreSuggestion :")) {
                withContext(Dispatchers.IO) {
                    val response = RetrofitClient().spotizInstance.storeSuggestion(
                        StoreSuggestionBody(communityPostId, spotId,note)
                    )
                    response.generateResponse(this@apply, langResource)
                }
            }
        } catch (e: Exception) {
            postValue(ApiResult.Failure(e))
            Log.e("StoreSuggestion :", e.message ?: "")
        }
    }
}

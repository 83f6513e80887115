/*
 * Starts network requests for the screens and reports their progress through LiveData. Each
 * request method builds a fresh MutableLiveData, posts InProgress, launches a coroutine in
 * viewModelScope and returns that LiveData at once, so callers observe the result instead of
 * waiting. The work runs either inline through RetrofitClient on Dispatchers.IO with
 * generateResponse, or in helper functions that are handed the same LiveData. Exceptions thrown
 * inside a coroutine reach failureHandler, which posts Failure. The lazy langResource and _stripe
 * are shared by every call.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import gt.spotiz.com.model.AddStreetSpotBody
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.model.DeleteSpotImageBody
import gt.spotiz.com.model.ListOfPromoCodesBody
import gt.spotiz.com.model.PromoCodeBody
import gt.spotiz.com.model.SpotReportBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.utils.extensions.generateResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uses AndroidViewModel so the Application is available for building langResource and the Stripe
 * client without holding an Activity context.
 */
class SpotViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and mutable, so any holder of this view model can both post and observe; nothing in
     * this class writes it.
     */
    val pageChangingMutableLiveData = MutableLiveData<Int>()
    val razorPaymentResponse = MutableLiveData<Boolean>()
    /**
     * Built on first access and then reused; lazy's default synchronized mode builds it once even
     * when the first reads come from IO threads inside generateResponse.
     */
    val langResource: Resources by lazy { createLangResource(application) }

    fun indiaDocVerification(
        spotInfo: HashMap<String, RequestBody>,
        identification: MultipartBody.Part,
        address: MultipartBody.Part
    ): LiveData<ApiResult<*>> {
        // A new LiveData per call, so results from separate requests never mix; observers must
        // attach to the returned object.
        val data = MutableLiveData<ApiResult<*>>()
        // postValue coalesces values posted before the main thread runs: if InProgress and a fast
        // Failure are posted back to back, observers may only see Failure.
        data.postValue(ApiResult.InProgress)
        try {
            // The try around launch only catches what launch itself throws; exceptions inside the
            // coroutine go to the handler instead.
            viewModelScope.launch(failureHandler(data, "india doc verification:")) {
                // Passes the target LiveData and this view model to the five-argument overload, so
                // its results land on the object the caller is observing.
                indiaDocVerification(spotInfo, identification, address, data, this@SpotViewModel)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("india doc verification:", e.message ?: "")
        }
        return data
    }

    /**
     * createAccountBody is typed Any, so its shape is checked only where createAccountRequest uses
     * it.
     */
    fun createAccount(createAccountBody: Any): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "createAccount :")) {
                createAccountRequest(createAccountBody, data)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("createAccount :", e.message ?: "")
        }
        return data
    }

    fun addStreetSpot(addStreetSpotBody: AddStreetSpotBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "addSpot :")) {
                // Moves the blocking Retrofit call off the main thread; viewModelScope otherwise
                // runs on the main dispatcher.
                withContext(Dispatchers.IO) {
                    // A new RetrofitClient is built for each call; generateResponse posts the
                    // outcome to data, using langResource.
                    RetrofitClient().spotizInstance.addStreetSpot(addStreetSpotBody).generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("addSpot :", e.message ?: "")
        }
        return data
    }

    fun addUpdateElectricSpot(spotDetails: HashMap<String, RequestBody>,
                              spotImages : List<MultipartBody.Part> ): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "add/update Ec spot")) {
                addUpdateElectricSpotRequest(spotDetails, spotImages, data)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("add/update Ec spot", e.message ?: "")
        }
        return data
    }

    fun addEditPrivateSpot(spotDetails: HashMap<String, RequestBody>,
                              spotImages : List<MultipartBody.Part> ): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "addSpot :")) {
                withContext(Dispatchers.IO) {
                    // toMutableList passes a new list, so the caller's spotImages list is never
                    // the one handed to the API call.
                    RetrofitClient().spotizInstance.addEditPrivateSpot(spotDetails, spotImages.toMutableList()).generateResponse(data, langResource)
                }
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("addSpot :", e.message ?: "")
        }
        return data
    }

    fun deleteSpotImg(deleteSpotImageBody: DeleteSpotImageBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "deletePvSpotImg :")) {
                deleteSpotImg(deleteSpotImageBody, data)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("deletePvSpotImg :", e.message ?: "")
        }
        return data
    }

    /**
     * Unlike the other requests, this LiveData gets no InProgress value and no Failure: on error
     * it only logs, so observers receive nothing.
     */
    fun createStripeBankAccount(bankAccountTokenParams: BankAccountTokenParams): LiveData<String> {
        val data = MutableLiveData<String>()
        try {
            // An inline handler is used because failureHandler expects an ApiResult LiveData,
            // which this String LiveData is not.
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> Log.e("createStripeBankAcc:", e.message ?: "") }) {
                createStripeBankAccount(data, bankAccountTokenParams)
            }
        } catch (e: Exception) {
            Log.e("createStripeBankAcc:", e.message ?: "")
        }
        return data
    }

    fun getListOfPromoCodes(listOfPromoCodesBody: ListOfPromoCodesBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "list of promoCodes :")) {
                getListOfPromoCodes(listOfPromoCodesBody, data)
            }
        } catch (e: Exception) {
            Log.e("list of promoCodes :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    fun applyPromoCode(promoCodeBody: PromoCodeBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "promoCode :")) {
                applyPromoCodeRequest(promoCodeBody, data)
            }
        } catch (e: Exception) {
            Log.e("promoCode :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }

    fun getVerificationDocOptions(): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "indiaDoc :")) {
                // Hands over this view model so the helper can reach its members such as
                // langResource.
                loadVerificationDocOptions(data, this@SpotViewModel)
            }
        } catch (e: Exception) {
            Log.e("indiaDoc :", e.message ?: "")
            data.postValue(ApiResult.Failure(e))
        }
        return data
    }
    
    fun sendReport(spotReportBody: SpotReportBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "sendReport :")) {
                // Calls the three-argument sendReport overload, not this method; the extra
                // LiveData and view model arguments select it.
                sendReport(spotReportBody, data, this@SpotViewModel)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("sendReport :", e.message ?: "")
        }
        return data
    }
    
    fun bookSpot(createBookingBody: CreateBookingBody): LiveData<ApiResult<*>> {
        val data = MutableLiveData<ApiResult<*>>()
        data.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(data, "spotBooking :")) {
                bookSpotRequest(createBookingBody, data)
            }
        } catch (e: Exception) {
            data.postValue(ApiResult.Failure(e))
            Log.e("spotBooking :", e.message ?: "")
        }
        return data
    }

    // Stripe client, created lazily with the configured publishable key.
    internal val _stripe by lazy {
        // Expects PaymentConfiguration to be initialized before first access, because getInstance
        // reads the stored publishable key.
        Stripe(
            application.baseContext,
            PaymentConfiguration.getInstance(application.baseContext).publishableKey
        )
    }
}

/**
 * Shared by every ApiResult request. viewModelScope is supervised, so one failed request does not
 * cancel the others, and cancellation exceptions never reach this handler.
 */
internal fun failureHandler(data: MutableLiveData<ApiResult<*>>, tag: String) =
    CoroutineExceptionHandler { _, e ->
        data.postValue(ApiResult.Failure(e))
        // A null message logs as an empty string, so a NullPointerException with no message logs
        // only the tag.
        Log.e(tag, e.message ?: "")
    }

/*
 * Gives the UI one place for user account work, in three shapes. Request calls such as login,
 * registration, OTP checks, profile, wallet, language and dial codes each build a fresh LiveData,
 * launch a helper in viewModelScope and return that LiveData at once, so the caller observes it
 * for InProgress and then the helper's result. Edits to the stored user row run on Dispatchers.IO
 * and report nothing back, except the wallet and language-currency updates, which block in
 * runBlocking and return an Int. The database, its DAO and the lazily read Resources are the
 * shared state, and no call order is required between methods.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.TokenBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.model.UserDetailsUpdateBody
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.room.dao.UserDetailsDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Each request method returns its own new LiveData, primes it with InProgress and hands it to a
 * matching helper (SendLoginUserDetailIo, verifyOtpOnIo, ...) launched in viewModelScope. Those
 * coroutines are cancelled when the ViewModel is cleared.
 */
class UserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Fetched through SpotizDatabase.getInstance with the application context, so this ViewModel
     * keeps no reference to an Activity context.
     */
    private val spotizDatabase: SpotizDatabase =
        SpotizDatabase.getInstance(application.applicationContext)

    /**
     * Taken from the database once, at construction, and the user property reads through it.
     * Internal visibility lets same-module code holding this ViewModel reach it, such as the
     * helpers given this@UserViewModel.
     */
    internal val userDetailsDao: UserDetailsDao = spotizDatabase.userDetailsDao()

    /**
     * Resolved from the application on first read, which happens when a profile, language or
     * wallet request passes it to its helper.
     */
    internal val langResource: Resources by lazy { application.resources }
    /**
     * Nothing in this class writes to this field or the three below. Because they are public
     * MutableLiveData, any holder of the ViewModel can both post to them and observe them.
     */
    val logoutOrDeleteAcMutableLiveData = MutableLiveData<Boolean>()

    val searchedData = MutableLiveData<String>()
    val filterLiveData = MutableLiveData<String>()
    val profileLiveData = MutableLiveData<UserDetails>()

    //login
    fun sendLoginUserDetail(userDetailsLoginBody: UserDetailsLoginBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        // postValue rather than setValue, so this works off the main thread. The value is
        // delivered on the main thread, and an observer attached later still receives the latest
        // value held.
        results.postValue(ApiResult.InProgress)
        // This catch only sees exceptions thrown while launching. Anything thrown inside the
        // launched block reaches results through failureHandler.
        try {
            viewModelScope.launch(failureHandler(results, "login :")) {
                // The helper is built with the body, the LiveData and this ViewModel, then run at
                // once through its invoke operator. Whatever it posts to results is what the
                // caller sees after InProgress.
                SendLoginUserDetailIo(userDetailsLoginBody, results, this@UserViewModel)()
            }
        } catch (e: Exception) {
            Log.e("login :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //google login verify token
    fun getGoogleLoginToken(tokenBody: TokenBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "googleLoginToken:")) {
                // Unlike login, this helper receives only the token body and the LiveData, not the
                // ViewModel.
                requestGoogleLoginToken(tokenBody, results)
            }
        } catch (e: Exception) {
            Log.e("googleLoginToken:", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //registration
    fun sendRegisterUserDetail(userDetailsRegisterBody: UserDetailsRegisterBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "registration :")) {
                SendRegisterUserDetailIo(userDetailsRegisterBody, results, this@UserViewModel)()
            }
        } catch (e: Exception) {
            Log.e("registration :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //social Login
    fun callSocialLogin(userDetailsRegisterBody: UserDetailsRegisterBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "socialLogin :")) {
                callSocialLoginBackground(userDetailsRegisterBody, results)
            }
        } catch (e: Exception) {
            Log.e("socialLogin :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //update user details
    fun updateUserDetail(userDetailsUpdateBody: UserDetailsUpdateBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "auto login :")) {
                updateUserDetailOnIo(userDetailsUpdateBody, results)
            }
        } catch (e: Exception) {
            Log.e("auto login :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //profile
    val profileData: LiveData<ApiResult<*>> get() {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "Profile data :")) {
                requestProfileData(results, langResource)
            }
        } catch (e: Exception) {
            Log.e("Profile data :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /* EXECUTE AUTO LOGIN */
    fun autoLoginUpdateUserDetail(deviceToken: String): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "auto login :")) {
                autoLoginUpdateUserDetailBackground(deviceToken, results)
            }
        } catch (e: Exception) {
            Log.e("auto login :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /**
     * The sendEmail, resendEmail and verifyOtp calls all take a VerifyAccountBody and differ only
     * in the helper they launch.
     */
    fun sendEmail(verifyAccountBody: VerifyAccountBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "emailVerification :")) {
                sendEmailInBackground(verifyAccountBody, results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("emailVerification :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    fun resendEmail(verifyAccountBody: VerifyAccountBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "resendOtp :")) {
                resendEmailInBackground(verifyAccountBody, results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("resendOtp :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    fun verifyOtp(verifyAccountBody: VerifyAccountBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "verify otp :")) {
                // Unlike sendEmail and resendEmail, the OTP helper is not handed the ViewModel.
                verifyOtpOnIo(verifyAccountBody, results)
            }
        } catch (e: Exception) {
            Log.e("verify otp :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /**
     * The userDetails passed in is forwarded to logoutUserInBackground along with the result
     * LiveData.
     */
    fun logoutUser(userDetails: UserDetails): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "logout user : ")) {
                // This helper takes results first and the user last, an argument order unlike the
                // other helpers.
                logoutUserInBackground(results, this@UserViewModel, userDetails)
            }
        } catch (e: Exception) {
            Log.e("logout user : ", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //language
    val language: LiveData<ApiResult<*>> get() {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "language : ")) {
                requestLanguages(results, langResource)
            }
        } catch (e: Exception) {
            Log.e("language : ", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /* GET USER  wallet amount*/
    fun getUserWalletAmount(): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "userWallet :")) {
                requestUserWalletAmount(results, langResource)
            }
        } catch (e: Exception) {
            Log.e("userWallet :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /*get country code*/
    val dialCode: LiveData<ApiResult<*>> get() {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch(failureHandler(results, "dialCode :")) {
                getDialCodeBackground(results)
            }
        } catch (e: Exception) {
            Log.e("dialCode :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }


    /*------------------------------------Data base work----------------------------  */
    val user get() = userDetailsDao.getUserData()

    //to  delete user record
    fun deleteUser() {
        // No LiveData is returned, so callers are not told when or whether the delete finished.
        // This catch only sees failures raised while launching, not ones inside the coroutine.
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    deleteUserData()
                }
            }
        } catch (e: Exception) {
            Log.e("logout user : ", e.message ?: "")
        }
    }

    //update wallet amt
    fun updateWalletAmt(walletAmount: String, amountAvailableWithdrawal: String): Int {
        // Mutable int holder so the block below can write into it. It starts at 0, and the
        // DAO's returned count is stored into it before this method returns.
        val results = Ref.IntRef()
        try {
            // runBlocking holds the calling thread until the helper returns and rethrows anything
            // thrown inside it, so, unlike the launch-based methods, the catch below does see
            // failures from the write. After a caught failure the method still returns element,
            // which is 0 unless the count was already stored.
            runBlocking {
                updateWalletAmtOnIo(results, walletAmount, amountAvailableWithdrawal)
            }
        } catch (e: Exception) {
            Log.e("updatingCredit :", e.message ?: "")
        }
        // For example, an update that changes one row returns 1. A caught exception and a write
        // that changes no rows both return 0.
        return results.element
    }

    //update verified account
    fun updateVerifiedAccount(isVerified: Boolean) {
        try {
            viewModelScope.launch {
                // The single user row is updated on the IO thread.
                withContext(Dispatchers.IO) {
                    updateVerifiedAccountInDao(isVerified)
                }
            }
        } catch (e: Exception) {
            Log.e("updatingVerifiedAc :", e.message ?: "")
        }
    }

    //update language and currency
    fun updateLanguageCurrency(
        walletMoney: String,
        currencyCode: String,
        currencyIcon: String,
        lang: String
    ): Int {
        // Same holder pattern as updateWalletAmt. It starts at 0, and updateLanguageCurrency's
        // result is written into it before this method returns.
        val results = Ref.IntRef()
        try {
            // Blocks the caller like updateWalletAmt. The helper gets the holder, this ViewModel
            // and all four values, and a caught failure again leaves 0 as the result.
            runBlocking {
                UpdateLanguageCurrencyIo(
                    results, this@UserViewModel, walletMoney, currencyCode, currencyIcon, lang
                )()
            }
        } catch (e: Exception) {
            Log.e("updatingLangCurrency :", e.message ?: "")
        }
        return results.element
    }

    //updating profile picture
    fun updateProfilePicture(profilePicture: String) {
        try {
            viewModelScope.launch {
                // Like the other row updates, this writes the single stored user row.
                withContext(Dispatchers.IO) {
                    // The caller gets no signal when the picture value has been written.
                    UpdateProfilePictureDb(this@UserViewModel, profilePicture)()
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }

    /**
     * Takes no arguments. Stores isReview = false on the stored user row.
     */
    fun updateReview() {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The helper is given only the ViewModel, since the value it writes is fixed.
                    UpdateReviewDb(this@UserViewModel)()
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }

    fun updateAccountType(accountType: String) {
        try {
            viewModelScope.launch {
                // Account type is written to the single stored user row.
                withContext(Dispatchers.IO) {
                    // Constructed and then invoked like the other row-update helpers. An exception
                    // inside the coroutine bypasses this try, which only guards the launch.
                    UpdateAccountTypeDb(this@UserViewModel, accountType)()
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }
}

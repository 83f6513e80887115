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
import kotlinx.coroutines.withContext

/**
 * Each request method returns its own new LiveData, primes it with InProgress and hands it to a
 * matching *Work function launched in viewModelScope. Those coroutines are cancelled when the
 * ViewModel is cleared.
 */
class UserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The database is opened with the application context, which lives as long as this ViewModel.
     * No Activity context is held.
     */
    private val spotizDatabase: SpotizDatabase =
        SpotizDatabase.getInstance(application.applicationContext)

    private val userDetailsDao: UserDetailsDao = spotizDatabase.userDetailsDao()

    /**
     * Resources are looked up only on first use and then cached for the life of this ViewModel.
     */
    private val langResource: Resources by lazy { application.resources }
    /**
     * Shared flag for logout or account deletion. Observers attached later still receive the last
     * posted value.
     */
    val logoutOrDeleteAcMutableLiveData = MutableLiveData<Boolean>()

    /**
     * Shared LiveData that screens can both post to and observe. Unlike the per-request results,
     * it keeps its last value.
     */
    val searchedData = MutableLiveData<String>()
    val filterLiveData = MutableLiveData<String>()
    val profileLiveData = MutableLiveData<UserDetails>()

    //login
    fun sendLoginUserDetail(userDetailsLoginBody: UserDetailsLoginBody): LiveData<ApiResult<*>> {
        // A fresh LiveData per call keeps one request's result from reaching observers of another
        // call.
        val results = MutableLiveData<ApiResult<*>>()
        // postValue can be called from any thread. Observers receive InProgress on the main thread
        // once it dispatches, not synchronously here.
        results.postValue(ApiResult.InProgress)
        // This catch only sees exceptions thrown while launching. Anything thrown inside the
        // launched block has to be reported to results by the work function itself.
        try {
            viewModelScope.launch {
                sendLoginUserDetailWork(userDetailsLoginBody, results, this@UserViewModel)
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
            viewModelScope.launch {
                getGoogleLoginTokenWork(tokenBody, results)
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
            viewModelScope.launch {
                sendRegisterUserDetailWork(userDetailsRegisterBody, results, this@UserViewModel)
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
            viewModelScope.launch {
                callSocialLoginWork(userDetailsRegisterBody, results, this@UserViewModel)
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
            viewModelScope.launch {
                updateUserDetailWork(userDetailsUpdateBody, results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("auto login :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //profile
    fun getProfileData(): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                getProfileDataWork(results, this@UserViewModel)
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
            viewModelScope.launch {
                autoLoginUpdateUserDetailWork(deviceToken, results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("auto login :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /**
     * The sendEmail, resendEmail and verifyOtp calls all take a VerifyAccountBody and differ only
     * in the work function they launch.
     */
    fun sendEmail(verifyAccountBody: VerifyAccountBody): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                sendEmailWork(verifyAccountBody, results, this@UserViewModel)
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
            viewModelScope.launch {
                resendEmailWork(verifyAccountBody, results, this@UserViewModel)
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
            viewModelScope.launch {
                verifyOtpWork(verifyAccountBody, results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("verify otp :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /**
     * The userDetails passed in is forwarded to logoutUserWork along with the result LiveData.
     */
    fun logoutUser(userDetails: UserDetails): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                logoutUserWork(results, this@UserViewModel, userDetails)
            }
        } catch (e: Exception) {
            Log.e("logout user : ", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    //language
    fun getLanguage(): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                getLanguageWork(results, this@UserViewModel)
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
            viewModelScope.launch {
                getUserWalletAmountWork(results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("userWallet :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }

    /*get country code*/
    fun getDialCode(): LiveData<ApiResult<*>> {
        val results = MutableLiveData<ApiResult<*>>()
        results.postValue(ApiResult.InProgress)
        try {
            viewModelScope.launch {
                getDialCodeWork(results, this@UserViewModel)
            }
        } catch (e: Exception) {
            Log.e("dialCode :", e.message ?: "")
            results.postValue(ApiResult.Failure(e))
        }
        return results
    }


    /*------------------------------------Data base work----------------------------  */
    fun getUser() = userDetailsDao.getUserData()

    //to  delete user record
    fun deleteUser() {
        try {
            viewModelScope.launch {
                // The DAO delete runs on Dispatchers.IO so the database write stays off the main
                // thread.
                withContext(Dispatchers.IO) {
                    userDetailsDao.deleteUser()
                }
            }
        } catch (e: Exception) {
            // Only errors raised while launching reach this log. The delete itself runs later
            // inside the coroutine.
            Log.e("logout user : ", e.message ?: "")
        }
    }

    //update wallet amt
    fun updateWalletAmt(walletAmount: String, amountAvailableWithdrawal: String): Int {
        // Mutable int holder so the launched lambda can write into it. It starts at 0, and the
        // DAO's returned count is stored into it when the launched block runs.
        val results = Ref.IntRef()
        try {
            viewModelScope.launch {
                results.element = userDetailsDao.insertCreditAmt(
                    walletAmount,
                    amountAvailableWithdrawal,
                    userDetailsDao.getUserData().value?.UserID ?: 0
                )
            }
        } catch (e: Exception) {
            Log.e("updatingCredit :", e.message ?: "")
        }
        return results.element
    }

    //update verified account
    fun updateVerifiedAccount(isVerified: Boolean) {
        try {
            viewModelScope.launch {
                // getUserData().value is read on the IO thread here. If that LiveData holds no
                // value yet, 0 is passed as the user id.
                withContext(Dispatchers.IO) {
                    userDetailsDao.updateVerifiedAccount(
                        isVerified,
                        userDetailsDao.getUserData().value?.UserID ?: 0
                    )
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
        // result is written into it inside the launched block.
        val results = Ref.IntRef()
        try {
            viewModelScope.launch {
                results.element = userDetailsDao.updateLanguageCurrency(
                    walletMoney,
                    currencyCode,
                    currencyIcon,
                    lang,
                    userDetailsDao.getUserData().value?.UserID ?: 0
                )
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
                // Same rule as the other row updates: with no current user value, the picture is
                // written for user id 0.
                withContext(Dispatchers.IO) {
                    userDetailsDao.updateProfilePicture(
                        profilePicture,
                        userDetailsDao.getUserData().value?.UserID ?: 0
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }

    /**
     * Takes no arguments. The stored value is fixed to "Yes".
     */
    fun updateReview() {
        try {
            viewModelScope.launch {
                // Marks the review field as the literal "Yes" for the current user id, or for id 0
                // when no user value is loaded.
                withContext(Dispatchers.IO) {
                    userDetailsDao.updateReview(
                        userDetailsDao.getUserData().value?.UserID ?: 0,
                        "Yes"
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }

    fun updateAccountType(accountType: String) {
        try {
            viewModelScope.launch {
                // Account type is written for the current user id, falling back to 0 when the user
                // LiveData is empty.
                withContext(Dispatchers.IO) {
                    userDetailsDao.updateAccountType(
                        accountType,
                        userDetailsDao.getUserData().value?.UserID ?: 0
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("updatingProfilePicture:", e.message ?: "")
        }
    }
}

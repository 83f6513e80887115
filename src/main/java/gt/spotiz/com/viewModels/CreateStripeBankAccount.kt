/*
 * Asks the view model's Stripe client for a bank account token on the IO dispatcher, then posts
 * the token id, or an empty string on any exception, to the LiveData.
 */
package gt.spotiz.com.viewModels

import androidx.lifecycle.MutableLiveData
import com.stripe.android.createBankAccountToken
import com.stripe.android.model.BankAccountTokenParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SpotViewModel.createStripeBankAccount(
    mutableLiveData: MutableLiveData<String>,
    bankAccountTokenParams: BankAccountTokenParams
) = withContext(Dispatchers.IO) {
    try {
        // Long running operation
        _stripe.createBankAccountToken(bankAccountTokenParams).run {
            // postValue is used because this block runs off the main thread.
            mutableLiveData.postValue(this.id)
        }
    } catch (e: Exception) {
        mutableLiveData.postValue("")
    }
}

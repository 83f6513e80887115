/*
 * Runs the wallet update on the IO dispatcher. The caller reads the DAO's result from returnCredit
 * once this call resumes.
 */
package gt.spotiz.com.viewModels

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.updateWalletAmtOnIo(returnCredit: Ref.IntRef, walletAmount: String, amountAvailableWithdrawal: String){
    withContext(Dispatchers.IO) {
        updateWalletAmtInDao(returnCredit, walletAmount, amountAvailableWithdrawal)
    }
}

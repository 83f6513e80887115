/*
 * Saves both wallet amounts locally and hands the DAO's integer result back through returnCredit.
 */
package gt.spotiz.com.viewModels

import kotlin.jvm.internal.Ref

fun UserViewModel.updateWalletAmtInDao(returnCredit: Ref.IntRef, walletAmount: String, amountAvailableWithdrawal: String){
    returnCredit.element = userDetailsDao.updateWalletAmt(walletAmount, amountAvailableWithdrawal)
}

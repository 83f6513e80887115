/*
 * Updates wallet money, currency code, currency icon and language through the view model's DAO,
 * and hands the DAO's integer result back through the shared IntRef, since invoke returns nothing.
 */
package gt.spotiz.com.viewModels

import kotlin.jvm.internal.Ref

internal class UpdateLanguageCurrencyDb(
    private val returnData: Ref.IntRef,
    private val viewModel: UserViewModel,
    private val walletMoney: String,
    private val currencyCode: String,
    private val currencyIcon: String,
    private val lang: String
) {
    suspend operator fun invoke() {
        viewModel.userDetailsDao.updateLanguageCurrency(walletMoney, currencyCode, currencyIcon, lang).run {
            returnData.element = this
        }
    }
}

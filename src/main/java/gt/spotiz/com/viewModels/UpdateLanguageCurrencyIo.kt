/*
 * Runs UpdateLanguageCurrencyDb on the IO dispatcher with the same arguments. The caller can read
 * the DAO result from returnData once invoke returns, because withContext suspends until the
 * update ends; reading it earlier gives whatever value it held before.
 */
package gt.spotiz.com.viewModels

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateLanguageCurrencyIo(
    private val returnData: Ref.IntRef,
    private val viewModel: UserViewModel,
    private val walletMoney: String,
    private val currencyCode: String,
    private val currencyIcon: String,
    private val lang: String
)
{
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            UpdateLanguageCurrencyDb(
                returnData,
                viewModel,
                walletMoney,
                currencyCode,
                currencyIcon,
                lang
            ).invoke()
        }
    }
}

/*
 * Passes the given account type to the view model's user DAO update.
 */
package gt.spotiz.com.viewModels

internal class UpdateAccountTypeDb(
    private val viewModel: UserViewModel,
    private val accountType: String
){
    suspend operator fun invoke() { viewModel.userDetailsDao.updateAccountType(accountType) }
}

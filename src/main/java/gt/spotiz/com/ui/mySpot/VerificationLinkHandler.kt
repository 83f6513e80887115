/*
 * Handles an account-creation response by recording the account type, then opening the
 * verification link for India or a bank-account dialog elsewhere.
 */
package gt.spotiz.com.ui.mySpot

import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.model.CreateAccountResponse

internal class VerificationLinkHandler(
    private val fragment: MySpotFragment,
    private val verificationLink: String
) : (CreateAccountResponse?) -> Unit {
    override fun invoke(resp: CreateAccountResponse?) {
        // A null response does nothing, so the stored account type is left unchanged.
        resp?.let {
            fragment._userViewModel.updateAccountType(it.accountType)
            // Uppercasing makes the match case-insensitive, so "in" also takes this branch.
            if (fragment.currentActivity.userData.country.uppercase() == "IN") {
                fragment.showDialogBasedOnLink(verificationLink, it.accountType)
            } else {
                // Its callback later shows the dialog for the returned document link.
                AddBankAccountDialogFragment(
                    it.accountType,
                    BankAccountDialogCallback(fragment)
                ).show(fragment.parentFragmentManager, "Adding BankAccount Stripe")
            }
        }
    }
}

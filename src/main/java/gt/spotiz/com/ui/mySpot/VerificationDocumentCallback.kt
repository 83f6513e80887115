/*
 * Shows the fragment's link dialog for a response's document URL; a null response or URL is
 * ignored.
 */
package gt.spotiz.com.ui.mySpot

import gt.spotiz.com.model.CreateAccountResponse

internal class VerificationDocumentCallback(private val fragment: MySpotFragment) :
    (CreateAccountResponse?) -> Unit {
    override fun invoke(resp: CreateAccountResponse?) {
        resp?.docUrl?.let(fragment::showDialogBasedOnLink)
    }
}

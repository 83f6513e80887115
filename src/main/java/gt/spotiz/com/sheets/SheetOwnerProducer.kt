/*
 * Casts the wrapped producer's result to ViewModelStoreOwner; any other result, including null,
 * throws.
 */
package gt.spotiz.com.sheets

import androidx.lifecycle.ViewModelStoreOwner

internal class SheetOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

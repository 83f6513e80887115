/*
 * Resolves the lazy owner and returns its ViewModelStore, so ViewModels live in that owner's
 * store.
 */
package gt.spotiz.com.sheets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SheetViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

/*
 * Returns the supplied producer's CreationExtras, falling back to the host activity's default
 * extras when the producer is null.
 */
package gt.spotiz.com.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class NavigationFragmentViewModelExtras5(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment):
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}

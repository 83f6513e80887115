/*
 * Produces creation extras for a view model shared with the fragment's host activity.
 */
package gt.spotiz.com.ui.mySpot

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider8(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to activity defaults; requireActivity throws when the
        // fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

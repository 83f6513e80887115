/*
 * Returns the same fragment instance it was constructed with on every call.
 */
package gt.spotiz.com.sheets

import androidx.fragment.app.Fragment

internal class SheetFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

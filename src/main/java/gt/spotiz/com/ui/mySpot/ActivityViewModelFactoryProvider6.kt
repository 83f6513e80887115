/*
 * Supplies the host activity's default view model factory, read on each call; throws if the
 * fragment is detached.
 */
package gt.spotiz.com.ui.mySpot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider6(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

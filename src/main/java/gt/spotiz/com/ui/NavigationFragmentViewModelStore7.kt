/*
 * Provides the host activity's ViewModelStore; requireActivity throws if the fragment is detached.
 */
package gt.spotiz.com.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class NavigationFragmentViewModelStore7(private val fragment: Fragment):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}

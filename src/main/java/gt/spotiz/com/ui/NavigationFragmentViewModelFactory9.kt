/*
 * Provides the host activity's default view model factory; the fragment must be attached when this
 * is invoked.
 */
package gt.spotiz.com.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NavigationFragmentViewModelFactory9(private val fragment: Fragment):
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

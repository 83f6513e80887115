/*
 * Returns the host activity's view model store, scoping view models to the activity rather than
 * this fragment.
 */
package gt.spotiz.com.ui.mySpot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

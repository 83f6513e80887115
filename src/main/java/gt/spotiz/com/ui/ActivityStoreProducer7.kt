/*
 * Returns the host activity's view-model store, so the fragment's view models are shared at
 * activity scope.
 */
package gt.spotiz.com.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer7(private val fragment: Fragment) : () -> ViewModelStore  {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

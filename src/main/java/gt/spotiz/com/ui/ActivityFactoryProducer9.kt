/*
 * Returns the host activity's default view-model factory for a fragment; requireActivity throws if
 * the fragment is not attached.
 */
package gt.spotiz.com.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer9(private val fragment: Fragment) : () ->
    ViewModelProvider.Factory  {
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}

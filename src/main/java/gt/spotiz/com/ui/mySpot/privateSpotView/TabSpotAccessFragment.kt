/*
 * Shows the spot access entries in a list. The entries come from getSpotAccessInfo with the
 * current language resources and are passed to the adapter once the view exists.
 */
package gt.spotiz.com.ui.mySpot.privateSpotView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import gt.spotiz.com.adapter.SpotAccessAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabSpotAccessBinding
import gt.spotiz.com.utils.extensions.getSpotAccessInfo

class TabSpotAccessFragment : BaseFragment() {
    /**
     * Inflated once per fragment instance, so a recreated view reuses the same root.
     */
    private val _binding: TabSpotAccessBinding by lazy {
        TabSpotAccessBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): LinearLayout {
        return _binding.root
    }

    private val _spotAccessAdapter: SpotAccessAdapter by lazy {
        SpotAccessAdapter(arrayListOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached with an empty list and then filled by addList.
        _binding.privateSpotRecycler.adapter = _spotAccessAdapter
        addList()
    }
    private fun addList() {
        val spotAccessInfo = getSpotAccessInfo(langResource)
        _spotAccessAdapter.updateList(spotAccessInfo)
    }
}

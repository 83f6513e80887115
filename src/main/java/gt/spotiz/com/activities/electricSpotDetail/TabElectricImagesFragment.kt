/*
 * Shows the image strings given to the fragment as a list, and opens a dialog for an entry when it
 * is tapped and not empty. The list is held from construction, the adapter receives it in
 * onViewCreated, and taps travel from the adapter's click callback to the dialog.
 */
package gt.spotiz.com.activities.electricSpotDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gt.spotiz.com.adapter.SpotImageAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabElectricImagesBinding
import gt.spotiz.com.dialog.SpotImageDialogFragment

/**
 * With the default empty list, the adapter gets no items and nothing is shown.
 */
class TabElectricImagesFragment(private val imageList: List<String> = emptyList()) : BaseFragment() {
    private val binding by lazy { TabElectricImagesBinding.inflate(layoutInflater) }
    private val spotImagesAdapter by lazy {
        // The adapter starts with an empty mutable list, and its items come only from addList in
        // onViewCreated. The callback uses only its third argument.
        SpotImageAdapter(mutableListOf(), clickListener = { _, _, spotImage ->
            //open the image dialog only when spotImage is not empty
            if (spotImage.isNotEmpty()) {
                SpotImageDialogFragment(spotImage).show(parentFragmentManager, "SpotImageDialog")
            }
        })
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rvSpotImages.adapter = spotImagesAdapter
            spotImagesAdapter.addList(imageList)
        }
    }
}

/*
 * Shows one image in a cancelable dialog, using the given value as the image source.
 */
package gt.spotiz.com.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogImageBinding
import gt.spotiz.com.utils.extensions.setImage

class SpotImageDialogFragment(private val image: Any = "") : BaseDialogFragment() {

    override val closesWhenRebuilt = true

    /**
     * Inflated on first access in onCreateView, so later reads in onViewCreated and setUpSpotImage
     * reuse the same views.
     */
    private val binding: DialogImageBinding by lazy {
        DialogImageBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSpotImage()
    }

    private fun setUpSpotImage() {
        // A Uri goes straight to setImageURI; any other value, including the default, is passed to
        // the setImage extension.
        if (image is Uri)
            binding.spotImage.setImageURI(image)
        else
            binding.spotImage.setImage(image)
    }
}

/*
 * Offers a cancelable choice between camera and gallery and reports the pick to the caller through
 * the onDataTransfer callback. A tap dismisses the dialog first, then passes 1 for camera or 2 for
 * gallery; closing without a tap calls nothing.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogImageSelectionBinding

/**
 * The default callback does nothing, so a dialog built without one just closes on a pick.
 */
class ImageSelectionDialogFragment(private val onDataTransfer: (Int) -> Unit = {}) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val binding: DialogImageSelectionBinding by lazy { DialogImageSelectionBinding.inflate(layoutInflater) }
    override fun initializeDialog(): Dialog {
        // Back or an outside tap closes the dialog without invoking onDataTransfer.
        isCancelable = true
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog).setView(binding.root)
        setupLanguage()
        clickListeners()
        return builder.create()
    }

    private fun clickListeners() {
        binding.linearCamera.setOnClickListener(this)
        binding.linearGallery.setOnClickListener(this)
    }

    private fun setupLanguage() {
        binding.apply {
            tvCamera.text = getLangResource().getString(R.string.btn_camera)
            tvGallery.text = getLangResource().getString(R.string.btn_gallery)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.linear_camera -> {
                // Dismissing before the callback runs means anything the callback opens appears
                // after this dialog is already closing.
                dismissAllowingStateLoss()
                onDataTransfer(1)
            }

            R.id.linear_gallery -> {
                dismissAllowingStateLoss()
                onDataTransfer(2)
            }
        }
    }
}

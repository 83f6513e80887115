/*
 * Confirms deleting an image in a non-cancelable Material dialog styled with customMaterialDialog,
 * with labels taken from getLangResource(). Yes reports true through onDataTransfer and closes; No
 * just closes.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogConformationBinding

class ConfirmDeleteDialogFragment(
    private val onDataTransfer: (value: Boolean) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogConformationBinding.inflate(layoutInflater) }
    // The builder is created lazily because requireContext() throws if the fragment is not yet
    // attached.
    private val _dialog by lazy {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.customMaterialDialog
        )
    }

    override fun initializeDialog(): Dialog {
        // Back press and outside taps are ignored, so Yes or No must be chosen.
        setCancelable(false)
        _dialog.setView(_binding.root)
        setupLanguage()
        clickListeners()
        return _dialog.create()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvHeading.text = getLangResource().getString(R.string.hint_delete_img)
            btnYes.text = getLangResource().getString(R.string.btn_yes)
            btnNo.text = getLangResource().getString(R.string.btn_no)
        }
    }

    private fun clickListeners() {
        _binding.apply {
            btnYes.setOnClickListener(this@ConfirmDeleteDialogFragment)
            btnNo.setOnClickListener(this@ConfirmDeleteDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_yes -> {
                // The callback runs before dismissal; the host receives only true, never false.
                onDataTransfer(true)
                dismissAllowingStateLoss()
            }
            R.id.btn_no -> dismissAllowingStateLoss()
        }
    }
}

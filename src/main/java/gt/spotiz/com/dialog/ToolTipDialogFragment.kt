/*
 * Shows a Material alert dialog whose only content is the tooltip text passed to the constructor.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogToolTipBinding

class ToolTipDialogFragment(private val toolTip: String = "") : BaseAppcompatDialogFragment() {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogToolTipBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        val mBuilder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        mBuilder.setView(_binding.root)
        // The text is set on the inflated view before create; with no argument it is an empty
        // string.
        _binding.tvToolTip.text = toolTip

        return mBuilder.create()
    }
}

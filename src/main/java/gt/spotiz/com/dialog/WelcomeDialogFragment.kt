/*
 * Builds a non-cancelable Material alert dialog around the welcome layout, filling its texts from
 * langResource and closing it only through the OK label. The welcome-message preference is written
 * as false while the dialog is being built, so it is recorded before the user taps OK.
 */
package gt.spotiz.com.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogWelcomeNewUserBinding
import gt.spotiz.com.utils.AppPreferences

class WelcomeDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    private val binding by lazy {
        DialogWelcomeNewUserBinding.inflate(layoutInflater)
    }

    @SuppressLint("InflateParams")
    override fun initializeDialog(): Dialog {
        // With isCancelable false, back presses and outside touches do not close the dialog, which
        // leaves the OK label as the only way out.
        isCancelable = false
        val builder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(binding.root)
        setContent()
        AppPreferences.setWelcomeMsg(false, requireContext())

        clickListeners()

        return builder.create()
    }

    private fun setContent() {
        binding.tvOk.text = langResource.getString(R.string.btn_ok)
        binding.tvWelcomeMsg.text = langResource.getString(R.string.welcome_msg)
    }

    private fun clickListeners() {
        binding.tvOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                dismissAllowingStateLoss()
            }
        }
    }
}

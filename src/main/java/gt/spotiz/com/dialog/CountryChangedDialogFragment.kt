/*
 * Shows a dialog that cannot be cancelled, telling the user the country has changed, and restarts
 * the app when OK is pressed. It reuses the force-update layout. initializeDialog fills the texts
 * from langResource and attaches the OK listener before returning the dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogForceUpdateBinding

class CountryChangedDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    private val _binding by lazy {
        DialogForceUpdateBinding.inflate(layoutInflater)
    }

    override fun initializeDialog(): Dialog {
        isCancelable = false
        val builder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.root)
        setupLanguage()
        clickListeners()

        return builder.create()
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.heading_country_changed)
        _binding.tvDesc.text = langResource.getString(R.string.desc_country_change)
        _binding.btnOk.text = langResource.getString(R.string.btn_ok)

    }

    private fun clickListeners() {
        _binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                //RESTART APPLICATION
                val mStartActivity =
                    currentActivity.packageManager.getLaunchIntentForPackage(
                        currentActivity.packageName
                    )

                // Builds an intent that starts the app's launch activity as the root of a fresh
                // task, clearing the current task.
                val restartIntent = Intent.makeRestartActivityTask(mStartActivity?.component)
                currentActivity.startActivity(restartIntent)
                // Ends the process right after the restart is requested, so the relaunched
                // activity starts in a new process with no in-memory state carried over.
                Runtime.getRuntime().exit(0)
            }

        }
    }
}

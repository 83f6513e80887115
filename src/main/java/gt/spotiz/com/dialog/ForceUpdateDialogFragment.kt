/*
 * Shows a dialog that cannot be cancelled, asking the user to update, with a single button that
 * opens the app's Play Store listing. Its texts come from langResource. The link is built from the
 * host activity's package name. Pressing the button never dismisses the dialog, so it is still
 * showing when the user comes back.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogForceUpdateBinding
import gt.spotiz.com.marketing.MoEngageData

class ForceUpdateDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    private val binding by lazy { DialogForceUpdateBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        // Cancelling is off and onClick never dismisses, so no user action can close this dialog.
        isCancelable = false
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        materialAlertDialogBuilder.setView(binding.root)
        setupLanguage()
        clickListeners()
        return materialAlertDialogBuilder.create()
    }

    private fun setupLanguage() {
        binding.tvHeading.text = langResource.getString(R.string.heading_force_update)
        binding.tvDesc.text = langResource.getString(R.string.desc_force_update)
        binding.btnOk.text = langResource.getString(R.string.btn_ok)

    }


    /*  It is used to implement click listeners.  */
    private fun clickListeners() {
        binding.btnOk.setOnClickListener(this)
    }


    /**
     * Only btn_ok is handled; clicks from any other view id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                try {
                    // If no installed app handles the ACTION_VIEW link, startActivity throws
                    // before MoEngageData.updateApp runs. Only the error is logged and the dialog
                    // stays open.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=${currentActivity.packageName}"
                            )
                        )
                    )
                    // Runs only after startActivity returns without throwing.
                    MoEngageData.updateApp(requireContext())
                } catch (e: ActivityNotFoundException) {
                    Log.e("playStoreNav:", e.message.toString())
                }
            }
        }

    }
}

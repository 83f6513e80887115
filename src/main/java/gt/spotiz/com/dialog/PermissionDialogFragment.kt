/*
 * Shows a non-cancelable dialog that explains the location permission and offers two ways on. OK
 * asks for the location permissions through currentActivity. Grant manually opens the system
 * settings page for this app. Both buttons close the dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogPermissionBinding
import gt.spotiz.com.utils.Constants

class PermissionDialogFragment : BaseAppcompatDialogFragment(),
    View.OnClickListener {

    // The rebuilt dashboard asks again in onPostCreate, so a rebuilt copy would stand twice.
    override val closesWhenRebuilt = true

    private val binding by lazy {
        DialogPermissionBinding.inflate(layoutInflater)
    }


    override fun initializeDialog(): Dialog {
        // With cancelling turned off, back presses and outside taps do nothing, so the dialog
        // closes only through one of its two buttons.
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        dialog.setView(binding.root)
        setToolTip()
        clickListeners()
        return dialog.create()
    }

    private fun setToolTip() {
        binding.tvHeading.text = langResource.getString(R.string.location_permission_desc)
        binding.btnOk.text = langResource.getString(R.string.btn_ok)
        binding.btnGrantManually.text = langResource.getString(R.string.btn_grant_manully)
    }

    private fun clickListeners() {
        binding.btnOk.setOnClickListener(this)
        binding.btnGrantManually.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_grant_manually -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI built from this app's package name makes the settings screen
                // open on this app's own details page.
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                dismissAllowingStateLoss()
                startActivity(intent)
            }

            R.id.btn_ok -> {
                // Activity.requestPermissions exists only from API 23; on older versions nothing
                // is requested here, and the dialog simply closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The result reaches currentActivity's onRequestPermissionsResult with this
                    // code, so the handler there must check this same code.
                    currentActivity.requestPermissions(
                        permissionsForLocation, Constants.LOCATION_PERMISSION_RESULT_CODE
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }
}

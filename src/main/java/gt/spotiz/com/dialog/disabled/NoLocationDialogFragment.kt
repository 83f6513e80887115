/*
 * Blocks the screen with a non-cancelable dialog until the app may use fine location and GPS is
 * switched on. The button is the only trigger: it asks for the permission through a launcher, and
 * the result decides the next step. When the permission is granted and GPS is on, the dialog
 * closes and hands off to UserLocation.checkGPS. When it is granted but GPS is off, nothing
 * happens and the dialog stays.
 */
package gt.spotiz.com.dialog.disabled

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogLocationPermissionDisabledBinding
import gt.spotiz.com.singletons.UserLocation

/**
 * The host activity supplies the package name, the location service and the argument for
 * UserLocation.checkGPS.
 */
class NoLocationDialogFragment : BaseDialogFragment() {

    // The rebuilt dashboard shows it again where still needed, so a rebuilt copy would stand twice.
    override val closesWhenRebuilt = true

    private val _binding by lazy {
        DialogLocationPermissionDisabledBinding.inflate(layoutInflater)
    }
    /**
     * RequestPermission takes a single permission, so only the first entry is launched.
     */
    private val permissionsForLocation = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        isCancelable = false
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        _binding.btnCheckGps.setOnClickListener {
            // If the permission is already held, the system answers granted without a prompt, so
            // the button also serves to recheck GPS.
            requestPermissionLauncher.launch(permissionsForLocation[0])
        }
    }

    // On grant, closes once GPS is on; on denial, opens the app's settings page
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The launcher is a property, so it registers when the fragment is constructed, which
            // the Activity Result API requires before the fragment starts.
            if (it) {
                if (isProviderEnabled()) {
                    dismissAllowingStateLoss()
                    // The cast fails with ClassCastException unless the host activity is a
                    // BaseActivity.
                    UserLocation.checkGPS(requireActivity() as BaseActivity)
                }
            } else {
                // After a permanent denial the system returns false without asking, so the app's
                // settings page is the only place left to grant it.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }

    private fun setContent() {
        _binding.tvHeading.text = langResource.getString(R.string.heading_permission_location)
        _binding.tvErrorPermissionDisabled.text =
            langResource.getString(R.string.error_location_permission_denied)
        _binding.btnCheckGps.text = langResource.getString(R.string.btn_turn_on_gps)
    }

    private fun isProviderEnabled(): Boolean {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts; network-based location alone leaves the dialog open.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}

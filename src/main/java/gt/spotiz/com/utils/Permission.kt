/*
 * Checks at the time of the call whether the app holds runtime permissions, through ContextCompat.
 */
package gt.spotiz.com.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object Permission {
    /**
     * True only for PERMISSION_GRANTED; a denied permission gives false.
     */
    fun hasPermissions(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Precise or approximate location both count as granted. */
    fun isLocationPermissionGranted(context: Context): Boolean =
        hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)
}

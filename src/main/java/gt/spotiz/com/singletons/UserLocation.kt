/*
 * Tracks the device location and reports each fix through a local broadcast, showing a no-location
 * dialog while both location providers are off. checkGPS must run first because it stores the
 * activity that isProviderEnabled, the dialog and the broadcasts use. It then checks the location
 * settings and starts updates on the main looper. Updates are removed only when the most recently
 * stored activity is destroyed.
 */
package gt.spotiz.com.singletons

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.dialog.disabled.NoLocationDialogFragment
import gt.spotiz.com.utils.Constants

object UserLocation {

    /**
     * Replaced on every checkGPS call, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private var noLocationDialog: NoLocationDialogFragment? = null

    /**
     * Balanced-power accuracy with a 1000 ms interval; the settings check and the updates share
     * this one request.
     */
    private val locationRequest by lazy {
        LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            1000
        ).build()
    }

    private val internalLocationCallBack = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location of each result is sent, under the extra key location.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                Intent("gt.spotiz.com.LIVE_LOCATION_UPDATE").putExtra(
                    "location",
                    locationResult.locations[0]
                )
            )
            destroyDialog()
        }

        // Unavailability alone opens no dialog; it opens only when neither the GPS nor the network
        // provider is enabled.
        override fun onLocationAvailability(locationData: LocationAvailability) {
            if (locationData.isLocationAvailable) {
                destroyDialog()
            } else if (!isProviderEnabled()) {
                displayDialog()
            }
        }
    }

    private fun destroyDialog() {
        // Allowing state loss avoids the IllegalStateException that dismissing after the activity
        // saved its state would raise.
        noLocationDialog?.dismissAllowingStateLoss()
        noLocationDialog = null
    }

    private fun displayDialog() {
        // An already added dialog is kept, so repeated reports do not stack copies.
        if (noLocationDialog?.isAdded != true)
            noLocationDialog = NoLocationDialogFragment().also { it.show(activity.supportFragmentManager, "No location") }
    }

    private fun fusedLocationProviderClient(context: Context) =
        LocationServices.getFusedLocationProviderClient(context)

    fun checkGPS(activity: BaseActivity) {
        this.activity = activity

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .apply {
                // This check runs at once, without waiting for the settings task.
                if (!isProviderEnabled())
                    displayDialog()

                // A resolvable failure starts the system prompt, whose result returns to the
                // activity with LOCATION_GPS_CODE; every failure is also logged below.
                addOnFailureListener { ex ->
                    if (ex is ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            val resolvable: ResolvableApiException = ex
                            // Shows the system prompt to turn location on. The result returns to
                            // the activity with request code LOCATION_GPS_CODE.
                            resolvable.startResolutionForResult(
                                activity,
                                Constants.LOCATION_GPS_CODE
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            Log.e("locationSettingsExp: ", ex.message ?: "")
                        }
                    }
                    Log.e("locationSettingsExp: ", ex.message ?: "")
                }
            }

        // Every activity that calls checkGPS registers the same shared callback.
        fusedLocationProviderClient(activity).requestLocationUpdates(
            locationRequest,
            internalLocationCallBack,
            Looper.getMainLooper()
        )

        // Updates stop when the activity that last requested them is destroyed.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && activity === UserLocation.activity) {
                // If another activity has called checkGPS since, the check above fails and updates
                // continue.
                fusedLocationProviderClient(activity.applicationContext)
                    .removeLocationUpdates(internalLocationCallBack)
            }
        })
    }

    /**
     * False only when both the GPS and the network provider are off.
     */
    fun isProviderEnabled(): Boolean {
        return (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
                || (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Builds, but does not start, a fullscreen Places autocomplete intent limited to
     * establishments that returns only the address and coordinates.
     */
    fun addressBasedSearch(ctx: Context): Intent {
        val fields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)
        return Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN, fields
        ).setTypeFilter(TypeFilter.ESTABLISHMENT).build(ctx)
    }
}

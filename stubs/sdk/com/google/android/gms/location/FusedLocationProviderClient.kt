// Stand-in for fused location (LocationServices, FusedLocationProviderClient, LocationCallback, LocationResult, LocationAvailability): hands on to Android's LocationManager (GPS and network providers; the passive one for PRIORITY_PASSIVE) for the last and updated locations.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext ?: context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

abstract class LocationCallback {
    /** New locations, oldest first; the base ignores them. */
    open fun onLocationResult(locationResult: LocationResult) {}

    /** Whether locations can currently be had; the base ignores it. */
    open fun onLocationAvailability(locationAvailability: LocationAvailability) {}
}

class LocationResult(val locations: List<Location>)

class LocationAvailability(val isLocationAvailable: Boolean)

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val manager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun providers(priority: Int = Priority.PRIORITY_HIGH_ACCURACY): List<String> {
        val wanted = if (priority == Priority.PRIORITY_PASSIVE) listOf(LocationManager.PASSIVE_PROVIDER)
        else listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        return wanted.filter { it in manager.allProviders }
    }

    private fun available() = providers().any { manager.isProviderEnabled(it) }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        removeLocationUpdates(callback)
        val loop = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = callback.onLocationResult(LocationResult(listOf(location)))
            override fun onProviderEnabled(provider: String) = callback.onLocationAvailability(LocationAvailability(available()))
            override fun onProviderDisabled(provider: String) = callback.onLocationAvailability(LocationAvailability(available()))
        }
        try {
            // Each provider is registered on its own, so GPS and network fixes both arrive, each
            // as a one-location result, where the fused provider merges its sources into one
            // stream. The minimum distance is always 0.
            providers(request.priority).forEach {
                manager.requestLocationUpdates(it, request.intervalMillis, 0f, listener, loop)
            }
        } catch (e: SecurityException) {
            manager.removeUpdates(listener)
            return Tasks.forException(e)
        }
        listeners[callback] = listener
        Handler(loop).post {
            if (listeners[callback] === listener) callback.onLocationAvailability(LocationAvailability(available()))
        }
        return Tasks.forResult<Void>(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult<Void>(null)
    }

    private companion object {
        val listeners = HashMap<LocationCallback, LocationListener>()
    }
}

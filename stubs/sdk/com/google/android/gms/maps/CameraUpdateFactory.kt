// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory: describes a camera move that GoogleMap carries out.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    internal val target: LatLng?,
    internal val zoom: Float?,
    internal val bounds: LatLngBounds? = null,
    internal val padding: Int = 0
)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)

    /** Fits the bounds in the map's view, keeping padding pixels free on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(null, null, bounds, padding)
}

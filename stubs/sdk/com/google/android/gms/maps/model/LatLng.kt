// Stand-in for Google Maps' LatLng, LatLngBounds (with Builder), CameraPosition and VisibleRegion: plain geographic values.
package com.google.android.gms.maps.model

/** Latitude is clamped to [-90, 90]; longitude is wrapped into [-180, 180). */
class LatLng(latitude: Double, longitude: Double) {
    @JvmField
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)

    @JvmField
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?) = other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()
}

/** A box from southwest to northeast; when southwest.longitude > northeast.longitude it crosses the 180th meridian. */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    init {
        require(northeast.latitude >= southwest.latitude) { "southern latitude exceeds northern latitude" }
    }

    val center: LatLng
        get() {
            val east = if (southwest.longitude <= northeast.longitude) northeast.longitude else northeast.longitude + 360.0
            return LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + east) / 2)
        }

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

// Stand-in for Google Maps' MarkerOptions, BitmapDescriptor and BitmapDescriptorFactory: a marker's settings and its icon bitmap.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    internal var pos: LatLng? = null
    internal var iconDescriptor: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { pos = latLng }

    fun icon(icon: BitmapDescriptor?) = apply { iconDescriptor = icon }
}

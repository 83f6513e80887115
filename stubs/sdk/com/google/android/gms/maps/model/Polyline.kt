// Stand-in for Google Maps' Polyline and PolylineOptions: a route's points, width and colour; remove() takes it off its map.
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    internal val pointList = ArrayList<LatLng>()
    internal var lineWidth = 10f
    internal var lineColor = Color.BLACK

    val points: List<LatLng> get() = pointList.toList()

    fun add(vararg points: LatLng) = apply { pointList.addAll(points) }

    fun addAll(points: Iterable<LatLng>) = apply { pointList.addAll(points) }

    fun width(width: Float) = apply { lineWidth = width }

    fun color(color: Int) = apply { lineColor = color }
}

class Polyline internal constructor(private val owner: MutableList<Polyline>, val id: String, options: PolylineOptions) {
    val points: List<LatLng> = options.pointList.toList()
    val width = options.lineWidth
    val color = options.lineColor

    fun remove() {
        owner.remove(this)
    }
}

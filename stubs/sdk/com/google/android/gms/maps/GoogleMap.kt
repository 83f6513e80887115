// Stand-in for Google Maps' GoogleMap and Projection: keeps markers, polylines, camera (Web Mercator, sized by its view), style and settings; tells the app's camera and marker listeners; draws nothing. performCameraGesture stands for the user's drags.
package com.google.android.gms.maps

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.*
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.*

class Projection internal constructor(val visibleRegion: VisibleRegion)

class GoogleMap internal constructor(private val view: View) {
    private val markerList = ArrayList<Marker>()
    private val polylineList = ArrayList<Polyline>()
    private var nextId = 0
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private val main = Handler(Looper.getMainLooper())

    val markers: List<Marker> get() = markerList.toList()
    val polylines: List<Polyline> get() = polylineList.toList()
    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL
    var mapStyle: MapStyleOptions? = null
        private set
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    var isMyLocationEnabled = false
        set(value) {
            val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { view.context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            if (value && !granted) throw SecurityException("my location needs a location permission")
            field = value
        }

    fun addMarker(options: MarkerOptions): Marker {
        val position = requireNotNull(options.pos) { "latlng cannot be null - a position is required." }
        return Marker(markerList, "m${nextId++}", position, options.iconDescriptor, true).also { markerList.add(it) }
    }

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(polylineList, "pl${nextId++}", options).also { polylineList.add(it) }

    fun clear() {
        markerList.clear()
        polylineList.clear()
    }

    /** False, keeping the old style, when the JSON does not parse. */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        // Only whether the JSON parses as an array is checked here, whereas Google Maps also
        // returns false for styles that name unknown feature or element types.
        if (style != null) try {
            JSONArray(style.json)
        } catch (e: JSONException) {
            return false
        }
        mapStyle = style
        return true
    }

    fun setMinZoomPreference(zoom: Float) {
        minZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        maxZoom = max(maxZoom, minZoom)
        cameraPosition = CameraPosition(cameraPosition.target, cameraPosition.zoom.coerceIn(minZoom, maxZoom))
    }

    fun setMaxZoomPreference(zoom: Float) {
        maxZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        minZoom = min(minZoom, maxZoom)
        cameraPosition = CameraPosition(cameraPosition.target, cameraPosition.zoom.coerceIn(minZoom, maxZoom))
    }

    /** Nothing is drawn, so no marker is tapped on the map itself: the listener is never called. */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) = Unit

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    fun moveCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)

    /** Arrives at once (nothing is drawn in between). */
    fun animateCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)

    /** The user's drag or pinch; refused while gestures are off. */
    fun performCameraGesture(update: CameraUpdate): Boolean {
        if (!uiSettings.isAllGesturesEnabled) return false
        move(update, OnCameraMoveStartedListener.REASON_GESTURE)
        return true
    }

    // Only the visible region is given, whereas Google Maps' Projection also converts between
    // screen points and LatLng.
    val projection: Projection
        get() {
            val (width, height) = viewSizeDp()
            val scale = 256.0 * 2.0.pow(cameraPosition.zoom.toDouble())
            val cx = worldX(cameraPosition.target.longitude)
            val cy = worldY(cameraPosition.target.latitude)
            val halfW = width / 2 / scale
            val halfH = height / 2 / scale
            val west = if (halfW >= 0.5) -180.0 else (cx - halfW) * 360.0 - 180.0
            val east = if (halfW >= 0.5) 179.999999 else (cx + halfW) * 360.0 - 180.0
            val bounds = LatLngBounds(LatLng(latitudeAt(cy + halfH), west), LatLng(latitudeAt(cy - halfH), east))
            return Projection(VisibleRegion(bounds))
        }

    private fun move(update: CameraUpdate, reason: Int) {
        var target = update.target ?: cameraPosition.target
        var zoom = update.zoom ?: cameraPosition.zoom
        update.bounds?.let { bounds ->
            val (width, height) = viewSizeDp()
            val padding = update.padding / view.resources.displayMetrics.density
            val dx = (worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude)).let { if (it < 0) it + 1 else it }
            val dy = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude)
            val fit = min(
                if (dx > 0) max(1.0, width - 2 * padding) / dx else Double.MAX_VALUE,
                if (dy > 0) max(1.0, height - 2 * padding) / dy else Double.MAX_VALUE
            )
            zoom = if (fit == Double.MAX_VALUE) maxZoom else log2(fit / 256.0).toFloat()
            target = LatLng(
                latitudeAt((worldY(bounds.southwest.latitude) + worldY(bounds.northeast.latitude)) / 2),
                bounds.center.longitude
            )
        }
        cameraPosition = CameraPosition(target, zoom.coerceIn(minZoom, maxZoom))
        main.post {
            cameraMoveStartedListener?.onCameraMoveStarted(reason)
            cameraIdleListener?.onCameraIdle()
        }
    }

    /** In dp; before layout, the screen's size. */
    private fun viewSizeDp(): Pair<Double, Double> {
        val metrics = view.resources.displayMetrics
        // Before layout this falls back to the screen's size, so a bounds update still fits. In
        // Google Maps, a bounds update on a map that has not been laid out throws
        // IllegalStateException.
        val w = if (view.width > 0) view.width else metrics.widthPixels
        val h = if (view.height > 0) view.height else metrics.heightPixels
        return Pair(w / metrics.density.toDouble(), h / metrics.density.toDouble())
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        private const val MIN_ZOOM = 2f
        private const val MAX_ZOOM = 21f
        private const val MAX_LATITUDE = 85.05112878

        private fun worldX(longitude: Double) = (longitude + 180.0) / 360.0

        private fun worldY(latitude: Double): Double {
            val s = sin(Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE)))
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }

        private fun latitudeAt(y: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y.coerceIn(0.0, 1.0)))))
    }
}

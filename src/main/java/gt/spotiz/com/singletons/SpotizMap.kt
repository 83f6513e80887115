package gt.spotiz.com.singletons

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R

object SpotizMap {
    fun defaultMarker(
        activity: Activity,
        googleMap: GoogleMap,
        lat: String,
        lng: String,
        zoomLevel: Float = 18.0f
    ) {
        // The icon is set after the marker exists; if addMarker returns null, the safe call skips
        // it.
        googleMap.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        lat.toDouble(),
                        lng.toDouble()
                    )
                )
        ).apply {
            this?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createCustomMarker(
                        activity,
                        "",
                        R.layout.custom_logo_location
                    )
                )
            )
        }
        // The camera moves to the same point, at zoom 18 when no zoomLevel is given.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat.toDouble(),
                    lng.toDouble()
                ),
                zoomLevel
            )
        )
    }

    fun addSpotMarker(
        activity: Activity,
        googleMap: GoogleMap,
        lat: String,
        lng: String,
        value: String = "",
        layoutName: Int,
        data: String,
    ): Marker {
        // The icon is built before the marker is added, and the data string becomes the tag so
        // whoever holds the returned Marker can read it back.
        return googleMap.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        lat.toDouble(),
                        lng.toDouble()
                    )
                ).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createCustomMarker(
                            activity,
                            value,
                            layoutName
                        )
                    )
                )
        ).apply {
            // If addMarker returned null, the !! below throws NullPointerException instead of
            // returning a marker.
            this?.tag = data
        }!!
    }

    /**
     * Any exception here is logged and answered with a 1 by 1 transparent bitmap, so callers
     * always get an icon. Examples are a layout without an R.id.tv_cost view, or a measured size
     * of zero that createBitmap rejects.
     */
    fun createCustomMarker(activity: Activity, name: String, layoutName: Int): Bitmap {
        return try {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(layoutName, null)
            view.findViewById<MaterialTextView>(R.id.tv_cost).apply {
                text = name
                setPadding(0, 8, 0, 0)
            }
            val displayMetrics = DisplayMetrics().also {
                activity.windowManager.defaultDisplay.getMetrics(it)
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.measure(displayMetrics.densityDpi, displayMetrics.densityDpi)
            view.layout(
                0, 0, 0, 0
            )
            view.buildLayer()
            // The bitmap takes the view's measured size, and draw paints the view into it through
            // the canvas.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            Log.e("Error generating spot: ", e.message.toString())
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }
}

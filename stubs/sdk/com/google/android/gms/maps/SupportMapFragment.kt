// Stand-in for Google Maps' SupportMapFragment and OnMapReadyCallback: a Fragment whose view is a plain View; once the view exists it hands a GoogleMap (which draws nothing) to every getMapAsync callback on the main thread.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        map = GoogleMap(view)
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { deliver(it) }
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map != null) deliver(callback) else waiting.add(callback)
    }

    private fun deliver(callback: OnMapReadyCallback) {
        val ready = map ?: return
        Handler(Looper.getMainLooper()).post {
            if (map === ready) callback.onMapReady(ready) else waiting.add(callback)
        }
    }
}

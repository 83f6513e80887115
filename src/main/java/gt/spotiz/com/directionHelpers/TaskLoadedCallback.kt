package gt.spotiz.com.directionHelpers

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Receives the route that DownloadTask has built, on the main thread.
 */
interface TaskLoadedCallback {
    fun onTaskDone(values: PolylineOptions)
}

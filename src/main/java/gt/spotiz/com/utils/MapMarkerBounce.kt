package gt.spotiz.com.utils

import android.os.Handler
import android.os.SystemClock
import android.view.animation.BounceInterpolator
import com.google.android.gms.maps.model.Marker
import gt.spotiz.com.activities.DashboardActivity
import kotlin.math.max

/**
 * Drops a marker onto the map with a bounce: its anchor starts above the point and falls back to
 * the bottom centre, frame by frame on the activity's main thread.
 */
class MapMarkerBounce(private val activity: DashboardActivity) {

    fun onMarkerClick(marker: Marker) {
        val handler = Handler(activity.mainLooper)
        val start = SystemClock.uptimeMillis()
        val interpolator = BounceInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                // t goes from 1 (highest) to 0 (resting on the point).
                val t = max(1 - interpolator.getInterpolation(elapsed.toFloat() / DURATION_MS), 0f)
                marker.setAnchor(0.5f, 1.0f + 2 * t)
                if (t > 0f) handler.postDelayed(this, FRAME_MS)
            }
        })
    }

    private companion object {
        const val DURATION_MS = 1500f
        const val FRAME_MS = 16L
    }
}

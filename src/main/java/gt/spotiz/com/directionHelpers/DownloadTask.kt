package gt.spotiz.com.directionHelpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import gt.spotiz.com.R
import gt.spotiz.com.retrofit.RetrofitClient
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Downloads a Directions API answer (the url from BaseFragment.getDirectionsUrl) on a background
 * thread, joins the encoded polylines of every step of the first route into one PolylineOptions
 * and hands it to the callback on the main thread. A failed download or a route-less answer is
 * logged and the callback is not called.
 */
class DownloadTask(private val taskCallback: TaskLoadedCallback, context: Context) {

    private val routeColor = ContextCompat.getColor(context, R.color.colorPrimary_Light)

    fun execute(url: String) {
        executor.execute {
            try {
                val options = parseRoute(download(url)) ?: return@execute
                mainHandler.post { taskCallback.onTaskDone(options) }
            } catch (e: Exception) {
                Log.e("DownloadTask", e.message ?: e.toString())
            }
        }
    }

    private fun download(url: String): String {
        val localUrl = RetrofitClient.localUrl(url)
        val request = Request.Builder().url(localUrl).apply {
            if (localUrl != url) header(RetrofitClient.ORIGINAL_HOST, url.toHttpUrl().host)
        }.build()
        client.newCall(request).execute().use { response ->
            return response.body?.string().orEmpty()
        }
    }

    private fun parseRoute(json: String): PolylineOptions? {
        val routes = JSONObject(json).optJSONArray("routes")
        if (routes == null || routes.length() == 0) return null
        val points = ArrayList<LatLng>()
        val legs = routes.getJSONObject(0).getJSONArray("legs")
        for (i in 0 until legs.length()) {
            val steps = legs.getJSONObject(i).getJSONArray("steps")
            for (j in 0 until steps.length()) {
                points.addAll(decodePolyline(steps.getJSONObject(j).getJSONObject("polyline").getString("points")))
            }
        }
        return PolylineOptions().addAll(points).width(12f).color(routeColor)
    }

    /**
     * Encoded polyline format: each coordinate is the difference from the previous one in 1e-5
     * degrees, zig-zag signed and written in 5-bit groups offset by 63.
     */
    private fun decodePolyline(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            val values = IntArray(2)
            for (k in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                values[k] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += values[0]
            lng += values[1]
            points.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return points
    }

    companion object {
        private val executor: Executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
        private val client by lazy { OkHttpClient() }
    }
}

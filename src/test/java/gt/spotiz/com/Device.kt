package gt.spotiz.com

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Runs the app the way a device does under Robolectric: against the stub server on this machine,
 * following the activities the app starts.
 */
object Device {
    /** One stub server for the whole run, and the app pointed at it. */
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("spotiz.server", "http://127.0.0.1:${it.port()}")
        }
    }

    /** Runs the main looper until [done] holds, while background work (network, Room) goes on. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private var providersStartedFor: Application? = null

    /**
     * Android creates the manifest's content providers (Firebase's init provider) when the app
     * starts; Robolectric leaves that to the host, so it is done before the first activity.
     */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersStartedFor === app) return
        providersStartedFor = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            .providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>)
                    .create(it)
            }
    }

    /** Launches the activity the way Android does: created, started, resumed and visible. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        server
        startProviders()
        val controller = if (intent == null) Robolectric.buildActivity(type)
        else Robolectric.buildActivity(type, intent)
        return controller.setup().get()
    }

    /** Follows the next activity that [from] starts, and launches it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        check(idleUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }) {
            "${from.javaClass.simpleName} started no activity"
        }
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return launch(type, intent)
    }

    /** The texts the screen shows: every visible TextView's text, in layout order. */
    fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}

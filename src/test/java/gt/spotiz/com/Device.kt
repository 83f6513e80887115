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
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.libraries.places.widget.AutocompleteActivity
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.endTour
import gt.spotiz.com.activities.logIn
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.utils.AppPreferences
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import java.time.Duration

/**
 * Runs the app the way a device does under Robolectric: against the stub server on this machine,
 * following the activities the app starts.
 */
object Device {
    private var started: StubServer? = null

    /** One stub server for the whole run, and the app pointed at it. */
    val server: StubServer
        get() = started ?: StubServer.start(0).also {
            started = it
            System.setProperty("spotiz.server", "http://127.0.0.1:${it.port()}")
        }

    /**
     * Each test starts from the server's seed data (FreshServer runs this before each test). Image
     * loads from hosts that don't resolve here leave their sockets for the garbage collector to
     * close, so it runs first: the whole run stays under the open-file limit.
     */
    fun startOver() {
        System.gc()
        started = started?.reset()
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

    /** No user stays signed in from another test (the database outlives a test). */
    fun signedOut() = SpotizDatabase.getInstance(RuntimeEnvironment.getApplication()).userDetailsDao().deleteAllData()

    /** The texts the screen shows: every visible TextView's text, in layout order. */
    fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    /** The texts shown under [root]: every visible TextView's text, in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }
}

/** Signed out, then a seed user logs in on the login screen and reaches the dashboard, the tour ended. */
fun dashboardOf(email: String): DashboardActivity {
    Device.signedOut()
    val tour = AppPreferences.isWalkthroughShow
    return logIn(Device.launch(LoginActivity::class.java), email).also { if (tour) endTour(it) }
}

/** Turns the phone: the activity is rebuilt as the system does, with what it shows. */
fun Activity.turnThePhone() {
    recreate()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
}

fun DashboardActivity.openDrawer() = findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)

/** Opens the drawer and taps [button]; waits for [destination]. */
fun DashboardActivity.fromDrawer(button: Int, destination: Int) {
    openDrawer()
    findViewById<View>(button).performClick()
    assertTrue(resources.getResourceEntryName(destination), settleUntil { navController.currentDestination?.id == destination })
}

private fun FragmentManager.all(): List<Fragment> =
    fragments.flatMap { listOf(it) + if (it.isAdded) it.childFragmentManager.all() else emptyList() }

/** The showing dialog or sheet of [type], from whichever fragment manager holds it. */
fun <T : DialogFragment> FragmentActivity.showing(type: Class<T>): T {
    var shown: T? = null
    assertTrue("${type.simpleName} shown", settleUntil {
        supportFragmentManager.all().filterIsInstance(type).lastOrNull { it.dialog?.isShowing == true }.also { shown = it } != null
    })
    return shown!!
}

/**
 * Runs [wait] with frames run only as the wait moves the clock on: otherwise each idle() runs whole
 * animations ahead, and a short message (a snackbar) can come and go within one call. The frame
 * asked for last runs as the pause ends, or later frames would wait for the clock behind it.
 */
fun <T> framesPaused(wait: () -> T): T {
    ShadowChoreographer.setPaused(true)
    try { return wait() } finally {
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }
}

/** On the Places search screen that [from] has just opened, the user types [query] and searches; the place found goes back to [from]. */
fun pickPlace(from: Activity, query: String) {
    var request: Intent? = null
    check(Device.idleUntil { shadowOf(from).nextStartedActivityForResult?.also { request = it.intent } != null }) { "no place search opened" }
    val search = Device.launch(AutocompleteActivity::class.java, request)
    search.queryField.setText(query)
    search.searchButton.performClick()
    check(Device.idleUntil { search.isFinishing }) { search.messageView.text }
    shadowOf(from).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
}

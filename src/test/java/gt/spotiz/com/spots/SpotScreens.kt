package gt.spotiz.com.spots

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.Marker
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.endTour
import gt.spotiz.com.activities.logIn
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.utils.AppPreferences
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A seed user whose device is at [lat],[lng] logs in on the login screen and reaches the home map, its first-run tour ended. */
fun dashboardAt(email: String, lat: String, lng: String): DashboardActivity {
    val app = RuntimeEnvironment.getApplication()
    SpotizDatabase.getInstance(app).userDetailsDao().deleteAllData()
    AppPreferences.setSpotizLocation(SpotizLatLng(lat, lng), app)
    val tour = AppPreferences.isWalkthroughShow()
    val dashboard = logIn(Device.launch(LoginActivity::class.java), email)
    check(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })
    if (tour) endTour(dashboard)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat.toDouble()
        longitude = lng.toDouble()
        time = System.currentTimeMillis()
    })
    check(settleUntil { dashboard.currentLat == lat.toDouble() })
    return dashboard
}

/** The fragment the dashboard's NavHost shows now. */
fun DashboardActivity.screen(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** The home map's marker of the spot with this id, once a search has placed it. */
fun HomeFragment.marker(spotId: Int): Marker {
    var found: Marker? = null
    check(settleUntil {
        found = runCatching { _map.markers.firstOrNull { it.tag.toString().startsWith("$spotId,") } }.getOrNull()
        found != null
    }) { "no marker of spot $spotId among ${runCatching { _map.markers.map { it.tag } }.getOrNull()}" }
    return found!!
}

/** The dialog of [type] shown from [fragment]'s managers, once it shows. */
fun <T : DialogFragment> DashboardActivity.dialog(type: Class<T>): T {
    var shown: T? = null
    fun all(f: androidx.fragment.app.FragmentManager): List<Fragment> = f.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    assertTrue("${type.simpleName} shown", settleUntil {
        shown = all(supportFragmentManager).filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }
        shown != null
    })
    return shown!!
}

/** The visible texts of a dialog's view. */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

package gt.spotiz.com

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.spots.marker
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The map and the device's location reach the app's own callbacks on the dashboard. */
@RunWith(RobolectricTestRunner::class)
class MapLocationPaymentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The database outlives a test (one per process), so no user stays signed in from another. */
    @Before
    fun signedOut() = Device.signedOut()

    /** Logs in through the login screen's view model and opens the dashboard, as the app does. */
    private fun dashboardOf(email: String): DashboardActivity {
        AppPreferences.setAppInstalledFirstTime(false)
        AppPreferences.setWalkthroughGuideShow(false)
        val login = Device.launch(LoginActivity::class.java)
        val result = ViewModelProvider(login)[UserViewModel::class.java]
            .sendLoginUserDetail(UserDetailsLoginBody(email, "secret123"))
        val token = { Device.server.user(email)!!.get("api_token").asString }
        check(Device.idleUntil { result.value is ApiResult.Success<*> && AppPreferences.userApiToken == token() }) { "login: ${result.value}" }
        return Device.launch(DashboardActivity::class.java)
    }

    private fun home(dashboard: DashboardActivity): HomeFragment {
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /** The tags of the spot markers on the home map, once a search has placed some. */
    private fun markerTags(home: HomeFragment): List<String> {
        check(Device.idleUntil { runCatching { home._map.markers.isNotEmpty() }.getOrDefault(false) }) { "no markers" }
        return home._map.markers.map { it.tag.toString() }
    }

    @Test
    fun mapPlacesMarkersOfTheSpotsNearTheStoredPosition() {
        AppPreferences.setSpotizLocation(SpotizLatLng("19.0760", "72.8777"), app)
        val dashboard = dashboardOf("asha@spotiz.example")
        val home = home(dashboard)
        val tags = markerTags(home)
        // Only the Mumbai spot is within the search's distance; its tag carries its hourly price.
        assertEquals(1, tags.size)
        assertTrue(tags[0], tags[0].startsWith("1,private,19.0596,72.8295,"))
        assertTrue(Device.idleUntil { dashboard.findViewById<View>(R.id.tv_loading).visibility == View.GONE })
    }

    @Test
    fun locationFixReachesTheDashboardAndTheMapSearchesAroundIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dashboard = dashboardOf("luca@spotiz.example")
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.3781
            longitude = 8.5401
            time = System.currentTimeMillis()
        })
        assertTrue(Device.idleUntil { dashboard.currentLat == 47.3781 && dashboard.currentLng == 8.5401 })
        assertEquals(SpotizLatLng("47.3781", "8.5401"), AppPreferences.getSpotizLocation(app))
        // The host's geocoder names Switzerland, so the Swiss public charger joins the app's own spot.
        listOf(2, 4101).forEach { home(dashboard).marker(it) }
    }
}

package gt.spotiz.com.spots

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.Manifest
import android.app.Activity
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.Marker
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.ArrivingTimeDialogFragment
import gt.spotiz.com.dialog.ImageSelectionDialogFragment
import gt.spotiz.com.dialog.SelectVehicleDialogFragment
import gt.spotiz.com.dialog.SubscriptionTypeDialog
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.Device.texts
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.payments.view
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.getEpochTimeToString
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A seed user whose device is at [lat],[lng] logs in on the login screen and reaches the home map, its first-run tour ended. */
fun dashboardAt(email: String, lat: String, lng: String): DashboardActivity {
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.setSpotizLocation(SpotizLatLng(lat, lng), app)
    val dashboard = dashboardOf(email)
    check(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })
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

/** The driver's stored search starts an hour from now and lasts an hour (so it stays bookable while the test runs). */
fun searchAnHourAhead() {
    val app = RuntimeEnvironment.getApplication()
    val hour = System.currentTimeMillis() / 1000 + 3600
    AppPreferences.addNearByLocationData(AppPreferences.getNearByLocationData(app).apply {
        arrivingDateTime = getEpochTimeToString(hour, "yyyy/MM/dd HH:mm")
        exitDateTime = getEpochTimeToString(hour + 3600, "yyyy/MM/dd HH:mm")
    }, app)
}

/** The home map's marker of the spot with this id, once a search has placed it. */
fun HomeFragment.marker(spotId: Any): Marker = marker { it.startsWith("$spotId,") }

/** The home map's marker whose tag ("id,type,lat,lng,...") [matches], once a search has placed it. */
fun HomeFragment.marker(matches: (String) -> Boolean): Marker {
    var found: Marker? = null
    check(settleUntil {
        found = runCatching { _map.markers.firstOrNull { matches(it.tag.toString()) } }.getOrNull()
        found != null
    }) { "no such marker among ${runCatching { _map.markers.map { it.tag } }.getOrNull()}" }
    return found!!
}

/**
 * From a search an hour ahead, [email] at [lat],[lng] chooses the [period] plan in the app bar, sees
 * spot [spotId] and its detail at the plan's [price], picks an arrival [laterDays] later there unless 0,
 * and books it with their car: the Subscription screen.
 */
fun subscriptionScreen(email: String, lat: String, lng: String, period: Int, spotId: Int, title: String, price: String, laterDays: Int = 0): DashboardActivity {
    searchAnHourAhead()
    val dashboard = dashboardAt(email, lat, lng)
    dashboard.findViewById<View>(R.id.cv_subs).performClick()
    dashboard.showing(SubscriptionTypeDialog::class.java).requireDialog().findViewById<View>(period).performClick()
    val home = dashboard.screen() as HomeFragment
    check(settleUntil { home.marker(spotId).tag.toString().endsWith("," + price.substringAfter(' ')) })
    home.onMarkerClick(home.marker(spotId))
    val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
    check(settleUntil { title in texts(detail) && price in texts(detail) && detail.findViewById<View>(R.id.btn_summary).isEnabled })
    if (laterDays > 0) {
        detail.findViewById<View>(R.id.tv_arriving_time).performClick()
        val arriving = dashboard.showing(ArrivingTimeDialogFragment::class.java)
        arriving.view<NumberPicker>(R.id.num_date).value += laterDays
        arriving.view<View>(R.id.btn_next).performClick()
        // The detail is asked for again from the new arrival; Book now passes what that answer leaves.
        settle()
    }
    detail.findViewById<View>(R.id.btn_summary).performClick()
    check(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_private_spot_summary })
    dashboard.pickVehicle(dashboard.findViewById(R.id.tv_select_vehicle))
    dashboard.findViewById<View>(R.id.btn_book_now).performClick()
    check(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_subscription })
    check(settleUntil { texts(dashboard.screen().requireView()).any { it.endsWith(price) } })
    return dashboard
}

/** The device holds Google Maps and Waze, each opening its navigation links. */
fun installNavigationApps() {
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    mapOf("com.google.android.apps.maps" to "google.navigation", "com.waze" to "waze").forEach { (name, scheme) ->
        val activity = ComponentName(name, "$name.Navigate")
        packages.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })
        packages.setApplicationIcon(name, ColorDrawable())
        packages.addActivityIfNotPresent(activity)
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }
}

/** The driver opens the vehicle choice with [button] and picks their first vehicle. */
fun DashboardActivity.pickVehicle(button: View) {
    button.performClick()
    tapRow(showing(SelectVehicleDialogFragment::class.java).requireView(), R.id.vehicle_recycler, 0, R.id.cv_vehicle)
}

/** The owner adds a photo with [button]: Gallery is picked, and the gallery hands back an image. */
fun DashboardActivity.addPhoto(button: View) {
    shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    button.performClick()
    showing(ImageSelectionDialogFragment::class.java).requireDialog().findViewById<View>(R.id.linear_gallery).performClick()
    var pick: Intent? = null
    check(settleUntil { shadowOf(this).nextStartedActivityForResult?.intent.also { pick = it } != null })
    val photo = File.createTempFile("spot", ".jpg").apply { writeText("a photo of the spot") }
    shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
}

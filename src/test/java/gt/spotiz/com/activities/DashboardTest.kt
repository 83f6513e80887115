/*
 * Drives the dashboard through whole user journeys against the stub server: first start and
 * restart, the walkthrough tour, the drawer, a verified first login, a forced logout, currency and
 * language, lost network and location, and a forced update. Journeys begin with Device.launch or
 * the shared dashboardOf helper, and Device.next follows each activity the app starts. Dialogs are
 * reached through showing, which waits until a fragment of the asked type has its dialog up.
 * Permissions, preferences and the Room database persist across tests, so the forced release and
 * its stored app info are put back after that test.
 */
package gt.spotiz.com.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.openDrawer
import gt.spotiz.com.showing
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.CurrencyLanguageDialogFragment
import gt.spotiz.com.dialog.ForcefullyLogoutDialogFragment
import gt.spotiz.com.dialog.VerifyEmailDialogFragment
import gt.spotiz.com.dialog.WelcomeDialogFragment
import gt.spotiz.com.dialog.disabled.InternetConnectionDialogFragment
import gt.spotiz.com.dialog.disabled.NoLocationDialogFragment
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.profile.mailedCode
import gt.spotiz.com.profile.newAccount
import gt.spotiz.com.profile.settings
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import gt.spotiz.com.dialog.ForceUpdateDialogFragment
import gt.spotiz.com.dialog.LogoutDialogFragment
import gt.spotiz.com.dialog.PermissionDialogFragment
import gt.spotiz.com.dialog.WalkthroughDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.room.SpotizDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.Shadows.shadowOf

/**
 * FreshServer resets the stub server and the snackbar queue before each test, but not the
 * preferences or the database.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /** The first start: onboarding is skipped, and the seed user logs in on the login screen. */
    private fun firstStart(email: String): DashboardActivity {
        // On a first start the splash leads to onboarding, as StartTest checks, and tv_btn_view is
        // its skip button.
        val onBoarding = Device.next(Device.launch(SpotizLunchActivity::class.java))
        onBoarding.findViewById<View>(R.id.tv_btn_view).performClick()
        // The cast fails if skipping leads anywhere but the login screen.
        return logIn(Device.next(onBoarding) as LoginActivity, email)
    }

    @Test
    fun storedLoginStartsOnTheHomeMapAndTheTourShowsOnce() {
        val dashboard = firstStart("asha@spotiz.example")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })

        // requireDialog throws if the fragment has no dialog, so the tips are read from the dialog
        // that showing found.
        val dialog = dashboard.showing(WalkthroughDialogFragment::class.java).requireDialog()
        fun tip() = dialog.findViewById<TextView>(R.id.tv_text).text.toString()
        fun tap(id: Int) = dialog.findViewById<View>(id).performClick()
        // The five tips in their expected order; the indices below refer to this list.
        val tips = listOf(R.string.walkthrough_search, R.string.walkthrough_filter, R.string.walkthrough_vehicle,
            R.string.walkthrough_times, R.string.walkthrough_subscription).map { dashboard.getString(it) }
        assertEquals(tips[0], tip())
        // Four taps on next from tip 0 reach tip 4, the last, which is the only place lets_go is
        // expected to show.
        repeat(4) { tap(R.id.btn_next) }
        assertEquals(tips[4], tip())
        assertTrue(dialog.findViewById<View>(R.id.btn_lets_go).isShown)
        // Back then next goes 4 to 3 and back to 4, checking that both directions keep the order
        // before the tour ends.
        tap(R.id.btn_back)
        assertEquals(tips[3], tip())
        tap(R.id.btn_next)
        tap(R.id.btn_lets_go)
        assertTrue(settleUntil { !dialog.isShowing })

        // The app is started again: the stored login leads straight to the home map, without the tour.
        val again = Device.next(Device.launch(SpotizLunchActivity::class.java)) as DashboardActivity
        assertTrue(settleUntil { again.navController.currentDestination?.id == R.id.nav_home })
        again.openDrawer()
        // The drawer shows the seed user's name once the stored user has loaded, so the wait is a
        // settleUntil.
        assertTrue(settleUntil { "Asha Rao" in Device.texts(again) })
        // No fragment tagged "Walkthrough" is added on the second start, so the tour showed only
        // once.
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("Walkthrough"))
    }

    @Test
    fun eachDrawerButtonOpensItsDestination() {
        val dashboard = firstStart("claire@spotiz.example")
        // The tour is ended first, as dashboardOf does when the tour would show.
        endTour(dashboard)
        // mapOf keeps insertion order, so the destinations are visited in the order listed here.
        val screens = mapOf(
            R.id.btn_menu_my_profile to R.id.nav_my_profile, R.id.btn_menu_my_spots to R.id.nav_my_spots,
            R.id.btn_menu_my_bookings to R.id.nav_my_bookings, R.id.btn_menu_transactions to R.id.nav_transactions,
            R.id.btn_menu_notifications to R.id.nav_notifications, R.id.btn_menu_community to R.id.nav_spotizCommunityFragment,
            R.id.btn_menu_need_helps to R.id.nav_need_helps, R.id.btn_withdraw_money to R.id.nav_withdraw_money
        )
        for ((button, destination) in screens) {
            // fromDrawer opens the drawer, taps the button and fails with the destination's
            // resource name if navigation never arrives.
            dashboard.fromDrawer(button, destination)
            settle()
        }
        val dialogs = mapOf(
            R.id.btn_menu_language to CurrencyLanguageDialogFragment::class.java,
            R.id.btn_menu_confidentiality to WebViewDialogFragment::class.java,
            R.id.btn_menu_logout to LogoutDialogFragment::class.java
        )
        // Each dialog is dismissed before the drawer opens again, so only one dialog of these
        // types shows at a time.
        for ((button, type) in dialogs) {
            dashboard.openDrawer()
            dashboard.opens(button, type).dismiss()
        }
        dashboard.findViewById<View>(R.id.btn_menu_share).performClick()
        // nextStartedActivity removes the intent it returns; the chooser carries the real share
        // intent in EXTRA_INTENT.
        val share = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=gt.spotiz.com", sent.getStringExtra(Intent.EXTRA_TEXT))
        // The phone turned with the language dialog open: the app goes on.
        dashboard.fromDrawer(R.id.btn_menu_my_bookings, R.id.nav_my_bookings)
        dashboard.openDrawer()
        dashboard.opens(R.id.btn_menu_language, CurrencyLanguageDialogFragment::class.java)
        // Nothing is asserted afterwards: the test fails only if rebuilding the activity with the
        // language dialog open throws.
        dashboard.turnThePhone()
    }

    /** The app started again, as a device that holds the login does; what the earlier run started is forgotten first. */
    private fun restarted(): DashboardActivity {
        // The install is marked as not the first, as StartApp does before launching the splash
        // with a stored login.
        AppPreferences.setAppInstalledFirstTime(false)
        // Started intents queue on the application, so without clearing them Device.next could
        // follow an intent left from earlier in the test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return Device.next(Device.launch(SpotizLunchActivity::class.java)) as DashboardActivity
    }

    @Test
    fun firstVerifiedLoginIsWelcomedOnce() {
        // An unverified account, so logging in must go through the emailed code.
        val email = newAccount("mia.welcome@spotiz.example", verified = false)
        val login = Device.launch(LoginActivity::class.java)
        val sheet = login.opens(R.id.tv_have_an_account, LoginSheet::class.java).requireView()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        sheet.findViewById<EditText>(R.id.et_email_phone).setText(email)
        sheet.findViewById<EditText>(R.id.et_login_password).setText("secret123")
        sheet.findViewById<View>(R.id.btn_login).performClick()
        // The unverified login stops on the login screen with the verify dialog instead of
        // starting the dashboard.
        val verify = login.showing(VerifyEmailDialogFragment::class.java).requireDialog()
        val code = mailedCode(email)
        // Digit i of the mailed code goes into box i; a code of 4821 puts 4 in et_code_1 and 1 in
        // et_code_4.
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4).forEachIndexed { i, box ->
            verify.findViewById<EditText>(box).setText(code[i].toString())
        }
        verify.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming the code is what starts the dashboard.
        val dashboard = Device.next(login) as DashboardActivity
        val welcome = dashboard.showing(WelcomeDialogFragment::class.java).requireDialog()
        // The welcome text is read from the dialog's own window, since Device.texts on the
        // activity would miss it.
        assertTrue(dashboard.getString(R.string.welcome_msg) in Device.texts(welcome.window!!.decorView))
        welcome.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(settleUntil { !welcome.isShowing })

        val again = restarted()
        assertTrue(settleUntil { again.navController.currentDestination?.id == R.id.nav_home })
        // settle comes before the check, so a welcome added after the home destination is reached
        // would still be caught.
        settle()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("Welcome"))
    }

    @Test
    fun loginOnAnotherDeviceSendsThisOneBackToLogin() {
        val dashboard = dashboardOf("claire@spotiz.example")
        // A second login of the same user goes straight through the API, as another device would,
        // before this dashboard makes its next request.
        runBlocking { RetrofitClient().spotizInstance.loginUser(UserDetailsLoginBody("claire@spotiz.example", "secret123")) }
        dashboard.openDrawer()
        // Opening notifications makes a request, and its answer brings up the forced logout
        // dialog.
        dashboard.findViewById<View>(R.id.btn_menu_notifications).performClick()
        val dialog = dashboard.showing(ForcefullyLogoutDialogFragment::class.java).requireDialog()
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // After OK, the login screen is started and the stored token is cleared.
        assertEquals("", AppPreferences.userApiToken)
    }

    @Test
    fun currencyAndLanguageFromTheGlobalSettingsAreChosenAndKept() {
        // A new account, so the chosen currency and language are checked on a user no other step
        // reads.
        val email = newAccount("mia.currency@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.openDrawer()
        val dialog = dashboard.opens(R.id.btn_menu_language, CurrencyLanguageDialogFragment::class.java).requireDialog()
        val currencies = dialog.findViewById<Spinner>(R.id.currency_spinner)
        val languages = dialog.findViewById<Spinner>(R.id.language_spinner)
        // The global settings loaded at the start fill both lists.
        val codes = settings("currency").map { it["crn_code"] }
        assertTrue(settleUntil { currencies.count == codes.size && languages.count == settings("language").size })
        assertEquals(codes, (0 until currencies.count).map { currencies.getItemAtPosition(it).toString().substringBefore(" ") })
        assertEquals("CHF", currencies.selectedItem.toString().substringBefore(" "))
        currencies.setSelection(codes.indexOf("EUR"))
        // first throws if no language item reads Deutsch, failing the test there.
        languages.setSelection((0 until languages.count).first { languages.getItemAtPosition(it) == "Deutsch" })
        dialog.findViewById<View>(R.id.btn_update).performClick()
        // The update is checked on the server's own record of the user, not on the dialog.
        assertTrue(settleUntil { Device.server.user(email)!!.get("crn_code").asString == "EUR" })
        assertEquals("de", Device.server.user(email)!!.get("language").asString)
        // Choosing a language restarts the app from the splash.
        assertTrue("the app restarts in the new language", settleUntil { shadowOf(dashboard).nextStartedActivity?.component?.className == SpotizLunchActivity::class.java.name })
    }

    @Test
    fun lostConnectionShowsItsDialogUntilTheNetworkIsBack() {
        val dashboard = dashboardOf("claire@spotiz.example")
        val manager = shadowOf(dashboard.getSystemService(ConnectivityManager::class.java))
        // The network stands in for the default one; marking it inactive and calling onLost on
        // every registered callback is how the loss reaches the app.
        val network = ShadowNetwork.newInstance(1)
        manager.setDefaultNetworkActive(false)
        manager.networkCallbacks.forEach { it.onLost(network) }
        val dialog = dashboard.showing(InternetConnectionDialogFragment::class.java)
        assertTrue(dashboard.getString(R.string.tv_no_internet_connection) in Device.texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.btn_try_again).performClick()
        settle()
        // Try again while still offline must leave the dialog up.
        assertTrue("still offline", dialog.dialog!!.isShowing)
        manager.setDefaultNetworkActive(true)
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        // Once onAvailable reaches the callbacks, the dialog fragment is removed rather than just
        // hidden.
        assertTrue(settleUntil { !dialog.isAdded })
    }

    @Test
    fun refusedLocationShowsItsDialogWhichLeadsToTheAppSettings() {
        dashboardOf("claire@spotiz.example")
        // The permission is denied before the restart, so the new dashboard asks for it again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dashboard = restarted()
        fun refuse(after: Any?) {
            // Waits for a permission request other than after (compared by identity), so a second
            // call cannot answer the same request twice; with null any request counts.
            assertTrue(settleUntil { shadowOf(dashboard).lastRequestedPermission.let { it != null && it !== after } })
            val asked = shadowOf(dashboard).lastRequestedPermission
            // The denial is sent straight to the activity, as the system would after the user
            // refuses.
            dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        refuse(null)
        val dialog = dashboard.showing(NoLocationDialogFragment::class.java)
        assertTrue(dashboard.getString(R.string.error_location_permission_denied) in Device.texts(dialog.requireView()))
        // The first request is kept, so the second refusal waits for the request made by the
        // dialog's button.
        val first = shadowOf(dashboard).lastRequestedPermission
        dialog.requireView().findViewById<View>(R.id.btn_check_gps).performClick()
        refuse(first)
        // Refused twice, the app opens its own page in the system settings.
        assertTrue(settleUntil { shadowOf(dashboard).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // Turning the phone with it open keeps the app running.
        dashboard.turnThePhone()

        // Allowed there, but with location off the app, started again, asks to turn it on until it is.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = shadowOf(dashboard.getSystemService(LocationManager::class.java))
        // Permission granted but location turned off: the restarted dashboard must ask for
        // location instead.
        location.setLocationEnabled(false)
        val off = restarted().showing(NoLocationDialogFragment::class.java)
        location.setLocationEnabled(true)
        // With location back on, the same button now closes the dialog.
        off.requireView().findViewById<View>(R.id.btn_check_gps).performClick()
        assertTrue(settleUntil { !off.isAdded })

        // Refused again where the app may say why: it says so, and keeps running as the phone turns.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // When the system says a rationale should be shown, the app explains why it needs the
        // permission in PermissionDialogFragment.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        restarted().apply { showing(PermissionDialogFragment::class.java) }.turnThePhone()
    }

    @Test
    fun aForcedReleaseKeepsAskingForTheUpdateAndOpensTheStore() {
        // A fresh install: no release seen before (the database outlives a test).
        val forget = { runBlocking { SpotizDatabase.getInstance(RuntimeEnvironment.getApplication()).appInfoDao().deleteAppInfo() } }
        // Deleting the stored app info makes the install look fresh, with no release seen before.
        forget()
        // Release 2 is marked forced before the dashboard starts, so the first check finds it.
        Device.server.release("android", 2, true)
        try {
            val dashboard = dashboardOf("luca@spotiz.example")
            val prompt = dashboard.showing(ForceUpdateDialogFragment::class.java).requireDialog()
            prompt.findViewById<View>(R.id.btn_ok).performClick()
            assertEquals("https://play.google.com/store/apps/details?id=gt.spotiz.com", shadowOf(dashboard).nextStartedActivity.dataString)
            // OK opens the store page but leaves the prompt showing, so the update cannot be
            // skipped.
            assertTrue("it cannot be dismissed", prompt.isShowing)
        } finally {
            // The release and the stored app info are put back even when an assertion fails, so
            // later tests start without them.
            Device.server.release("android", 1, false)
            forget()
        }
    }
}

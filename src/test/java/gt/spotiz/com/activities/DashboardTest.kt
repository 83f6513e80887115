package gt.spotiz.com.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.openDrawer
import gt.spotiz.com.showing
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.CurrencyLanguageDialogFragment
import gt.spotiz.com.dialog.ForceUpdateDialogFragment
import gt.spotiz.com.dialog.LogoutDialogFragment
import gt.spotiz.com.dialog.WalkthroughDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.room.SpotizDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /** The first start: onboarding is skipped, and the seed user logs in on the login screen. */
    private fun firstStart(email: String): DashboardActivity {
        val onBoarding = Device.next(Device.launch(SpotizLunchActivity::class.java))
        onBoarding.findViewById<View>(R.id.tv_btn_view).performClick()
        return logIn(Device.next(onBoarding) as LoginActivity, email)
    }

    @Test
    fun storedLoginStartsOnTheHomeMapAndTheTourShowsOnce() {
        val dashboard = firstStart("asha@spotiz.example")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })

        val dialog = dashboard.showing(WalkthroughDialogFragment::class.java).requireDialog()
        fun tip() = dialog.findViewById<TextView>(R.id.tv_text).text.toString()
        fun tap(id: Int) = dialog.findViewById<View>(id).performClick()
        val tips = listOf(R.string.walkthrough_search, R.string.walkthrough_filter, R.string.walkthrough_vehicle,
            R.string.walkthrough_times, R.string.walkthrough_subscription).map { dashboard.getString(it) }
        assertEquals(tips[0], tip())
        repeat(4) { tap(R.id.btn_next) }
        assertEquals(tips[4], tip())
        assertTrue(dialog.findViewById<View>(R.id.btn_lets_go).isShown)
        tap(R.id.btn_back)
        assertEquals(tips[3], tip())
        tap(R.id.btn_next)
        tap(R.id.btn_lets_go)
        assertTrue(settleUntil { !dialog.isShowing })

        // The app is started again: the stored login leads straight to the home map, without the tour.
        val again = Device.next(Device.launch(SpotizLunchActivity::class.java)) as DashboardActivity
        assertTrue(settleUntil { again.navController.currentDestination?.id == R.id.nav_home })
        again.openDrawer()
        assertTrue(settleUntil { "Asha Rao" in Device.texts(again) })
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("Walkthrough"))
    }

    @Test
    fun eachDrawerButtonOpensItsDestination() {
        val dashboard = firstStart("claire@spotiz.example")
        endTour(dashboard)
        val screens = mapOf(
            R.id.btn_menu_my_profile to R.id.nav_my_profile, R.id.btn_menu_my_spots to R.id.nav_my_spots,
            R.id.btn_menu_my_bookings to R.id.nav_my_bookings, R.id.btn_menu_transactions to R.id.nav_transactions,
            R.id.btn_menu_notifications to R.id.nav_notifications, R.id.btn_menu_community to R.id.nav_spotizCommunityFragment,
            R.id.btn_menu_need_helps to R.id.nav_need_helps, R.id.btn_withdraw_money to R.id.nav_withdraw_money
        )
        for ((button, destination) in screens) {
            dashboard.fromDrawer(button, destination)
            settle()
        }
        val dialogs = mapOf(
            R.id.btn_menu_language to CurrencyLanguageDialogFragment::class.java,
            R.id.btn_menu_confidentiality to WebViewDialogFragment::class.java,
            R.id.btn_menu_logout to LogoutDialogFragment::class.java
        )
        for ((button, type) in dialogs) {
            dashboard.openDrawer()
            dashboard.opens(button, type).dismiss()
        }
        dashboard.findViewById<View>(R.id.btn_menu_share).performClick()
        val share = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }

    @Test
    fun aForcedReleaseKeepsAskingForTheUpdateAndOpensTheStore() {
        // A fresh install: no release seen before (the database outlives a test).
        val forget = { runBlocking { SpotizDatabase.getInstance(RuntimeEnvironment.getApplication()).appInfoDao().deleteAppInfo() } }
        forget()
        Device.server.release("android", 2, true)
        try {
            val dashboard = dashboardOf("luca@spotiz.example")
            val prompt = dashboard.showing(ForceUpdateDialogFragment::class.java).requireDialog()
            prompt.findViewById<View>(R.id.btn_ok).performClick()
            assertEquals("https://play.google.com/store/apps/details?id=gt.spotiz.com", shadowOf(dashboard).nextStartedActivity.dataString)
            assertTrue("it cannot be dismissed", prompt.isShowing)
        } finally {
            Device.server.release("android", 1, false)
            forget()
        }
    }
}

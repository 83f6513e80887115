/*
 * Checks two buttons of the profile's settings tab, which is tab index 3. The language dialog's
 * choice must reach the server and the app's preferences, then restart the app from its launch
 * activity. The privacy policy must load an https page in the web view dialog. settingsTapped
 * opens the tab for one seed account and taps a button once it is shown.
 */
package gt.spotiz.com.profile

import android.view.View
import android.webkit.WebView
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.SpotizLunchActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.LanguageDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.showing
import gt.spotiz.com.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile settings tab's language dialog and its privacy policy. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** Claire's profile, on the settings tab, with [button] tapped. */
    private fun settingsTapped(button: Int): DashboardActivity {
        val dashboard = dashboardOf("claire@spotiz.example")
        dashboard.profileTab(3)
        // The button is clicked only after it is shown, since the tab's content arrives after
        // selection.
        assertTrue(settleUntil { dashboard.findViewById<View>(button)?.isShown == true })
        dashboard.findViewById<View>(button).performClick()
        return dashboard
    }

    @Test
    fun languageChosenInTheProfileIsKeptByTheServerAndTheAppRestarts() {
        val dashboard = settingsTapped(R.id.btn_currency_language)
        val dialog = dashboard.showing(LanguageDialogFragment::class.java).requireDialog()
        // The click goes to row 2's language_frame; that row is the one expected to save the code
        // "de" checked below.
        tapRow(dialog.window!!.decorView, R.id.rcv_language, 2, R.id.language_frame)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // The server must record the language on the account, and the app's preferences must hold
        // it too.
        assertTrue(settleUntil { Device.server.user("claire@spotiz.example")!!.get("language").asString == "de" })
        assertTrue(settleUntil { AppPreferences.appLanguage == "de" })
        // The next activity started is the launch activity, meaning the app restarts after the
        // change.
        assertEquals(SpotizLunchActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyPolicyOpensItsPageInTheWebView() {
        val dashboard = settingsTapped(R.id.btn_privacy_policy)
        val web = dashboard.showing(WebViewDialogFragment::class.java).requireDialog().findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl is also the assertion message, so a failure shows the URL that loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://"))
    }
}

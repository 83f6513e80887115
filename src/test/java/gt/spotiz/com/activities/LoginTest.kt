/*
 * Robolectric tests of the login screen: a Facebook sign-in for an account that exists with email,
 * a seed user's email login through to the dashboard, a Google sign-in that registers a new
 * account, and a language choice kept across launches. The top-level helpers here are also
 * imported by the payment tests. settleUntil advances the main looper's clock in 100 ms steps
 * while polling a condition, and the login helpers drive the login sheet to the dashboard. Sign-in
 * tests pass their account through the system property spotiz.signin.account, which is set before
 * the login screen launches and cleared in finally. Results are checked against Device.server's
 * records and AppPreferences.
 */
package gt.spotiz.com.activities

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInStandInActivity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.openDrawer
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.showing
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.LanguageDialogFragment
import gt.spotiz.com.dialog.WalkthroughDialogFragment
import gt.spotiz.com.sheets.AccountExistsSheet
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.sheets.RegisterSheet
import gt.spotiz.com.utils.AppPreferences
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper with its clock running (delayed posts come due) until [done] holds. */
fun settleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean =
    Device.idleUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** Lets the screen run for a while: its requests answered, its delayed setup done. */
fun settle() {
    // The condition never holds, so this runs for the whole 500 ms limit in 100 ms looper steps,
    // and ignores what settleUntil returns.
    settleUntil(500) { false }
}

/** Taps [button] on the screen and returns the dialog or sheet of [type] it shows. */
fun <T : DialogFragment> FragmentActivity.opens(button: Int, type: Class<T>): T {
    // opens does not idle the looper between the click and the lookup; any waiting that is needed
    // is left to showing.
    findViewById<View>(button).performClick()
    return showing(type)
}

/** A seed user logs in through the login screen's sheet (allowing location) and reaches the dashboard. */
fun logIn(login: LoginActivity, email: String): DashboardActivity {
    // requireView throws IllegalStateException if the sheet has no view, so a sheet that never
    // appeared fails here rather than at a later findViewById.
    val sheet = login.opens(R.id.tv_have_an_account, LoginSheet::class.java).requireView()
    // Granted before Login is tapped, so any location request in the login flow is already allowed
    // when it runs.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    sheet.findViewById<EditText>(R.id.et_email_phone).setText(email)
    // Every seed user passed to this helper needs this password on the server.
    sheet.findViewById<EditText>(R.id.et_login_password).setText("secret123")
    sheet.findViewById<View>(R.id.btn_login).performClick()
    // The cast throws ClassCastException if the login screen starts anything but the dashboard
    // next.
    return Device.next(login) as DashboardActivity
}

/** Ends the dashboard's tour the way a user does, with End tour. */
fun endTour(dashboard: DashboardActivity) {
    // requireDialog throws if the tour has no dialog, so the tour must already be up; callers wait
    // for the home destination first.
    dashboard.showing(WalkthroughDialogFragment::class.java).requireDialog().findViewById<View>(R.id.tv_end_tour).performClick()
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun facebookSignInOfAnEmailAccountOffersOnlyTheEmailSignIn() {
        // The value is an email and a display name joined by a bar. It is set before launch, so
        // the screen can read it when the Facebook button is tapped.
        System.setProperty("spotiz.signin.account", "claire@spotiz.example|Claire Dubois")
        try {
            val login = Device.launch(LoginActivity::class.java)
            val sheet = login.opens(R.id.btn_facebook, AccountExistsSheet::class.java).requireView()
            // isShown needs the view and all its ancestors to be visible, so a button inside a
            // hidden container counts as not shown.
            val shown = listOf(R.id.btn_email, R.id.btn_google, R.id.btn_facebook).map { sheet.findViewById<View>(it).isShown }
            // Only the email button is offered, because the account exists with email sign-in.
            assertEquals(listOf(true, false, false), shown)
            sheet.findViewById<View>(R.id.btn_email).performClick()
            // The email button must put up the login sheet; showing is the check here, and its
            // result is unused.
            login.showing(LoginSheet::class.java)
        } finally {
            // Cleared even when an assertion fails, so the next test starts without an account.
            System.clearProperty("spotiz.signin.account")
        }
    }

    @Test
    fun loginScreenOpensItsSheetsAndASeedUserLogsIn() {
        // Called before the launch, so its state applies to the login screen from the start.
        Device.signedOut()
        val login = Device.launch(LoginActivity::class.java)
        // Register and language are only opened and dismissed. Each one must show before the test
        // moves on to login.
        login.opens(R.id.btn_email, RegisterSheet::class.java).dismiss()
        login.opens(R.id.btn_language, LanguageDialogFragment::class.java).dismiss()

        val dashboard = logIn(login, "luca@spotiz.example")
        // Polls until the navigation graph reaches home; the tour is ended only after that.
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })
        endTour(dashboard)
        dashboard.openDrawer()
        // The name shows only once the drawer's profile has loaded, so the test polls for it.
        assertTrue(settleUntil { "Luca Meier" in Device.texts(dashboard) })
        assertTrue("the wallet the server holds", "CHF 40.00" in Device.texts(dashboard))
        // The token the app keeps in AppPreferences must equal the api_token the server holds for
        // the same user.
        assertEquals(Device.server.user("luca@spotiz.example")!!.get("api_token").asString, AppPreferences.userApiToken)
    }

    /** Signs in with [button] as the account the sign-in stand-ins answer with, then clears it. */
    private fun <T> signIn(account: String, button: Int, then: (LoginActivity) -> T): T {
        // The callback runs inside the try, so the property stays set for everything it does.
        System.setProperty("spotiz.signin.account", account)
        try {
            val login = Device.launch(LoginActivity::class.java)
            login.findViewById<View>(button).performClick()
            // The callback's result is returned after finally has cleared the property.
            return then(login)
        } finally {
            System.clearProperty("spotiz.signin.account")
        }
    }

    @Test
    fun aNewGoogleAccountRegistersWithItsSocialId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val email = "nina.google@spotiz.example"
        signIn("$email|Nina Weber", R.id.btn_google) { login ->
            // Google's account picker answers the app's sign-in request.
            val request = shadowOf(login).nextStartedActivityForResult
            // The picker is built from the app's own request intent and run through setup, so its
            // result code and data come from that request.
            val picker = shadowOf(Robolectric.buildActivity(GoogleSignInStandInActivity::class.java, request.intent).setup().get())
            // Hands the picker's result back to the login screen as its activity result, as the
            // system does after the picker finishes.
            shadowOf(login).receiveResult(request.intent, picker.resultCode, picker.resultIntent)
            // An account the server does not know leads to the register sheet rather than the
            // dashboard.
            val sheet = login.showing(RegisterSheet::class.java).requireView()
            // Each field id maps to its text, and forEach sets them one after another.
            mapOf(R.id.et_reg_first_name to "Nina", R.id.et_reg_last_name to "Weber", R.id.et_reg_email to email,
                R.id.et_reg_phone to "791234567", R.id.et_reg_Password to "secret789")
                .forEach { (field, text) -> sheet.findViewById<EditText>(field).setText(text) }
            // Tapping the dial-code field opens the country-code list.
            sheet.findViewById<View>(R.id.et_crn_code).performClick()
            val dialCodes = login.showing(CountryCodeSelectionDialogFragment::class.java).requireView()
            // Row 0 of the list is chosen, whatever country comes first in it.
            tapRow(dialCodes, R.id.country_code_recycler, 0)
            dialCodes.findViewById<View>(R.id.btn_done).performClick()
            // performClick toggles the checkbox, so it must start unticked for this to agree to
            // the terms.
            sheet.findViewById<View>(R.id.chkBox_agree_terms).performClick()
            sheet.findViewById<View>(R.id.btn_register).performClick()
        }
        // Runs after signIn has cleared the property, and polls until the server holds a user with
        // this email.
        assertTrue(settleUntil { Device.server.user(email) != null })
        // The id Google's sign-in gave the account.
        assertEquals(UUID.nameUUIDFromBytes(email.toByteArray()).toString(), Device.server.user(email)!!.get("social_id").asString)
    }

    @Test
    fun languageChosenBeforeLoginIsTickedWhenTheLoginScreenOpensAgain() {
        // The language list lives in the dialog's own window, not in the activity's views, hence
        // requireDialog and the decor view below.
        val dialog = Device.launch(LoginActivity::class.java).opens(R.id.btn_language, LanguageDialogFragment::class.java).requireDialog()
        // Row 2 is tapped on its language_frame; after submit, the stored language is de.
        tapRow(dialog.window!!.decorView, R.id.rcv_language, 2, R.id.language_frame)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // The dialog closes only after the choice is submitted.
        assertTrue(settleUntil { !dialog.isShowing })
        assertEquals("de", AppPreferences.appLanguage)

        // A fresh launch, so the tick below comes from what was stored, not from the first dialog.
        val again = Device.launch(LoginActivity::class.java).opens(R.id.btn_language, LanguageDialogFragment::class.java).requireDialog()
        // Row 0 is tapped on its name only; the marks below still expect the tick on row 2.
        tapRow(again.window!!.decorView, R.id.rcv_language, 0, R.id.tv_lang_name)
        val rows = again.findViewById<RecyclerView>(R.id.rcv_language)
        // Drawables loaded from one resource share a ConstantState, so comparing states tells
        // which drawable a background came from.
        val ticked = ContextCompat.getDrawable(again.context, R.drawable.ic_right_check_blue)!!.constantState
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the !!
        // then throws, so every row must be on screen.
        val marks = (0 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_check).background.constantState == ticked
        }
        // Three rows, with only the third ticked: the language stored before.
        assertEquals(listOf(false, false, true), marks)
    }
}

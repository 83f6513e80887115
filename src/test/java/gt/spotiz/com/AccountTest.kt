/*
 * Drives the real activities under Robolectric against a stub server reached through
 * Device.server. Each test checks both sides: the token and user the app keeps in AppPreferences
 * and Room, and the record the server keeps for each email. Asynchronous work is awaited with
 * Device.idleUntil, which returns whether its condition came true. Screens are driven by setting
 * fields and clicking views, and outcomes are read from toasts, navigation destinations and server
 * fields such as api_token and isVerifiedEmail.
 */
package gt.spotiz.com

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.SpotizLunchActivity
import gt.spotiz.com.activities.logIn
import gt.spotiz.com.activities.opens
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.VerifyEmailDialogFragment
import gt.spotiz.com.payments.rows
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.sheets.RegisterSheet
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.UserViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start's auto-login, registration, verification and login, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The Robolectric application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The database outlives a test (one per process), so no user stays signed in from another. */
    @Before
    fun signedOut() = Device.signedOut()

    /**
     * Observes the stored user and waits until done accepts it, failing with the last user seen;
     * with the default done, any stored user is returned.
     */
    private fun storedUser(vm: UserViewModel, done: (UserDetails) -> Boolean = { true }): UserDetails {
        var user: UserDetails? = null
        vm.user.observeForever { user = it }
        check(Device.idleUntil { user?.let(done) == true }) { "stored user: $user" }
        return user!!
    }

    /** The login screen's own UserViewModel. */
    private fun loginScreenViewModel(): Pair<LoginActivity, UserViewModel> {
        // ViewModelProvider on the launched activity returns that activity's own instance, the one
        // its screens use.
        val login = Device.launch(LoginActivity::class.java)
        return login to ViewModelProvider(login)[UserViewModel::class.java]
    }

    @Test
    fun startSendsTheStoredTokenToAutoLoginAndStoresTheServersAnswer() {
        val email = "luca@spotiz.example"
        val (login, vm) = loginScreenViewModel()
        // Logging in first leaves a stored user and token for the start screen's auto-login.
        logIn(login, email)
        // The app stores the session the server opened.
        val token = Device.server.user(email)!!.get("api_token").asString
        // The token the app keeps must be the one the stub server holds for the user.
        assertTrue(Device.idleUntil { AppPreferences.userApiToken == token })
        // The copy on the device goes stale.
        val stored = storedUser(vm) { it.userEmailAddress == email }
        // The Room row is overwritten directly, so a name other than "Old" later can only come
        // from the auto-login's answer.
        runBlocking { SpotizDatabase.getInstance(app).userDetailsDao().updateUser(stored.copy(firstName = "Old", userName = "Old")) }
        storedUser(vm) { it.userName == "Old" }

        // Not the first install, the case in which the start screen is expected to open the
        // dashboard.
        AppPreferences.setAppInstalledFirstTime(false)
        val splash = Device.launch(SpotizLunchActivity::class.java)
        assertTrue(Device.next(splash) is DashboardActivity)
        // Waits until the stored name changes, then checks it against the server's record.
        assertEquals("Luca Meier", storedUser(vm) { it.userName != "Old" }.userName)
        assertEquals(token, AppPreferences.userApiToken)
        // The server got the device's messaging token with the auto-login.
        assertEquals(FirebaseMessaging.getInstance().token.result, Device.server.user(email)!!.get("device_token").asString)
    }

    @Test
    fun staleTokenAtStartGetsTheServers401AndTheDashboardLogsOut() {
        AppPreferences.setAppInstalledFirstTime(false)
        // A token the server does not know, so its answer to the auto-login is the session-ended
        // one.
        AppPreferences.userApiToken = "stale-token-of-an-ended-session"
        val dashboard = Device.next(Device.launch(SpotizLunchActivity::class.java)) as DashboardActivity
        assertTrue(Device.idleUntil { dashboard.navController.currentDestination?.id == R.id.nav_forcefully_logout })
    }

    @Test
    fun userRegisteredThroughTheSheetVerifiesWithTheMailedCodeAndLogsIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val login = Device.launch(LoginActivity::class.java)
        val sheet = login.opens(R.id.btn_email, RegisterSheet::class.java).requireView()
        fun field(id: Int, text: String) = sheet.findViewById<EditText>(id).setText(text)
        field(R.id.et_reg_first_name, "Nora")
        field(R.id.et_reg_last_name, "Keller")
        field(R.id.et_reg_email, "asha@spotiz.example")
        field(R.id.et_reg_Password, "secret123")
        sheet.findViewById<View>(R.id.et_crn_code).performClick()
        val codes = login.showing(CountryCodeSelectionDialogFragment::class.java).requireView()
        val list = codes.findViewById<RecyclerView>(R.id.country_code_recycler)
        // Re-reads the rows on each call, since the country list fills after the dialog shows.
        val swiss = { list.rows().firstOrNull { "Switzerland" in Device.texts(it) } }
        check(Device.idleUntil { swiss() != null })
        swiss()!!.findViewById<View>(R.id.cv_root).performClick()
        codes.findViewById<View>(R.id.btn_done).performClick()
        val register = sheet.findViewById<View>(R.id.btn_register)
        assertFalse("Register waits for the terms", register.isEnabled)
        sheet.findViewById<View>(R.id.chkBox_agree_terms).performClick()
        register.performClick()
        // The stub server already has this email, so its message comes back as a toast and the
        // sheet stays open for another try.
        assertTrue(Device.idleUntil { ShadowToast.getTextOfLatestToast() == "The email has already been taken." })

        val email = "nora.register@spotiz.example"
        field(R.id.et_reg_email, email)
        sheet.findViewById<View>(R.id.btn_register).performClick()
        val verify = login.showing(VerifyEmailDialogFragment::class.java).requireDialog()
        // Resend comes with the end of its two-minute timer.
        val resend = verify.findViewById<View>(R.id.btn_resend_otp)
        assertFalse(resend.isShown)
        // Advances the main looper's clock by two minutes, which runs the timer's posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(resend.isShown)
        assertEquals(false, Device.server.user(email)!!.get("isVerifiedEmail").asBoolean)
        // The first four-digit run in the last mail is the code; digit i goes into the i-th box.
        val code = Regex("\\d{4}").find(Device.server.lastMail(email)!!)!!.value
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4).forEachIndexed { i, id ->
            verify.findViewById<EditText>(id).setText(code[i].toString())
        }
        verify.findViewById<View>(R.id.btn_confirm).performClick()
        // Verification has taken effect once the server marks the email as verified.
        assertTrue(Device.idleUntil { Device.server.user(email)!!.get("isVerifiedEmail").asBoolean })

        logIn(login, email)
        assertEquals(Device.server.user(email)!!.get("api_token").asString, AppPreferences.userApiToken)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val login = Device.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_have_an_account).performClick()
        // A lambda, because the sheet is added under the tag "Login" after the click and has to be
        // looked up again on each check.
        val sheet = { login.supportFragmentManager.findFragmentByTag("Login") as? LoginSheet }
        check(Device.idleUntil { sheet()?.view != null })
        val view = sheet()!!.requireView()
        view.findViewById<EditText>(R.id.et_email_phone).setText("claire@spotiz.example")
        view.findViewById<EditText>(R.id.et_login_password).setText("wrong-password")
        view.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(Device.idleUntil { ShadowToast.getTextOfLatestToast() == "These credentials do not match our records." })
        // A failed login keeps no token.
        assertEquals("", AppPreferences.userApiToken)
    }
}

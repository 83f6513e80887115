package gt.spotiz.com

import android.Manifest
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.SpotizLunchActivity
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val app get() = RuntimeEnvironment.getApplication()

    /** The database outlives a test (one per process), so no user stays signed in from another. */
    @Before
    fun signedOut() = Device.signedOut()

    /** The result a request ends with, after InProgress. */
    private fun LiveData<ApiResult<*>>.result(): ApiResult<*> {
        var last: ApiResult<*>? = null
        observeForever { last = it }
        check(Device.idleUntil { last != null && last !is ApiResult.InProgress }) { "no answer" }
        return last!!
    }

    private fun storedUser(vm: UserViewModel, done: (UserDetails) -> Boolean = { true }): UserDetails {
        var user: UserDetails? = null
        vm.user.observeForever { user = it }
        check(Device.idleUntil { user?.let(done) == true }) { "stored user: $user" }
        return user!!
    }

    /** The login screen's own UserViewModel. */
    private fun loginScreenViewModel(): Pair<LoginActivity, UserViewModel> {
        val login = Device.launch(LoginActivity::class.java)
        return login to ViewModelProvider(login)[UserViewModel::class.java]
    }

    @Test
    fun startSendsTheStoredTokenToAutoLoginAndStoresTheServersAnswer() {
        val email = "luca@spotiz.example"
        val (_, vm) = loginScreenViewModel()
        assertTrue(vm.sendLoginUserDetail(UserDetailsLoginBody(email, "secret123")).result() is ApiResult.Success)
        // The app stores the session the server opened.
        val token = Device.server.user(email)!!.get("api_token").asString
        assertTrue(Device.idleUntil { AppPreferences.userApiToken == token })
        // The copy on the device goes stale.
        val stored = storedUser(vm) { it.userEmailAddress == email }
        runBlocking { SpotizDatabase.getInstance(app).userDetailsDao().updateUser(stored.copy(firstName = "Old", userName = "Old")) }
        storedUser(vm) { it.userName == "Old" }

        AppPreferences.setAppInstalledFirstTime(false)
        val splash = Device.launch(SpotizLunchActivity::class.java)
        assertTrue(Device.next(splash) is DashboardActivity)
        assertEquals("Luca Meier", storedUser(vm) { it.userName != "Old" }.userName)
        assertEquals(token, AppPreferences.userApiToken)
        // The server got the device's messaging token with the auto-login.
        assertEquals(FirebaseMessaging.getInstance().token.result, Device.server.user(email)!!.get("device_token").asString)
    }

    @Test
    fun staleTokenAtStartGetsTheServers401AndTheDashboardLogsOut() {
        AppPreferences.setAppInstalledFirstTime(false)
        AppPreferences.userApiToken = "stale-token-of-an-ended-session"
        val dashboard = Device.next(Device.launch(SpotizLunchActivity::class.java)) as DashboardActivity
        assertTrue(Device.idleUntil { dashboard.navController.currentDestination?.id == R.id.nav_forcefully_logout })
    }

    @Test
    fun userRegisteredThroughTheAppVerifiesWithTheMailedCodeAndLogsIn() {
        val email = "nora.register@spotiz.example"
        val (_, vm) = loginScreenViewModel()
        val registered = vm.sendRegisterUserDetail(
            UserDetailsRegisterBody("Nora", "Keller", email, "secret456", userCountryCode = "CH", dialCode = "+41")
        ).result()
        assertTrue(registered is ApiResult.Success)
        assertEquals(false, Device.server.user(email)!!.get("isVerifiedEmail").asBoolean)
        assertEquals("", AppPreferences.userApiToken)

        assertEquals(ApiResult.NoData("Invalid verification code"), vm.verifyOtp(VerifyAccountBody(email, "x")).result())
        val code = Regex("\\d{4}").find(Device.server.lastMail(email)!!)!!.value
        assertTrue(vm.verifyOtp(VerifyAccountBody(email, code)).result() is ApiResult.Success)
        assertEquals(true, Device.server.user(email)!!.get("isVerifiedEmail").asBoolean)

        assertTrue(vm.sendLoginUserDetail(UserDetailsLoginBody(email, "secret456")).result() is ApiResult.Success)
        assertTrue(Device.idleUntil { AppPreferences.userApiToken == Device.server.user(email)!!.get("api_token").asString })
        assertEquals(email, storedUser(vm) { it.userEmailAddress == email }.userEmailAddress)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndATakenEmailIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (login, vm) = loginScreenViewModel()
        login.findViewById<android.view.View>(R.id.tv_have_an_account).performClick()
        val sheet = { login.supportFragmentManager.findFragmentByTag("Login") as? LoginSheet }
        check(Device.idleUntil { sheet()?.view != null })
        val view = sheet()!!.requireView()
        view.findViewById<EditText>(R.id.et_email_phone).setText("claire@spotiz.example")
        view.findViewById<EditText>(R.id.et_login_password).setText("wrong-password")
        view.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertTrue(Device.idleUntil { ShadowToast.getTextOfLatestToast() == "These credentials do not match our records." })
        assertEquals("", AppPreferences.userApiToken)

        val taken = UserDetailsRegisterBody("Asha", "Again", "asha@spotiz.example", "secret123")
        assertEquals(ApiResult.NoData("The email has already been taken."), vm.sendRegisterUserDetail(taken).result())
    }
}

package gt.spotiz.com.activities

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.openDrawer
import gt.spotiz.com.showing
import gt.spotiz.com.dialog.LanguageDialogFragment
import gt.spotiz.com.dialog.WalkthroughDialogFragment
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.sheets.RegisterSheet
import gt.spotiz.com.utils.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper with its clock running (delayed posts come due) until [done] holds. */
fun settleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean =
    Device.idleUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** Lets the screen run for a while: its requests answered, its delayed setup done. */
fun settle() {
    settleUntil(500) { false }
}

/** Taps [button] on the screen and returns the dialog or sheet of [type] it shows. */
fun <T : DialogFragment> FragmentActivity.opens(button: Int, type: Class<T>): T {
    findViewById<View>(button).performClick()
    return showing(type)
}

/** A seed user logs in through the login screen's sheet (allowing location) and reaches the dashboard. */
fun logIn(login: LoginActivity, email: String): DashboardActivity {
    val sheet = login.opens(R.id.tv_have_an_account, LoginSheet::class.java).requireView()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    sheet.findViewById<EditText>(R.id.et_email_phone).setText(email)
    sheet.findViewById<EditText>(R.id.et_login_password).setText("secret123")
    sheet.findViewById<View>(R.id.btn_login).performClick()
    return Device.next(login) as DashboardActivity
}

/** Ends the dashboard's tour the way a user does, with End tour. */
fun endTour(dashboard: DashboardActivity) {
    dashboard.showing(WalkthroughDialogFragment::class.java).requireDialog().findViewById<View>(R.id.tv_end_tour).performClick()
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun loginScreenOpensItsSheetsAndASeedUserLogsIn() {
        Device.signedOut()
        val login = Device.launch(LoginActivity::class.java)
        login.opens(R.id.btn_email, RegisterSheet::class.java).dismiss()
        login.opens(R.id.btn_language, LanguageDialogFragment::class.java).dismiss()

        val dashboard = logIn(login, "luca@spotiz.example")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_home })
        endTour(dashboard)
        dashboard.openDrawer()
        assertTrue(settleUntil { "Luca Meier" in Device.texts(dashboard) })
        assertTrue("the wallet the server holds", "CHF 40.00" in Device.texts(dashboard))
        assertEquals(Device.server.user("luca@spotiz.example")!!.get("api_token").asString, AppPreferences.userApiToken)
    }

    @Test
    fun languageChosenBeforeLoginIsTickedWhenTheLoginScreenOpensAgain() {
        val dialog = Device.launch(LoginActivity::class.java).opens(R.id.btn_language, LanguageDialogFragment::class.java).requireDialog()
        tapRow(dialog.window!!.decorView, R.id.rcv_language, 2, R.id.language_frame)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(settleUntil { !dialog.isShowing })
        assertEquals("de", AppPreferences.appLanguage)

        val again = Device.launch(LoginActivity::class.java).opens(R.id.btn_language, LanguageDialogFragment::class.java).requireDialog()
        tapRow(again.window!!.decorView, R.id.rcv_language, 0, R.id.tv_lang_name)
        val rows = again.findViewById<RecyclerView>(R.id.rcv_language)
        val ticked = ContextCompat.getDrawable(again.context, R.drawable.ic_right_check_blue)!!.constantState
        val marks = (0 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_check).background.constantState == ticked
        }
        assertEquals(listOf(false, false, true), marks)
    }
}

package gt.spotiz.com

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.SpotizLunchActivity
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.UserViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: launches the app from its launcher activity and prints each screen
 * it reaches. Not part of the test run (its name doesn't end in Test). With -Dstart.login=
 * email:password the device already holds that user's login (made through the app's own login).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.getProperty("start.login")?.let { login ->
            val (email, password) = login.split(':', limit = 2)
            val loginScreen = Device.launch(LoginActivity::class.java)
            ViewModelProvider(loginScreen)[UserViewModel::class.java]
                .sendLoginUserDetail(UserDetailsLoginBody(email, password)).observeForever {}
            check(Device.idleUntil { AppPreferences.userApiToken.isNotBlank() }) { "login of $email failed" }
            AppPreferences.setAppInstalledFirstTime(false)
            loginScreen.finish()
        }
        var screen: Activity = Device.launch(SpotizLunchActivity::class.java)
        while (true) {
            println("Screen: ${screen.javaClass.name}")
            Device.texts(screen).forEach { println("  $it") }
            screen = runCatching { Device.next(screen) }.getOrNull() ?: break
        }
    }
}

package gt.spotiz.com

import android.app.Activity
import gt.spotiz.com.activities.SpotizLunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: launches the app from its launcher activity and prints the screen
 * it reaches. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        var screen: Activity = Device.launch(SpotizLunchActivity::class.java)
        while (true) {
            println("Screen: ${screen.javaClass.name}")
            Device.texts(screen).forEach { println("  $it") }
            screen = runCatching { Device.next(screen) }.getOrNull() ?: break
        }
    }
}

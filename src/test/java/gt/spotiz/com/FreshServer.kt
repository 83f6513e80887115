package gt.spotiz.com

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric calls this before each test: the stub server starts over, so no test sees another's
 * data. Material's snackbar queue starts empty too: Robolectric resets only Android's own state, so
 * a snack still showing when one test ended held back the next test's first snack.
 */
class FreshServer : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Device.startOver()
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
}

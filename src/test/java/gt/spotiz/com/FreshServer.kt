package gt.spotiz.com

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Robolectric calls this before each test: the stub server starts over, so no test sees another's data. */
class FreshServer : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = Device.startOver()
}

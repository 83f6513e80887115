package gt.spotiz.com.activities

import gt.spotiz.com.R
// Aliased so the project's extension is used instead of NavController's own navigate member
import gt.spotiz.com.utils.extensions.navigate as navigateTo

internal class PrivateSpotProfileCallback(private val activity: DashboardActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Opens the profile only on true; false leaves the current screen unchanged.
        if (value) {
            activity.navController.navigateTo(R.id.nav_my_profile, null)
        }
    }
}

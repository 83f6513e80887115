package gt.spotiz.com.payments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import gt.spotiz.com.Device
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.endTour
import gt.spotiz.com.activities.logIn
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.R
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.utils.AppPreferences
import org.robolectric.RuntimeEnvironment

/** Signed out (the database outlives a test), then a seed user logs in and the tour is ended. */
fun dashboardOf(email: String): DashboardActivity {
    SpotizDatabase.getInstance(RuntimeEnvironment.getApplication()).userDetailsDao().deleteAllData()
    val tour = AppPreferences.isWalkthroughShow
    return logIn(Device.launch(LoginActivity::class.java), email).also { if (tour) endTour(it) }
}

/** Opens a screen from the drawer, the way the user does. */
fun DashboardActivity.fromDrawer(button: Int, destination: Int) {
    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
    findViewById<View>(button).performClick()
    check(settleUntil { navController.currentDestination?.id == destination }) { "not at ${resources.getResourceEntryName(destination)}" }
}

private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The showing dialog or sheet of [type], wherever the screen put it. */
fun <T : DialogFragment> FragmentActivity.showing(type: Class<T>): T {
    var found: T? = null
    check(settleUntil { supportFragmentManager.all().filterIsInstance(type).lastOrNull { it.dialog?.isShowing == true }.also { found = it } != null }) {
        "${type.simpleName} not shown"
    }
    return found!!
}

fun <T : View> DialogFragment.view(id: Int): T = requireDialog().findViewById(id)

/** The texts shown under [root]. */
fun texts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return out
}

fun DialogFragment.texts() = texts(requireDialog().window!!.decorView)

/** The wallet amount the server holds for the user. */
fun wallet(email: String): Double = Device.server.user(email)!!.get("amount").asString.toDouble()
fun withdrawable(email: String): Double = Device.server.user(email)!!.get("amount_available_to_withdrawal").asString.toDouble()

/**
 * The list's rows, each bound by the app's adapter. Under the dashboard's app bar the screens get
 * no height here, so rows are bound directly rather than laid out.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.rows(): List<View> {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { i ->
        adapter.createViewHolder(this, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }
}

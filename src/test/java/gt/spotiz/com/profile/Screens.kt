package gt.spotiz.com.profile

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.endTour
import gt.spotiz.com.activities.logIn
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.retrofit.Api
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.room.SpotizDatabase
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPopupMenu

/** Helpers the profile, community, help and notification tests share. */

/** No user stays signed in from another test (the database outlives a test). */
fun signedOut() = SpotizDatabase.getInstance(RuntimeEnvironment.getApplication()).userDetailsDao().deleteAllData()

/** The seed user, logged in on the login screen, on the home map with the tour ended. */
fun dashboardOf(email: String): DashboardActivity {
    signedOut()
    val dashboard = logIn(Device.launch(LoginActivity::class.java), email)
    endTour(dashboard)
    return dashboard
}

/** Opens the drawer and taps [button]; waits for [destination]. */
fun DashboardActivity.drawer(button: Int, destination: Int) {
    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
    findViewById<View>(button).performClick()
    assertTrue(resources.getResourceEntryName(destination), settleUntil { navController.currentDestination?.id == destination })
}

/** My profile from the drawer, on the tab at [index]. */
fun DashboardActivity.profileTab(index: Int) {
    drawer(R.id.btn_menu_my_profile, R.id.nav_my_profile)
    assertTrue(settleUntil { findViewById<TabLayout>(R.id.profile_tab_layout)?.tabCount ?: 0 > index })
    findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(index)!!.select()
}

/** Waits until the screen shows [text] (lists laid out as a screen would). */
fun DashboardActivity.seesText(text: String, timeoutMs: Long = 15000) =
    settleUntil(timeoutMs) { layOutLists(window.decorView); Device.texts(this).any { text in it } }

/** Lists that hold more items than rows laid out get a layout pass (Robolectric leaves them at height 0). */
private fun layOutLists(view: View) {
    if (view is RecyclerView && view.isShown && view.childCount < (view.adapter?.itemCount ?: 0)) {
        view.measure(View.MeasureSpec.makeMeasureSpec(maxOf(view.width, 1080), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) layOutLists(view.getChildAt(i))
}

/** The dialog of [type] the screen shows, from whichever fragment manager holds it. */
fun <T : DialogFragment> FragmentActivity.dialogOf(type: Class<T>): T {
    fun find(fm: FragmentManager): T? = fm.fragments.filterIsInstance(type).firstOrNull()
        ?: fm.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager) else null }
    var shown: T? = null
    assertTrue("${type.simpleName} shown", settleUntil { find(supportFragmentManager).also { shown = it }?.dialog?.isShowing == true })
    return shown!!
}

/** Taps the row at [position] of the list [list] within [root], once it is laid out. */
fun tapRow(root: View, list: Int, position: Int, child: Int = 0) {
    var row: View? = null
    val found = settleUntil {
        val rv = root.findViewById<RecyclerView>(list)
        if (rv != null && rv.findViewHolderForAdapterPosition(position) == null) {
            // A dialog's window is not laid out under Robolectric: lay the list out as a screen would.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
        }
        rv?.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null
    }
    assertTrue("row $position of ${root.findViewById<RecyclerView>(list)?.adapter?.itemCount}", found)
    (if (child == 0) row!! else row!!.findViewById(child)).performClick()
}

/** What the server answers the signed-in user to [call] (its envelope's response), asked with the app's own client. */
fun serverHolds(call: suspend Api.() -> Response<BaseRequest<Any>>): Any? =
    runBlocking { RetrofitClient().spotizInstance.call().body()?.response }

/** Picks the item titled [title] in the popup menu the screen shows. */
fun pickMenu(title: String) {
    val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    val menu = popup.menu
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
    org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
}

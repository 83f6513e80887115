package gt.spotiz.com.profile

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.payments.rows
import gt.spotiz.com.retrofit.Api
import gt.spotiz.com.retrofit.BaseRequest
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.model.GlobalSettingsBody
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.model.VerifyAccountBody
import gt.spotiz.com.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowPopupMenu

/** Helpers the profile, community, help and notification tests share. */

/** My profile from the drawer, on the tab at [index]. */
fun DashboardActivity.profileTab(index: Int) {
    fromDrawer(R.id.btn_menu_my_profile, R.id.nav_my_profile)
    assertTrue(settleUntil { findViewById<TabLayout>(R.id.profile_tab_layout)?.tabCount ?: 0 > index })
    findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(index)!!.select()
}

/** Waits until the screen shows [text] (lists laid out as a screen would). */
fun DashboardActivity.seesText(text: String, timeoutMs: Long = 15000) =
    settleUntil(timeoutMs) { layOutLists(window.decorView); Device.texts(this).any { text in it } }

/** Opens the notifications and taps the row that tells [text]. */
fun DashboardActivity.tapNotification(text: String) {
    fromDrawer(R.id.btn_menu_notifications, R.id.nav_notifications)
    assertTrue(seesText(text))
    findViewById<RecyclerView>(R.id.notification_recycler).rows().first { row -> Device.texts(row).any { text in it } }.performClick()
}

/** Scrolls the scroll view [id] to its end, laid out 200 px tall: the end of the list it holds. */
fun DashboardActivity.scrollToEnd(id: Int) {
    val scroll = findViewById<NestedScrollView>(id)
    scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
    scroll.layout(0, 0, 1080, 200)
    scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
}

/** Lists that hold more items than rows laid out get a layout pass (Robolectric leaves them at height 0). */
private fun layOutLists(view: View) {
    if (view is RecyclerView && view.isShown && view.childCount < (view.adapter?.itemCount ?: 0)) {
        view.measure(View.MeasureSpec.makeMeasureSpec(maxOf(view.width, 1080), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) layOutLists(view.getChildAt(i))
}

/** The row at [position] as the list shows it (its own bound row, not a copy), or null before its data. */
fun RecyclerView.shownRow(position: Int): View? {
    if (findViewHolderForAdapterPosition(position) == null) {
        // A dialog's window, and a list that changed, is not laid out under Robolectric: lay the list out as a screen would.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    return findViewHolderForAdapterPosition(position)?.itemView
}

/** Taps the row at [position] of the list [list] within [root], once it is laid out. */
fun tapRow(root: View, list: Int, position: Int, child: Int = 0) {
    var row: View? = null
    val found = settleUntil { root.findViewById<RecyclerView>(list)?.shownRow(position).also { row = it } != null }
    assertTrue("row $position of ${root.findViewById<RecyclerView>(list)?.adapter?.itemCount}", found)
    (if (child == 0) row!! else row!!.findViewById(child)).performClick()
}

/** The row of the car in the list [list] of vehicle types within [root] (the app's types, in its order; some rows show only icons), once loaded. */
fun DashboardActivity.carRow(root: View, list: Int): Int {
    assertTrue(settleUntil { (root.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0) > 0 })
    return vehicleTypeList.indexOfFirst { it.vehicleTypeName == "Car" }
}

/** What the server answers the signed-in user to [call] (its envelope's response), asked with the app's own client. */
fun serverHolds(call: suspend Api.() -> Response<BaseRequest<Any>>): Any? =
    runBlocking { client().call().body()?.response }

/** The app's own client, to the stub server (started first). */
private fun client(): Api = Device.server.let { RetrofitClient().spotizInstance }

/** A new account (Theo Brandt, CH), registered and, unless told, verified with the mailed code, that no other test uses. */
fun newAccount(email: String, verified: Boolean = true) = runBlocking {
    val api = client()
    assertTrue(api.registeringUser(UserDetailsRegisterBody("Theo", "Brandt", email, "secret123", userCountryCode = "CH", dialCode = "+41")).body()?.responseCode == 200.0)
    if (verified) assertTrue(api.verifiedEmailByOTP(VerifyAccountBody(email, mailedCode(email))).body()?.responseCode == 200.0)
    email
}

/** [email], a seed account not yet verified, verified with the code the server mails when asked. */
fun verified(email: String) = runBlocking {
    val api = client()
    api.resendOtp(VerifyAccountBody(email, ""))
    assertTrue(api.verifiedEmailByOTP(VerifyAccountBody(email, mailedCode(email))).body()?.responseCode == 200.0)
    email
}

/** The verification code last mailed to [email]. */
fun mailedCode(email: String) = Regex("\\d{4}").find(Device.server.lastMail(email)!!)!!.value

/** The lists the server's global settings hold under [key] (asked with the app's own client). */
fun settings(key: String): List<Map<*, *>> =
    ((serverHolds { globalSetting(GlobalSettingsBody("CH")) } as Map<*, *>)[key] as List<*>).map { it as Map<*, *> }

/** What another user does meanwhile: [email] signs in with the app's own client (no screen) and makes [call]. */
fun <T> asUser(email: String, call: suspend Api.() -> T): T = runBlocking {
    val api = client()
    assertTrue(api.loginUser(UserDetailsLoginBody(email, "secret123")).body()?.responseCode == 200.0)
    AppPreferences.userApiToken = Device.server.user(email)!!.get("api_token").asString
    api.call()
}

/** Picks the item titled [title] in the popup menu the screen shows. */
fun pickMenu(title: String) {
    val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    val menu = popup.menu
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
    org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
}

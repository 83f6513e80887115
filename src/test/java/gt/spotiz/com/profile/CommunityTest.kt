package gt.spotiz.com.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.opens
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.spots.dashboardAt
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.sheets.AskCommunitySheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I2 and I7: a request asked from the community screen is kept by the server and listed in My posts. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    @Test
    fun requestAskedFromTheCommunityIsListedInMyPosts() {
        // The device is in Zurich, and the user centres the map on it (the post goes there).
        val dashboard = dashboardAt("luca@spotiz.example", "47.3769", "8.5417")
        dashboard.findViewById<View>(R.id.fab_location).performClick()
        assertTrue(settleUntil { dashboard.lastLocationLat == "47.3769" })
        dashboard.fromDrawer(R.id.btn_menu_community, R.id.nav_spotizCommunityFragment)
        assertTrue(settleUntil { dashboard.findViewById<View>(R.id.btn_new_community)?.isShown == true })
        val sheet = dashboard.opens(R.id.btn_new_community, AskCommunitySheet::class.java).requireView()
        tapRow(sheet, R.id.rcv_vehicle, 0)
        val question = sheet.findViewById<TextView>(R.id.tv_question).text.toString()
        sheet.findViewById<EditText>(R.id.et_note).setText("Near the lake, after 6 pm")
        sheet.findViewById<View>(R.id.btn_post).performClick()

        assertTrue("the server holds the post", settleUntil {
            val posts = (serverHolds { getMyPosts() } as? LinkedTreeMap<*, *>)?.get("posts") as? List<*>
            posts.orEmpty().any { (it as Map<*, *>)["more_info"] == "Near the lake, after 6 pm" }
        })
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.menu_my_posts
        assertTrue("My posts lists it", dashboard.seesText(question))
        // The post's snacks run out before the next test shows its own.
        val posted = dashboard.getString(R.string.post_success_msg)
        assertTrue(settleUntil { Device.texts(dashboard).none { posted in it || "Post Successfully" in it } })
    }
}

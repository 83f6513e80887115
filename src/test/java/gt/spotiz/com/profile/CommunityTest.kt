/*
 * Drives the dashboard's community screens under Robolectric against the test server. Each test
 * first seeds posts or suggestions through the app's own client, acting as other accounts via
 * asUser or serverHolds. It then opens the screen for one account and acts on rows found by their
 * text. The helper asked returns the server's post id, so a suggestion can be attached to that
 * post. The helper row polls the community list until one bound row shows both given texts. Every
 * check waits through settleUntil, because server replies, navigation and list binding arrive
 * asynchronously.
 */
package gt.spotiz.com.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.SuggestMySpotDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.model.StoreCommunityPostBody
import gt.spotiz.com.model.StoreSuggestionBody
import gt.spotiz.com.payments.rows
import gt.spotiz.com.showing
import gt.spotiz.com.activities.opens
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.pickPlace
import gt.spotiz.com.spots.dashboardAt
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.sheets.AskCommunitySheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Requests asked from the community screen, found near a place, suggested a spot, shared, edited, deleted. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    @Test
    fun requestAskedFromTheCommunityIsListedInMyPosts() {
        // The device is in Zurich, and the user centres the map on it (the post goes there).
        val dashboard = dashboardAt("luca@spotiz.example", "47.3769", "8.5417")
        // Tapping the location button makes the dashboard take the device position. The wait on
        // lastLocationLat ensures the dashboard holds that latitude before the sheet is opened.
        dashboard.findViewById<View>(R.id.fab_location).performClick()
        assertTrue(settleUntil { dashboard.lastLocationLat == "47.3769" })
        dashboard.fromDrawer(R.id.btn_menu_community, R.id.nav_spotizCommunityFragment)
        // The new-post button counts only once it is shown. Clicking it earlier could hit a view
        // that is missing or hidden.
        assertTrue(settleUntil { dashboard.findViewById<View>(R.id.btn_new_community)?.isShown == true })
        // opens clicks the button and hands back the AskCommunitySheet it brought up. The sheet's
        // own view is then used for every lookup below.
        val ask = dashboard.opens(R.id.btn_new_community, AskCommunitySheet::class.java)
        val sheet = ask.requireView()
        // The car's row (type id 3): the question names a car.
        tapRow(sheet, R.id.rcv_vehicle, dashboard.carRow(sheet, R.id.rcv_vehicle))
        // The sheet builds the question from the chosen vehicle row. Matching its ending against
        // the localized car string ties the tapped row to the question.
        val question = sheet.findViewById<TextView>(R.id.tv_question).text.toString()
        assertTrue(question, question.endsWith("my ${dashboard.getString(R.string.car_text)}."))
        sheet.findViewById<EditText>(R.id.et_note).setText("Near the lake, after 6 pm")
        sheet.findViewById<View>(R.id.btn_post).performClick()

        // Each poll reads the server's answer to getMyPosts: a Gson LinkedTreeMap whose "posts"
        // list holds one map per post. The note typed into et_note comes back as that post's
        // more_info. The safe casts and orEmpty let a poll return false while the answer is absent
        // or shaped differently, so settleUntil keeps waiting instead of throwing.
        assertTrue("the server holds the post", settleUntil {
            val posts = (serverHolds { getMyPosts() } as? LinkedTreeMap<*, *>)?.get("posts") as? List<*>
            posts.orEmpty().any { (it as Map<*, *>)["more_info"] == "Near the lake, after 6 pm" }
        })
        // The app has the answer (the sheet closes and the board reloads) before the user changes tabs.
        assertTrue(settleUntil { !ask.isAdded })
        // Selecting the bottom item switches the community screen to the user's own posts.
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.menu_my_posts
        // seesText lays out lists that have more items than bound rows, so the new post's row is
        // found even under Robolectric's zero-height layout.
        assertTrue("My posts lists it", dashboard.seesText(question))
        // The post's snacks run out before the next test shows its own.
        val posted = dashboard.getString(R.string.post_success_msg)
        // Both the localized message and the literal text are checked, so either form still
        // showing keeps the wait going.
        assertTrue(settleUntil { Device.texts(dashboard).none { posted in it || "Post Successfully" in it } })
    }

    /** [email] asks, meanwhile, for a spot for a car near Zurich station; the post's id. */
    private fun asked(email: String, description: String): Int {
        // The car's type id is read from the server's global settings rather than fixed. Gson
        // returns JSON numbers as Double, hence the toInt.
        val electric = (settings("wheelertype").first { it["w_type"] == "car" }["id"] as Double).toInt()
        // asUser signs in as email and stores that account's token before the call, so the post
        // belongs to that account, not to whoever the screen shows.
        val post = asUser(email) {
            storeCommunityPost(StoreCommunityPostBody(latitude = 47.3775, longitude = 8.541, features = "", vehicle_type_id = electric,
                type = "hourly_spot", address = "Bahnhofplatz, Zurich", description = description, moreInfo = "")).body()!!.response
        }
        // community_post_id arrives as a Double in the untyped response. For example, 12.0 becomes
        // 12, ready for StoreSuggestionBody.
        return ((post as Map<*, *>)["community_post_id"] as Double).toInt()
    }

    /** The row of the list on screen that shows [text] (and [also]), bound by the app's adapter. */
    private fun DashboardActivity.row(text: String, also: String = text): View {
        // The row is captured from inside the polling lambda, because settleUntil yields only a
        // Boolean.
        var row: View? = null
        assertTrue("a row showing $text and $also", settleUntil {
            // A row's texts are joined into one string, so text and also may sit in different
            // views of the same row. With also defaulting to text, a single text is enough.
            row = findViewById<RecyclerView>(R.id.rv_community)?.rows()?.firstOrNull { r ->
                Device.texts(r).joinToString().let { text in it && also in it }
            }
            row != null
        })
        // The assertion above fails first when no row appeared, so row is non-null here.
        return row!!
    }

    private fun DashboardActivity.community() = fromDrawer(R.id.btn_menu_community, R.id.nav_spotizCommunityFragment)

    @Test
    fun requestWithASuggestedSpotIsSharedAndLeadsToCreatingASpot() {
        val request = "Covered place for two days"
        // One account posts the request and a second stores a suggestion on it. A third account,
        // the one on screen, then sees a request that already carries a suggestion.
        val post = asked("claire@spotiz.example", request)
        asUser("luca@spotiz.example") { storeSuggestion(StoreSuggestionBody(community_post_id = post, spot_id = 2, note = "Level -1")) }
        val driver = dashboardAt("asha@spotiz.example", "47.3769", "8.5417")
        driver.community()
        // Matching on both the request and the suggested spot's title means the share tap happens
        // only after the suggestion is bound into the row.
        driver.row(request, "Zurich HB charger").findViewById<View>(R.id.tv_share).performClick()
        // The share tap starts a chooser. The shared text is the EXTRA_TEXT of the intent wrapped
        // in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(driver).nextStartedActivity
        val link = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.contains("/app/viewspot/electric/"))
        // The create-spot button must lead to the private spot destination, checked by polling the
        // nav controller.
        driver.row(request).findViewById<View>(R.id.btn_create_spot).performClick()
        assertTrue(settleUntil { driver.navController.currentDestination?.id == R.id.nav_private_spot })
    }

    @Test
    fun myPostsOfferViewSpotOnlyWhereASpotIsSuggestedAndItOpensThatSpot() {
        // Both posts belong to the same account, but only the second gets a suggestion. The first
        // row is the negative case for the view-spot button.
        asked("luca@spotiz.example", "Parking for a van")
        val suggested = asked("luca@spotiz.example", "Parking by the station")
        asUser("ravi@spotiz.example") { storeSuggestion(StoreSuggestionBody(community_post_id = suggested, spot_id = 15, note = "")) }
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.community()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.menu_my_posts
        val viewSpot = dashboard.getString(R.string.btn_view_spot)
        // The row without a suggestion must not show the view-spot label anywhere in its texts.
        assertFalse(viewSpot in texts(dashboard.row("Parking for a van")))
        val row = dashboard.row("Parking by the station", viewSpot)
        row.findViewById<View>(R.id.btn_view_spot).performClick()
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // The detail dialog loads the suggested spot. Waiting for the expected title shows that
        // the fetch finished and was bound.
        assertTrue(settleUntil { "Karol Bagh parking" in texts(detail) })
    }

    @Test
    fun deletedPostLeavesMyPosts() {
        val mine = "Charging space for the weekend"
        asked("nora@spotiz.example", mine)
        val dashboard = dashboardOf("nora@spotiz.example")
        dashboard.community()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.menu_my_posts
        // The row's overflow icon opens a popup window. Robolectric's latest popup window on the
        // application supplies the delete item.
        dashboard.row(mine).findViewById<View>(R.id.iv_option_black).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_menu_delete).performClick()
        // The server's answer is turned to a string. The post is gone once its text appears
        // nowhere in it.
        assertTrue("the server no longer holds it", settleUntil { mine !in serverHolds { getMyPosts() }.toString() })
        // The list must also drop the row on screen, checked across all bound rows of
        // rv_community.
        assertTrue("the row is gone", settleUntil { dashboard.findViewById<RecyclerView>(R.id.rv_community).rows().none { mine in Device.texts(it).joinToString() } })
    }

    /** A request for a car spot, asked by the signed-in user at [lat],[lng]. */
    private fun ask(lat: Double, lng: Double, text: String, note: String) =
        serverHolds { storeCommunityPost(StoreCommunityPostBody(lat, lng, "", 3, "hourly_spot", "", text, note)) }

    @Test
    fun aRequestNearAPlaceIsFoundThereAndTheSpotAnOwnerSuggestsOpensFromIt() {
        // The request is placed at Geneva coordinates with the weekly_subscription_spot type,
        // while the owner's device stays in Zurich.
        asUser("claire@spotiz.example") { storeCommunityPost(StoreCommunityPostBody(46.2044, 6.1432, "", 3, "weekly_subscription_spot", "", "Parking near Cornavin", "Evenings")) }
        // Luca, in Zurich, looks at the requests near Geneva and suggests his garage there, let by subscription as asked.
        val owner = dashboardAt("luca@spotiz.example", "47.3769", "8.5417")
        owner.community()
        // The location field appears only once the community screen is shown; tapping it before
        // then would find nothing.
        assertTrue(settleUntil { owner.findViewById<View>(R.id.tv_location)?.isShown == true })
        owner.findViewById<View>(R.id.tv_location).performClick()
        // Picking Geneva moves the community search there, so the request near Cornavin is listed
        // although the device is elsewhere.
        pickPlace(owner, "Geneva")
        owner.row("Cornavin").findViewById<View>(R.id.tv_suggest_my_spot).performClick()
        val dialog = owner.showing(SuggestMySpotDialogFragment::class.java).requireDialog().window!!.decorView
        val list = dialog.findViewById<RecyclerView>(R.id.rcv_suggest_spot)
        // singleOrNull requires the suggest list to hold exactly one row, and that row must
        // include the garage's title. No rows or several rows keep the wait going.
        assertTrue(settleUntil { list.rows().map { texts(it) }.singleOrNull()?.contains("Cornavin garage") == true })
        // The click goes to the row's suggest button, not to the row itself.
        tapRow(dialog, R.id.rcv_suggest_spot, 0, R.id.tv_btn_suggest)
        // The posts reload with the suggestion, which opens the spot's detail.
        owner.row("Cornavin", "Cornavin garage").findViewById<View>(R.id.linear_suggested_details).performClick()
        val detail = owner.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        assertTrue("the spot's title", settleUntil { "Cornavin garage" in Device.texts(detail) })
    }

    @Test
    fun editedPostIsChangedOnTheServer() {
        // The dashboard is opened first, so the signed-in token in the preferences belongs to this
        // account when ask posts through serverHolds.
        val dashboard = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        ask(19.0760, 72.8777, "Parking near Bandra", "Mornings")
        dashboard.fromDrawer(R.id.btn_menu_community, R.id.nav_spotizCommunityFragment)
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.menu_my_posts
        assertTrue(dashboard.seesText("Parking near Bandra"))
        // Row 0 is taken as the new post; the wait above ensured its text is on screen.
        dashboard.findViewById<RecyclerView>(R.id.rv_community).rows()[0].findViewById<View>(R.id.iv_option_black).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_menu_edit).performClick()
        val sheet = dashboard.showing(AskCommunitySheet::class.java).requireView()
        sheet.findViewById<EditText>(R.id.et_note).setText("Mornings, before 9")
        sheet.findViewById<View>(R.id.btn_post).performClick()
        // The map's string form renders fields as key=value, so the check targets the more_info
        // field specifically.
        assertTrue("the server holds the edit", settleUntil { "more_info=Mornings, before 9" in serverHolds { getMyPosts() }.toString() })
    }
}

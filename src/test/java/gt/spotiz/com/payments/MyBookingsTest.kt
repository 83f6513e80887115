package gt.spotiz.com.payments

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmCancellationDialogFragment
import gt.spotiz.com.dialog.SpotReviewDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.showing
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** A driver's bookings by tab, and their menus: cancel with refund, review, receipt. */
/** A tall screen: the dashboard's app bar leaves the screens below it room to show their lists. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyBookingsTest {
    private val email = "nora@spotiz.example"

    /** My bookings from the drawer, on the tab at [position] (0 today, 1 upcoming, 2 past): its list. */
    private fun DashboardActivity.bookingsTab(position: Int, list: Int): RecyclerView {
        fromDrawer(R.id.btn_menu_my_bookings, R.id.nav_my_bookings)
        findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(position, false)
        var recycler: RecyclerView? = null
        check(settleUntil { findViewById<RecyclerView>(list)?.also { recycler = it }?.adapter?.itemCount?.let { it > 0 } == true }) { "no rows" }
        return recycler!!
    }

    /** The row's menu, opened with its dots. */
    private fun RecyclerView.menuOf(row: Int): PopupMenu {
        rows()[row].findViewById<View>(R.id.iv_menu).performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    private fun PopupMenu.choose(item: Int) {
        assertTrue(menu.findItem(item).isVisible)
        shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(item))
    }

    /** The finished or cancelled booking as the server lists it to its driver. */
    private fun pastBooking(id: Int): JsonObject {
        val http = URL("http://127.0.0.1:${Device.server.port()}/api/mybooking").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("Authorization", "Bearer " + Device.server.user(email)!!.get("api_token").asString)
        http.outputStream.use { it.write("""{"mybooking_type":3,"timezone":"UTC"}""".toByteArray()) }
        val list = JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonArray("response")
        return list.map { it.asJsonObject }.first { it.get("id").asInt == id }
    }

    @Test
    fun tabsListTodaysUpcomingAndPastBookings() {
        val dashboard = dashboardOf(email)
        val today = dashboard.bookingsTab(0, R.id.today_booking_recycler)
        assertTrue(texts(today.rows().single()).containsAll(listOf("Camden mews", dashboard.getString(R.string.status_confirmed))))
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(1, false)
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.up_coming_booking_recycler)?.adapter?.itemCount == 1 })
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(2, false)
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.past_booking_recycler)?.let { it.rows().any { row -> dashboard.getString(R.string.status_completed) in texts(row) } } == true })
    }

    @Test
    fun cancellingAnUpcomingBookingRefundsItToTheWallet() {
        val dashboard = dashboardOf(email)
        val before = wallet(email)
        dashboard.bookingsTab(1, R.id.up_coming_booking_recycler).menuOf(0).choose(R.id.menu_cancel_booking)
        val sheet = dashboard.showing(CancelBookingSheet::class.java)
        // Before arrival the whole amount comes back.
        assertTrue(settleUntil { sheet.view<TextView>(R.id.tv_amount).text.toString() == "10.00" })
        sheet.view<View>(R.id.btn_cancel_now).performClick()
        dashboard.showing(ConfirmCancellationDialogFragment::class.java).view<View>(R.id.btn_yes_confirm).performClick()
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.up_coming_booking_recycler).adapter!!.itemCount == 0 })
        assertEquals(before + 10, wallet(email), 0.001)
        // Now a past booking, cancelled by its driver with the refund.
        val cancelled = pastBooking(102)
        assertEquals("Driver", cancelled.get("cancelBy").asString)
        assertEquals(10.0, cancelled.get("isCancelledAmount").asDouble, 0.001)
    }

    @Test
    fun aFinishedBookingIsReviewedOnceAndItsReceiptOpens() {
        val dashboard = dashboardOf(email)
        val past = dashboard.bookingsTab(2, R.id.past_booking_recycler)
        val row = past.rows().indexOfFirst { "Camden mews" in texts(it) && dashboard.getString(R.string.status_completed) in texts(it) }

        past.menuOf(row).choose(R.id.menu_view_invoice)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        val pdf = URL("http://127.0.0.1:${Device.server.port()}${intent.data!!.path}").readBytes()
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))

        past.menuOf(row).choose(R.id.menu_add_review)
        val review = dashboard.showing(SpotReviewDialogFragment::class.java)
        // No stars and no words: the review is not sent.
        review.view<View>(R.id.btn_spot_review).performClick()
        assertTrue(settleUntil { dashboard.getString(R.string.error_write_msg) in review.texts() })
        review.view<Chip>(R.id.chip_good).isChecked = true
        review.view<RatingBar>(R.id.spot_rating).rating = 4f
        review.view<View>(R.id.btn_spot_review).performClick()
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.msg_thank_for_review) })
        assertTrue(pastBooking(103).get("isReview").asBoolean)
        assertTrue("the review's time is kept", pastBooking(103).get("reviewed_at").asString.startsWith(java.time.LocalDate.now(java.time.ZoneId.of("Europe/London")).toString()))
        // The list reloads: the booking is reviewed, so its menu offers no review again.
        assertTrue(settleUntil { !past.menuOf(row).menu.findItem(R.id.menu_add_review).isVisible })
    }
}

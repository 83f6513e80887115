package gt.spotiz.com.spots

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmCancellationDialogFragment
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.payments.rows
import gt.spotiz.com.profile.carRow
import gt.spotiz.com.profile.pickMenu
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** G: an owner's spots, added and managed from My spots, and the bookings received on them. */
@RunWith(RobolectricTestRunner::class)
class OwnerSpotsTest {
    private fun mySpots(dashboard: DashboardActivity, tab: Int): View {
        dashboard.fromDrawer(R.id.btn_menu_my_spots, R.id.nav_my_spots)
        val view = dashboard.screen().requireView()
        val pager = view.findViewById<ViewPager2>(R.id.my_spot_pager)
        check(settleUntil { pager.adapter != null })
        pager.currentItem = tab
        check(settleUntil { pager.currentItem == tab })
        return view
    }

    /** Taps the list's item, laying the list out first (the sheet's window is never drawn here). */
    private fun RecyclerView.tap(position: Int) {
        check(settleUntil { (adapter?.itemCount ?: 0) > position }) { "no item $position" }
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(left, top, right, top + measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun anOwnerPublishesAStreetSpotAndAnotherDriverFindsItOnTheMap() {
        val owner = dashboardAt("claire@spotiz.example", "48.8700", "2.3000")
        val mySpots = mySpots(owner, 1)
        mySpots.findViewById<View>(R.id.btn_create_spot).performClick()
        val sheet = owner.showing(AddStreetSpotSheet::class.java).requireView()
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        settleUntil(1000) { false }
        assertTrue("no vehicle type picked: the sheet stays", sheet.isAttachedToWindow)
        sheet.findViewById<RecyclerView>(R.id.vehicle_recycler).tap(owner.carRow(sheet, R.id.vehicle_recycler))
        sheet.findViewById<RecyclerView>(R.id.rcv_vehicle_size).tap(0)
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        owner.showing(ThankYouDialogFragment::class.java)
        // G1: My spots lists it beside the owner's seed street spot.
        assertTrue(settleUntil { mySpots.findViewById<RecyclerView>(R.id.my_street_spot_recycler).adapter?.itemCount == 2 })

        val driver = dashboardAt("luca@spotiz.example", "48.8700", "2.3000")
        val home = driver.screen() as HomeFragment
        val marker = home.marker(5)
        assertTrue(marker.tag.toString(), marker.tag.toString().startsWith("5,street,48.87,2.3"))
        home.onMarkerClick(marker)
        val detail = driver.showing(StreetSpotDetailDialogFragment::class.java).requireView()
        val free = driver.getString(R.string.street_spot_free)
        assertTrue(settleUntil { free in texts(detail) && detail.findViewById<View>(R.id.btn_book_now).isEnabled })
        assertTrue(driver.getString(R.string.street_spot_heading) in texts(detail))
        // The driver has no vehicle yet: the app's own check stops the booking.
        detail.findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals(driver.getString(R.string.error_select_add_vehicle), ShadowToast.getTextOfLatestToast())
    }

    /** Ravi's booking of Asha's Bandra spot for tomorrow, paid from his wallet, made on the server. */
    private fun bookedByRavi() {
        fun post(path: String, token: String, body: String): JsonObject {
            val http = URL("http://127.0.0.1:${Device.server.port()}/api/$path").openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.setRequestProperty("Authorization", "Bearer $token")
            http.outputStream.use { it.write(body.toByteArray()) }
            return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("response")
        }
        val token = post("login", "", """{"email":"ravi@spotiz.example","password":"secret123"}""").get("api_token").asString
        val car = post("createvehicle", token, """{"vehicle_type":"3","wheelersize_id":"1","brand_name":"Swift","vehicle_color":"Red","vehicle_number":"MH02CD0001"}""").get("id")
        val day = LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        post("spotsbooking", token, """{"spot_id":"1","type":"private","vehicle_id":"$car","spots_need_at":"$day 10:00","spots_exit_date":"$day 12:00","useWallet":"true"}""")
    }

    @Test
    fun anOwnerCancelsABookingOnTheirSpotAndTheListSaysTheyDid() {
        bookedByRavi()
        val owner = dashboardOf("asha@spotiz.example")
        val spots = mySpots(owner, 0).findViewById<RecyclerView>(R.id.my_private_spot_recycler)
        check(settleUntil { (spots.adapter?.itemCount ?: 0) > 0 })
        spots.rows()[0].findViewById<View>(R.id.iv_btn_menu).performClick()
        pickMenu(owner.getString(R.string.menu_bookings))
        val pager = owner.findViewById<ViewPager2>(R.id.spot_booking_pager)
        check(settleUntil { pager.adapter != null })
        pager.setCurrentItem(1, false)
        var upcoming: RecyclerView? = null
        check(settleUntil { owner.findViewById<RecyclerView>(R.id.future_spot_booking_recycler)?.also { upcoming = it }?.adapter?.itemCount == 1 })
        upcoming!!.rows()[0].findViewById<View>(R.id.iv_menu).performClick()
        pickMenu(owner.getString(R.string.menu_cancel_booking))
        owner.showing(CancelBookingSheet::class.java).requireDialog().findViewById<View>(R.id.btn_cancel_now).performClick()
        owner.showing(ConfirmCancellationDialogFragment::class.java).requireDialog().findViewById<View>(R.id.btn_yes_confirm).performClick()
        pager.setCurrentItem(2, false)
        val byOwner = owner.getString(R.string.status_cancelled_by_owner)
        assertTrue(settleUntil { owner.findViewById<RecyclerView>(R.id.past_spot_booking_recycler)?.let { it.rows().any { row -> byOwner in texts(row) } } == true })
    }
}

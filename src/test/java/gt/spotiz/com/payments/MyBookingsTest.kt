/*
 * Robolectric tests of My bookings, reached from the dashboard drawer: its today, upcoming and
 * past tabs, and what each row's menu and buttons lead to. bookingsTab switches the pager and
 * polls until that tab's list has rows. pastBooking posts straight to the local test server, with
 * the driver's api_token, and picks one booking out of the list it returns. followTodaysBooking
 * opens today's booking on its navigation screen. Outcomes are checked through row and sheet
 * texts, toasts, started intents and the records Device.server holds. The tall-screen qualifier
 * keeps the lists below the app bar laid out, so their rows can be found.
 */
package gt.spotiz.com.payments

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.NumberPicker
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmCancellationDialogFragment
import gt.spotiz.com.dialog.ConfirmSubsCancellationDialogFragment
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.dialog.SpotReviewDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.profile.shownRow
import gt.spotiz.com.profile.tapNotification
import gt.spotiz.com.profile.verified
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.showing
import gt.spotiz.com.spots.screen
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A driver's bookings by tab, and their menus: cancel with refund, review, receipt. */
/** A tall screen: the dashboard's app bar leaves the screens below it room to show their lists. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyBookingsTest {
    /**
     * The driver most tests log in as; the retry and subscription-cancel tests use other seed
     * drivers.
     */
    private val email = "nora@spotiz.example"

    /** My bookings from the drawer, on the tab at [position] (0 today, 1 upcoming, 2 past): its list. */
    private fun DashboardActivity.bookingsTab(position: Int, list: Int): RecyclerView {
        // fromDrawer is given the drawer button and the destination it should reach.
        fromDrawer(R.id.btn_menu_my_bookings, R.id.nav_my_bookings)
        // false means no smooth scroll, so the page changes at once and there is no animation to
        // wait for.
        findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(position, false)
        var recycler: RecyclerView? = null
        // The list is looked up inside the poll, since it can be absent until the tab's page
        // exists. check throws with no rows if the tab stays empty, so an empty tab cannot be
        // reached through this helper.
        check(settleUntil { findViewById<RecyclerView>(list)?.also { recycler = it }?.adapter?.itemCount?.let { it > 0 } == true }) { "no rows" }
        // The successful poll sets this variable, so the !! holds whenever check passed.
        return recycler!!
    }

    /** The finished or cancelled booking as the server lists it to its driver. */
    private fun pastBooking(id: Int): JsonObject {
        // Talks to the test server directly on its local port, without going through the app.
        val http = URL("http://127.0.0.1:${Device.server.port()}/api/mybooking").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // Authorised with the api_token the server holds for this driver.
        http.setRequestProperty("Authorization", "Bearer " + Device.server.user(email)!!.get("api_token").asString)
        // use closes the request body after writing it; reading the input stream next sends the
        // request and gets the reply.
        http.outputStream.use { it.write("""{"mybooking_type":3,"timezone":"UTC"}""".toByteArray()) }
        // The bookings are the array under response in the reply.
        val list = JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonArray("response")
        // first throws NoSuchElementException if the server lists no booking with this id.
        return list.map { it.asJsonObject }.first { it.get("id").asInt == id }
    }

    @Test
    fun tabsListTodaysUpcomingAndPastBookings() {
        val dashboard = dashboardOf(email)
        // Tab 0 holds today's booking.
        val today = dashboard.bookingsTab(0, R.id.today_booking_recycler)
        // The single row shows the spot, its status and the vehicle line exactly as joined, double
        // spaces included.
        assertTrue(texts(today.rows().single()).containsAll(listOf("Camden mews", dashboard.getString(R.string.status_confirmed), "Blue,  Golf,  Car")))
        // A paid booking offers no payment retry.
        assertFalse(dashboard.getString(R.string.menu_retry_payment) in texts(today.rows().single()))
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(1, false)
        // The upcoming tab has exactly one booking.
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.up_coming_booking_recycler)?.adapter?.itemCount == 1 })
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(2, false)
        // Past rows are polled until a completed one appears.
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.past_booking_recycler)?.let { it.rows().any { row -> dashboard.getString(R.string.status_completed) in texts(row) } } == true })
        val past = dashboard.findViewById<RecyclerView>(R.id.past_booking_recycler)
        // The menu of the first completed row opens the review dialog.
        past.menuOf(past.rows().indexOfFirst { dashboard.getString(R.string.status_completed) in texts(it) }).choose(R.id.menu_add_review)
        dashboard.showing(SpotReviewDialogFragment::class.java)
        // Turning the phone on the Past tab, with the review open, keeps the app running.
        dashboard.turnThePhone()
    }

    @Test
    fun cancellingAnUpcomingBookingRefundsItToTheWallet() {
        val dashboard = dashboardOf(email)
        // The balance before the cancel, so the refund can be checked as a difference.
        val before = wallet(email)
        // Opens the menu of the first upcoming row on tab 1 and chooses Cancel booking.
        dashboard.bookingsTab(1, R.id.up_coming_booking_recycler).menuOf(0).choose(R.id.menu_cancel_booking)
        val sheet = dashboard.showing(CancelBookingSheet::class.java)
        // Before arrival the whole amount comes back.
        assertTrue(settleUntil { sheet.view<TextView>(R.id.tv_amount).text.toString() == "10.00" })
        sheet.view<View>(R.id.btn_cancel_now).performClick()
        // Cancel now asks for a confirmation first.
        dashboard.showing(ConfirmCancellationDialogFragment::class.java).view<View>(R.id.btn_yes_confirm).performClick()
        // The only upcoming booking is gone once the list reloads.
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.up_coming_booking_recycler).adapter!!.itemCount == 0 })
        // Worked: the balance rises by exactly the 10.00 the sheet showed, within 0.001.
        assertEquals(before + 10, wallet(email), 0.001)
        // Now a past booking, cancelled by its driver with the refund.
        assertEquals(10.0, pastBooking(102).get("isCancelledAmount").asDouble, 0.001)
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(2, false)
        val byDriver = dashboard.getString(R.string.status_cancelled_by_driver)
        // The past tab now lists the cancelled booking, with the cancelled-by-driver status.
        assertTrue(settleUntil { dashboard.findViewById<RecyclerView>(R.id.past_booking_recycler)?.let { it.rows().any { row -> byDriver in texts(row) } } == true })
    }

    @Test
    fun aFinishedBookingIsReviewedOnceAndItsReceiptOpens() {
        val dashboard = dashboardOf(email)
        val past = dashboard.bookingsTab(2, R.id.past_booking_recycler)
        // indexOfFirst gives -1 if no completed row for this spot exists; the test relies on
        // exactly such a row.
        val row = past.rows().indexOfFirst { "Camden mews" in texts(it) && dashboard.getString(R.string.status_completed) in texts(it) }

        val menu = past.menuOf(row)
        // Resume payment is in the menu, but hidden for this booking.
        assertFalse("a past booking has no payment to resume", menu.menu.findItem(R.id.menu_resume_payment).isVisible)
        // View invoice starts an outside activity rather than a screen in the app.
        menu.choose(R.id.menu_view_invoice)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        // Only the path of the invoice link is kept, and it is fetched from the test server's
        // local port.
        val pdf = URL("http://127.0.0.1:${Device.server.port()}${intent.data!!.path}").readBytes()
        // ISO-8859-1 maps each byte to one char, so the binary file can be checked for its %PDF
        // header as text.
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))

        // A fresh menu for the same row.
        past.menuOf(row).choose(R.id.menu_add_review)
        val review = dashboard.showing(SpotReviewDialogFragment::class.java)
        // No stars and no words: the review is not sent.
        review.view<View>(R.id.btn_spot_review).performClick()
        // The error is read from the review dialog's own texts.
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_write_msg) in review.texts() } })
        // One chip and four stars are enough for the review to be sent.
        review.view<Chip>(R.id.chip_good).isChecked = true
        review.view<RatingBar>(R.id.spot_rating).rating = 4f
        review.view<View>(R.id.btn_spot_review).performClick()
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.msg_thank_for_review) })
        // The reviewed booking is id 103 on the server.
        assertTrue(pastBooking(103).get("isReview").asBoolean)
        // The driver is then asked to rate the app on its store page.
        assertEquals("market://details?id=gt.spotiz.com", shadowOf(dashboard).nextStartedActivity?.data.toString())
        // Compares the date part of reviewed_at with today's date in the London zone.
        assertTrue("the review's time is kept", pastBooking(103).get("reviewed_at").asString.startsWith(java.time.LocalDate.now(java.time.ZoneId.of("Europe/London")).toString()))
        // The list reloads: the booking is reviewed, so its menu offers no review again.
        assertTrue(settleUntil { !past.menuOf(row).menu.findItem(R.id.menu_add_review).isVisible })
        // The spot's owner is told; his notice opens Camden mews' view sheet on its reviews, which hold hers.
        val owner = dashboardOf(verified("oliver@spotiz.example"))
        // The notice is found and tapped by its text.
        owner.tapNotification("Camden mews has a new review")
        // Polls until the spot's view sheet is fully expanded.
        assertTrue(settleUntil { owner.findViewById<View>(R.id.private_spot_view)?.let { BottomSheetBehavior.from(it).state } == BottomSheetBehavior.STATE_EXPANDED })
        val sheet = owner.findViewById<View>(R.id.private_spot_view)
        assertTrue(texts(sheet).toString(), "Camden mews" in texts(sheet))
        // The sheet's pager must already be on item 1; the test does not move it.
        assertEquals(1, sheet.findViewById<ViewPager2>(R.id.private_spot_view_pager).currentItem)
        // The review list is polled until a row names the reviewing driver.
        assertTrue(settleUntil { sheet.findViewById<RecyclerView>(R.id.review_recycler)?.rows()?.any { "Nora" in texts(it) } == true })
    }

    @Test
    fun aFailedSubscriptionPaymentIsRetriedUntilTheCardPays() {
        // A driver whose upcoming booking has a failed payment.
        val dashboard = dashboardOf("luca@spotiz.example")
        val upcoming = dashboard.bookingsTab(1, R.id.up_coming_booking_recycler)
        // The row as the list shows it: a reloaded list binds its new data into the same row.
        fun shown() = upcoming.shownRow(0)
        fun retry() = shown()!!.findViewById<View>(R.id.tv_retry_payment)
        // Retry shows before any attempt.
        assertEquals(View.VISIBLE, retry().visibility)
        // The card on file is declined again: the payment stays failed.
        retry().performClick()
        // With testModePaid false, the card is declined again.
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == "RequiresPaymentMethod" })
        assertEquals(View.VISIBLE, retry().visibility)

        // Set to true only around the paying retry; finally resets it whether or not the wait
        // passes.
        Stripe.testModePaid = true
        try {
            retry().performClick()
            assertTrue(settleUntil { shown()?.let { dashboard.getString(R.string.status_confirmed) in texts(it) } == true })
        } finally {
            Stripe.testModePaid = false
        }
        // Once paid, the retry link is INVISIBLE: hidden, but it keeps its space.
        assertEquals(View.INVISIBLE, retry().visibility)
        // Booking 104 is this driver's, and the server's record now has status 1.
        assertEquals("1", Device.server.held("bookings").map { it.asJsonObject }.single { it.get("id").asInt == 104 }.get("status").asString)
        // Luca has no past booking: the Past tab says so.
        dashboard.findViewById<ViewPager2>(R.id.booking_pager).setCurrentItem(2, false)
        assertTrue(settleUntil {
            // The empty message sits beside the list, so the texts of the list's parent are
            // searched.
            dashboard.findViewById<View>(R.id.past_booking_recycler)?.let { dashboard.getString(R.string.empty_screen) in texts(it.parent as View) } == true
        })
    }

    /** Today's booking, opened with its navigation button: the booking's screen, loaded. */
    private fun DashboardActivity.followTodaysBooking(): View {
        // single(): the driver has one booking today, and its navigation icon opens that booking's
        // screen.
        bookingsTab(0, R.id.today_booking_recycler).rows().single().findViewById<View>(R.id.iv_navigation).performClick()
        assertTrue(settleUntil { navController.currentDestination?.id == R.id.nav_navigation })
        val screen = screen().requireView()
        // The screen loads the booking after it opens, and the spot's name shows once it is
        // loaded.
        assertTrue(settleUntil { "Camden mews" in texts(screen) })
        return screen
    }

    @Test
    fun todaysBookingLeadsToItsRouteAndItsOwner() {
        val dashboard = dashboardOf(email)
        val screen = dashboard.followTodaysBooking()
        // The spot's full address, as shown on the screen.
        assertTrue(texts(screen).toString(), "12 Camden Mews, London NW1 9DB" in texts(screen))
        screen.findViewById<View>(R.id.email_linear).performClick()
        // The email row starts a mailto intent to the spot's owner.
        assertEquals("mailto:oliver@spotiz.example", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    @Test
    fun anHourlyPrivateBookingIsExtendedThroughThePayment() {
        val dashboard = dashboardOf(email)
        val screen = dashboard.followTodaysBooking()
        // The extend button shows only once the booking has loaded.
        assertTrue(settleUntil { screen.findViewById<View>(R.id.btn_extend_booking).isShown })
        screen.findViewById<View>(R.id.btn_extend_booking).performClick()
        val leaving = dashboard.showing(ExitTimeDialogFragment::class.java)
        // Earlier than the booking's end: refused on the dialog.
        leaving.view<NumberPicker>(R.id.num_date).value = 0
        leaving.view<NumberPicker>(R.id.num_hour).value = 0
        leaving.view<View>(R.id.btn_search_spot).performClick()
        // The error shows on the dialog, which stays open.
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_time_selection) in leaving.texts() } })
        // Two hours more; the search then goes on to payment.
        leaving.view<View>(R.id.tv_plus_two).performClick()
        leaving.view<View>(R.id.btn_search_spot).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_payment })
        val payment = dashboard.screen().requireView()
        // Two more hours at 3 an hour, with the 10 % commission and 18 % VAT.
        assertTrue(texts(payment).toString(), settleUntil { texts(payment).any { "7.79" in it } })
    }

    @Test
    fun aDriverCancelsTheirMonthlySubscription() {
        // A driver with a monthly subscription running today.
        val dashboard = dashboardOf("asha@spotiz.example")
        val today = dashboard.bookingsTab(0, R.id.today_booking_recycler)
        // The single row today is the subscription's garage.
        assertTrue("Connaught Place garage" in texts(today.rows().single()))
        // The row's menu offers Cancel subscription, which asks for a confirmation.
        today.menuOf(0).choose(R.id.menu_cancel_subscription)
        dashboard.showing(ConfirmSubsCancellationDialogFragment::class.java).view<View>(R.id.btn_yes_confirm).performClick()
        // The list reloads without it.
        assertTrue(settleUntil { today.adapter!!.itemCount == 0 })
    }
}

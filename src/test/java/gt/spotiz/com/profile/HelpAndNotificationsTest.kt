/*
 * Exercises the need-help tickets, the notifications list and push handling under Robolectric.
 * Tickets are created and answered through the dashboard's screens. Bookings, spots and pushes are
 * produced through the app's own client or the messaging service, so that notifications exist to
 * tap. Notification tests open rows through tapNotification or tapRow, then check the navigation
 * destination or dialog the app chose for that notification. Every check polls with settleUntil,
 * since data and navigation arrive asynchronously.
 */
package gt.spotiz.com.profile

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.NeedHelpSuccessDialogFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.model.CreateBookingBody
import gt.spotiz.com.payments.rows
import gt.spotiz.com.notification.ReceiveNotification
import gt.spotiz.com.payments.view
import gt.spotiz.com.sheets.SpotReviewSheet
import gt.spotiz.com.spots.screen
import gt.spotiz.com.showing
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Need help tickets (against the help-desk stand-in), pushes and notifications. */
@RunWith(RobolectricTestRunner::class)
class HelpAndNotificationsTest {

    /** Create ticket: the list's button, or the empty view's when there is no ticket yet. */
    private fun newTicket(dashboard: DashboardActivity) {
        // isShown also needs every ancestor visible, so a button inside a hidden container does
        // not count.
        val shown = { id: Int -> dashboard.findViewById<View>(id)?.isShown == true }
        assertTrue(settleUntil { shown(R.id.btn_create_ticket) || shown(R.id.empty_btn_create_ticket) })
        // The list's button is preferred when both are shown. For an account with no ticket yet,
        // only the empty view's button shows, so that one is clicked.
        dashboard.findViewById<View>(if (shown(R.id.btn_create_ticket)) R.id.btn_create_ticket else R.id.empty_btn_create_ticket).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_add_need_helps })
    }

    @Test
    fun newTicketIsListedAndItsChatTakesAReply() {
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_need_helps, R.id.nav_need_helps)
        newTicket(dashboard)
        // The reason field shows "Booking" once the categories have come back from the help desk.
        // Typing before then could race the load.
        assertTrue("categories from the help desk", settleUntil { dashboard.findViewById<TextView>(R.id.act_reasons)?.text.toString() == "Booking" })
        dashboard.findViewById<EditText>(R.id.et_write_msg).setText("My gate code does not work")
        dashboard.findViewById<View>(R.id.btn_send).performClick()
        // The success dialog's OK button returns to the ticket list, as the next wait checks.
        dashboard.showing(NeedHelpSuccessDialogFragment::class.java).requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_need_helps })
        assertTrue("the ticket is listed", dashboard.seesText("Booking"))
        // With one ticket listed, the empty-screen text must be gone.
        assertFalse(dashboard.getString(R.string.empty_screen) in Device.texts(dashboard))

        // The click goes to the row's root_constraint child, where the row's click is handled.
        tapRow(dashboard.window.decorView, R.id.rcv_tickets, 0, R.id.root_constraint)
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_conversation })
        assertTrue(dashboard.seesText("My gate code does not work"))
        // A message without an image shows no image card.
        assertEquals(View.GONE, dashboard.findViewById<RecyclerView>(R.id.conversation_recycler).rows().single().findViewById<View>(R.id.cv_image).visibility)
        dashboard.findViewById<EditText>(R.id.et_message).setText("It is gate B")
        dashboard.findViewById<View>(R.id.btn_reply).performClick()
        // The reply must be appended to the conversation list and reach the screen.
        assertTrue("the reply is appended", dashboard.seesText("It is gate B"))
    }

    @Test
    fun emptyTicketMessageIsRefusedOnTheScreen() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_need_helps, R.id.nav_need_helps)
        newTicket(dashboard)
        // A message of spaces only must be refused on the screen rather than sent.
        dashboard.findViewById<EditText>(R.id.et_write_msg).setText("   ")
        dashboard.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(dashboard.seesText(dashboard.getString(R.string.message_error)))
        // Read once, without waiting, to confirm the screen did not navigate away from the add
        // form.
        assertEquals(R.id.nav_add_need_helps, dashboard.navController.currentDestination?.id)
    }

    @Test
    fun notificationsAreListedAndOneOpensItsScreen() {
        val dashboard = dashboardOf("claire@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_notifications, R.id.nav_notifications)
        assertTrue(dashboard.seesText("Your street spot Rue de Rivoli is approved"))
        assertTrue(dashboard.seesText("has been received"))
        // Ten a page: the list's end brings page 2, down to the oldest.
        val list = dashboard.findViewById<RecyclerView>(R.id.notification_recycler)
        // scrollToEnd lays the scroll view out 200 px tall and scrolls to its child's end, which
        // brings the next page.
        dashboard.scrollToEnd(R.id.nested_scroll_view)
        // More than 10 items means page 2 has arrived, given ten notifications a page.
        assertTrue(settleUntil { list.adapter!!.itemCount > 10 })
        // The last row is the oldest notification, which must carry that amount.
        assertTrue("EUR 10.00" in texts(list.rows().last()).joinToString())
        // Her parking at Bandra has ended: a review is due, given in the sheet its row opens; reviewed, it opens no more.
        dashboard.tapNotification("How was your parking at Bandra covered parking?")
        val sheet = dashboard.showing(SpotReviewSheet::class.java)
        // The chip and rating are set directly on the sheet's views before submitting.
        sheet.view<Chip>(R.id.chip_good).isChecked = true
        sheet.view<RatingBar>(R.id.spot_rating).rating = 5f
        sheet.view<View>(R.id.btn_spot_review).performClick()
        // The thank-you toast confirms that the server accepted the review.
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.msg_thank_for_review) })
        settle()
        // Tapping the same row again, now that the review is given, must open no sheet.
        dashboard.findViewById<RecyclerView>(R.id.notification_recycler).rows().first { row -> texts(row).any { "Bandra covered parking" in it } }.performClick()
        settle()
        // screen() gives the current fragment. No SpotReviewSheet among its parent manager's
        // fragments means the tap opened nothing.
        assertTrue(dashboard.screen().parentFragmentManager.fragments.none { it is SpotReviewSheet })
        // The withdrawal opens the transactions.
        dashboard.tapNotification("has been received")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_transactions })
        // The same check through tapNotification, reopening the list after having navigated to
        // transactions.
        dashboard.tapNotification("How was your parking at Bandra covered parking?")
        settle()
        assertTrue(dashboard.screen().parentFragmentManager.fragments.none { it is SpotReviewSheet })
    }

    @Test
    fun newBookingNotificationOpensTheSpotsBookingsInMySpots() {
        // Ravi books Asha's Bandra spot for tomorrow, paid from his wallet: she is told of the new booking.
        val hour = LocalDateTime.now(ZoneId.of("Asia/Kolkata")).plusDays(1).withMinute(0)
        // Times are sent as text in the yyyy/MM/dd HH:mm pattern.
        val at = { time: LocalDateTime -> time.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")) }
        // The one-hour booking is made as another account, so the notification reaches the spot's
        // owner, who opens it below.
        asUser("ravi@spotiz.example") { bookingSpot(CreateBookingBody(0, "private", at(hour), at(hour.plusHours(1)), 1, 2, 0.0, "INR", "19.0596", "72.8295", true)) }
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.tapNotification("has a new booking")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_my_spots })
        assertTrue(settleUntil {
            // The bookings view's BottomSheetBehavior must reach STATE_EXPANDED, meaning the
            // spot's bookings sheet opened. The null-safe let keeps the poll false until the view
            // exists.
            dashboard.findViewById<View>(R.id.private_spot_bookings)?.let { BottomSheetBehavior.from(it).state } == BottomSheetBehavior.STATE_EXPANDED
        })
    }

    @Test
    fun priceNotificationOpensTheSpotsSubscriptionPrices() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_notifications, R.id.nav_notifications)
        assertTrue(dashboard.seesText("subscription prices of Bandra"))
        // Row 0 is expected to be the price notification checked just above.
        tapRow(dashboard.window.decorView, R.id.notification_recycler, 0)
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_subscription_pricing })
        // The spot's prices load: its currency and tax show.
        assertTrue(settleUntil { dashboard.findViewById<TextView>(R.id.tv_currency_code)?.text == "INR" })
    }

    @Test
    fun payoutNotificationOpensThePayoutAccountCreation() {
        // Luca has no payout account: his new private spot brings a notification to set one up.
        asUser("luca@spotiz.example") {
            // Each field is turned into a RequestBody part for the multipart call, and the empty
            // list sends no files.
            addEditPrivateSpot(hashMapOf("type" to "private", "title" to "Seefeld garage", "latitude" to "47.35", "longitude" to "8.55",
                "wheeler_type" to "3", "spots_id" to "0").mapValuesTo(HashMap()) { it.value.toRequestBody() }, mutableListOf())
        }
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_notifications, R.id.nav_notifications)
        assertTrue(dashboard.seesText("Set up your payout account to get paid for Seefeld garage"))
        tapRow(dashboard.window.decorView, R.id.notification_recycler, 0)
        // showing fails the test unless the payout account dialog appears.
        dashboard.showing(PaymentAccCreationDialogFragment::class.java)
    }

    @Test
    fun availabilityPushOpensTheSpotsSettingsWhenTapped() {
        dashboardOf("asha@spotiz.example")
        // The messaging service is built by Robolectric and fed a RemoteMessage. Its
        // "gcm.notification" keys supply the title and body, and the other keys are data entries
        // that pick the target screen.
        Robolectric.buildService(ReceiveNotification::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Availability updated")
            putString("gcm.notification.body", "Bandra covered parking is available again")
            putString("pushType", "private_spot_availability_updated")
            putString("spot_id", "1")
            putString("spotType", "private")
        }))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The last notification in the tray is the one just posted. The intent saved in its
        // contentIntent is launched into a new DashboardActivity, standing for the user's tap.
        val tray = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val opened = Device.launch(DashboardActivity::class.java, shadowOf(tray.contentIntent).savedIntents.last())
        // The relaunched activity, not the first dashboard, must navigate to the spot's settings.
        assertTrue(settleUntil { opened.navController.currentDestination?.id == R.id.nav_private_spot_setting })
        // The spot's availability loads: it is on.
        assertTrue(settleUntil { opened.findViewById<android.widget.RadioButton>(R.id.rBtn_on)?.isChecked == true })
    }
}

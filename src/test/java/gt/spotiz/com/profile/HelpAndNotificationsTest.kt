package gt.spotiz.com.profile

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.NeedHelpSuccessDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.payments.rows
import gt.spotiz.com.payments.view
import gt.spotiz.com.sheets.SpotReviewSheet
import gt.spotiz.com.spots.screen
import gt.spotiz.com.showing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J1-J3 (need help tickets, against the help-desk stand-in) and K2-K3 (notifications). */
@RunWith(RobolectricTestRunner::class)
class HelpAndNotificationsTest {

    /** Create ticket: the list's button, or the empty view's when there is no ticket yet. */
    private fun newTicket(dashboard: DashboardActivity) {
        val shown = { id: Int -> dashboard.findViewById<View>(id)?.isShown == true }
        assertTrue(settleUntil { shown(R.id.btn_create_ticket) || shown(R.id.empty_btn_create_ticket) })
        dashboard.findViewById<View>(if (shown(R.id.btn_create_ticket)) R.id.btn_create_ticket else R.id.empty_btn_create_ticket).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_add_need_helps })
    }

    @Test
    fun newTicketIsListedAndItsChatTakesAReply() {
        val dashboard = dashboardOf("luca@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_need_helps, R.id.nav_need_helps)
        newTicket(dashboard)
        assertTrue("categories from the help desk", settleUntil { dashboard.findViewById<TextView>(R.id.act_reasons)?.text.toString() == "Booking" })
        dashboard.findViewById<EditText>(R.id.et_write_msg).setText("My gate code does not work")
        dashboard.findViewById<View>(R.id.btn_send).performClick()
        dashboard.showing(NeedHelpSuccessDialogFragment::class.java).requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_need_helps })
        assertTrue("the ticket is listed", dashboard.seesText("Booking"))

        tapRow(dashboard.window.decorView, R.id.rcv_tickets, 0, R.id.root_constraint)
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_conversation })
        assertTrue(dashboard.seesText("My gate code does not work"))
        dashboard.findViewById<EditText>(R.id.et_message).setText("It is gate B")
        dashboard.findViewById<View>(R.id.btn_reply).performClick()
        assertTrue("the reply is appended", dashboard.seesText("It is gate B"))
    }

    @Test
    fun emptyTicketMessageIsRefusedOnTheScreen() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.fromDrawer(R.id.btn_menu_need_helps, R.id.nav_need_helps)
        newTicket(dashboard)
        dashboard.findViewById<EditText>(R.id.et_write_msg).setText("   ")
        dashboard.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(dashboard.seesText(dashboard.getString(R.string.message_error)))
        assertEquals(R.id.nav_add_need_helps, dashboard.navController.currentDestination?.id)
    }

    @Test
    fun notificationsAreListedAndOneOpensItsScreen() {
        val dashboard = dashboardOf("claire@spotiz.example")
        /** Opens the notifications and taps the row that tells [text]. */
        fun tap(text: String) {
            dashboard.fromDrawer(R.id.btn_menu_notifications, R.id.nav_notifications)
            assertTrue(dashboard.seesText(text))
            dashboard.findViewById<RecyclerView>(R.id.notification_recycler).rows().first { row -> texts(row).any { text in it } }.performClick()
        }
        // Her parking at Bandra has ended: a review is due, given in the sheet its row opens; reviewed, it opens no more.
        tap("How was your parking at Bandra covered parking?")
        val sheet = dashboard.showing(SpotReviewSheet::class.java)
        sheet.view<Chip>(R.id.chip_good).isChecked = true
        sheet.view<RatingBar>(R.id.spot_rating).rating = 5f
        sheet.view<View>(R.id.btn_spot_review).performClick()
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.msg_thank_for_review) })
        // The withdrawal opens the transactions.
        tap("has been received")
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_transactions })
        tap("How was your parking at Bandra covered parking?")
        settle()
        assertTrue(dashboard.screen().parentFragmentManager.fragments.none { it is SpotReviewSheet })
    }
}

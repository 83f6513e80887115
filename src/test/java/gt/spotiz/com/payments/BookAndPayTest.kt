/*
 * Robolectric tests that book a private spot from the dashboard map, or a subscription, and pay
 * for it, checking the bookings the test server holds. paymentFor drives the whole path: the
 * marker tap, the spot detail, the arrival and exit dialogs, the booking summary, then Book now to
 * the payment screen the caller expects. Most tests let a payment be declined first. bookPaid is
 * then given a setter for the payment library's testModePaid flag and the action that books. The
 * server's status strings are compared as they stand: 5 after a decline and 1 once paid. single()
 * checks that paying left one booking rather than two.
 */
package gt.spotiz.com.payments

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.razorpay.Checkout
import com.stripe.android.Stripe
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.ArrivingTimeDialogFragment
import gt.spotiz.com.dialog.DifferentCountryDialogFragment
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.dialog.PromoCodeDialogFragment
import gt.spotiz.com.dialog.SelectVehicleDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.profile.serverHolds
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.showing
import gt.spotiz.com.spots.dashboardAt
import gt.spotiz.com.spots.marker
import gt.spotiz.com.spots.screen
import gt.spotiz.com.spots.searchAnHourAhead
import gt.spotiz.com.spots.subscriptionScreen
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.ui.PrivateSpotBookingSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A private spot booked from the map and paid by card or with Razorpay; a promo code. */
@RunWith(RobolectricTestRunner::class)
class BookAndPayTest {
    /** From a search an hour ahead (so it stays bookable while the test runs), the driver taps the spot's marker, picks an hour [days] ahead, Book now, then (after [onSummary]) Book now on the summary with their vehicle: the payment screen. */
    private fun paymentFor(email: String, lat: String, lng: String, spotId: Int, title: String, screen: Int, days: Int = 1, onSummary: DashboardActivity.() -> Unit = {}): DashboardActivity {
        // Called before dashboardAt, so the dashboard is built with the search already set.
        searchAnHourAhead()
        val dashboard = dashboardAt(email, lat, lng)
        // The cast throws ClassCastException if the dashboard's current screen is not the map
        // fragment.
        val home = dashboard.screen() as HomeFragment
        // Calls the fragment's marker listener directly with the spot's marker, instead of tapping
        // the map.
        home.onMarkerClick(home.marker(spotId))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // The detail dialog loads the spot after it opens; polling for the title waits for that
        // load.
        assertTrue(settleUntil { title in texts(detail) })
        detail.findViewById<View>(R.id.tv_arriving_time).performClick()
        val arriving = dashboard.showing(ArrivingTimeDialogFragment::class.java)
        // Moves the date picker days entries past its current value; the promo test's days = 3
        // picks three entries ahead.
        arriving.view<NumberPicker>(R.id.num_date).value += days
        arriving.view<View>(R.id.btn_next).performClick()
        val leaving = dashboard.showing(ExitTimeDialogFragment::class.java)
        // One step on the exit time after arrival; the totals checked later are for that hour.
        leaving.view<View>(R.id.tv_plus_one).performClick()
        leaving.view<View>(R.id.btn_search_spot).performClick()
        // Lets the search's requests and delayed work run before the Summary button is polled.
        settle()
        // Summary stays disabled until the new times are taken, so the test waits for it to be
        // enabled.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.btn_summary).isEnabled })
        detail.findViewById<View>(R.id.btn_summary).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_private_spot_summary })
        val summary = dashboard.screen().requireView()
        // The select-vehicle prompt turning INVISIBLE is the sign that the summary has the
        // driver's vehicle.
        assertTrue(settleUntil { summary.findViewById<View>(R.id.tv_select_vehicle).visibility == View.INVISIBLE })
        // The hook runs on the summary before its Book now, so a test can change what gets booked.
        dashboard.onSummary()
        summary.findViewById<View>(R.id.btn_book_now).performClick()
        // The caller names the payment destination it expects, since spots in different countries
        // lead to different payment screens.
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == screen })
        return dashboard
    }

    @Test
    fun aDeclinedCardLeavesTheBookingUnpaidUntilTheSameBookingIsPaid() {
        // A driver from India books in London: each booking asks first whether to pay in pounds.
        val email = "ravi@spotiz.example"
        // Spot 4, in London, leads to the card payment screen.
        val dashboard = paymentFor(email, "51.5446", "-0.1357", 4, "Camden mews", R.id.nav_payment)
        val pay = dashboard.screen().requireView()
        // The terms are ticked but no card is typed, so Book must stop at the card-number error.
        pay.findViewById<CheckBox>(R.id.chk_box_terms_conditions).performClick()
        pay.findViewById<View>(R.id.btn_book_my_spot).performClick()
        // The error text is searched for anywhere in the dashboard's texts.
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_card_number) in texts(dashboard) } })
        pay.findViewById<EditText>(R.id.et_card_number).setText("4242424242424242")
        pay.findViewById<EditText>(R.id.et_card_date).setText("12/2030")
        pay.findViewById<EditText>(R.id.et_card_cvv).setText("123")
        // Each press of Book puts up the different-country dialog first, so the two taps belong
        // together in book().
        fun book() {
            pay.findViewById<View>(R.id.btn_book_my_spot).performClick()
            dashboard.showing(DifferentCountryDialogFragment::class.java).view<View>(R.id.btn_continue).performClick()
        }
        book()
        // The decline shows its toast with this text.
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == "RequiresPaymentMethod" })
        // single(): the decline left exactly one booking for spot 4 by this driver, with status 5.
        assertEquals("5", booked(email, 4).single().get("status").asString)
        // Driver and owner are told of the booking only once it is paid.
        val told = { Device.server.held("notifications").map { it.asJsonObject.get("notifictiontype").asString } }
        assertFalse(told().any { it == "Booking confirmed" || it == "Booking received" })

        // The same book() runs again, this time through bookPaid with the card library's flag.
        dashboard.bookPaid({ Stripe.testModePaid = it }, ::book)
        // The same booking, now paid and confirmed.
        assertEquals("1", booked(email, 4).single().get("status").asString)
        // Both notices now exist, one for each side of the booking.
        assertTrue(told().containsAll(listOf("Booking confirmed", "Booking received")))
        assertEquals(dashboard.getString(R.string.msg_payment_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun razorpayPaysForAnIndianSpot() {
        val email = "ravi@spotiz.example"
        // The driver picks their other car on the summary; back from the payment screen, the summary still has it.
        val dashboard = paymentFor(email, "19.0760", "72.8777", 1, "Bandra covered parking", R.id.nav_ind_payment) {
            // The second vehicle is added on the server while the summary is open, before the
            // vehicle list is opened.
            serverHolds { addVehicle(AddUpdateVehicleBody(0, 1, "Creta", "MH01EF9012", 3, "Grey")) }
            findViewById<View>(R.id.tv_change_vehicle).performClick()
            // Row 1 is expected to be the vehicle just added, after the one already on file.
            tapRow(showing(SelectVehicleDialogFragment::class.java).requireView(), R.id.vehicle_recycler, 1, R.id.cv_vehicle)
        }
        // Goes back from payment; the wait below holds until the summary is the resumed screen
        // again.
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(settleUntil { dashboard.screen().let { it is PrivateSpotBookingSummary && it.isResumed } })
        // The vehicle line begins with the vehicle's name, before its first comma.
        assertEquals("Creta", dashboard.findViewById<TextView>(R.id.tv_vehicle).text.split(",")[0])
        dashboard.findViewById<View>(R.id.btn_book_now).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_ind_payment })
        val pay = dashboard.screen().requireView()
        // Book stays disabled until the terms checkbox is ticked.
        assertFalse("Book waits for the terms", pay.findViewById<View>(R.id.btn_book_my_spot).isEnabled)
        pay.findViewById<CheckBox>(R.id.chk_box_terms_conditions).performClick()
        dashboard.bookPaid({ Checkout.testModePaid = it }) { pay.findViewById<View>(R.id.btn_book_my_spot).performClick() }
        // At least one booking for spot 1 has reached status 1.
        assertTrue(booked(email, 1).any { it.get("status").asString == "1" })
        assertEquals(dashboard.getString(R.string.msg_payment_success), ShadowToast.getTextOfLatestToast())
        // single(): only one booking for spot 1 exists, and it carries the vehicle chosen on the
        // summary.
        assertEquals("Creta", booked(email, 1).single().get("v_name").asString)
    }

    @Test
    fun aDeclinedRazorpaySubscriptionIsPaidOnTheSameBooking() {
        // In India: a week of the Delhi garage; Book after the declined payment pays that one booking.
        val email = "nora@spotiz.example"
        // A week's plan of spot 14 in Delhi, with its title and the 500-rupee price the plan
        // screen is expected to show.
        val dashboard = subscriptionScreen(email, "28.6315", "77.2167", R.id.linear_week, 14, "Connaught Place garage", "\u20b9 500.00")
        val plans = dashboard.screen().requireView()
        // Ticked by setting isChecked directly, not by a click.
        plans.findViewById<CheckBox>(R.id.chkBox_agree_terms).isChecked = true
        plans.findViewById<View>(R.id.btn_book_my_spot).performClick()
        // With the flag not set by bookPaid, the Razorpay payment is declined.
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.payment_failed) })
        // The declined subscription is still stored as one booking, with status 5.
        assertEquals("5", booked(email, 14).single().get("status").asString)
        dashboard.bookPaid({ Checkout.testModePaid = it }) { plans.findViewById<View>(R.id.btn_book_my_spot).performClick() }
        // The same single booking is now at status 1, with the plan's 500.0 as its amount.
        assertEquals(listOf("1", 500.0), booked(email, 14).single().let { listOf(it.get("status").asString, it.get("amount").asDouble) })
    }

    @Test
    fun aPromoCodeLowersTheTotalAndTheAmountBooked() {
        val email = "ravi@spotiz.example"
        // days = 3 picks a date three entries on; the hour booked is priced at 77.88.
        val dashboard = paymentFor(email, "19.0760", "72.8777", 1, "Bandra covered parking", R.id.nav_ind_payment, days = 3)
        val pay = dashboard.screen().requireView()
        pay.findViewById<View>(R.id.btn_apply_promo).performClick()
        val promo = dashboard.showing(PromoCodeDialogFragment::class.java)
        // Apply with an empty code shows the fill-in error as a toast and applies nothing.
        promo.view<View>(R.id.btn_apply).performClick()
        assertEquals(dashboard.getString(R.string.error_fill_promocode), ShadowToast.getTextOfLatestToast())
        promo.view<EditText>(R.id.et_promo_code).setText("WELCOME10")
        promo.view<View>(R.id.btn_apply).performClick()
        // 10 % off the 77.88 of an hour: the amount taken off, and the total left.
        assertTrue(settleUntil { pay.findViewById<TextView>(R.id.tv_discount).text.startsWith("- 7.79") })
        assertTrue(pay.findViewById<TextView>(R.id.tv_total_amount).text.startsWith("70.09"))

        // Booked at that price (the payment is then declined).
        pay.findViewById<CheckBox>(R.id.chk_box_terms_conditions).performClick()
        // Booked without bookPaid, so the payment is declined but the booking is still stored.
        pay.findViewById<View>(R.id.btn_book_my_spot).performClick()
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.payment_failed) })
        // The stored booking keeps the discounted 70.09 and the code that gave it.
        assertTrue(booked(email, 1).any { it.get("amount").asDouble == 70.09 && it.get("promo_code").asString == "WELCOME10" })
    }
}

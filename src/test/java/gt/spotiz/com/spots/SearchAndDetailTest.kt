package gt.spotiz.com.spots

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.SubscriptionTypeDialog
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.profile.seesText
import gt.spotiz.com.profile.serverHolds
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.getEpochTimeToString
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** C and D: the map's search, the spot detail dialogs, the booking summary. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDetailTest {
    @Test
    fun aDriverTapsAPrivateSpotOnTheMapAndSeesItsPriceThenTheSummary() {
        val dashboard = dashboardAt("luca@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.onMarkerClick(home.marker(1))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // 60 an hour for the searched hour, with the map configuration's 10 % commission and 18 % VAT.
        assertTrue(settleUntil { "Bandra covered parking" in texts(detail) && "₹ 77.88" in texts(detail) })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_own_spot).visibility)

        // Book now leads to the booking summary, where the app's own check wants a vehicle first.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.btn_summary).isEnabled })
        detail.findViewById<View>(R.id.btn_summary).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_private_spot_summary })
        val summary = dashboard.screen().requireView()
        assertTrue(settleUntil { "Bandra covered parking" in texts(summary) })
        summary.findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals(dashboard.getString(R.string.error_select_add_vehicle), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOwnerSeesTheirOwnSpotMarkedInsteadOfBookNow() {
        val dashboard = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.onMarkerClick(home.marker(1))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // Both start visible in the layout; the loaded detail hides Book now for the owner.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.btn_summary).visibility == View.GONE })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_own_spot).visibility)
    }

    @Test
    fun aDriverSearchesMonthlySpotsAndBooksTheMonthOfASubscriptionSpot() {
        // The driver's search starts an hour from now (so it stays bookable while the test runs).
        val app = RuntimeEnvironment.getApplication()
        val hour = System.currentTimeMillis() / 1000 + 3600
        AppPreferences.addNearByLocationData(AppPreferences.getNearByLocationData(app).apply {
            arrivingDateTime = getEpochTimeToString(hour, "yyyy/MM/dd HH:mm")
            exitDateTime = getEpochTimeToString(hour + 3600, "yyyy/MM/dd HH:mm")
        }, app)
        val dashboard = dashboardAt("ravi@spotiz.example", "46.2108", "6.1436")
        // C8: a month is chosen in the app bar; the map then shows the month's price.
        dashboard.findViewById<View>(R.id.cv_subs).performClick()
        dashboard.showing(SubscriptionTypeDialog::class.java).requireDialog().findViewById<View>(R.id.linear_month).performClick()
        assertTrue(settleUntil { dashboard.findViewById<TextView>(R.id.tv_selected_subs_type).text == dashboard.getString(R.string.tv_monthly_subs) })
        val home = dashboard.screen() as HomeFragment
        assertTrue(settleUntil { home.marker(5).tag.toString().endsWith(",150.00") })
        home.onMarkerClick(home.marker(5))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        assertTrue(settleUntil { "Cornavin garage" in texts(detail) && "CHF 150.00" in texts(detail) && detail.findViewById<View>(R.id.btn_summary).isEnabled })
        detail.findViewById<View>(R.id.btn_summary).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_private_spot_summary })
        dashboard.pickVehicle(dashboard.findViewById(R.id.tv_select_vehicle))
        dashboard.findViewById<View>(R.id.btn_book_now).performClick()

        // D9: the month's plan is preselected; the terms are agreed to, then it is booked and goes to payment.
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_subscription })
        val plans = dashboard.screen().requireView()
        assertTrue(settleUntil { texts(plans).any { it.endsWith("CHF 150.00") } })
        plans.findViewById<View>(R.id.btn_book_my_spot).performClick()
        assertTrue(dashboard.seesText(dashboard.getString(R.string.error_terms_condition)))
        plans.findViewById<CheckBox>(R.id.chkBox_agree_terms).isChecked = true
        plans.findViewById<View>(R.id.btn_book_my_spot).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_payment })
        val booked = listOf(1, 2).flatMap { tab -> serverHolds { getMyBookingList(MyBookingBody(tab, "Europe/Zurich")) } as List<*> }
            .map { it as Map<*, *> }.single { it["title"] == "Cornavin garage" }
        assertEquals(listOf("subscription", 150.0), listOf(booked["price_type"], booked["amount"]))
        val from = LocalDateTime.parse(booked["spots_need_datetime"].toString().replace(' ', 'T'))
        assertEquals(from.plusMonths(1), LocalDateTime.parse(booked["exit_datetime"].toString().replace(' ', 'T')))
    }
}

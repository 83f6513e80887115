/*
 * Robolectric tests that drive the dashboard like a driver would: searching the map, filtering it,
 * opening spot details, picking times and booking, with every check made through views, the nav
 * controller, toasts and the seeded server. Each test starts from dashboardAt, which logs a seed
 * user in at given coordinates and waits for the home map. It then reads the HomeFragment's map
 * markers, whose tags start with "id,type,". Most waits go through settleUntil, whose result is
 * asserted, so a state that is never reached fails the test. The helpers marker, screen and
 * subscriptionScreen come from SpotScreens.kt in the same package.
 */
package gt.spotiz.com.spots

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stripe.android.Stripe
import android.widget.CheckBox
import android.widget.CompoundButton
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.activities.opens
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.FilterDialogFragment
import gt.spotiz.com.dialog.ArrivingTimeDialogFragment
import gt.spotiz.com.dialog.DifferentCountryDialogFragment
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.dialog.NavigationAppsDialogFragment
import gt.spotiz.com.dialog.SpotReportDialogFragment
import gt.spotiz.com.dialog.SubscriptionTypeDialog
import gt.spotiz.com.dialog.spotDetail.ElectricSpotDetailDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.payments.bookPaid
import gt.spotiz.com.payments.booked
import gt.spotiz.com.payments.rows
import gt.spotiz.com.payments.texts
import gt.spotiz.com.payments.view
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.sheets.AskCommunitySheet
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.profile.carRow
import gt.spotiz.com.sheets.VehicleSizeSheet
import gt.spotiz.com.pickPlace
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.model.MyBookingBody
import gt.spotiz.com.profile.seesText
import gt.spotiz.com.profile.serverHolds
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** C and D: the map's search, the spot detail dialogs, the booking summary. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDetailTest {
    @Test
    fun aSearchedPlaceMovesTheMapThereAndItsSpotsLoad() {
        // The device starts in Mumbai, far from Zurich, so spot 2 only turns up on the map because
        // of the search.
        val dashboard = dashboardAt("luca@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        // Only waits for the first search to place spot 1; the marker is not used, and marker
        // fails through check if it never appears.
        home.marker(1)
        dashboard.findViewById<View>(R.id.cv_search_spot).performClick()
        pickPlace(dashboard, "Zurich")
        // Tags begin with the spot id and type, so this shows that electric spot 2 was loaded
        // after the map moved.
        assertTrue(home.marker(2).tag.toString().startsWith("2,electric,"))
        // Zurich's latitude is about 47.3769, within the 0.001 tolerance, which shows that the
        // camera follows the picked place.
        assertEquals(47.3769, home._map.cameraPosition.target.latitude, 0.001)
    }

    @Test
    fun aDriverTapsAPrivateSpotOnTheMapAndSeesItsPriceThenTheSummary() {
        // Stores an hour-long search starting an hour from now, so the detail prices exactly one
        // hour.
        searchAnHourAhead()
        val dashboard = dashboardAt("priya@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.onMarkerClick(home.marker(1))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // 60 an hour for the searched hour, with the map configuration's 10 % commission and 18 % VAT.
        assertTrue(settleUntil { "Bandra covered parking" in texts(detail) && "₹ 77.88" in texts(detail) })
        // A driver who does not own the spot gets no own-spot notice; compare
        // theOwnerSeesTheirOwnSpotMarkedInsteadOfBookNow.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_own_spot).visibility)
        // Leaving three hours after arrival: the price is asked for again, for three hours.
        detail.findViewById<View>(R.id.tv_leaving_time).performClick()
        val leaving = dashboard.showing(ExitTimeDialogFragment::class.java)
        leaving.view<View>(R.id.tv_plus_three).performClick()
        leaving.view<View>(R.id.btn_search_spot).performClick()
        // Three hours: 180 × 1.10 = 198, and 198 × 1.18 = 233.64.
        assertTrue(settleUntil { "₹ 233.64" in texts(detail) })

        // Book now leads to the booking summary, where the app's own check wants a vehicle first.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.btn_summary).isEnabled })
        detail.findViewById<View>(R.id.btn_summary).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_private_spot_summary })
        val summary = dashboard.screen().requireView()
        assertTrue(settleUntil { "Bandra covered parking" in texts(summary) })
        summary.findViewById<View>(R.id.btn_book_now).performClick()
        // The error comes back as a toast and the destination stays on the summary.
        assertEquals(dashboard.getString(R.string.error_select_add_vehicle), ShadowToast.getTextOfLatestToast())

        // The driver adds a car right there; the summary takes it and Book now goes on to pay (in India).
        summary.findViewById<View>(R.id.tv_select_vehicle).performClick()
        val sheet = dashboard.showing(AddVehicleSheet::class.java).requireView()
        tapRow(sheet, R.id.rcv_vehicle, 0)
        tapRow(sheet, R.id.rcv_vehicle_size, 0)
        sheet.findViewById<EditText>(R.id.et_brand_name).setText("Swift")
        sheet.findViewById<EditText>(R.id.et_vehicle_color).setText("Red")
        sheet.findViewById<EditText>(R.id.et_vehicle_no).setText("MH02CD5678")
        sheet.findViewById<View>(R.id.btn_vehicle).performClick()
        // tv_vehicle holds a CharSequence, and "in" checks that it contains the brand that was
        // typed.
        assertTrue(settleUntil { "Swift" in summary.findViewById<TextView>(R.id.tv_vehicle).text })
        summary.findViewById<View>(R.id.btn_book_now).performClick()
        // nav_ind_payment is the payment destination this flow reaches for an Indian spot.
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_ind_payment })
    }

    @Test
    fun aFilterOfOneSpotTypeSearchesThatType() {
        val dashboard = dashboardAt("luca@spotiz.example", "19.0596", "72.8295")
        val home = dashboard.screen() as HomeFragment
        home.marker(1)
        // Each call opens a fresh filter dialog, taps one type's radio button and applies it with
        // Go.
        fun filterBy(type: Int) {
            val filter = dashboard.opens(R.id.iv_filter, FilterDialogFragment::class.java).requireView()
            filter.findViewById<View>(type).performClick()
            filter.findViewById<View>(R.id.btn_go).performClick()
        }
        // Street: the private spot here is not among them; then Private, in place of Street.
        filterBy(R.id.rBtn_street_spot)
        // Spot 1 is the private Bandra spot, so no tag may start with "1," under the Street
        // filter.
        assertTrue(settleUntil { home._map.markers.none { it.tag.toString().startsWith("1,") } })
        filterBy(R.id.rBtn_private_spot)
        // With Private applied, spot 1 has to show up again.
        home.marker(1)
        // Electric, tapped in the filter, offers its charging plugs.
        val filter = dashboard.opens(R.id.iv_filter, FilterDialogFragment::class.java).requireView()
        filter.findViewById<View>(R.id.rBtn_electric_spot).performClick()
        // The plug list appears as soon as Electric is tapped, before Go.
        assertTrue(filter.findViewById<View>(R.id.rcv_plug_type).isShown)
        // Back discards that: opened again, the filter shows Private, as applied.
        filter.findViewById<View>(R.id.tv_back).performClick()
        settle()
        val again = dashboard.opens(R.id.iv_filter, FilterDialogFragment::class.java).requireView()
        // Only Go applies a choice, so the radio button still shows the last applied filter.
        assertTrue(again.findViewById<CompoundButton>(R.id.rBtn_private_spot).isChecked)
    }

    @Test
    fun aDriverInParisSeesTheFrenchPublicChargersAndTheAppsOwnSpots() {
        val home = dashboardAt("claire@spotiz.example", "48.8566", "2.3522").screen() as HomeFragment
        // This charger id is a string, not a number; it works because marker matches on the tag
        // prefix "$spotId,".
        home.marker("FR*V75*E9004*01*1")
        // There is no assert: the test fails only through marker's check when either marker is
        // missing.
        home.marker(3)
    }

    @Test
    fun aChosenVehicleSizeChangesWhatTheMapFinds() {
        val dashboard = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.marker(1)
        // The car, then its Large size, which the Bandra spot (small and medium) doesn't take.
        tapRow(dashboard.window.decorView, R.id.vehicle_recycler, dashboard.carRow(dashboard.window.decorView, R.id.vehicle_recycler))
        val sheet = dashboard.showing(VehicleSizeSheet::class.java).requireView()
        // Row 2 is Large, which the comment above shows the Bandra spot does not take.
        tapRow(sheet, R.id.rcv_vehicle_size, 2)
        sheet.findViewById<View>(R.id.btn_search).performClick()
        // An empty map together with the community card shows that the search ran again with the
        // new size.
        assertTrue(settleUntil { home._map.markers.isEmpty() && dashboard.findViewById<View>(R.id.cv_community).isShown })
        // Turning the phone with the plan choice open closes it and keeps the app running.
        dashboard.findViewById<View>(R.id.cv_subs).performClick()
        dashboard.showing(SubscriptionTypeDialog::class.java)
        // There is no assert after the turn: the test passes if nothing throws.
        dashboard.turnThePhone()
    }

    @Test
    fun theOwnerSeesTheirOwnSpotMarkedInsteadOfBookNow() {
        val dashboard = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        // Run by the spot's owner: the same marker as in the pricing test, but a different
        // account.
        home.onMarkerClick(home.marker(1))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // The loaded detail shows the owner a notice instead of Book now.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.tv_own_spot).visibility == View.VISIBLE })
        // The owner gets the notice and no Book now button.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_summary).visibility)
    }

    @Test
    fun theMapGoesFullScreenAndBackToTheSpotsAroundTheDevice() {
        val dashboard = dashboardAt("luca@spotiz.example", "47.3781", "8.5401")
        val home = dashboard.screen() as HomeFragment
        // Waits until spot 2, near the Zurich device, is on the map before toggling.
        home.marker(2)
        val appBar = dashboard.findViewById<View>(R.id.appBarLayout)
        dashboard.findViewById<View>(R.id.fab_map_view).performClick()
        assertEquals(View.GONE, appBar.visibility)
        dashboard.findViewById<View>(R.id.fab_map_view).performClick()
        assertEquals(View.VISIBLE, appBar.visibility)

        // The driver looks at Mumbai, then the location button brings the spots around the device back (the app's and the Swiss charger), once each.
        home._map.performCameraGesture(CameraUpdateFactory.newLatLng(LatLng(19.0596, 72.8295)))
        // The result is not asserted: the "search here" button may or may not show within 3000,
        // and the click below is made only if it does.
        settleUntil(3000) { dashboard.findViewById<View>(R.id.btn_search_here).isShown }
        if (dashboard.findViewById<View>(R.id.btn_search_here).isShown) dashboard.findViewById<View>(R.id.btn_search_here).performClick()
        // After the search around Mumbai, spot 1 must be on the map.
        home.marker(1)
        dashboard.findViewById<View>(R.id.fab_location).performClick()
        // Reading markers sits in runCatching so that a failed read counts as not yet; the sorted
        // id prefixes must be exactly spot 2 and charger 4101, with no duplicates.
        assertTrue(settleUntil { runCatching { home._map.markers.map { it.tag.toString().substringBefore(",") } }.getOrNull()?.sorted() == listOf("2", "4101") })
    }

    @Test
    fun aDriverChoosesTomorrowsArrivalAndLeavingTimes() {
        val dashboard = dashboardAt("luca@spotiz.example", "47.3781", "8.5401")
        dashboard.findViewById<View>(R.id.tv_park_time).performClick()
        val arriving = dashboard.showing(ArrivingTimeDialogFragment::class.java)
        // Sets the three pickers of the arrival dialog, then taps Next.
        fun pick(date: Int, hour: Int, minute: Int) {
            arriving.view<NumberPicker>(R.id.num_date).value = date
            arriving.view<NumberPicker>(R.id.num_hour).value = hour
            arriving.view<NumberPicker>(R.id.num_min).value = minute
            arriving.view<View>(R.id.btn_next).performClick()
        }
        // Index 0 on every picker leaves an arrival the dialog rejects with error_arriving_time.
        pick(0, 0, 0)
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_arriving_time) in arriving.texts() } })
        // Date index 1 is tomorrow (see day below), at 10:30, and it opens the leaving dialog.
        pick(1, 10, 30)
        val leaving = dashboard.showing(ExitTimeDialogFragment::class.java)
        // Leaving at 10 on the arrival day, before 10:30, brings error_time_selection.
        leaving.view<NumberPicker>(R.id.num_hour).value = 10
        leaving.view<View>(R.id.btn_search_spot).performClick()
        assertTrue(framesPaused { settleUntil { dashboard.getString(R.string.error_time_selection) in leaving.texts() } })
        // Plus three gives 10:30 + 3 h = 13:30, the leaving time checked below.
        leaving.view<View>(R.id.tv_plus_three).performClick()
        leaving.view<View>(R.id.btn_search_spot).performClick()
        // Both times are shown as dd/MM HH:mm for tomorrow's date.
        val day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM"))
        assertTrue(settleUntil { dashboard.findViewById<TextView>(R.id.tv_exit_time).text.toString() == "$day 13:30" })
        assertEquals("$day 10:30", dashboard.findViewById<TextView>(R.id.tv_park_time).text.toString())
        // Turning the phone with the arrival open closes it and keeps the app running.
        dashboard.findViewById<View>(R.id.tv_park_time).performClick()
        dashboard.showing(ArrivingTimeDialogFragment::class.java)
        dashboard.turnThePhone()
    }

    @Test
    fun whereNothingIsFoundTheDriverMayAddASpotOrAskTheCommunity() {
        // Madrid, where the seed data gives no spot, so the no-spot sheet opens.
        val dashboard = dashboardAt("luca@spotiz.example", "40.4168", "-3.7038")
        val noSpot = BottomSheetBehavior.from(dashboard.findViewById<View>(R.id.bm_sheet_no_spot))
        // The first search ran under the tour; the driver searches around the device again.
        dashboard.findViewById<View>(R.id.fab_location).performClick()
        // The sheet counts only after this second search; the comment above says the first ran
        // under the tour.
        assertTrue(settleUntil { noSpot.state == BottomSheetBehavior.STATE_EXPANDED })
        dashboard.findViewById<View>(R.id.cv_community).performClick()
        dashboard.showing(AskCommunitySheet::class.java).dismiss()
        dashboard.findViewById<View>(R.id.linear_btn_add_spot).performClick()
        val addYours = BottomSheetBehavior.from(dashboard.findViewById<View>(R.id.bm_sheet_add_your_sheet))
        // Tapping add spot hides the no-spot sheet and expands the add-your-spot sheet.
        assertTrue(settleUntil { noSpot.state == BottomSheetBehavior.STATE_HIDDEN && addYours.state == BottomSheetBehavior.STATE_EXPANDED })
        dashboard.findViewById<View>(R.id.cv_street_spot).performClick()
        dashboard.showing(AddStreetSpotSheet::class.java)
    }

    @Test
    fun aDriverViewsAnElectricSpotHeadsThereAndReportsIt() {
        // Without the installed maps apps, the navigation dialog would have no rows to tap.
        installNavigationApps()
        val dashboard = dashboardAt("luca@spotiz.example", "47.3781", "8.5401")
        val home = dashboard.screen() as HomeFragment
        home.onMarkerClick(home.marker(2))
        val detail = dashboard.showing(ElectricSpotDetailDialogFragment::class.java).requireView()
        // Both the charger's address and its plug type must be in the loaded detail.
        assertTrue(settleUntil { texts(detail).containsAll(listOf("Museumstrasse 1, 8001 Zurich", "Type 2")) })
        detail.findViewById<View>(R.id.btn_view_spot).performClick()
        val apps = dashboard.showing(NavigationAppsDialogFragment::class.java)
        gt.spotiz.com.profile.tapRow(apps.requireView(), R.id.rcv_navApps, 0)
        // The first row's app gets a google.navigation link to the charger's coordinates in
        // driving mode.
        assertEquals("google.navigation:q=47.3779,+8.5403&mode=d", shadowOf(dashboard).nextStartedActivity.dataString)

        detail.findViewById<View>(R.id.cl_spot_report).performClick()
        val report = dashboard.showing(SpotReportDialogFragment::class.java)
        report.view<View>(R.id.rb_report_type_one).performClick()
        report.view<EditText>(R.id.et_report_comment).setText("No charger at this address")
        report.view<View>(R.id.btn_report).performClick()
        // A sent report is confirmed by the spot_report_submission toast.
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.spot_report_submission) })
    }

    @Test
    fun aDriverPicksOneOfTwoSpotsThatShareAPlace() {
        val dashboard = dashboardAt("luca@spotiz.example", "12.9352", "77.6245")
        val home = dashboard.screen() as HomeFragment
        // Spots 11 and 12 share one place, so either marker opens the shared list.
        home.onMarkerClick(home.marker { it.startsWith("11,") || it.startsWith("12,") })
        val sheet = BottomSheetBehavior.from(dashboard.findViewById<View>(R.id.bm_sheet_spots))
        assertTrue(settleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED })
        val spots = dashboard.findViewById<RecyclerView>(R.id.rcv_spots).rows()
        assertEquals(2, spots.size)
        // The first argument is the failure message, which lists every row's texts.
        assertTrue(spots.map { texts(it) }.toString(), spots.all { "80 Feet Road, Koramangala, Bengaluru" in texts(it) })
        // The second row is opened; the check below accepts either bay, so it does not depend on
        // row order.
        spots[1].findViewById<View>(R.id.root_card).performClick()
        val detail = dashboard.showing(ElectricSpotDetailDialogFragment::class.java).requireView()
        assertTrue(settleUntil { texts(detail).any { it == "Bay 1" || it == "Bay 2" } })
    }

    @Test
    fun aDriverSearchesMonthlySpotsAndBooksTheMonthOfASubscriptionSpot() {
        // The month chosen in the app bar is the plan preselected; the terms are agreed to, then it is booked and paid by card.
        // On the detail the driver moves the arrival to the next day: the summary passes that start on.
        val dashboard = subscriptionScreen("ravi@spotiz.example", "46.2108", "6.1436", R.id.linear_month, 5, "Cornavin garage", "CHF 150.00", laterDays = 1)
        // arrTime is the summary's start after the detail moved the arrival a day later.
        val passedStart = LocalDateTime.parse(dashboard.screen().requireArguments().getString("arrTime"), DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))
        assertEquals(dashboard.getString(R.string.tv_monthly_subs), dashboard.findViewById<TextView>(R.id.tv_selected_subs_type).text)
        val plans = dashboard.screen().requireView()
        plans.findViewById<View>(R.id.btn_book_my_spot).performClick()
        // Without the terms ticked, Book my spot only shows this error and stays on the screen.
        assertTrue(framesPaused { dashboard.seesText(dashboard.getString(R.string.error_terms_condition)) })
        plans.findViewById<CheckBox>(R.id.chkBox_agree_terms).isChecked = true
        plans.findViewById<View>(R.id.btn_book_my_spot).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_payment })
        val pay = dashboard.screen().requireView()
        // The payment screen writes the same amount with the currency after it.
        assertEquals("150.00 CHF", pay.findViewById<TextView>(R.id.tv_amount).text.toString())
        pay.findViewById<CheckBox>(R.id.chk_box_terms_conditions).performClick()
        pay.findViewById<EditText>(R.id.et_card_number).setText("4242424242424242")
        pay.findViewById<EditText>(R.id.et_card_date).setText("12/2030")
        pay.findViewById<EditText>(R.id.et_card_cvv).setText("123")
        // bookPaid is handed a setter for Stripe.testModePaid and the taps that pay, including
        // continuing past the different-country dialog.
        dashboard.bookPaid({ Stripe.testModePaid = it }) {
            pay.findViewById<View>(R.id.btn_book_my_spot).performClick()
            dashboard.showing(DifferentCountryDialogFragment::class.java).view<View>(R.id.btn_continue).performClick()
        }
        // Spot 5 of this driver ends up with exactly one booking, whose status is "1".
        assertEquals("1", booked("ravi@spotiz.example", 5).single().get("status").asString)
        // Lists 1 and 2 are merged, and single fails unless exactly one booking is titled Cornavin
        // garage.
        val booked = listOf(1, 2).flatMap { tab -> serverHolds { getMyBookingList(MyBookingBody(tab, "Europe/Zurich")) } as List<*> }
            .map { it as Map<*, *> }.single { it["title"] == "Cornavin garage" }
        // The server gives the amount as a number, compared here as 150.0.
        assertEquals(listOf("subscription", 150.0), listOf(booked["price_type"], booked["amount"]))
        // The date has a space in place of the T that LocalDateTime.parse expects.
        val from = LocalDateTime.parse(booked["spots_need_datetime"].toString().replace(' ', 'T'))
        // A monthly plan ends exactly one calendar month after it starts.
        assertEquals(from.plusMonths(1), LocalDateTime.parse(booked["exit_datetime"].toString().replace(' ', 'T')))
        // The booking starts at the arrival that the summary was passed, one day after the
        // searched one.
        assertEquals(from, passedStart)
    }
}

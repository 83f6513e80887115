package gt.spotiz.com.spots

import android.view.View
import android.widget.EditText
import android.widget.TextView
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.pickPlace
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** C and D: the map's search, the spot detail dialogs, the booking summary. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDetailTest {
    @Test
    fun aSearchedPlaceMovesTheMapThereAndItsSpotsLoad() {
        val dashboard = dashboardAt("luca@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.marker(1)
        dashboard.findViewById<View>(R.id.cv_search_spot).performClick()
        pickPlace(dashboard, "Zurich")
        assertTrue(home.marker(2).tag.toString().startsWith("2,electric,"))
        assertEquals(47.3769, home._map.cameraPosition.target.latitude, 0.001)
    }

    @Test
    fun aDriverTapsAPrivateSpotOnTheMapAndSeesItsPriceThenTheSummary() {
        val dashboard = dashboardAt("ravi@spotiz.example", "19.0760", "72.8777")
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

        // D4: the driver adds a car right there; the summary takes it and Book now goes on to pay (in India).
        summary.findViewById<View>(R.id.tv_select_vehicle).performClick()
        val sheet = dashboard.showing(AddVehicleSheet::class.java).requireView()
        tapRow(sheet, R.id.rcv_vehicle, 0)
        tapRow(sheet, R.id.rcv_vehicle_size, 0)
        sheet.findViewById<EditText>(R.id.et_brand_name).setText("Swift")
        sheet.findViewById<EditText>(R.id.et_vehicle_color).setText("Red")
        sheet.findViewById<EditText>(R.id.et_vehicle_no).setText("MH02CD5678")
        sheet.findViewById<View>(R.id.btn_vehicle).performClick()
        assertTrue(settleUntil { "Swift" in summary.findViewById<TextView>(R.id.tv_vehicle).text })
        summary.findViewById<View>(R.id.btn_book_now).performClick()
        assertTrue(settleUntil { dashboard.navController.currentDestination?.id == R.id.nav_ind_payment })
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
}

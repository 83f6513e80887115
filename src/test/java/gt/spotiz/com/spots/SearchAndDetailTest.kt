package gt.spotiz.com.spots

import android.view.View
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.opens
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.FilterDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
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
    fun aFilterOfOneSpotTypeSearchesThatType() {
        val dashboard = dashboardAt("luca@spotiz.example", "19.0596", "72.8295")
        val home = dashboard.screen() as HomeFragment
        home.marker(1)
        fun filterBy(type: Int) {
            val filter = dashboard.opens(R.id.iv_filter, FilterDialogFragment::class.java).requireView()
            filter.findViewById<View>(type).performClick()
            filter.findViewById<View>(R.id.btn_go).performClick()
        }
        // Street: the private spot here is not among them; then Private, in place of Street.
        filterBy(R.id.rBtn_street_spot)
        assertTrue(settleUntil { home._map.markers.none { it.tag.toString().startsWith("1,") } })
        filterBy(R.id.rBtn_private_spot)
        home.marker(1)
    }

    @Test
    fun theOwnerSeesTheirOwnSpotMarkedInsteadOfBookNow() {
        val dashboard = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        val home = dashboard.screen() as HomeFragment
        home.onMarkerClick(home.marker(1))
        val detail = dashboard.showing(PrivateSpotDetailDialogFragment::class.java).requireView()
        // The loaded detail shows the owner a notice instead of Book now.
        assertTrue(settleUntil { detail.findViewById<View>(R.id.tv_own_spot).visibility == View.VISIBLE })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_summary).visibility)
    }
}

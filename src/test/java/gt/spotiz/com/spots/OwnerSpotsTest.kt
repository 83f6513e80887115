package gt.spotiz.com.spots

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.profile.carRow
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** G: an owner's spots, added and managed from My spots. */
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
}

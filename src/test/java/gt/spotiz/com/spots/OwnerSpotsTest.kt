package gt.spotiz.com.spots

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.payments.rows
import gt.spotiz.com.profile.pickMenu
import gt.spotiz.com.profile.serverHolds
import gt.spotiz.com.sheets.AddUpdateElectricSpotSheet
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
        mySpots(owner, 1).findViewById<View>(R.id.btn_create_spot).performClick()
        val sheet = owner.showing(AddStreetSpotSheet::class.java).requireView()
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        settleUntil(1000) { false }
        assertTrue("no vehicle type picked: the sheet stays", sheet.isAttachedToWindow)
        sheet.findViewById<RecyclerView>(R.id.vehicle_recycler).tap(0)
        sheet.findViewById<RecyclerView>(R.id.rcv_vehicle_size).tap(0)
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        owner.showing(ThankYouDialogFragment::class.java)
        // G1: listed under My spots as online (not by its price type).
        val tab = mySpots(owner, 1)
        val rows = { tab.findViewById<RecyclerView>(R.id.my_street_spot_recycler)?.rows().orEmpty().map { texts(it) } }
        assertTrue(settleUntil { rows().any { owner.getString(R.string.status_online) in it } })
        assertTrue(rows().none { "hourly" in it })

        /** A driver at the spot taps its marker and waits for its loaded detail. */
        fun detailOf(email: String): Pair<DashboardActivity, View> {
            val driver = dashboardAt(email, "48.8700", "2.3000")
            val home = driver.screen() as HomeFragment
            val marker = home.marker(6)
            assertTrue(marker.tag.toString(), marker.tag.toString().startsWith("6,street,48.87,2.3"))
            home.onMarkerClick(marker)
            val detail = driver.showing(StreetSpotDetailDialogFragment::class.java).requireView()
            val free = driver.getString(R.string.street_spot_free)
            assertTrue(settleUntil { free in texts(detail) && detail.findViewById<View>(R.id.btn_book_now).isEnabled })
            return driver to detail
        }
        val (driver, detail) = detailOf("luca@spotiz.example")
        assertTrue(driver.getString(R.string.street_spot_heading) in texts(detail))
        // The driver has no vehicle yet: the app's own check stops the booking.
        detail.findViewById<View>(R.id.btn_book_now).performClick()
        assertEquals(driver.getString(R.string.error_select_add_vehicle), ShadowToast.getTextOfLatestToast())

        // D10: a driver with a car books it and is guided there; then it is taken, and another's booking is refused.
        val (first, firstDetail) = detailOf("ravi@spotiz.example")
        first.pickVehicle(firstDetail.findViewById(R.id.tv_select_vehicle))
        firstDetail.findViewById<View>(R.id.btn_book_now).performClick()
        assertTrue(settleUntil { first.navController.currentDestination?.id == R.id.nav_navigation })
        val (second, secondDetail) = detailOf("nora@spotiz.example")
        second.pickVehicle(secondDetail.findViewById(R.id.tv_select_vehicle))
        secondDetail.findViewById<View>(R.id.btn_book_now).performClick()
        settle()
        assertEquals(R.id.nav_home, second.navController.currentDestination?.id)
    }

    @Test
    fun anOwnerEditsTheirElectricSpotWithANewPhotoAndCanEditItAgain() {
        val owner = dashboardOf("luca@spotiz.example")
        fun edit(): View {
            val list = mySpots(owner, 2).findViewById<RecyclerView>(R.id.electric_spot_recycler)
            check(settleUntil { (list.adapter?.itemCount ?: 0) > 0 })
            list.rows()[0].findViewById<View>(R.id.iv_menu).performClick()
            pickMenu(owner.getString(R.string.tv_edit))
            return owner.showing(AddUpdateElectricSpotSheet::class.java).requireView()
        }
        val sheet = edit()
        // G14: its plugs come preselected, but a photo is wanted: one is added and the change saved.
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        assertTrue(settleUntil { texts(sheet.rootView).any { owner.getString(R.string.hint_add_spot_pictures) in it } })
        owner.addPhoto(sheet.findViewById(R.id.fab_add_new_image))
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        assertTrue(settleUntil { !sheet.isAttachedToWindow })
        val held = { serverHolds { getElectricSpotDetail(ElectricSpotDetailBody(2)) } as Map<*, *> }
        assertEquals(listOf("1,2", 1), listOf(held()["charging_plug"], (held()["spotsimages"] as List<*>).size))
        // It opens for editing again, its plugs read back from what the server keeps.
        edit()
    }
}

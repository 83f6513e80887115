package gt.spotiz.com.spots

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dialog.ImageSelectionDialogFragment
import gt.spotiz.com.dialog.IndiaDocVerificationDialogFragment
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.createAccounts.IndividualDataFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowContentResolver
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

    @Test
    fun anIndianIndividualOwnerCreatesThePayoutAccountAndSubmitsTheIndividualDocuments() {
        val owner = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        mySpots(owner, 0).findViewById<View>(R.id.btn_verification_ac).performClick()
        // The account form, individual: the pager's page is laid out as a screen would.
        val pager = owner.showing(PaymentAccCreationDialogFragment::class.java).requireView().findViewById<ViewPager2>(R.id.pager)
        var form: View? = null
        check(settleUntil {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            owner.supportFragmentManager.fragments.filterIsInstance<IndividualDataFragment>().firstOrNull()?.view.also { form = it } != null
        })
        mapOf(R.id.et_dob to "15-08-1990", R.id.et_address_line to "12 Hill Road", R.id.et_city_name to "Mumbai",
            R.id.et_state_name to "Maharashtra", R.id.et_postal_code_pg to "400050")
            .forEach { (field, text) -> form!!.findViewById<EditText>(field).setText(text) }
        form!!.findViewById<View>(R.id.btn_continue).performClick()

        val documents = owner.showing(IndiaDocVerificationDialogFragment::class.java).requireView()
        documents.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(owner.getString(R.string.error_identification), ShadowToast.getTextOfLatestToast())
        // Each proof from the gallery, which answers with a content Uri of a small JPEG as a device's does.
        ShadowContentResolver.registerProviderInternal("gallery", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "image/jpeg"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        }.apply { attachInfo(owner, ProviderInfo().apply { authority = "gallery" }) })
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        for (slot in listOf(R.id.linear_identification_proof, R.id.linear_address_proof)) {
            documents.findViewById<View>(slot).performClick()
            owner.showing(ImageSelectionDialogFragment::class.java).requireDialog().findViewById<View>(R.id.linear_gallery).performClick()
            val image = Uri.parse("content://gallery/proof$slot.jpg")
            shadowOf(owner.contentResolver).registerInputStreamSupplier(image) { ByteArrayInputStream(jpeg) }
            var pick: ShadowActivity.IntentForResult? = null
            check(settleUntil { shadowOf(owner).nextStartedActivityForResult.also { pick = it } != null })
            shadowOf(owner).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(image))
        }
        documents.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(settleUntil { Device.server.user("asha@spotiz.example")!!.get("isVerifiredAccount")?.asBoolean == true })
    }
}

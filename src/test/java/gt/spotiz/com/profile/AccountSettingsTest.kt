/*
 * Robolectric tests that drive the dashboard's profile and settings screens and then check the
 * results against the account data that Device.server holds, against toasts, or against on-screen
 * text. Each test gets an email, either seeded or returned by newAccount, and opens its dashboard
 * with dashboardOf. It then clicks views and uses settleUntil to wait until the server or the UI
 * reflects the action. The private helpers reach the settings buttons and call the login API
 * directly. Gallery is registered as a content provider so that the picked photo resolves to a
 * JPEG.
 */
package gt.spotiz.com.profile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.opens
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.ChangePasswordDialogFragment
import gt.spotiz.com.dialog.CountryChangedDialogFragment
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.DeleteAccountDialogFragment
import gt.spotiz.com.dialog.LogoutDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.openDrawer
import gt.spotiz.com.payments.rows
import gt.spotiz.com.pickPlace
import gt.spotiz.com.retrofit.RetrofitClient
import gt.spotiz.com.showing
import gt.spotiz.com.spots.screen
import gt.spotiz.com.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Edit the profile, its photo and the country; change password, log out and delete the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    /**
     * Selects profile tab 3 and polls until the button is shown before clicking it. findViewById
     * can return null until the tab's view exists, which is why the check is null-safe, and
     * clicking straight away could throw.
     */
    private fun DashboardActivity.settingsButton(id: Int) {
        profileTab(3)
        assertTrue(settleUntil { findViewById<View>(id)?.isShown == true })
        findViewById<View>(id).performClick()
    }

    /**
     * Logs in through a new RetrofitClient, blocking on the suspend call, and is true only when a
     * body arrives with responseCode 200.0. A missing body or any other code gives false.
     */
    private fun logsIn(email: String, password: String) =
        runBlocking { RetrofitClient().spotizInstance.loginUser(UserDetailsLoginBody(email, password)).body()?.responseCode == 200.0 }

    @Test
    fun editedNameIsKeptByTheServer() {
        // The first update is refused for the missing birth date, so the snack it shows must clear
        // before the second update's snack can be checked.
        val email = newAccount("theo.profile@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.profileTab(0)
        assertTrue(settleUntil { dashboard.findViewById<EditText>(R.id.et_first_name)?.text.toString() == "Theo" })
        dashboard.findViewById<EditText>(R.id.et_first_name).setText("Eleanor")
        // No date of birth yet: the field stays empty and the screen's own check asks for one.
        dashboard.findViewById<View>(R.id.btn_update).performClick()
        assertTrue(framesPaused { dashboard.seesText(dashboard.getString(R.string.error_birth_date)) })
        // That snack runs out first: the update's own snack then has no snack to take over from.
        assertTrue(settleUntil { Device.texts(dashboard).none { dashboard.getString(R.string.error_birth_date) in it } })
        dashboard.findViewById<EditText>(R.id.et_dob).setText("01-02-1990")
        dashboard.findViewById<View>(R.id.et_address).performClick()
        // The server later stores this pick as "Zurich, Zurich, Switzerland", as the check below
        // shows.
        pickPlace(dashboard, "Zurich")
        dashboard.findViewById<View>(R.id.btn_update).performClick()
        // The server is polled until it holds the new first name. The address is checked only
        // after that, once the update has landed.
        assertTrue(settleUntil { Device.server.user(email)!!.get("first_name").asString == "Eleanor" })
        assertEquals("Zurich, Zurich, Switzerland", Device.server.user(email)!!.get("address").asString)
        val updated = dashboard.getString(R.string.msg_profile_update)
        assertTrue(framesPaused { dashboard.seesText(updated) })
        // The snack runs out before the next test shows its own.
        assertTrue(settleUntil { Device.texts(dashboard).none { updated in it } })
    }

    @Test
    fun profilePhotoIsUploadedOnceStorageIsAllowed() {
        val email = newAccount("theo.photo@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.profileTab(0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val photo = { dashboard.screen().requireView().findViewById<View>(R.id.iv_profile).performClick() }
        app.denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        photo()
        // The permission request gets no answer on its own here, so the denial is passed back with
        // the request's own code and permissions.
        val asked = shadowOf(dashboard).lastRequestedPermission
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(framesPaused { dashboard.seesText(dashboard.getString(R.string.error_storage_permission)) })

        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With the permission granted, the tap starts a gallery pick for a result instead of
        // asking again.
        photo()
        val gallery = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val portrait = Uri.parse("content://gallery/portrait.jpg")
        // Registers Gallery under the "gallery" authority, so the resolver reports image/jpeg for
        // the portrait URI.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // The picked file's content is 64 bytes holding the values 0 to 63.
        shadowOf(dashboard.contentResolver).registerInputStream(portrait, ByteArray(64) { it.toByte() }.inputStream())
        // Returns the pick as RESULT_OK with the portrait URI as its data, which leads the app to
        // upload it.
        shadowOf(dashboard).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(portrait))
        assertTrue("the server keeps the photo", settleUntil { Device.server.user(email)!!.get("profile").asString.endsWith(".jpg") })
    }

    @Test
    fun driverMovedToAnotherCountryIsKeptAndToldTheAppStartsAfresh() {
        val email = "ravi@spotiz.example"
        val dashboard = dashboardOf(email)
        dashboard.profileTab(0)
        val country = { dashboard.findViewById<EditText>(R.id.act_country) }
        assertTrue(settleUntil { country()?.text.toString() == "India" })
        country().performClick()
        val dialog = dashboard.showing(CountryCodeSelectionDialogFragment::class.java).requireDialog()
        // Row index 3 of the country list is United Kingdom, as the assertion two lines below
        // confirms.
        tapRow(dialog.window!!.decorView, R.id.country_code_recycler, 3, R.id.cv_root)
        dialog.findViewById<View>(R.id.btn_done).performClick()
        assertEquals("United Kingdom", country().text.toString())
        // Ravi's seeded profile has no birth date or address yet; the screen asks for both before it sends.
        dashboard.findViewById<EditText>(R.id.et_dob).setText("01-02-1990")
        dashboard.findViewById<EditText>(R.id.et_address).setText("MG Road 5, Mumbai")
        dashboard.findViewById<View>(R.id.btn_update).performClick()
        // Its OK ends the process for the app to start afresh (not done here: it would end the tests' JVM).
        val changed = dashboard.showing(CountryChangedDialogFragment::class.java).requireDialog()
        assertTrue(dashboard.getString(R.string.desc_country_change) in Device.texts(changed.window!!.decorView))
        // The server keeps the country as its code, "GB", not as the name shown on screen.
        assertEquals("GB", Device.server.user(email)!!.get("country").asString)
    }

    @Test
    fun dialCodeIsPickedFromTheListOfCountries() {
        val dashboard = dashboardOf("claire@spotiz.example")
        dashboard.profileTab(0)
        assertTrue(settleUntil { dashboard.findViewById<EditText>(R.id.et_dial_code)?.text.toString() == "+33" })
        val codes = dashboard.opens(R.id.et_dial_code, CountryCodeSelectionDialogFragment::class.java).requireView()
        val list = codes.findViewById<RecyclerView>(R.id.country_code_recycler)
        // Waits for all four countries before searching, since rows() returns nothing until the
        // adapter is set.
        assertTrue(settleUntil { list.adapter?.itemCount == 4 })
        // Switzerland is found by its text rather than by a fixed position. If it were absent,
        // indexOfFirst would give -1 and the lookup on the next line would throw.
        val swiss = list.rows().indexOfFirst { "Switzerland" in Device.texts(it) }
        // The failure message lists every row's texts, so a wrong dial code shows what the list
        // held.
        assertTrue(list.rows().map { Device.texts(it) }.toString(), "+41" in Device.texts(list.rows()[swiss]))
        tapRow(codes, R.id.country_code_recycler, swiss, R.id.cv_root)
        codes.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(settleUntil { dashboard.findViewById<EditText>(R.id.et_dial_code).text.toString() == "+41" })
        // Turning the phone with the list open closes it and keeps the app running.
        dashboard.opens(R.id.et_dial_code, CountryCodeSelectionDialogFragment::class.java)
        dashboard.turnThePhone()
    }

    @Test
    fun changedPasswordReplacesTheOldOne() {
        val email = newAccount("theo.password@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.settingsButton(R.id.btn_change_password)
        val dialog = dashboard.showing(ChangePasswordDialogFragment::class.java).requireDialog()
        dialog.findViewById<EditText>(R.id.et_old_password).setText("secret123")
        dialog.findViewById<EditText>(R.id.et_new_Password).setText("harbour42")
        dialog.findViewById<View>(R.id.btn_change_password).performClick()
        // The dialog closes only after the change completes, so the toast and the server are
        // checked after that.
        assertTrue(settleUntil { !dialog.isShowing })
        assertEquals(dashboard.getString(R.string.password_change_successful), ShadowToast.getTextOfLatestToast())
        // The server stores the password exactly as typed, so it is compared as plain text.
        assertEquals("harbour42", Device.server.user(email)!!.get("password").asString)
        // Both logins go straight to the API, proving the old password is refused and the new one
        // is accepted.
        assertFalse("the old password no longer logs in", logsIn(email, "secret123"))
        assertTrue(logsIn(email, "harbour42"))
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheToken() {
        val email = newAccount("theo.logout@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.openDrawer()
        dashboard.findViewById<View>(R.id.btn_menu_logout).performClick()
        dashboard.showing(LogoutDialogFragment::class.java).requireDialog().findViewById<View>(R.id.btn_yes).performClick()
        // Waits for the stored token to clear before checking that the next started activity is
        // LoginActivity.
        assertTrue(settleUntil { AppPreferences.userApiToken.isEmpty() })
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // The server's copy of the token is cleared too, not just the app's stored one.
        assertEquals("", Device.server.user(email)!!.get("api_token").asString)
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        val email = newAccount("theo.delete@spotiz.example")
        val dashboard = dashboardOf(email)
        dashboard.settingsButton(R.id.btn_delete_account)
        val dialog = dashboard.showing(DeleteAccountDialogFragment::class.java).requireDialog()
        // The first row of the delete list is clicked through its linear_delete view before the
        // password is typed.
        tapRow(dialog.window!!.decorView, R.id.rcv_delete_account, 0, R.id.linear_delete)
        dialog.findViewById<EditText>(R.id.et_password).setText("secret123")
        dialog.findViewById<View>(R.id.btn_delete).performClick()
        // The account is gone once the server no longer finds a user for the email.
        assertTrue(settleUntil { Device.server.user(email) == null })
        assertTrue("the stored token is cleared", settleUntil { AppPreferences.userApiToken.isEmpty() })
    }
}

/** The gallery app's provider: its pictures are JPEGs (their bytes are registered with the resolver). */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every URI gets the type image/jpeg, so the picked file is treated as a JPEG.
     */
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * No queries or changes are supported; the bytes come from the stream registered with the
     * resolver.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

/*
 * Drives the owner's side of the app end to end under Robolectric. Each test logs a user in
 * through dashboardOf or dashboardAt, then opens the My spots pager through mySpots, whose tabs 0,
 * 1 and 2 hold the private, street and electric lists. It then works the spots' menus, sheets,
 * dialogs and wizard pages by clicking views, and waits on each result with settleUntil. The
 * outcome is checked on screen, in started intents and toasts, or in what Device.server holds
 * afterwards. The helpers privateSpotMenu, onlySpot, spot and page locate rows and pages, and
 * RecyclerView.tap lays a list out so that its rows exist before one is clicked.
 */
package gt.spotiz.com.spots

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.turnThePhone
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settle
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.cameraX.CameraXDialogFragment
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.dialog.ImageSelectionDialogFragment
import gt.spotiz.com.dialog.IndiaDocVerificationDialogFragment
import gt.spotiz.com.dialog.CancelBookingSheet
import gt.spotiz.com.dialog.ConfirmCancellationDialogFragment
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.createAccounts.IndividualDataFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.dialog.spotDetail.StreetSpotDetailDialogFragment
import gt.spotiz.com.framesPaused
import gt.spotiz.com.fromDrawer
import gt.spotiz.com.payments.choose
import gt.spotiz.com.payments.menuOf
import gt.spotiz.com.payments.rows
import gt.spotiz.com.payments.texts
import gt.spotiz.com.payments.view
import gt.spotiz.com.profile.pickMenu
import gt.spotiz.com.profile.seesText
import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.dialog.ConfirmDeleteDialogFragment
import gt.spotiz.com.dialog.NavigationAppsDialogFragment
import gt.spotiz.com.dialog.SelectSpotDialogFragment
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.SpotAvailabilityAndPricesBody
import gt.spotiz.com.ui.privatespot.PriceDetails
import gt.spotiz.com.ui.privatespot.SpotDetailFragment
import gt.spotiz.com.ui.privatespot.SpotLocationFragment
import gt.spotiz.com.profile.serverHolds
import gt.spotiz.com.profile.tapRow
import gt.spotiz.com.profile.carRow
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.sheets.AddUpdateElectricSpotSheet
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.showing
import gt.spotiz.com.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.time.Duration

/** G: an owner's spots, added and managed from My spots, and the bookings received on them. A tall screen leaves the sheets' lists room. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class OwnerSpotsTest {
    /**
     * Opens My spots from the drawer and moves its pager to the tab, then returns the screen's
     * root view.
     */
    private fun mySpots(dashboard: DashboardActivity, tab: Int): View {
        dashboard.fromDrawer(R.id.btn_menu_my_spots, R.id.nav_my_spots)
        val view = dashboard.screen().requireView()
        val pager = view.findViewById<ViewPager2>(R.id.my_spot_pager)
        // ViewPager2 ignores setCurrentItem until it has an adapter with items, so the adapter is
        // waited for first. check throws if it never comes.
        check(settleUntil { pager.adapter != null })
        pager.currentItem = tab
        // Waits for the page to settle, so the caller finds the tab's own list.
        check(settleUntil { pager.currentItem == tab })
        return view
    }

    /** Taps the list's item, laying the list out first (the sheet's window is never drawn here). */
    private fun RecyclerView.tap(position: Int) {
        // The adapter must hold the position before the row can exist. The message names the
        // missing position if the wait times out.
        check(settleUntil { (adapter?.itemCount ?: 0) > position }) { "no item $position" }
        // The width is kept as it is and the height left unbounded, so every item can be laid out.
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Lays the list out at its measured height so the rows are placed.
        layout(left, top, right, top + measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The screen that a private spot's menu item [item] opens at [destination]: the spot titled [title], or the first. */
    private fun DashboardActivity.privateSpotMenu(item: Int, destination: Int, title: String? = null): View {
        val spots = mySpots(this, 0)
        // With no title, the menu of the first row is used.
        if (title == null) tapRow(spots, R.id.my_private_spot_recycler, 0, R.id.iv_btn_menu)
        else spot(spots, R.id.my_private_spot_recycler, title).findViewById<View>(R.id.iv_btn_menu).performClick()
        // The popup item is picked by its visible title, the string resource.
        pickMenu(getString(item))
        // The menu item has worked only once navigation reaches the expected destination.
        assertTrue(settleUntil { navController.currentDestination?.id == destination })
        return screen().requireView()
    }

    @Test
    fun aSpotSwitchedOffIsSavedAsUnavailableAndOnAgain() {
        val owner = dashboardOf("asha@spotiz.example")
        // Opens the availability screen again on each call, so every switch starts from what the
        // server returns.
        fun switchTo(button: Int, monday: Boolean = false) {
            val screen = owner.privateSpotMenu(R.string.menu_availability, R.id.nav_private_spot_setting)
            // The radio button opposite the target must be checked first. This proves the screen
            // loaded the spot's current state before it is changed.
            assertTrue(settleUntil { screen.findViewById<RadioButton>(if (button == R.id.rBtn_on) R.id.rBtn_off else R.id.rBtn_on).isChecked })
            // Only the first call, which switches Off, ticks Monday. Those saved times are what
            // the second call relies on to switch On.
            if (monday) screen.findViewById<View>(R.id.chk_box_monday).performClick()
            screen.findViewById<View>(button).performClick()
            screen.findViewById<View>(R.id.btn_save_settings).performClick()
            // Saved: the screen is left and the server holds the spot available or not.
            val held = { Device.server.held("spots").map { it.asJsonObject }.single { it.get("id").asInt == 1 }.getAsJsonObject("availability") }
            // Both conditions go in one wait: the screen has returned to My spots, and the stored
            // isAvailable matches the button pressed.
            assertTrue(settleUntil { owner.navController.currentDestination?.id == R.id.nav_my_spots && held()?.get("isAvailable")?.asBoolean == (button == R.id.rBtn_on) })
        }
        switchTo(R.id.rBtn_off, monday = true)
        // Reopened, the screen shows the spot Off as the server keeps it, and its saved times let it be switched On again.
        switchTo(R.id.rBtn_on)
    }

    @Test
    fun aSubscriptionSpotsAvailabilityIsSavedWithoutWeekdays() {
        val owner = dashboardOf("ravi@spotiz.example")
        val screen = owner.privateSpotMenu(R.string.menu_availability, R.id.nav_private_spot_setting, "Connaught Place garage")
        // The subscription spot opens as On, with nothing changed before saving.
        check(settleUntil { screen.findViewById<RadioButton>(R.id.rBtn_on).isChecked })
        // A subscription spot shows no weekdays to tick: its availability is saved as it stands.
        screen.findViewById<View>(R.id.btn_save_settings).performClick()
        // Spot 14 is the subscription spot picked by title above.
        val held = { Device.server.held("spots").map { it.asJsonObject }.single { it.get("id").asInt == 14 }.getAsJsonObject("availability") }
        // Saving without weekdays still leaves an availability object on the server.
        assertTrue(settleUntil { owner.navController.currentDestination?.id == R.id.nav_my_spots && held() != null })
    }

    @Test
    fun pricingOpensAtTheSpotsPriceAndHoursWantTheirOwnPrice() {
        val owner = dashboardOf("asha@spotiz.example")
        val screen = owner.privateSpotMenu(R.string.menu_pricing, R.id.nav_hourly_pricing)
        val price = screen.findViewById<View>(R.id.price_distribution).findViewById<EditText>(R.id.et_spot_amount)
        // The failure message shows the actual text. 60.00 is the spot's stored price, formatted
        // with two decimals.
        assertTrue(price.text.toString(), settleUntil { price.text.toString() == "60.00" })
        // Hours of a break-down with no price of their own.
        screen.findViewById<View>(R.id.price_break_down).findViewById<EditText>(R.id.et_spot_amount).setText("")
        screen.findViewById<EditText>(R.id.etHour).setText("3")
        screen.findViewById<View>(R.id.btn_save_pricing).performClick()
        // Saving with hours but no price for them shows the hourly-price error.
        assertTrue(framesPaused { owner.seesText(owner.getString(R.string.error_enter_hourly_price)) })
    }

    @Test
    fun anOwnerWhoseAccountIsNotVerifiedIsAskedToVerifyIt() {
        // Whether the verify-account button's text is anywhere among the screen's texts.
        val verify = { dashboard: DashboardActivity -> dashboard.getString(R.string.btn_verify_user) in texts(dashboard) }
        val verified = dashboardOf("nora@spotiz.example")
        mySpots(verified, 0)
        // A settled screen is needed before asserting the button is absent, because a wait cannot
        // prove something never appears.
        settle()
        assertFalse(verify(verified))
        val owner = dashboardOf("asha@spotiz.example")
        // This owner's account is not verified, so the button does appear.
        mySpots(owner, 0)
        assertTrue(settleUntil { verify(owner) })
    }

    @Test
    fun anElectricSpotWantsItsAddress() {
        val owner = dashboardOf("luca@spotiz.example")
        // Tab 2 is the electric list. Its create button opens the add sheet.
        mySpots(owner, 2).findViewById<View>(R.id.btn_create_spot).performClick()
        val sheet = owner.showing(AddUpdateElectricSpotSheet::class.java)
        // Adding with no location chosen must show the location error.
        sheet.view<View>(R.id.btn_add_spot).performClick()
        assertTrue(framesPaused { settleUntil { owner.getString(R.string.error_without_loc_add_spot) in sheet.texts() } })
        // Closed, so the sheet no longer follows the location that later tests give the device.
        sheet.dismiss()
        settle()
    }

    /** The only row of the owner's list [list] on the My spots screen [view]. */
    private fun onlySpot(view: View, list: Int): View {
        val spots = view.findViewById<RecyclerView>(list)
        check(settleUntil { spots.adapter?.itemCount == 1 }) { "spots: ${spots.adapter?.itemCount}" }
        return spots.rows().single()
    }

    /** The row titled [title] of the owner's list [list] on the My spots screen [view]. */
    private fun spot(view: View, list: Int, title: String): View {
        // Waits until some row shows the title, then returns the first such row.
        val spots = view.findViewById<RecyclerView>(list)
        check(settleUntil { spots.rows().any { title in texts(it) } }) { title }
        return spots.rows().first { title in texts(it) }
    }

    @Test
    fun anOwnerSeesTheirPrivateSpotItsEarningsAndItsBookingsAndCancelsOne() {
        val owner = dashboardOf("asha@spotiz.example")
        val screen = mySpots(owner, 0)
        val spot = onlySpot(screen, R.id.my_private_spot_recycler)
        assertTrue(texts(spot).toString(), "Bandra covered parking" in texts(spot))
        // The header counts the bookings the spot has received: Claire's finished one and Ravi's upcoming one.
        assertTrue(settleUntil { screen.findViewById<TextView>(R.id.tv_spot_booking_count).text.toString() == "2" })
        spot.findViewById<View>(R.id.iv_btn_menu).performClick()
        pickMenu(owner.getString(R.string.tv_view))
        val sheet = screen.findViewById<View>(R.id.private_spot_view)
        assertTrue(settleUntil { sheet.findViewById<TextView>(R.id.tv_spot_title).text.toString() == "Bandra covered parking" })
        // Only the ending is compared, since the amount is preceded by a currency symbol.
        assertTrue(sheet.findViewById<TextView>(R.id.tv_earn_amount).text.toString(), sheet.findViewById<TextView>(R.id.tv_earn_amount).text.endsWith("240.00"))
        // One of the two bookings counts as new.
        assertEquals("1", sheet.findViewById<TextView>(R.id.tv_new_booking).text.toString())

        spot.findViewById<View>(R.id.iv_btn_menu).performClick()
        pickMenu(owner.getString(R.string.menu_bookings))
        val pager = screen.findViewById<ViewPager2>(R.id.spot_booking_pager)
        check(settleUntil { pager.adapter != null })
        // Tab 1 holds upcoming bookings. Moving without smooth scrolling shows the page at once.
        pager.setCurrentItem(1, false)
        var upcoming: RecyclerView? = null
        // The upcoming list exists only once its page is created. also captures it for the later
        // steps.
        assertTrue(settleUntil { owner.findViewById<RecyclerView>(R.id.future_spot_booking_recycler)?.also { upcoming = it }?.adapter?.itemCount == 1 })
        val row = texts(upcoming!!.rows().single()).joinToString()
        assertTrue(row, "Ravi" in row && "Swift" in row)
        // Fills the search box and presses search. The search filters the list by driver name or
        // vehicle number.
        fun search(text: String) {
            screen.findViewById<EditText>(R.id.ed_vehicle_no_driver_name).setText(text)
            screen.findViewById<View>(R.id.btn_search).performClick()
        }
        search("Nora")
        // A name with no booking on the spot empties the list; the matching name brings the single
        // row back.
        assertTrue(settleUntil { upcoming!!.adapter!!.itemCount == 0 })
        search("Ravi")
        assertTrue(settleUntil { upcoming!!.adapter!!.itemCount == 1 })

        upcoming!!.rows().single().findViewById<View>(R.id.iv_menu).performClick()
        pickMenu(owner.getString(R.string.menu_cancel_booking))
        // Cancelling takes two steps: the cancel sheet, then a confirmation dialog.
        owner.showing(CancelBookingSheet::class.java).view<View>(R.id.btn_cancel_now).performClick()
        owner.showing(ConfirmCancellationDialogFragment::class.java).view<View>(R.id.btn_yes_confirm).performClick()
        // The list reloads: the cancelled row is gone and the tab says it has no booking left.
        val empty = generateSequence(upcoming!!.parent as View?) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.tv_empty) }
        assertTrue(settleUntil { upcoming!!.rows().isEmpty() && empty.visibility == View.VISIBLE })
        // Past bookings say who cancelled it.
        pager.setCurrentItem(2, false)
        val byOwner = owner.getString(R.string.status_cancelled_by_owner)
        assertTrue(settleUntil { owner.findViewById<RecyclerView>(R.id.past_spot_booking_recycler)?.let { it.rows().any { row -> byOwner in texts(row) } } == true })
        // Turning the phone with the spot's bookings open keeps the app running.
        owner.turnThePhone()
    }

    @Test
    fun aStreetSpotOwnerSeesTheDriverComingAndMailsThem() {
        val owner = dashboardOf("claire@spotiz.example")
        val screen = mySpots(owner, 1)
        // Tab 1 is the street list, and its single spot's View opens the booking sheet.
        onlySpot(screen, R.id.my_street_spot_recycler).findViewById<View>(R.id.tv_view).performClick()
        val sheet = screen.findViewById<View>(R.id.street_spot_booking)
        assertTrue(settleUntil { texts(sheet).containsAll(listOf("Ravi", "Swift", "Rue de Rivoli, 75001 Paris")) })
        sheet.findViewById<View>(R.id.iv_email).performClick()
        // The mail icon starts an activity whose data is a mailto URI for the booking driver's
        // address.
        assertEquals("mailto:ravi@spotiz.example", shadowOf(owner).nextStartedActivity.dataString)
    }

    @Test
    fun anElectricSpotOwnerStartsNavigationToIt() {
        // Installs the navigation apps that the dialog lists.
        installNavigationApps()
        val owner = dashboardOf("luca@spotiz.example")
        onlySpot(mySpots(owner, 2), R.id.electric_spot_recycler).findViewById<View>(R.id.iv_navigation).performClick()
        val apps = owner.showing(NavigationAppsDialogFragment::class.java)
        // The second app in the list receives a navigate URI carrying the spot's coordinates.
        tapRow(apps.requireView(), R.id.rcv_navApps, 1)
        assertEquals("waze://?ll=47.3779,8.5403&navigate=yes", shadowOf(owner).nextStartedActivity.dataString)
    }

    @Test
    fun anOwnerDeletesOneOfTheirElectricSpots() {
        val owner = dashboardOf("ravi@spotiz.example")
        val list = mySpots(owner, 2).findViewById<RecyclerView>(R.id.electric_spot_recycler)
        // The owner starts with three electric spots.
        check(settleUntil { list.adapter?.itemCount == 3 })
        // The spot is picked by its address text rather than its position.
        list.rows().first { "100 Feet Road, Indiranagar, Bengaluru" in texts(it) }.findViewById<View>(R.id.iv_menu).performClick()
        pickMenu(owner.getString(R.string.menu_delete_spot))
        owner.showing(ConfirmDeleteDialogFragment::class.java).view<View>(R.id.btn_yes).performClick()
        // One row fewer once the delete is confirmed.
        assertTrue(settleUntil { list.adapter?.itemCount == 2 })
        assertTrue(list.rows().none { "100 Feet Road, Indiranagar, Bengaluru" in texts(it) })
    }

    @Test
    fun anOwnerCreatesTheirPayoutAccountBeforeVerification() {
        val owner = dashboardOf("luca@spotiz.example")
        // The verification button opens the payout account dialog.
        mySpots(owner, 0).findViewById<View>(R.id.btn_verification_ac).performClick()
        val dialog = owner.showing(PaymentAccCreationDialogFragment::class.java)
        // The dialog's own window root is used, since the form lives in its pager and not in the
        // activity's views.
        val form = dialog.requireDialog().window!!.decorView
        // The dialog's window is not laid out here: its pager gets a screen's size to show the form.
        assertTrue(settleUntil {
            // Measured and laid out on every poll: the pager creates its page only after a layout.
            // The first-name field prefilled from the profile shows that the form is loaded.
            form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            form.layout(0, 0, 1080, 1920)
            form.findViewById<EditText>(R.id.et_first_name)?.text?.toString() == "Luca"
        })
        fun fill(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        // An empty first name must stop Continue with the first-name error.
        fill(R.id.et_first_name, "")
        form.findViewById<View>(R.id.btn_continue).performClick()
        assertTrue(framesPaused { settleUntil { owner.getString(R.string.error_first_name) in dialog.texts() } })
        fill(R.id.et_first_name, "Luca")
        // The date of birth is entered as day-month-year.
        fill(R.id.et_dob, "07-03-1990")
        fill(R.id.et_address_line, "Museumstrasse 1")
        fill(R.id.et_city_name, "Zurich")
        fill(R.id.et_state_name, "Zurich")
        fill(R.id.et_postal_code_pg, "8001")
        form.findViewById<View>(R.id.btn_continue).performClick()
        // Outside India the bank account comes next.
        owner.showing(AddBankAccountDialogFragment::class.java)
        // The server has recorded the account type chosen in the form.
        assertEquals("individual", Device.server.user("luca@spotiz.example")!!.get("account_type").asString)
    }

    @Test
    fun anOwnerAddsAMonthlyPriceToTheirSubscriptionSpotAndDropsTheWeeklyOne() {
        val owner = dashboardOf("ravi@spotiz.example")
        fun pricing() = owner.privateSpotMenu(R.string.menu_pricing, R.id.nav_subscription_pricing, "Connaught Place garage")
        val screen = pricing()
        // Ticking monthly without entering a price must fail the save.
        screen.findViewById<View>(R.id.r_btn_monthly).performClick()
        screen.findViewById<View>(R.id.btn_save_pricing).performClick()
        val error = owner.getString(R.string.error_spot_amount)
        // Matched with startsWith, since the shown error may carry more text after the resource
        // string.
        assertTrue(framesPaused { settleUntil { texts(owner).any { it.startsWith(error) } } })
        screen.findViewById<View>(R.id.price_monthly).findViewById<EditText>(R.id.et_spot_amount).setText("1800")
        // The weekly plan, ticked as stored, is unticked: it is no longer on sale.
        screen.findViewById<View>(R.id.r_btn_weekly).performClick()
        screen.findViewById<View>(R.id.btn_save_pricing).performClick()
        assertTrue(settleUntil { owner.navController.currentDestination?.id == R.id.nav_my_spots })
        // The server's price list is compared as text. Amounts appear as doubles, so 1800 is held
        // as 1800.0.
        val held = serverHolds { getSpotPrices(SpotAvailabilityAndPricesBody(14, "private")) }.toString()
        assertTrue(held, "duration_type=month, amount=1800.0" in held)
        // No weekly entry remains once it is unticked.
        assertFalse(held, "duration_type=week" in held)
    }

    @Test
    fun anOwnerEditsTheirSpotRemovingAPhotoAndLinkingAnElectricSpot() {
        val owner = dashboardOf("ravi@spotiz.example")
        owner.privateSpotMenu(R.string.tv_edit, R.id.nav_private_spot, "Karol Bagh parking")
        // The edit wizard's first page, the location, is found by its fragment type.
        val where = owner.page(SpotLocationFragment::class.java)
        // The stored address fills the search hint before the owner continues.
        assertTrue(settleUntil { where.findViewById<TextView>(R.id.tv_search_hint).text.toString() == "Pusa Road, Karol Bagh, New Delhi" })
        where.findViewById<View>(R.id.btn_continue).performClick()
        val details = owner.page(SpotDetailFragment::class.java)
        assertTrue(settleUntil { details.findViewById<EditText>(R.id.et_spot_title).text.toString() == "Karol Bagh parking" })

        tapRow(details, R.id.rv_spot_images, 0, R.id.btn_remove_image)
        // Spot 15's detail as the server returns it, read again on each poll.
        val held = { serverHolds { getPrivateSpotDetail(PrivateSpotDetailBody("15", owner.userData.userId)) } as Map<*, *> }
        // Removing a photo takes effect on the server right away, before the wizard is saved.
        assertTrue(settleUntil { (held()["spotsimages"] as List<*>).isEmpty() })

        // With EV charging among its features, one of the owner's electric spots can be linked.
        tapRow(details, R.id.rv_feature, 3)
        // Opens the dialog for choosing which electric spot to link.
        details.findViewById<View>(R.id.spot_constraint).performClick()
        val select = owner.showing(SelectSpotDialogFragment::class.java)
        check(settleUntil { select.requireView().findViewById<RecyclerView>(R.id.spot_recycler).adapter?.itemCount ?: 0 > 0 })
        // The texts of the first row are captured before tapping it, so the detail page can be
        // compared with them.
        val chosen = texts(select.requireView().findViewById<RecyclerView>(R.id.spot_recycler).rows()[0])
        tapRow(select.requireView(), R.id.spot_recycler, 0)
        // The wizard shows the chosen spot.
        assertTrue(chosen.toString(), settleUntil { details.findViewById<TextView>(R.id.tv_address).text.toString() in chosen && !select.isAdded })
        // Back steps to the location page, and Back there leaves the wizard.
        val pager = owner.screen().requireView().findViewById<ViewPager2>(R.id.pv_view_pager)
        owner.onBackPressedDispatcher.onBackPressed()
        assertTrue(settleUntil { pager.currentItem == 0 })
        owner.onBackPressedDispatcher.onBackPressed()
        assertTrue(settleUntil { owner.navController.currentDestination?.id == R.id.nav_my_spots })
    }

    /** The wizard's page of this [type], once it has its view. */
    private fun DashboardActivity.page(type: Class<out androidx.fragment.app.Fragment>): View {
        check(settleUntil { supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }) { type.simpleName }
        // If several fragments of the type exist, the last one is taken.
        return supportFragmentManager.fragments.last { type.isInstance(it) }.requireView()
    }

    @Test
    fun anOwnerEditsTheirSubscriptionSpotTakingOnePlanOffSale() {
        val owner = dashboardOf("luca@spotiz.example")
        owner.privateSpotMenu(R.string.tv_edit, R.id.nav_private_spot, "Cornavin garage")
        val where = owner.page(SpotLocationFragment::class.java)
        // A non-empty hint shows the spot's location has loaded before moving on.
        check(settleUntil { where.findViewById<TextView>(R.id.tv_search_hint).text.isNotEmpty() })
        where.findViewById<View>(R.id.btn_continue).performClick()
        // The seed spot has no photo or notes yet: the owner adds them.
        val details = owner.page(SpotDetailFragment::class.java)
        // The same text goes into all three notes fields.
        listOf(R.id.et_vehicle_info, R.id.et_parking_info, R.id.et_spot_info).forEach { details.findViewById<EditText>(it).setText("Box 12") }
        // With the camera granted, the camera choice opens the capture dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        details.findViewById<View>(R.id.fab_add_new_image).performClick()
        owner.showing(ImageSelectionDialogFragment::class.java).requireDialog().findViewById<View>(R.id.linear_camera).performClick()
        val camera = owner.showing(CameraXDialogFragment::class.java)
        camera.requireView().findViewById<View>(R.id.btn_capture).performClick()
        // The camera dialog closes once a picture is taken.
        check(settleUntil { !camera.isAdded })
        // The owner takes a moment there, so the location page's delayed result has come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        details.findViewById<View>(R.id.btn_continue).performClick()
        // The stored weekly, monthly and yearly plans come ticked; the weekly one is unticked.
        val price = owner.page(PriceDetails::class.java)
        // The weekly plan is unticked before submitting.
        price.findViewById<View>(R.id.r_btn_weekly).performClick()
        price.findViewById<View>(R.id.btn_submit).performClick()
        // Spot 5's prices on the server, as text.
        val held = { serverHolds { getSpotPrices(SpotAvailabilityAndPricesBody(5, "private")) }.toString() }
        // Waits for the weekly plan to disappear, then checks that monthly 150 and yearly 1500 are
        // kept.
        assertTrue(settleUntil { "duration_type=week" !in held() })
        assertTrue(held(), "duration_type=month, amount=150.0" in held() && "duration_type=year, amount=1500.0" in held())
    }

    @Test
    fun anOwnerPublishesAStreetSpotAndAnotherDriverFindsItOnTheMap() {
        // The owner is placed at these coordinates, which become the new street spot's position.
        // The drivers below are placed at the same point.
        val owner = dashboardAt("claire@spotiz.example", "48.8700", "2.3000")
        mySpots(owner, 1).findViewById<View>(R.id.btn_create_spot).performClick()
        val street = owner.showing(AddStreetSpotSheet::class.java)
        val sheet = street.requireView()
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        // Adding with no vehicle type picked shows the vehicle-type error.
        assertTrue("no vehicle type picked", framesPaused { settleUntil { owner.getString(R.string.error_select_vehicle) in street.texts() } })
        // carRow gives the position of the car row in the vehicle list, which is tapped after a
        // layout.
        sheet.findViewById<RecyclerView>(R.id.vehicle_recycler).tap(owner.carRow(sheet, R.id.vehicle_recycler))
        // The first vehicle size is picked.
        sheet.findViewById<RecyclerView>(R.id.rcv_vehicle_size).tap(0)
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        // The thank-you dialog shows that the spot was published.
        owner.showing(ThankYouDialogFragment::class.java)
        // Listed under My spots as online (not by its price type).
        val tab = mySpots(owner, 1)
        // Read again on each call: the texts of every row in the street list, or none if the list
        // is missing.
        val rows = { tab.findViewById<RecyclerView>(R.id.my_street_spot_recycler)?.rows().orEmpty().map { texts(it) } }
        assertTrue(settleUntil { rows().any { owner.getString(R.string.status_online) in it } })
        assertTrue(rows().none { "hourly" in it })
        // Its View, before any driver books it, says it has no booking yet.
        tapRow(tab, R.id.my_street_spot_recycler, rows().indexOfFirst { owner.getString(R.string.status_online) in it }, R.id.tv_view)
        assertTrue(framesPaused { owner.seesText(owner.getString(R.string.error_no_bookings)) })

        /** A driver at the spot taps its marker and waits for its loaded detail. */
        fun detailOf(email: String): Pair<DashboardActivity, View> {
            val driver = dashboardAt(email, "48.8700", "2.3000")
            val home = driver.screen() as HomeFragment
            // Picks the marker whose text holds the street type and the coordinates as written
            // there: 48.8700 reads 48.87 and 2.3000 reads 2.3.
            val marker = home.marker { ",street,48.87,2.3" in it }
            home.onMarkerClick(marker)
            val detail = driver.showing(StreetSpotDetailDialogFragment::class.java).requireView()
            val free = driver.getString(R.string.street_spot_free)
            // The detail has loaded when it shows the spot as free and its book button is enabled.
            assertTrue(settleUntil { free in texts(detail) && detail.findViewById<View>(R.id.btn_book_now).isEnabled })
            return driver to detail
        }
        val (driver, detail) = detailOf("luca@spotiz.example")
        assertTrue(driver.getString(R.string.street_spot_heading) in texts(detail))
        // The driver has no vehicle yet: the app's own check stops the booking.
        detail.findViewById<View>(R.id.btn_book_now).performClick()
        // A driver with no vehicle gets the add-vehicle toast instead of a booking.
        assertEquals(driver.getString(R.string.error_select_add_vehicle), ShadowToast.getTextOfLatestToast())

        // A driver with a car books it and is guided there; then it is taken, and another's booking is refused.
        val (first, firstDetail) = detailOf("ravi@spotiz.example")
        // The car is picked through the detail's vehicle field before booking.
        first.pickVehicle(firstDetail.findViewById(R.id.tv_select_vehicle))
        firstDetail.findViewById<View>(R.id.btn_book_now).performClick()
        // A successful booking moves the driver to navigation.
        assertTrue(settleUntil { first.navController.currentDestination?.id == R.id.nav_navigation })
        val (second, secondDetail) = detailOf("nora@spotiz.example")
        second.pickVehicle(secondDetail.findViewById(R.id.tv_select_vehicle))
        secondDetail.findViewById<View>(R.id.btn_book_now).performClick()
        // Settles first, since the refusal leaves the screen unchanged and no wait could detect
        // it.
        settle()
        // The spot is taken, so the second driver stays on the home screen.
        assertEquals(R.id.nav_home, second.navController.currentDestination?.id)
    }

    @Test
    fun anOwnerEditsTheirElectricSpotWithANewPhotoAndCanEditItAgain() {
        val owner = dashboardOf("luca@spotiz.example")
        // Opens the first electric spot's edit sheet from its menu and returns the sheet's view.
        fun edit(): View {
            val list = mySpots(owner, 2).findViewById<RecyclerView>(R.id.electric_spot_recycler)
            check(settleUntil { (list.adapter?.itemCount ?: 0) > 0 })
            list.rows()[0].findViewById<View>(R.id.iv_menu).performClick()
            pickMenu(owner.getString(R.string.tv_edit))
            return owner.showing(AddUpdateElectricSpotSheet::class.java).requireView()
        }
        val sheet = edit()
        // Its plugs come preselected, but a photo is wanted: one is added and the change saved.
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        // The pictures hint may be shown outside the sheet's own views, so the whole window's
        // texts are searched.
        assertTrue(settleUntil { texts(sheet.rootView).any { owner.getString(R.string.hint_add_spot_pictures) in it } })
        owner.addPhoto(sheet.findViewById(R.id.fab_add_new_image))
        sheet.findViewById<View>(R.id.btn_add_spot).performClick()
        // The sheet leaves the window once the save goes through.
        assertTrue(settleUntil { !sheet.isAttachedToWindow })
        val held = { serverHolds { getElectricSpotDetail(ElectricSpotDetailBody(2)) } as Map<*, *> }
        // The server keeps plugs "1,2" and exactly one photo for spot 2.
        assertEquals(listOf("1,2", 1), listOf(held()["charging_plug"], (held()["spotsimages"] as List<*>).size))
        // It opens for editing again, its plugs read back from what the server keeps.
        val again = edit()
        // Turning the phone with its camera open closes the camera and keeps the app running.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Reopening the camera in the second edit sheet, so that the phone is turned while it is
        // showing.
        again.findViewById<View>(R.id.fab_add_new_image).performClick()
        owner.showing(ImageSelectionDialogFragment::class.java).requireDialog().findViewById<View>(R.id.linear_camera).performClick()
        owner.showing(CameraXDialogFragment::class.java)
        owner.turnThePhone()
    }

    @Test
    fun anOwnerResumesTheSubscriptionTheyCancelledOnTheirSpot() {
        val owner = dashboardOf("ravi@spotiz.example")
        val spots = mySpots(owner, 0).findViewById<RecyclerView>(R.id.my_private_spot_recycler)
        check(settleUntil { (spots.adapter?.itemCount ?: 0) > 0 })
        spots.rows().first { "Connaught Place garage" in texts(it) }.findViewById<View>(R.id.iv_btn_menu).performClick()
        // Picks the menu item by id on the most recent popup.
        ShadowPopupMenu.getLatestPopupMenu().choose(R.id.menu_bookings)
        val pager = owner.findViewById<ViewPager2>(R.id.spot_booking_pager)
        check(settleUntil { pager.adapter != null })
        // Tab 1, upcoming bookings.
        pager.setCurrentItem(1, false)
        var upcoming: RecyclerView? = null
        check(settleUntil { (owner.findViewById<RecyclerView>(R.id.future_spot_booking_recycler)?.also { upcoming = it }?.adapter?.itemCount ?: 0) > 0 })
        // The cancelled subscription's row (other drivers may have booked the spot too).
        val row = (0 until upcoming!!.adapter!!.itemCount).first { upcoming!!.menuOf(it).menu.findItem(R.id.menu_resume_payment).isVisible }
        // Resumes the payment through that row's menu.
        upcoming!!.menuOf(row).choose(R.id.menu_resume_payment)
        // The list reloads with the subscription running again, its driver's payment due.
        assertTrue(settleUntil { upcoming!!.menuOf(row).menu.findItem(R.id.menu_cancel_subscription).isVisible })
        // Booking 105 as the server stores it after the resume.
        val booking = Device.server.held("bookings").map { it.asJsonObject }.single { it.get("id").asInt == 105 }
        assertEquals(false, booking.get("isCancelled").asBoolean)
        // The server holds status "5" after the resume.
        assertEquals("5", booking.get("status").asString)
    }

    @Test
    fun anIndianIndividualOwnerCreatesThePayoutAccountAndSubmitsTheIndividualDocuments() {
        // The owner is placed at these coordinates before opening verification.
        val owner = dashboardAt("asha@spotiz.example", "19.0760", "72.8777")
        mySpots(owner, 0).findViewById<View>(R.id.btn_verification_ac).performClick()
        // The account form, individual: the pager's page is laid out as a screen would.
        val pager = owner.showing(PaymentAccCreationDialogFragment::class.java).requireView().findViewById<ViewPager2>(R.id.pager)
        var form: View? = null
        check(settleUntil {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            // The pager is laid out at a screen's size on each poll until the individual form
            // fragment has a view.
            owner.supportFragmentManager.fragments.filterIsInstance<IndividualDataFragment>().firstOrNull()?.view.also { form = it } != null
        })
        mapOf(R.id.et_dob to "15-08-1990", R.id.et_address_line to "12 Hill Road", R.id.et_city_name to "Mumbai",
            R.id.et_state_name to "Maharashtra", R.id.et_postal_code_pg to "400050")
            .forEach { (field, text) -> form!!.findViewById<EditText>(field).setText(text) }
        // After Continue, the India document dialog opens rather than the bank-account one.
        form!!.findViewById<View>(R.id.btn_continue).performClick()

        val documents = owner.showing(IndiaDocVerificationDialogFragment::class.java).requireView()
        documents.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting with no documents shows the identification toast.
        assertEquals(owner.getString(R.string.error_identification), ShadowToast.getTextOfLatestToast())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Each pair joins the tap target for a document with the view where its picture appears.
        for ((slot, proof) in listOf(R.id.linear_identification_proof to R.id.identification_proof, R.id.linear_address_proof to R.id.address_proof)) {
            documents.findViewById<View>(slot).performClick()
            owner.showing(ImageSelectionDialogFragment::class.java).requireDialog().findViewById<View>(R.id.linear_camera).performClick()
            val camera = owner.showing(CameraXDialogFragment::class.java)
            camera.requireView().findViewById<View>(R.id.btn_capture).performClick()
            val photo = documents.findViewById<View>(proof).findViewById<ImageView>(R.id.iv_identity)
            // Each capture must close the camera and put the picture into its proof slot.
            assertTrue("picture shown", settleUntil { !camera.isAdded && photo.drawable != null })
        }
        documents.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting both documents makes the server mark the account verified under the
        // isVerifiredAccount key.
        assertTrue(settleUntil { Device.server.user("asha@spotiz.example")!!.get("isVerifiredAccount")?.asBoolean == true })
    }
}

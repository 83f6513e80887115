/*
 * Tests the vehicles tab of My profile, which is tab index 1, against the test server. Vehicles
 * are either seeded through the client for a fresh account, or added through the add sheet for a
 * seed account. Each is then checked on screen and in the server's vehicle list turned to text, by
 * matching key=value fragments. addCar picks the car row, optionally a size, and then optionally
 * another type. That lets later tests check that a switch of type drops fields the new type does
 * not keep.
 */
package gt.spotiz.com.profile

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import gt.spotiz.com.Device
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import gt.spotiz.com.dashboardOf
import gt.spotiz.com.framesPaused
import gt.spotiz.com.model.vehicle.AddUpdateVehicleBody
import gt.spotiz.com.model.vehicle.VehicleBody
import gt.spotiz.com.sheets.RequireVehicleSheet
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.showing
import gt.spotiz.com.turnThePhone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vehicles tab of My profile, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest {

    private fun DashboardActivity.vehiclesTab() = profileTab(1)

    /** Fills the add sheet: a car of size row [size] (then the type named [thenType], if given), then saves. */
    private fun DashboardActivity.addCar(brand: String, colour: String, number: String, size: Int = 0, thenType: String? = null): DialogFragment {
        assertTrue(settleUntil { findViewById<View>(R.id.btn_add_new_vehicle)?.isShown == true })
        findViewById<View>(R.id.btn_add_new_vehicle).performClick()
        val sheet = showing(AddVehicleSheet::class.java)
        val view = sheet.requireView()
        // carRow waits until the type list has items and returns the index of the type named Car;
        // tapRow then taps that row.
        tapRow(view, R.id.rcv_vehicle, carRow(view, R.id.rcv_vehicle))
        // A negative size skips picking a size, while the default of 0 picks the first size row.
        if (size >= 0) tapRow(view, R.id.rcv_vehicle_size, size)
        // A second type chosen after the car replaces it. The earlier size or number tests what is
        // kept after that switch.
        thenType?.let { name -> tapRow(view, R.id.rcv_vehicle, vehicleTypeList.indexOfFirst { it.vehicleTypeName == name }) }
        view.findViewById<EditText>(R.id.et_brand_name).setText(brand)
        view.findViewById<EditText>(R.id.et_vehicle_color).setText(colour)
        view.findViewById<EditText>(R.id.et_vehicle_no).setText(number)
        // The sheet is returned so a caller can inspect it after saving.
        view.findViewById<View>(R.id.btn_vehicle).performClick()
        return sheet
    }

    /** A new account whose red Panda (a car of the first size) the server already holds, on its vehicles tab. */
    private fun vehiclesOfNewAccount(email: String): DashboardActivity {
        val dashboard = dashboardOf(newAccount(email))
        // The car's type id, then the first size whose wheeler_id equals it. Both are Gson
        // Doubles, so the comparison is between Doubles.
        val car = settings("wheelertype").first { it["w_type"] == "car" }["id"] as Double
        val size = settings("wheelersize").first { it["wheeler_id"] == car }["id"] as Double
        // serverHolds uses the signed-in token, here the new account's, so the vehicle is added to
        // that account.
        serverHolds { addVehicle(AddUpdateVehicleBody(0, size.toInt(), "Panda", "ZH 1234", car.toInt(), "Red")) }
        dashboard.vehiclesTab()
        // The seeded vehicle must appear before any row action is tried.
        assertTrue(dashboard.seesText("Panda"))
        return dashboard
    }

    /**
     * The server's vehicle list for VehicleBody(0), as text for substring checks.
     */
    private fun held() = serverHolds { getUserVehicle(VehicleBody(0)) }.toString()

    private fun DashboardActivity.rowMenu(item: Int) {
        assertTrue(seesText("Panda"))
        // The account has a single vehicle, so the first menu icon in the window belongs to its
        // row.
        findViewById<View>(R.id.iv_btn_menu).performClick()
        pickMenu(getString(item))
    }

    @Test
    fun editedVehicleIsKeptAndAnEmptyBrandIsRefused() {
        val dashboard = vehiclesOfNewAccount("theo.vehicle.edit@spotiz.example")
        dashboard.rowMenu(R.string.menu_edit)
        val sheet = dashboard.showing(RequireVehicleSheet::class.java)
        val brand = sheet.requireView().findViewById<EditText>(R.id.et_brand_name)
        assertTrue(brand.text.toString() == "Panda")
        brand.setText("")
        sheet.requireView().findViewById<View>(R.id.btn_vehicle).performClick()
        val refused = dashboard.getString(R.string.error_brand_name)
        // The error is searched in the sheet's own dialog window, which holds the sheet's views
        // apart from the activity.
        assertTrue(framesPaused { settleUntil { refused in Device.texts(sheet.requireDialog().window!!.decorView) } })
        brand.setText("Tipo")
        sheet.requireView().findViewById<View>(R.id.btn_vehicle).performClick()
        // The server's text form holds v_name=Tipo once the edit is saved.
        assertTrue(settleUntil { "v_name=Tipo" in held() })
        assertTrue(dashboard.seesText("Tipo"))
    }

    @Test
    fun favouriteVehicleIsKeptAndADeletedOneIsGone() {
        val dashboard = vehiclesOfNewAccount("theo.vehicle.delete@spotiz.example")
        // The vehicle starts out not marked, so the later check shows the tap changed it; the key
        // is spelled as the server returns it.
        assertFalse(held().contains("isFevorite=true"))
        dashboard.findViewById<View>(R.id.iv_favorite_vehicle).performClick()
        assertTrue("the server marks it", settleUntil { "isFevorite=true" in held() })
        dashboard.rowMenu(R.string.menu_delete)
        assertTrue("the row is removed", settleUntil { Device.texts(dashboard).none { "Panda" in it } })
        // The deleted vehicle must be gone from the server's list, not only from the screen.
        assertFalse(held().contains("Panda"))
    }

    @Test
    fun addedVehicleIsListedUnderItsType() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.vehiclesTab()
        dashboard.addCar("Tata Nexon", "Blue", "MH01AB1234", size = 1)
        val held = { serverHolds { getUserVehicle(VehicleBody(3)) }.toString() }
        assertTrue(settleUntil { "Tata Nexon" in held() })
        // Either capitalisation of the brand is accepted, each waited for up to 5000 ms.
        assertTrue(dashboard.seesText("Tata nexon", 5000) || dashboard.seesText("Tata Nexon", 5000))
        assertTrue("grouped under its type", dashboard.seesText("Car"))
        // The fields must appear in this order, and size row 1 must come back as
        // wheelersize=Medium.
        assertTrue("the server lists it with its size", held()
            .contains(Regex("v_name=Tata Nexon, v_color=Blue, v_number=MH01AB1234.*wheelersize=Medium")))
        // Turning the phone on the profile keeps the app running.
        dashboard.turnThePhone()
    }

    @Test
    fun aMotorbikePickedAfterACarsSizeIsSavedWithoutThatSize() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.vehiclesTab()
        dashboard.addCar("Vespa", "Green", "MH02CD5678", size = 1, thenType = "Motorbike")
        val held = { serverHolds { getUserVehicle(VehicleBody(1)) }.toString() }
        assertTrue(settleUntil { "Vespa" in held() })
        // wheelersize followed directly by a comma means an empty size: the car's size picked
        // before the switch is not saved.
        assertTrue(held(), held().contains(Regex("v_name=Vespa.*wheelersize=,")))
    }

    @Test
    fun aBicyclePickedAfterACarIsSavedWithoutANumber() {
        val dashboard = dashboardOf("asha@spotiz.example")
        dashboard.vehiclesTab()
        dashboard.addCar("Brompton", "Black", "", size = 1, thenType = "Bicycle")
        // Saving with an empty number succeeds, shown by the vehicle reaching the server's list.
        assertTrue(settleUntil { "Brompton" in serverHolds { getUserVehicle(VehicleBody(2)) }.toString() })
    }
}

package gt.spotiz.com.room

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import gt.spotiz.com.model.AppInformation
import gt.spotiz.com.model.AppUpdateInformation
import gt.spotiz.com.model.BannerAdvertisement
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.Country
import gt.spotiz.com.model.Currency
import gt.spotiz.com.model.Filter
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.model.Language
import gt.spotiz.com.model.MapConfig
import gt.spotiz.com.model.SpotAccommodation
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DAOs against the schema SpotizDatabase_Impl creates, with the calls the view models make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotizDatabaseTest {
    /**
     * Rebuilt for every test by open, so each test starts from empty tables.
     */
    private lateinit var db: SpotizDatabase

    @Before
    fun open() {
        // Under Robolectric the test body runs on the main thread, so main-thread queries must be
        // allowed. The query executor runs each task inline, so a LiveData query finishes while
        // the main looper is idled, with no background thread left to wait for.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SpotizDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build()
    }

    /**
     * Closing the in-memory database discards all of its data.
     */
    @After
    fun close() = db.close()

    /**
     * Room's LiveData runs its query only while it has an active observer, so an empty observer is
     * attached first. Idling the main looper then delivers the value, and the observer is removed
     * so later reads start clean. Returns null when nothing was posted, or when a single-row query
     * found no row.
     */
    private fun <T> LiveData<T>.read(): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        // Without this idle, value would still be unset when it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        removeObserver(observer)
        return value
    }

    @Test
    fun globalSettingsRefreshReplacesRowsByKeyAndClearEmptiesThem() = runBlocking {
        // GlobalSettingRepo inserts every list again on each refresh; a known key is overwritten.
        db.vehicleTypeDao().insertVehicleType(arrayOf(VehicleType(1, "2", "Bike"), VehicleType(2, "4", "Car")))
        // Id 2 already exists, so "Car" is replaced in place: two rows remain, not three.
        db.vehicleTypeDao().insertVehicleType(arrayOf(VehicleType(2, "4", "Van", isVehicleSize = true)))
        val types = db.vehicleTypeDao().getVehicleTypeData().read()!!
        // Rows come back Bike then Van: the replacement keeps id 2's position after id 1.
        assertEquals(listOf("Bike", "Van"), types.map { it.vehicleTypeName })
        // The replaced row carries the new flag, not the old one.
        assertTrue(types[1].isVehicleSize)

        db.countryDao().insertCountry(arrayOf(Country(1, "Spain", "ES", "34"), Country(2, "India", "IN", "91")))
        // Countries come back India before Spain, although Spain was inserted first.
        assertEquals(listOf("India", "Spain"), db.countryDao().getCountryList().read()!!.map { it.countryName })

        // isSelected is set after construction, outside the constructor arguments, and must still
        // be stored.
        db.LanguageDao().insertLanguage(arrayOf(Language(2, "Español", "es"), Language(1, "English", "en").apply { isSelected = true }))
        // English (id 1) comes back before Spanish (id 2), although it was inserted second.
        assertEquals(listOf("en" to true, "es" to false), db.LanguageDao().getLanguageList().read()!!.map { it.languageCode to it.isSelected })

        // Both currencies have id 1 in the same batch, so the later element replaces the earlier
        // one.
        db.currencyDao().insertCurrency(arrayOf(Currency(1, "EUR", "&euro;", "ES"), Currency(1, "INR", "&#8377;", "IN")))
        // Only INR is left, which confirms that the later element won.
        assertEquals(listOf("INR"), db.currencyDao().getCurrencyList().read()!!.map { it.crnCode })

        db.vehicleSizeDao().insertVehicleSize(arrayOf(VehicleSize(5, 2, "small", "S", true)))
        db.spotFeatureDao().insertSpotFeature(arrayOf(GlobalSpotFeatures(3, "icon", "Covered")))
        db.bannerAdvertisementDao().insertBanner(arrayOf(BannerAdvertisement(7, "2030-01-01", "banner.png")))
        db.accommodationDao().insertSpotAccommodation(arrayOf(SpotAccommodation(4, "Hotel", "hotel.png")))
        // A single configuration row. Its values are given as strings, as the model declares them.
        val config = MapConfig(1, "5", "10", "1", "15", "10", "5", "30", "21", "Spotiz", "Street 1", "R-1", "Parking")
        db.mapConfigDao().insertMapConfig(arrayOf(config))
        // Comparing whole objects checks that every column round-trips, not just the name.
        assertEquals(VehicleSize(5, 2, "small", "S", true), db.vehicleSizeDao().getVehicleSizeData().read()!!.single())
        assertEquals("Covered", db.spotFeatureDao().getGlobalSpotFeatureList().read()!!.single().spotFeatureName)
        assertEquals("banner.png", db.bannerAdvertisementDao().getBannerAdvertisement().read()!!.single().bannerAdvertise)
        assertEquals(SpotAccommodation(4, "Hotel", "hotel.png"), db.accommodationDao().getAccommodationList().read()!!.single())
        // getMapConfigData returns one object, not a list, so it is compared directly.
        assertEquals(config, db.mapConfigDao().getMapConfigData().read())

        // The deletes GlobalSettingRepo.clearGlobalSettingData runs.
        db.mapConfigDao().deleteMapConfig()
        // All nine tables are cleared, one delete per DAO.
        db.vehicleTypeDao().deleteVehicleList()
        db.LanguageDao().deleteLanguageList()
        db.vehicleSizeDao().deleteVehicleSizeList()
        db.countryDao().deleteCountryList()
        db.currencyDao().deleteCurrencyList()
        db.spotFeatureDao().deleteSpotFeatureList()
        db.bannerAdvertisementDao().deleteBannerAdList()
        db.accommodationDao().deleteSpotAccommodation()
        // A single-object query on an empty table reads back as null.
        assertNull(db.mapConfigDao().getMapConfigData().read())
        // List queries on empty tables give an empty list rather than null, hence the !! before
        // isEmpty.
        listOf(
            db.vehicleTypeDao().getVehicleTypeData(), db.LanguageDao().getLanguageList(),
            db.vehicleSizeDao().getVehicleSizeData(), db.countryDao().getCountryList(),
            db.currencyDao().getCurrencyList(), db.spotFeatureDao().getGlobalSpotFeatureList(),
            db.bannerAdvertisementDao().getBannerAdvertisement(), db.accommodationDao().getAccommodationList()
        ).forEach { assertTrue(it.read()!!.isEmpty()) }
    }

    @Test
    fun convertedColumnsRoundTrip() = runBlocking {
        // The vehicle id list is stored in one column, and the null field must stay null.
        val plug = ChargingPlug(9, listOf("2", "4"), "Type 2", null, "AC", "plug.png")
        db.chargingPlugDao().insertChargingPlug(arrayOf(plug))
        val stored = db.chargingPlugDao().getChargingPlugList().read()!!.single()
        // Equality covers every field, including the list and the null one.
        assertEquals(plug, stored)
        assertEquals(listOf("2", "4"), stored.vehicleIdList)

        // Two nested update records with different flags, so a swap or a lost flag would fail the
        // comparison.
        val info = AppInformation(AppUpdateInformation("36", true), AppUpdateInformation("12", false))
        db.appInfoDao().insertAppInfo(arrayOf(info))
        // The whole nested structure must come back equal after the round trip.
        assertEquals(info, db.appInfoDao().getAppInfo().read())

        db.chargingPlugDao().deleteChargingPlugList()
        db.appInfoDao().deleteAppInfo()
        assertTrue(db.chargingPlugDao().getChargingPlugList().read()!!.isEmpty())
        // With its single row deleted, the app-info query reads null.
        assertNull(db.appInfoDao().getAppInfo().read())
    }

    @Test
    fun userUpdatesChangeTheStoredUserAndDeleteAllLogsOut() = runBlocking {
        // The user table holds the logged-in user as a single row, keyed by userId.
        val dao = db.userDetailsDao()
        dao.insertUser(UserDetails(userId = 3, firstName = "Ana", userWalletMoney = "10.00", isReview = true))
        // Sets the wallet to 25.50 and the withdrawable amount to 20.00. The returned 1 is the
        // number of rows changed.
        assertEquals(1, dao.updateWalletAmt("25.50", "20.00"))
        dao.updateUserAccountVerification(true)
        dao.updateProfilePicture("me.png")
        dao.updateProfilePicture(false)
        dao.updateAccountType("company")
        // Overwrites the wallet again (25.50 becomes 30.00) and sets currency and language in the
        // same update; it too reports one row.
        assertEquals(1, dao.updateLanguageCurrency("30.00", "INR", "&#8377;", "hi"))

        val user = dao.getUserData().read()!!
        // The values traced: the wallet went 10.00, then 25.50, then 30.00, while the withdrawable
        // 20.00 set earlier survives the later update.
        assertEquals(listOf("Ana", "30.00", "20.00", "INR", "&#8377;", "hi", "me.png", "company"),
            listOf(user.firstName, user.userWalletMoney, user.amountAvailableWithdrawal, user.currencyCode,
                user.currencyIcon, user.languageCode, user.userProfileImage, user.accountType))
        assertTrue(user.isVerifiedAccount)
        // isReview was inserted as true and must read false after the updates above.
        assertFalse(user.isReview)

        // A second login replaces the row with the same userId.
        dao.insertUser(user.copy(firstName = "Ann"))
        // The copy keeps userId 3, so it replaces the row rather than adding a second one.
        assertEquals("Ann", dao.getUserData().read()!!.firstName)
        dao.deleteAllData()
        // With no user row left, the single-user query reads null.
        assertNull(dao.getUserData().read())
    }

    @Test
    fun recentFiltersGetNewIdsAndDeleteLastRecordDropsTheNewest() = runBlocking {
        val dao = db.filterDao()
        // Id 0 lets the database assign the id. Only the address changes between filters.
        fun filter(address: String) =
            Filter(0, "40.4", "-3.7", "1,2", "3", address, "street", "Car", 2, "S", 5, "")
        listOf("Gran Via", "Sol", "Retiro").forEach { dao.addFilterData(filter(it)) }
        // Three inserts get ids 1, 2 and 3 in insertion order.
        assertEquals(listOf(1, 2, 3), dao.getFilterList().read()!!.map { it.id })

        // The return value counts the rows deleted. The newest row, id 3, is the one that goes.
        assertEquals(1, dao.deleteLastRecord())
        dao.addFilterData(filter("Atocha"))
        // AUTOINCREMENT never hands out id 3 again.
        assertEquals(listOf(1 to "Gran Via", 2 to "Sol", 4 to "Atocha"), dao.getFilterList().read()!!.map { it.id to it.address })

        // Three deletes remove ids 4, 2 and 1, newest first, and empty the table.
        repeat(3) { dao.deleteLastRecord() }
        // On an empty table the delete removes nothing and returns 0.
        assertEquals(0, dao.deleteLastRecord())
    }
}

/*
 * Declares the app's single Room database: fourteen entity tables, the type converters they need
 * and one accessor per DAO. getInstance builds it once per process and hands every caller the same
 * object, so all DAOs share one invalidation tracker and LiveData from any DAO sees writes made
 * through another.
 */
package gt.spotiz.com.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import gt.spotiz.com.room.dao.AccommodationDao
import gt.spotiz.com.room.dao.AppInfoDao
import gt.spotiz.com.room.dao.BannerAdvertisementDao
import gt.spotiz.com.room.dao.ChargingPlugDao
import gt.spotiz.com.room.dao.CountryDao
import gt.spotiz.com.room.dao.CurrencyDao
import gt.spotiz.com.room.dao.FilterDao
import gt.spotiz.com.room.dao.LanguageDao
import gt.spotiz.com.room.dao.MapConfigDao
import gt.spotiz.com.room.dao.SpotFeatureDao
import gt.spotiz.com.room.dao.UserDetailsDao
import gt.spotiz.com.room.dao.VehicleSizeDao
import gt.spotiz.com.room.dao.VehicleTypeDao
import gt.spotiz.com.typeConverter.AppInfoConverter
import gt.spotiz.com.typeConverter.ElectricVehicleTypeConverter

/**
 * Room finds the implementation, SpotizDatabase_Impl, by name. Its tables and version 36 are the
 * ones listed here.
 */
@Database(
    entities = [UserDetails::class, MapConfig::class, VehicleType::class, Language::class,
        Currency::class, BannerAdvertisement::class, GlobalSpotFeatures::class, VehicleSize::class,
        Country::class, ChargingPlug::class, Filter::class, AppInformation::class,
        AppUpdateInformation::class, SpotAccommodation::class],
    version = 36,
    exportSchema = false
)
/**
 * Converters listed here apply to every entity and DAO of this database; removing one leaves Room
 * unable to map any field that relied on it.
 */
@TypeConverters(AppInfoConverter::class, ElectricVehicleTypeConverter::class)
abstract class SpotizDatabase : RoomDatabase() {

    /**
     * Room supplies each DAO implementation, such as AccommodationDao_Impl, bound to this
     * database.
     */
    abstract fun userDetailsDao(): UserDetailsDao

    abstract fun mapConfigDao(): MapConfigDao

    abstract fun vehicleTypeDao(): VehicleTypeDao

    abstract fun LanguageDao(): LanguageDao

    abstract fun vehicleSizeDao(): VehicleSizeDao

    abstract fun currencyDao(): CurrencyDao

    abstract fun countryDao(): CountryDao

    abstract fun spotFeatureDao(): SpotFeatureDao

    abstract fun bannerAdvertisementDao(): BannerAdvertisementDao

    abstract fun chargingPlugDao(): ChargingPlugDao

    abstract fun filterDao(): FilterDao

    abstract fun appInfoDao(): AppInfoDao

    abstract fun accommodationDao(): AccommodationDao

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully built database
         * published by another thread.
         */
        @Volatile
        private var INSTANCE: SpotizDatabase? = null

        /**
         * One database per process. The blocking DAO methods are called from the main thread
         * (FilterViewModel.removeLastPosData), so main-thread queries are allowed. The tables
         * only cache server data, so a file of another version is rebuilt rather than migrated.
         */
        fun getInstance(context: Context): SpotizDatabase {
            // Double-checked: the first read skips the lock once built; the second, inside the
            // lock, stops two racing first callers from each building a database.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding an Activity. Changing
                // any listed entity needs a version bump, and with destructive fallback that bump
                // empties every table on the next open.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SpotizDatabase::class.java,
                    "spotiz_database"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}

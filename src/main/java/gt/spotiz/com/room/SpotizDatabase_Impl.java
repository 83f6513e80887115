/*
 * Sets up and maintains the app's SQLite database through the Room library: it creates, drops,
 * validates and clears fourteen tables, and it hands out one DAO object for each of thirteen DAO
 * interfaces. Room drives the nested delegate. On a new file createAllTables runs. On each open
 * the schema check compares every table with the expected column maps, and onOpen sets up the
 * invalidation tracker before user callbacks run. The identity hash written into room_master_table
 * at creation must match the hashes given to RoomOpenHelper, or opening fails. Each DAO accessor
 * builds its implementation once, under the database's own lock, and caches it in a volatile
 * field.
 */
package gt.spotiz.com.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gt.spotiz.com.room.dao.AccommodationDao;
import gt.spotiz.com.room.dao.AccommodationDao_Impl;
import gt.spotiz.com.room.dao.AppInfoDao;
import gt.spotiz.com.room.dao.AppInfoDao_Impl;
import gt.spotiz.com.room.dao.BannerAdvertisementDao;
import gt.spotiz.com.room.dao.BannerAdvertisementDao_Impl;
import gt.spotiz.com.room.dao.ChargingPlugDao;
import gt.spotiz.com.room.dao.ChargingPlugDao_Impl;
import gt.spotiz.com.room.dao.CountryDao;
import gt.spotiz.com.room.dao.CountryDao_Impl;
import gt.spotiz.com.room.dao.CurrencyDao;
import gt.spotiz.com.room.dao.CurrencyDao_Impl;
import gt.spotiz.com.room.dao.FilterDao;
import gt.spotiz.com.room.dao.FilterDao_Impl;
import gt.spotiz.com.room.dao.LanguageDao;
import gt.spotiz.com.room.dao.LanguageDao_Impl;
import gt.spotiz.com.room.dao.MapConfigDao;
import gt.spotiz.com.room.dao.MapConfigDao_Impl;
import gt.spotiz.com.room.dao.SpotFeatureDao;
import gt.spotiz.com.room.dao.SpotFeatureDao_Impl;
import gt.spotiz.com.room.dao.UserDetailsDao;
import gt.spotiz.com.room.dao.UserDetailsDao_Impl;
import gt.spotiz.com.room.dao.VehicleSizeDao;
import gt.spotiz.com.room.dao.VehicleSizeDao_Impl;
import gt.spotiz.com.room.dao.VehicleTypeDao;
import gt.spotiz.com.room.dao.VehicleTypeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of SpotizDatabase that supplies the open helper, the invalidation tracker and the DAO
 * objects the abstract class declares. Each of the thirteen DAO fields below starts null and is
 * assigned at most once, by its accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpotizDatabase_Impl extends SpotizDatabase {
  // Cached UserDetailsDao_Impl. It is volatile so that a thread which reads a non-null value
  // outside the lock in userDetailsDao() also sees the fully constructed object. The same rule
  // holds for every DAO field that follows.
  private volatile UserDetailsDao _userDetailsDao;

  private volatile MapConfigDao _mapConfigDao;

  private volatile VehicleTypeDao _vehicleTypeDao;

  private volatile LanguageDao _languageDao;

  private volatile VehicleSizeDao _vehicleSizeDao;

  private volatile CurrencyDao _currencyDao;

  private volatile CountryDao _countryDao;

  private volatile SpotFeatureDao _spotFeatureDao;

  private volatile BannerAdvertisementDao _bannerAdvertisementDao;

  private volatile ChargingPlugDao _chargingPlugDao;

  private volatile FilterDao _filterDao;

  private volatile AppInfoDao _appInfoDao;

  private volatile AccommodationDao _accommodationDao;

  // Room calls this during database setup. It wraps the schema delegate in a RoomOpenHelper
  // callback and asks the configured factory for the SupportSQLiteOpenHelper that actually opens
  // the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 36. When an existing file carries a different version,
    // Room runs migrations or the destructive fallback, then validates. The two hash strings that
    // close this call are the current and legacy identity hashes, which RoomOpenHelper compares
    // with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
      // Runs only when the database file is new. Every column list here must stay identical to the
      // matching column map in onValidateSchema, because validation follows creation and any
      // difference fails the very first open.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // UserDetails is keyed on userId alone. The eight columns without NOT NULL are
        // uniqueUserName, userCompanyName, userDob, dialCode, password, address, languageCode and
        // supportToken. They are exactly the ones validated with notNull false further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`userId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `userName` TEXT NOT NULL, `uniqueUserName` TEXT, `userCompanyName` TEXT, `userDob` TEXT, `userMobileNumber` TEXT NOT NULL, `dialCode` INTEGER, `userEmailAddress` TEXT NOT NULL, `password` TEXT, `address` TEXT, `languageCode` TEXT, `userLicenseNo` TEXT NOT NULL, `userCurrentLatitude` TEXT NOT NULL, `userCurrentLongitude` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `userApiToken` TEXT NOT NULL, `userWalletMoney` TEXT NOT NULL, `currencyIcon` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `userProfileImage` TEXT NOT NULL, `isReview` INTEGER NOT NULL, `isDriver` INTEGER NOT NULL, `isVerifiedAccount` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `country` TEXT NOT NULL, `socialId` TEXT NOT NULL, `socialType` TEXT NOT NULL, `supportToken` TEXT, `isExists` INTEGER NOT NULL, `gateWayCrnCode` TEXT NOT NULL, `gateWayCountry` TEXT NOT NULL, `amountAvailableWithdrawal` TEXT NOT NULL, `amountAvailablePayout` TEXT NOT NULL, `accountType` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // The numeric-looking settings such as radius, vat and spotExpireInMin are stored as TEXT.
        // Any SQL comparison on them is therefore a string comparison, so '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MapConfig` (`id` INTEGER NOT NULL, `radius` TEXT NOT NULL, `distance` TEXT NOT NULL, `bookingTimeHour` TEXT NOT NULL, `bufferInMin` TEXT NOT NULL, `commission` TEXT NOT NULL, `publicStreetCommission` TEXT NOT NULL, `spotExpireInMin` TEXT NOT NULL, `vat` TEXT NOT NULL, `companyName` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `companyRegNumber` TEXT NOT NULL, `paymentDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleId` INTEGER NOT NULL, `vehicleType` TEXT NOT NULL, `vehicleTypeName` TEXT NOT NULL, `isVehicleSize` INTEGER NOT NULL, `vehicleIconURL` TEXT NOT NULL, `isVehicleNumber` INTEGER NOT NULL, PRIMARY KEY(`vehicleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`id` INTEGER NOT NULL, `language` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`currencyId` INTEGER NOT NULL, `crnCode` TEXT NOT NULL, `crnIcon` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`currencyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BannerAdvertisement` (`bannerId` INTEGER NOT NULL, `wheelerType` TEXT NOT NULL, `bannerAdvertise` TEXT NOT NULL, PRIMARY KEY(`bannerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalSpotFeatures` (`spotFeatureId` INTEGER NOT NULL, `spotFeatureIconUrl` TEXT NOT NULL, `spotFeatureName` TEXT NOT NULL, PRIMARY KEY(`spotFeatureId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSize` (`vehicleSizeId` INTEGER NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `vehicleNote` TEXT NOT NULL, `vehicleSize` TEXT NOT NULL, `isVehicleNumber` INTEGER NOT NULL, PRIMARY KEY(`vehicleSizeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`countryId` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `dialCode` TEXT NOT NULL, PRIMARY KEY(`countryId`))");
        // vehicleIdList is one TEXT column, so a plug's list of vehicle ids is kept as a single
        // string value rather than in a separate table. thirdPartyMatch and description may hold
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChargingPlug` (`plugId` INTEGER NOT NULL, `vehicleIdList` TEXT NOT NULL, `plugName` TEXT NOT NULL, `thirdPartyMatch` TEXT, `description` TEXT, `plugImage` TEXT NOT NULL, PRIMARY KEY(`plugId`))");
        // Filter is the only table declared with AUTOINCREMENT. When an insert leaves id NULL,
        // SQLite assigns one more than the largest id ever used, which it tracks in
        // sqlite_sequence. Ids of deleted rows are therefore never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `spotFeature` TEXT NOT NULL, `spotPlug` TEXT NOT NULL, `address` TEXT NOT NULL, `spotType` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `vehicleSizeName` TEXT NOT NULL, `vehicleSizeId` INTEGER NOT NULL, `thirdPartyPlug` TEXT NOT NULL)");
        // This table and the next are keyed by TEXT columns. A second insert with the same android
        // value, or the same versionCode below, collides on the primary key instead of adding
        // another row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInformation` (`android` TEXT NOT NULL, `ios` TEXT NOT NULL, PRIMARY KEY(`android`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUpdateInformation` (`versionCode` TEXT NOT NULL, `forceUpdate` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpotAccommodation` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It sits outside the entity list, so dropAllTables and
        // clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash. INSERT OR REPLACE overwrites that row
        // instead of adding a duplicate when createAllTables runs again after a destructive
        // rebuild. The value must equal the first hash passed to RoomOpenHelper below, or the next
        // open reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88981606b72524c09485ec30fc420999')");
      }

      // Used when Room rebuilds the database destructively, for example when no migration path to
      // version 36 exists and destructive fallback is allowed. It drops the fourteen entity
      // tables, and createAllTables then recreates them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `MapConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleType`");
        _db.execSQL("DROP TABLE IF EXISTS `Language`");
        _db.execSQL("DROP TABLE IF EXISTS `Currency`");
        _db.execSQL("DROP TABLE IF EXISTS `BannerAdvertisement`");
        _db.execSQL("DROP TABLE IF EXISTS `GlobalSpotFeatures`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleSize`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `ChargingPlug`");
        _db.execSQL("DROP TABLE IF EXISTS `Filter`");
        _db.execSQL("DROP TABLE IF EXISTS `AppInformation`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUpdateInformation`");
        _db.execSQL("DROP TABLE IF EXISTS `SpotAccommodation`");
        // Callbacks hear of the destructive migration only after every drop, so an
        // onDestructiveMigration hook sees the tables already gone. The null guard covers the case
        // of no registered callback list.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in list order. Each receives the same database
          // handle that was just emptied.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new file exist and have been validated. Registered callbacks
      // can use it to seed or inspect the fresh tables; no other work happens here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the file is opened, after any create or migration steps. This is the
      // point at which the database becomes usable through RoomDatabase.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored in the RoomDatabase field before the tracker is set up and
        // before user callbacks run. Code reached from those callbacks therefore finds the
        // database already assigned.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. Without this call, observers of
        // the fourteen tables named in createInvalidationTracker would not be told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. It removes FTS sync triggers so that migration SQL can alter
      // tables without old triggers firing. The current schema declares no FTS tables, as the
      // empty shadow-table map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrations, since the current schema defines no FTS triggers to
      // recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the on-disk schema table by table, in a fixed order. It stops at the first mismatch
      // and returns a failed result that names the table and its model class, with the expected
      // and found descriptions. Room turns that result into an exception on open, so a later table
      // is reported only once every earlier one matches.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the 36 columns that follow, the same count as the UserDetails
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(36);
        // The arguments are column name, SQL type, notNull, primary-key position and default
        // value. userId gets position 1 as the only key column, and every other column gets 0,
        // which matches PRIMARY KEY(`userId`) above. A null default means no DEFAULT clause is
        // expected on disk.
        _columnsUserDetails.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the missing NOT NULL on uniqueUserName in the CREATE statement.
        // Changing one side without the other makes this comparison fail on every open.
        _columnsUserDetails.put("uniqueUserName", new TableInfo.Column("uniqueUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userCompanyName", new TableInfo.Column("userCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userDob", new TableInfo.Column("userDob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userMobileNumber", new TableInfo.Column("userMobileNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dialCode is checked as a nullable INTEGER, matching its declaration in the CREATE
        // statement above.
        _columnsUserDetails.put("dialCode", new TableInfo.Column("dialCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userEmailAddress", new TableInfo.Column("userEmailAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userLicenseNo", new TableInfo.Column("userLicenseNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userCurrentLatitude", new TableInfo.Column("userCurrentLatitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userCurrentLongitude", new TableInfo.Column("userCurrentLongitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userApiToken", new TableInfo.Column("userApiToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userWalletMoney", new TableInfo.Column("userWalletMoney", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("currencyIcon", new TableInfo.Column("currencyIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("userProfileImage", new TableInfo.Column("userProfileImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("isReview", new TableInfo.Column("isReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("isDriver", new TableInfo.Column("isDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("isVerifiedAccount", new TableInfo.Column("isVerifiedAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("socialId", new TableInfo.Column("socialId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("socialType", new TableInfo.Column("socialType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("supportToken", new TableInfo.Column("supportToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("isExists", new TableInfo.Column("isExists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("gateWayCrnCode", new TableInfo.Column("gateWayCrnCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("gateWayCountry", new TableInfo.Column("gateWayCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("amountAvailableWithdrawal", new TableInfo.Column("amountAvailableWithdrawal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("amountAvailablePayout", new TableInfo.Column("amountAvailablePayout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetails.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so these sets stay empty. An extra index or
        // foreign key found on disk would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        final TableInfo _existingUserDetails = TableInfo.read(_db, "UserDetails");
        // Example: if an older file lacks accountType, the found map has 35 columns and equals
        // returns false. The message then starts with UserDetails and its model class, followed by
        // both descriptions.
        if (!_infoUserDetails.equals(_existingUserDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetails(gt.spotiz.com.model.UserDetails).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        // Same check for MapConfig. All thirteen columns are NOT NULL, and id is the only key
        // column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsMapConfig = new HashMap<String, TableInfo.Column>(13);
        _columnsMapConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("radius", new TableInfo.Column("radius", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("bookingTimeHour", new TableInfo.Column("bookingTimeHour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("bufferInMin", new TableInfo.Column("bufferInMin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("commission", new TableInfo.Column("commission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("publicStreetCommission", new TableInfo.Column("publicStreetCommission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("spotExpireInMin", new TableInfo.Column("spotExpireInMin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("vat", new TableInfo.Column("vat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("companyAddress", new TableInfo.Column("companyAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("companyRegNumber", new TableInfo.Column("companyRegNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapConfig.put("paymentDescription", new TableInfo.Column("paymentDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapConfig = new TableInfo("MapConfig", _columnsMapConfig, _foreignKeysMapConfig, _indicesMapConfig);
        final TableInfo _existingMapConfig = TableInfo.read(_db, "MapConfig");
        if (!_infoMapConfig.equals(_existingMapConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "MapConfig(gt.spotiz.com.model.MapConfig).\n"
                  + " Expected:\n" + _infoMapConfig + "\n"
                  + " Found:\n" + _existingMapConfig);
        }
        // VehicleType keeps isVehicleSize and isVehicleNumber as INTEGER NOT NULL, with vehicleId
        // as the single key column.
        final HashMap<String, TableInfo.Column> _columnsVehicleType = new HashMap<String, TableInfo.Column>(6);
        _columnsVehicleType.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("vehicleTypeName", new TableInfo.Column("vehicleTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isVehicleSize", new TableInfo.Column("isVehicleSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("vehicleIconURL", new TableInfo.Column("vehicleIconURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isVehicleNumber", new TableInfo.Column("isVehicleNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleType = new TableInfo("VehicleType", _columnsVehicleType, _foreignKeysVehicleType, _indicesVehicleType);
        final TableInfo _existingVehicleType = TableInfo.read(_db, "VehicleType");
        if (!_infoVehicleType.equals(_existingVehicleType)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleType(gt.spotiz.com.model.VehicleType).\n"
                  + " Expected:\n" + _infoVehicleType + "\n"
                  + " Found:\n" + _existingVehicleType);
        }
        // Language is checked with four NOT NULL columns. id is its key, and isSelected is stored
        // as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "Language");
        if (!_infoLanguage.equals(_existingLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "Language(gt.spotiz.com.model.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // Currency is keyed by currencyId, and all three of its other columns are NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrency.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("crnCode", new TableInfo.Column("crnCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("crnIcon", new TableInfo.Column("crnIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("Currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "Currency");
        if (!_infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "Currency(gt.spotiz.com.model.Currency).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // BannerAdvertisement has three columns, with bannerId as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsBannerAdvertisement = new HashMap<String, TableInfo.Column>(3);
        _columnsBannerAdvertisement.put("bannerId", new TableInfo.Column("bannerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerAdvertisement.put("wheelerType", new TableInfo.Column("wheelerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerAdvertisement.put("bannerAdvertise", new TableInfo.Column("bannerAdvertise", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerAdvertisement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerAdvertisement = new TableInfo("BannerAdvertisement", _columnsBannerAdvertisement, _foreignKeysBannerAdvertisement, _indicesBannerAdvertisement);
        final TableInfo _existingBannerAdvertisement = TableInfo.read(_db, "BannerAdvertisement");
        if (!_infoBannerAdvertisement.equals(_existingBannerAdvertisement)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerAdvertisement(gt.spotiz.com.model.BannerAdvertisement).\n"
                  + " Expected:\n" + _infoBannerAdvertisement + "\n"
                  + " Found:\n" + _existingBannerAdvertisement);
        }
        // The failure message for this table names GlobalSpotFeatures, the table name used in the
        // CREATE, DROP and DELETE statements.
        final HashMap<String, TableInfo.Column> _columnsGlobalSpotFeatures = new HashMap<String, TableInfo.Column>(3);
        _columnsGlobalSpotFeatures.put("spotFeatureId", new TableInfo.Column("spotFeatureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSpotFeatures.put("spotFeatureIconUrl", new TableInfo.Column("spotFeatureIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSpotFeatures.put("spotFeatureName", new TableInfo.Column("spotFeatureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalSpotFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalSpotFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalSpotFeatures = new TableInfo("GlobalSpotFeatures", _columnsGlobalSpotFeatures, _foreignKeysGlobalSpotFeatures, _indicesGlobalSpotFeatures);
        final TableInfo _existingGlobalSpotFeatures = TableInfo.read(_db, "GlobalSpotFeatures");
        if (!_infoGlobalSpotFeatures.equals(_existingGlobalSpotFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalSpotFeatures(gt.spotiz.com.model.GlobalSpotFeatures).\n"
                  + " Expected:\n" + _infoGlobalSpotFeatures + "\n"
                  + " Found:\n" + _existingGlobalSpotFeatures);
        }
        // vehicleTypeId is a plain INTEGER with no foreign key to VehicleType. The foreign-key set
        // below stays empty, and SQLite does not check that the referenced id exists.
        final HashMap<String, TableInfo.Column> _columnsVehicleSize = new HashMap<String, TableInfo.Column>(5);
        _columnsVehicleSize.put("vehicleSizeId", new TableInfo.Column("vehicleSizeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSize.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSize.put("vehicleNote", new TableInfo.Column("vehicleNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSize.put("vehicleSize", new TableInfo.Column("vehicleSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSize.put("isVehicleNumber", new TableInfo.Column("isVehicleNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleSize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleSize = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleSize = new TableInfo("VehicleSize", _columnsVehicleSize, _foreignKeysVehicleSize, _indicesVehicleSize);
        final TableInfo _existingVehicleSize = TableInfo.read(_db, "VehicleSize");
        if (!_infoVehicleSize.equals(_existingVehicleSize)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleSize(gt.spotiz.com.model.VehicleSize).\n"
                  + " Expected:\n" + _infoVehicleSize + "\n"
                  + " Found:\n" + _existingVehicleSize);
        }
        // Country declares dialCode as TEXT, while UserDetails validates its dialCode as INTEGER.
        // Each table is compared only against its own column map.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("dialCode", new TableInfo.Column("dialCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(gt.spotiz.com.model.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // ChargingPlug validates thirdPartyMatch and description as nullable and its other four
        // columns as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChargingPlug = new HashMap<String, TableInfo.Column>(6);
        _columnsChargingPlug.put("plugId", new TableInfo.Column("plugId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingPlug.put("vehicleIdList", new TableInfo.Column("vehicleIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingPlug.put("plugName", new TableInfo.Column("plugName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingPlug.put("thirdPartyMatch", new TableInfo.Column("thirdPartyMatch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingPlug.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingPlug.put("plugImage", new TableInfo.Column("plugImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargingPlug = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargingPlug = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargingPlug = new TableInfo("ChargingPlug", _columnsChargingPlug, _foreignKeysChargingPlug, _indicesChargingPlug);
        final TableInfo _existingChargingPlug = TableInfo.read(_db, "ChargingPlug");
        if (!_infoChargingPlug.equals(_existingChargingPlug)) {
          return new RoomOpenHelper.ValidationResult(false, "ChargingPlug(gt.spotiz.com.model.ChargingPlug).\n"
                  + " Expected:\n" + _infoChargingPlug + "\n"
                  + " Found:\n" + _existingChargingPlug);
        }
        // Filter's key is checked like any other INTEGER key at position 1. AUTOINCREMENT is not
        // among the column details TableInfo reads, so whether it is present on disk does not
        // affect this check.
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(12);
        _columnsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("spotFeature", new TableInfo.Column("spotFeature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("spotPlug", new TableInfo.Column("spotPlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("spotType", new TableInfo.Column("spotType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("vehicleSizeName", new TableInfo.Column("vehicleSizeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("vehicleSizeId", new TableInfo.Column("vehicleSizeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("thirdPartyPlug", new TableInfo.Column("thirdPartyPlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilter = new TableInfo("Filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(_db, "Filter");
        if (!_infoFilter.equals(_existingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "Filter(gt.spotiz.com.model.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // Here the key column is TEXT: android holds primary-key position 1 and ios holds 0.
        final HashMap<String, TableInfo.Column> _columnsAppInformation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppInformation.put("android", new TableInfo.Column("android", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInformation.put("ios", new TableInfo.Column("ios", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInformation = new TableInfo("AppInformation", _columnsAppInformation, _foreignKeysAppInformation, _indicesAppInformation);
        final TableInfo _existingAppInformation = TableInfo.read(_db, "AppInformation");
        if (!_infoAppInformation.equals(_existingAppInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "AppInformation(gt.spotiz.com.model.AppInformation).\n"
                  + " Expected:\n" + _infoAppInformation + "\n"
                  + " Found:\n" + _existingAppInformation);
        }
        // AppUpdateInformation is keyed by the TEXT column versionCode, and forceUpdate is a NOT
        // NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAppUpdateInformation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppUpdateInformation.put("versionCode", new TableInfo.Column("versionCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUpdateInformation.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUpdateInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUpdateInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUpdateInformation = new TableInfo("AppUpdateInformation", _columnsAppUpdateInformation, _foreignKeysAppUpdateInformation, _indicesAppUpdateInformation);
        final TableInfo _existingAppUpdateInformation = TableInfo.read(_db, "AppUpdateInformation");
        if (!_infoAppUpdateInformation.equals(_existingAppUpdateInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "AppUpdateInformation(gt.spotiz.com.model.AppUpdateInformation).\n"
                  + " Expected:\n" + _infoAppUpdateInformation + "\n"
                  + " Found:\n" + _existingAppUpdateInformation);
        }
        // SpotAccommodation is the last table checked. A mismatch here is reported only when all
        // thirteen earlier tables matched.
        final HashMap<String, TableInfo.Column> _columnsSpotAccommodation = new HashMap<String, TableInfo.Column>(3);
        _columnsSpotAccommodation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotAccommodation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotAccommodation.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotAccommodation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpotAccommodation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpotAccommodation = new TableInfo("SpotAccommodation", _columnsSpotAccommodation, _foreignKeysSpotAccommodation, _indicesSpotAccommodation);
        final TableInfo _existingSpotAccommodation = TableInfo.read(_db, "SpotAccommodation");
        if (!_infoSpotAccommodation.equals(_existingSpotAccommodation)) {
          return new RoomOpenHelper.ValidationResult(false, "SpotAccommodation(gt.spotiz.com.model.SpotAccommodation).\n"
                  + " Expected:\n" + _infoSpotAccommodation + "\n"
                  + " Found:\n" + _existingSpotAccommodation);
        }
        // Reached only when all fourteen tables match. The message is null because nothing failed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88981606b72524c09485ec30fc420999", "906041933d8c39d61e3cca807f2b49e5");
    // Builds the helper configuration from the context and file name Room was given, with the
    // callback above attached. Under the SupportSQLiteOpenHelper contract, a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configured factory creates the helper. The callback runs only when a readable or
    // writable database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the table names whose writes Room reports to observers. Both maps are empty because
  // there are no FTS shadow tables and no views. A table left off this list would never trigger a
  // refresh of the queries that read it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, for example GlobalSpotFeatures and
    // SpotAccommodation rather than the DAO names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDetails","MapConfig","VehicleType","Language","Currency","BannerAdvertisement","GlobalSpotFeatures","VehicleSize","Country","ChargingPlug","Filter","AppInformation","AppUpdateInformation","SpotAccommodation");
  }

  // Empties every entity table in one transaction, then reclaims file space. The table definitions
  // and room_master_table remain, so the schema still validates afterwards.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes,
    // checkpoint and VACUUM below block.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if needed. That can run create, migrate and
    // validate before the deletes start.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than _db directly, so the invalidation
      // tracker is notified of the deletes once the transaction ends.
      super.beginTransaction();
      // The order of deletes does not matter, since no table has foreign keys. If any DELETE
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete.
      _db.execSQL("DELETE FROM `UserDetails`");
      _db.execSQL("DELETE FROM `MapConfig`");
      _db.execSQL("DELETE FROM `VehicleType`");
      _db.execSQL("DELETE FROM `Language`");
      _db.execSQL("DELETE FROM `Currency`");
      _db.execSQL("DELETE FROM `BannerAdvertisement`");
      _db.execSQL("DELETE FROM `GlobalSpotFeatures`");
      _db.execSQL("DELETE FROM `VehicleSize`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `ChargingPlug`");
      // Deleting the Filter rows leaves its sqlite_sequence entry in place. If the last id was 7,
      // the next automatically assigned id after clearing is 8, not 1.
      _db.execSQL("DELETE FROM `Filter`");
      _db.execSQL("DELETE FROM `AppInformation`");
      _db.execSQL("DELETE FROM `AppUpdateInformation`");
      _db.execSQL("DELETE FROM `SpotAccommodation`");
      super.setTransactionSuccessful();
    } finally {
      // Runs after a failure as well, so the transaction opened above is always closed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. If clearAllTables was called within an
      // outer transaction, endTransaction above leaves that transaction open, so the vacuum is
      // skipped and the space stays allocated.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room
  // matches these against the converters supplied through the builder. Each of the thirteen DAOs
  // has one entry.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDetailsDao.class, UserDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapConfigDao.class, MapConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleTypeDao.class, VehicleTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleSizeDao.class, VehicleSizeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyDao.class, CurrencyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpotFeatureDao.class, SpotFeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerAdvertisementDao.class, BannerAdvertisementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChargingPlugDao.class, ChargingPlugDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterDao.class, FilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppInfoDao.class, AppInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccommodationDao.class, AccommodationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so Room gets an empty set and requires no spec instances
  // from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list because no auto-migrations exist here. Moving an older file to version
  // 36 therefore depends on migrations or destructive fallback given to the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy initialisation. The unsynchronized read serves every call after the first.
  // Only while the field is null does a caller take the lock, check again and build the DAO, so
  // two threads racing on the first call get the same instance.
  @Override
  public UserDetailsDao userDetailsDao() {
    if (_userDetailsDao != null) {
      return _userDetailsDao;
    } else {
      // Locks on this database object, the same monitor every accessor uses. First calls to
      // different DAOs can therefore briefly wait on each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the DAO while this
        // one waited.
        if(_userDetailsDao == null) {
          // The field is assigned only here and only while it is null, so the same DAO instance is
          // returned for the rest of this database object's life.
          _userDetailsDao = new UserDetailsDao_Impl(this);
        }
        return _userDetailsDao;
      }
    }
  }

  // Same lazy pattern, producing the single MapConfigDao_Impl shared by every caller of
  // mapConfigDao().
  @Override
  public MapConfigDao mapConfigDao() {
    if (_mapConfigDao != null) {
      return _mapConfigDao;
    } else {
      synchronized(this) {
        if(_mapConfigDao == null) {
          _mapConfigDao = new MapConfigDao_Impl(this);
        }
        return _mapConfigDao;
      }
    }
  }

  // Returns the one VehicleTypeDao_Impl, building it on the first call under the shared lock.
  @Override
  public VehicleTypeDao vehicleTypeDao() {
    if (_vehicleTypeDao != null) {
      return _vehicleTypeDao;
    } else {
      synchronized(this) {
        if(_vehicleTypeDao == null) {
          _vehicleTypeDao = new VehicleTypeDao_Impl(this);
        }
        return _vehicleTypeDao;
      }
    }
  }

  // Follows the same check, lock and recheck steps and caches the result in _languageDao.
  @Override
  public LanguageDao LanguageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Creates VehicleSizeDao_Impl at most once. Later calls take the unsynchronized fast path.
  @Override
  public VehicleSizeDao vehicleSizeDao() {
    if (_vehicleSizeDao != null) {
      return _vehicleSizeDao;
    } else {
      synchronized(this) {
        if(_vehicleSizeDao == null) {
          _vehicleSizeDao = new VehicleSizeDao_Impl(this);
        }
        return _vehicleSizeDao;
      }
    }
  }

  // Same pattern for CurrencyDao. Until the first call the field stays null and no implementation
  // object exists.
  @Override
  public CurrencyDao currencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDao_Impl(this);
        }
        return _currencyDao;
      }
    }
  }

  // Lazily builds and caches CountryDao_Impl, taking the lock only while the field is still null.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Returns the cached SpotFeatureDao_Impl, building it under the lock on the first call.
  @Override
  public SpotFeatureDao spotFeatureDao() {
    if (_spotFeatureDao != null) {
      return _spotFeatureDao;
    } else {
      synchronized(this) {
        if(_spotFeatureDao == null) {
          _spotFeatureDao = new SpotFeatureDao_Impl(this);
        }
        return _spotFeatureDao;
      }
    }
  }

  // Same pattern for BannerAdvertisementDao. Concurrent first calls still produce exactly one
  // instance.
  @Override
  public BannerAdvertisementDao bannerAdvertisementDao() {
    if (_bannerAdvertisementDao != null) {
      return _bannerAdvertisementDao;
    } else {
      synchronized(this) {
        if(_bannerAdvertisementDao == null) {
          _bannerAdvertisementDao = new BannerAdvertisementDao_Impl(this);
        }
        return _bannerAdvertisementDao;
      }
    }
  }

  // Lazily builds ChargingPlugDao_Impl with the same fast path and locked recheck.
  @Override
  public ChargingPlugDao chargingPlugDao() {
    if (_chargingPlugDao != null) {
      return _chargingPlugDao;
    } else {
      synchronized(this) {
        if(_chargingPlugDao == null) {
          _chargingPlugDao = new ChargingPlugDao_Impl(this);
        }
        return _chargingPlugDao;
      }
    }
  }

  // Returns the single FilterDao_Impl shared by all callers, built on demand.
  @Override
  public FilterDao filterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  // Same pattern for AppInfoDao, cached in _appInfoDao after the first call.
  @Override
  public AppInfoDao appInfoDao() {
    if (_appInfoDao != null) {
      return _appInfoDao;
    } else {
      synchronized(this) {
        if(_appInfoDao == null) {
          _appInfoDao = new AppInfoDao_Impl(this);
        }
        return _appInfoDao;
      }
    }
  }

  // Last accessor. It builds AccommodationDao_Impl once under the shared lock and returns the
  // cached instance afterwards.
  @Override
  public AccommodationDao accommodationDao() {
    if (_accommodationDao != null) {
      return _accommodationDao;
    } else {
      synchronized(this) {
        if(_accommodationDao == null) {
          _accommodationDao = new AccommodationDao_Impl(this);
        }
        return _accommodationDao;
      }
    }
  }
}

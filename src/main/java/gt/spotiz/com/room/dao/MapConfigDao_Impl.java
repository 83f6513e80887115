/*
 * Room DAO implementation for the MapConfig table, which stores an integer id plus twelve text
 * settings such as radius, commission, vat and company details. insertMapConfig upserts rows in
 * one transaction, deleteMapConfig clears the table, and getMapConfigData exposes the table as
 * LiveData holding one MapConfig or null. Writes go through CoroutinesRoom.execute on Room's
 * transaction executor. The insert adapter and the delete statement are created once in the
 * constructor and shared by every call. Because the LiveData watches the "MapConfig" table, each
 * committed write makes observers receive the value read again, which is null while the table is
 * empty.
 */
package gt.spotiz.com.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gt.spotiz.com.model.MapConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapConfigDao_Impl implements MapConfigDao {
  // Database that provides transactions, the invalidation tracker and statement compilation for
  // this DAO.
  private final RoomDatabase db;

  // Upsert adapter; OR REPLACE means that inserting a MapConfig whose id already exists replaces
  // the whole row, and fields that are now null become NULL.
  private final EntityInsertionAdapter<MapConfig> __insertionAdapterOfMapConfig;

  // Shared statement for emptying the table; each use acquires it and then releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMapConfig;

  public MapConfigDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfMapConfig = new EntityInsertionAdapter<MapConfig>(db) {
      @Override
      public String createQuery() {
        // 13 placeholders, filled by bind in this order: id at 1, then the twelve text columns
        // from radius at 2 to paymentDescription at 13.
        return "INSERT OR REPLACE INTO `MapConfig` (`id`,`radius`,`distance`,`bookingTimeHour`,`bufferInMin`,`commission`,`publicStreetCommission`,`spotExpireInMin`,`vat`,`companyName`,`companyAddress`,`companyRegNumber`,`paymentDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapConfig value) {
        // id is the only non-text column and is bound as an integer with no null check.
        stmt.bindLong(1, value.getId());
        // Each text field is checked for null and bound as SQL NULL when absent, so a partly
        // filled MapConfig still inserts; getMapConfigData gives those fields back as null.
        if (value.getRadius() == null) {
          stmt.bindNull(2);
        } else {
          // radius is written as text exactly as the string holds it and read back with getString;
          // no number conversion happens in either direction.
          stmt.bindString(2, value.getRadius());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistance());
        }
        if (value.getBookingTimeHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookingTimeHour());
        }
        if (value.getBufferInMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBufferInMin());
        }
        if (value.getCommission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommission());
        }
        if (value.getPublicStreetCommission() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublicStreetCommission());
        }
        if (value.getSpotExpireInMin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpotExpireInMin());
        }
        if (value.getVat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVat());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyName());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompanyAddress());
        }
        if (value.getCompanyRegNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCompanyRegNumber());
        }
        if (value.getPaymentDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPaymentDescription());
        }
      }
    };
    // Deletes all rows with no WHERE clause, so every stored config is removed, whatever its id.
    this.__preparedStmtOfDeleteMapConfig = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MapConfig";
        return _query;
      }
    };
  }

  @Override
  public Object insertMapConfig(final MapConfig[] mapConfig, Continuation<? super Unit> continuation) {
    // Runs on Room's transaction executor; the caller suspends until the block returns Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array: if binding or inserting any element throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        db.beginTransaction();
        try {
          // Each config in the array is upserted by its id; an empty array commits a transaction
          // with no changes.
          __insertionAdapterOfMapConfig.insert(mapConfig);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMapConfig(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the try block, so the release in finally always pairs with an acquire
        // that succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMapConfig.acquire();
        db.beginTransaction();
        try {
          // The returned row count is ignored; clearing a table that is already empty still
          // succeeds.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released after endTransaction, which puts the statement back in the shared slot for
          // the next delete.
          __preparedStmtOfDeleteMapConfig.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<MapConfig> getMapConfigData() {
    final String _sql = "SELECT * FROM MapConfig";
    // No bind arguments; _statement stays alive across re-runs and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData queries again each time the MapConfig table is invalidated, such as when
    // insertMapConfig or deleteMapConfig commits; call runs off the main thread and its result is
    // delivered to observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"MapConfig"}, false, new Callable<MapConfig>() {
      @Override
      public MapConfig call() throws Exception {
        // false means the read is not wrapped in a transaction; null means no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfBookingTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTimeHour");
          final int _cursorIndexOfBufferInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "bufferInMin");
          final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
          final int _cursorIndexOfPublicStreetCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "publicStreetCommission");
          final int _cursorIndexOfSpotExpireInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "spotExpireInMin");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
          final int _cursorIndexOfCompanyRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyRegNumber");
          final int _cursorIndexOfPaymentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDescription");
          final MapConfig _result;
          // Only the first row is mapped; an empty table gives null.
          if(_cursor.moveToFirst()) {
            // Without ORDER BY, which row comes first when the table holds several configs, such
            // as ids 1 and 2, depends on SQLite's scan order.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRadius;
            // The same null-or-string read repeats for each of the twelve text columns, mirroring
            // the null handling in bind.
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = _cursor.getString(_cursorIndexOfRadius);
            }
            final String _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
            }
            final String _tmpBookingTimeHour;
            if (_cursor.isNull(_cursorIndexOfBookingTimeHour)) {
              _tmpBookingTimeHour = null;
            } else {
              _tmpBookingTimeHour = _cursor.getString(_cursorIndexOfBookingTimeHour);
            }
            final String _tmpBufferInMin;
            if (_cursor.isNull(_cursorIndexOfBufferInMin)) {
              _tmpBufferInMin = null;
            } else {
              _tmpBufferInMin = _cursor.getString(_cursorIndexOfBufferInMin);
            }
            final String _tmpCommission;
            if (_cursor.isNull(_cursorIndexOfCommission)) {
              _tmpCommission = null;
            } else {
              _tmpCommission = _cursor.getString(_cursorIndexOfCommission);
            }
            final String _tmpPublicStreetCommission;
            if (_cursor.isNull(_cursorIndexOfPublicStreetCommission)) {
              _tmpPublicStreetCommission = null;
            } else {
              _tmpPublicStreetCommission = _cursor.getString(_cursorIndexOfPublicStreetCommission);
            }
            final String _tmpSpotExpireInMin;
            if (_cursor.isNull(_cursorIndexOfSpotExpireInMin)) {
              _tmpSpotExpireInMin = null;
            } else {
              _tmpSpotExpireInMin = _cursor.getString(_cursorIndexOfSpotExpireInMin);
            }
            final String _tmpVat;
            if (_cursor.isNull(_cursorIndexOfVat)) {
              _tmpVat = null;
            } else {
              _tmpVat = _cursor.getString(_cursorIndexOfVat);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyAddress;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompanyAddress = null;
            } else {
              _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            final String _tmpCompanyRegNumber;
            if (_cursor.isNull(_cursorIndexOfCompanyRegNumber)) {
              _tmpCompanyRegNumber = null;
            } else {
              _tmpCompanyRegNumber = _cursor.getString(_cursorIndexOfCompanyRegNumber);
            }
            final String _tmpPaymentDescription;
            if (_cursor.isNull(_cursorIndexOfPaymentDescription)) {
              _tmpPaymentDescription = null;
            } else {
              _tmpPaymentDescription = _cursor.getString(_cursorIndexOfPaymentDescription);
            }
            // Constructor arguments follow the column order of the insert, with id first.
            _result = new MapConfig(_tmpId,_tmpRadius,_tmpDistance,_tmpBookingTimeHour,_tmpBufferInMin,_tmpCommission,_tmpPublicStreetCommission,_tmpSpotExpireInMin,_tmpVat,_tmpCompanyName,_tmpCompanyAddress,_tmpCompanyRegNumber,_tmpPaymentDescription);
          } else {
            // On an empty table observers receive null, which is what they see after
            // deleteMapConfig commits.
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since all columns are integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

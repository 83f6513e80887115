/*
 * Keeps Filter records: addFilterData stores one record, deleteLastRecord removes the one with the
 * highest id, and getFilterList observes them all. addFilterData suspends through CoroutinesRoom,
 * while deleteLastRecord is blocking, runs on the caller's thread and returns how many rows it
 * removed. Both writes commit in their own transaction, which is what lets the LiveData from
 * getFilterList run its query again. The insert adapter and the delete statement are created once
 * in the constructor and reused.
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

import gt.spotiz.com.model.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastRecord;

  public FilterDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; any
        // other id replaces the row with that id.
        return "INSERT OR REPLACE INTO `Filter` (`id`,`lat`,`lng`,`spotFeature`,`spotPlug`,`address`,`spotType`,`vehicleName`,`vehicleTypeId`,`vehicleSizeName`,`vehicleSizeId`,`thirdPartyPlug`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        // Through nullif in the query, an id of 0 gets a fresh id from SQLite, while id 4
        // overwrites the row that already has id 4. Callers choose new versus replace by this
        // value alone.
        stmt.bindLong(1, value.getId());
        // lat and lng are stored as text, not numbers, and become NULL when absent, as do the
        // other string fields.
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLng());
        }
        if (value.getSpotFeature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpotFeature());
        }
        if (value.getSpotPlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpotPlug());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getSpotType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpotType());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVehicleName());
        }
        // vehicleTypeId and vehicleSizeId are primitive ints bound without a null branch, so they
        // are always written.
        stmt.bindLong(9, value.getVehicleTypeId());
        if (value.getVehicleSizeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVehicleSizeName());
        }
        stmt.bindLong(11, value.getVehicleSizeId());
        if (value.getThirdPartyPlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThirdPartyPlug());
        }
      }
    };
    // Built once and reused by every deleteLastRecord call. Starting from ids 1 to 5, three calls
    // leave only 1 and 2.
    this.__preparedStmtOfDeleteLastRecord = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The interface's filter_table/spotFilterId are the Filter table and its id column here.
        // Only the row with the highest id goes; on an empty table nothing matches.
        final String _query = "DELETE FROM Filter WHERE id = ( SELECT id FROM Filter WHERE id = (SELECT max(id) FROM Filter ) )";
        return _query;
      }
    };
  }

  @Override
  public Object addFilterData(final Filter filter, Continuation<? super Unit> continuation) {
    // A single Filter is inserted inside a transaction run by CoroutinesRoom. If the insert
    // throws, endTransaction rolls it back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfFilter.insert(filter);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int deleteLastRecord() {
    // Room rejects this blocking call when it is made from within a suspending transaction's
    // coroutine context.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastRecord.acquire();
    db.beginTransaction();
    try {
      // The changed-row count is 1 when the newest row was removed and 0 when the table was
      // already empty.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction before releasing keeps the statement out of the pool until the
      // delete has committed or rolled back.
      db.endTransaction();
      __preparedStmtOfDeleteLastRecord.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Filter>> getFilterList() {
    final String _sql = "SELECT * FROM Filter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A commit from addFilterData or deleteLastRecord touches Filter and so re-runs this callable
    // for active observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"Filter"}, false, new Callable<List<Filter>>() {
      @Override
      public List<Filter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSpotFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "spotFeature");
          final int _cursorIndexOfSpotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "spotPlug");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfVehicleSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSizeName");
          final int _cursorIndexOfVehicleSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSizeId");
          final int _cursorIndexOfThirdPartyPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyPlug");
          // Pre-sized from the row count. An empty table gives an empty list, never null. With no
          // ORDER BY, row order is whatever SQLite returns.
          final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Filter _item;
            final int _tmpId;
            // Read with no NULL check, like the other two int columns, matching their
            // unconditional bindLong on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpSpotFeature;
            if (_cursor.isNull(_cursorIndexOfSpotFeature)) {
              _tmpSpotFeature = null;
            } else {
              _tmpSpotFeature = _cursor.getString(_cursorIndexOfSpotFeature);
            }
            final String _tmpSpotPlug;
            if (_cursor.isNull(_cursorIndexOfSpotPlug)) {
              _tmpSpotPlug = null;
            } else {
              _tmpSpotPlug = _cursor.getString(_cursorIndexOfSpotPlug);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpSpotType;
            if (_cursor.isNull(_cursorIndexOfSpotType)) {
              _tmpSpotType = null;
            } else {
              _tmpSpotType = _cursor.getString(_cursorIndexOfSpotType);
            }
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            final int _tmpVehicleTypeId;
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
            final String _tmpVehicleSizeName;
            if (_cursor.isNull(_cursorIndexOfVehicleSizeName)) {
              _tmpVehicleSizeName = null;
            } else {
              _tmpVehicleSizeName = _cursor.getString(_cursorIndexOfVehicleSizeName);
            }
            final int _tmpVehicleSizeId;
            _tmpVehicleSizeId = _cursor.getInt(_cursorIndexOfVehicleSizeId);
            final String _tmpThirdPartyPlug;
            if (_cursor.isNull(_cursorIndexOfThirdPartyPlug)) {
              _tmpThirdPartyPlug = null;
            } else {
              _tmpThirdPartyPlug = _cursor.getString(_cursorIndexOfThirdPartyPlug);
            }
            // Twelve arguments in the INSERT column order. If the Filter constructor changes, this
            // line and bind must be changed together.
            _item = new Filter(_tmpId,_tmpLat,_tmpLng,_tmpSpotFeature,_tmpSpotPlug,_tmpAddress,_tmpSpotType,_tmpVehicleName,_tmpVehicleTypeId,_tmpVehicleSizeName,_tmpVehicleSizeId,_tmpThirdPartyPlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the LiveData's callable is collected, since every
        // refresh runs the same statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because Filter has only int and string columns, which need no converter.
    return Collections.emptyList();
  }
}

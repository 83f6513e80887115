/*
 * Persists VehicleType entities in the VehicleType table of a Room database and reads them back as
 * a live list. Inserting an array replaces conflicting rows, and clearing removes all rows; both
 * are suspending calls run inside a transaction. The read callable is registered with the
 * invalidation tracker, so it reruns after writes to the table and pushes a new list to observers.
 * Two boolean fields are kept as integer columns and converted on write and on read. The
 * constructor builds the insert adapter and delete statement once, and every method shares them
 * with the one database.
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

import gt.spotiz.com.model.VehicleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleTypeDao_Impl implements VehicleTypeDao {
  private final RoomDatabase db;

  // Created once per instance and reused for every insert; it fills the six placeholders of the
  // statement below.
  private final EntityInsertionAdapter<VehicleType> __insertionAdapterOfVehicleType;

  // Prepared DELETE handed out by acquire; each caller must give it back through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleList;

  public VehicleTypeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfVehicleType = new EntityInsertionAdapter<VehicleType>(db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing row on a unique or primary key overwrites it instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `VehicleType` (`vehicleId`,`vehicleType`,`vehicleTypeName`,`isVehicleSize`,`vehicleIconURL`,`isVehicleNumber`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleType value) {
        // Binding positions run 1 to 6 in the column order of the query; changing that order means
        // changing every index here.
        stmt.bindLong(1, value.getVehicleId());
        // Nullable text goes through bindNull, and the read path maps NULL back to null; this
        // holds for vehicleType, vehicleTypeName and vehicleIconURL.
        if (value.getVehicleType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleType());
        }
        if (value.getVehicleTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleTypeName());
        }
        final int _tmp;
        // Booleans become integers: a value with isVehicleSize true and isVehicleNumber false
        // binds 1 at position 4 and 0 at position 6.
        _tmp = value.isVehicleSize() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getVehicleIconURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVehicleIconURL());
        }
        final int _tmp_1;
        _tmp_1 = value.isVehicleNumber() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteVehicleList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VehicleType";
        return _query;
      }
    };
  }

  @Override
  public Object insertVehicleType(final VehicleType[] vehicleType, Continuation<? super Unit> continuation) {
    // The true argument makes Room run the callable as a transaction on its transaction executor;
    // the caller suspends until Unit comes back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole array shares one transaction, so an exception on any element leaves it
        // unmarked and endTransaction discards every row written in this call.
        db.beginTransaction();
        try {
          __insertionAdapterOfVehicleType.insert(vehicleType);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteVehicleList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Taken before beginTransaction and handed back after endTransaction inside finally, so
        // the shared statement is never left checked out after an error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleList.acquire();
        db.beginTransaction();
        try {
          // Clears every row while keeping the table; observers then receive an empty list.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteVehicleList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<VehicleType>> getVehicleTypeData() {
    final String _sql = "SELECT * FROM VehicleType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns this callable after any write to VehicleType; false means reads are not
    // run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"VehicleType"}, false, new Callable<List<VehicleType>>() {
      @Override
      public List<VehicleType> call() throws Exception {
        // Each rerun opens its own cursor, and finally closes it even when building a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, and a missing one throws, so a renamed column fails loudly
          // instead of shifting values.
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeName");
          final int _cursorIndexOfIsVehicleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "isVehicleSize");
          final int _cursorIndexOfVehicleIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleIconURL");
          final int _cursorIndexOfIsVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isVehicleNumber");
          // Starts at the cursor's row count; an empty table gives an empty list, not null.
          final List<VehicleType> _result = new ArrayList<VehicleType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleType _item;
            final int _tmpVehicleId;
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpVehicleTypeName;
            if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
              _tmpVehicleTypeName = null;
            } else {
              _tmpVehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName);
            }
            final boolean _tmpIsVehicleSize;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVehicleSize);
            // Nonzero means true, so only a stored 0 gives false.
            _tmpIsVehicleSize = _tmp != 0;
            final String _tmpVehicleIconURL;
            if (_cursor.isNull(_cursorIndexOfVehicleIconURL)) {
              _tmpVehicleIconURL = null;
            } else {
              _tmpVehicleIconURL = _cursor.getString(_cursorIndexOfVehicleIconURL);
            }
            final boolean _tmpIsVehicleNumber;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVehicleNumber);
            // Same rule as the other flag: a stored 1 reads as true and 0 as false.
            _tmpIsVehicleNumber = _tmp_1 != 0;
            _item = new VehicleType(_tmpVehicleId,_tmpVehicleType,_tmpVehicleTypeName,_tmpIsVehicleSize,_tmpVehicleIconURL,_tmpIsVehicleNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays held across reruns and is released only when the callable itself is
        // collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to int, String or an integer-backed
    // boolean.
    return Collections.emptyList();
  }
}

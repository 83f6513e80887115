/*
 * Maps VehicleSize rows between the entity class and the VehicleSize table of a Room database.
 * Arrays of sizes are written with insert-or-replace and the table can be emptied, each as a
 * suspending call inside a transaction. Reading returns LiveData whose callable reruns when the
 * tracker flags the table as changed. The boolean flag is kept as an integer column and converted
 * in both directions. State is limited to the constructor's database, insert adapter and shared
 * delete statement.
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

import gt.spotiz.com.model.VehicleSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleSizeDao_Impl implements VehicleSizeDao {
  private final RoomDatabase db;

  // Reused for every insert call; it maps one entity onto the five placeholders below.
  private final EntityInsertionAdapter<VehicleSize> __insertionAdapterOfVehicleSize;

  // Single prepared DELETE shared across calls; acquire and release must bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleSizeList;

  public VehicleSizeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfVehicleSize = new EntityInsertionAdapter<VehicleSize>(db) {
      @Override
      public String createQuery() {
        // On a conflict over a unique or primary key, the new row replaces the stored one rather
        // than aborting the batch.
        return "INSERT OR REPLACE INTO `VehicleSize` (`vehicleSizeId`,`vehicleTypeId`,`vehicleNote`,`vehicleSize`,`isVehicleNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleSize value) {
        stmt.bindLong(1, value.getVehicleSizeId());
        // Both ids are ints widened to long; only the two text columns can be bound as NULL.
        stmt.bindLong(2, value.getVehicleTypeId());
        if (value.getVehicleNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVehicleNote());
        }
        if (value.getVehicleSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVehicleSize());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isVehicleNumber() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteVehicleSizeList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VehicleSize";
        return _query;
      }
    };
  }

  @Override
  public Object insertVehicleSize(final VehicleSize[] vehicleSize, Continuation<? super Unit> continuation) {
    // Passing true runs the work as a transaction on Room's transaction executor while the caller
    // suspends.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any element fails, the transaction ends without being marked successful and every row
        // of this call is rolled back.
        db.beginTransaction();
        try {
          __insertionAdapterOfVehicleSize.insert(vehicleSize);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteVehicleSizeList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released last in finally, after endTransaction, so
        // the shared statement goes back even on an exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleSizeList.acquire();
        db.beginTransaction();
        try {
          // Removes every row but keeps the table; observers are then notified and receive an
          // empty list.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteVehicleSizeList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<VehicleSize>> getVehicleSizeData() {
    final String _sql = "SELECT * FROM VehicleSize";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lists VehicleSize as the table whose writes trigger a rerun; false skips wrapping each read
    // in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"VehicleSize"}, false, new Callable<List<VehicleSize>>() {
      @Override
      public List<VehicleSize> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, even if a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSizeId");
          final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
          final int _cursorIndexOfVehicleNote = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNote");
          final int _cursorIndexOfVehicleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleSize");
          final int _cursorIndexOfIsVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "isVehicleNumber");
          // Presized to the cursor's row count; with no rows the loop never runs and an empty list
          // is returned.
          final List<VehicleSize> _result = new ArrayList<VehicleSize>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleSize _item;
            final int _tmpVehicleSizeId;
            _tmpVehicleSizeId = _cursor.getInt(_cursorIndexOfVehicleSizeId);
            final int _tmpVehicleTypeId;
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
            final String _tmpVehicleNote;
            if (_cursor.isNull(_cursorIndexOfVehicleNote)) {
              _tmpVehicleNote = null;
            } else {
              _tmpVehicleNote = _cursor.getString(_cursorIndexOfVehicleNote);
            }
            final String _tmpVehicleSize;
            if (_cursor.isNull(_cursorIndexOfVehicleSize)) {
              _tmpVehicleSize = null;
            } else {
              _tmpVehicleSize = _cursor.getString(_cursorIndexOfVehicleSize);
            }
            final boolean _tmpIsVehicleNumber;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVehicleNumber);
            // Any nonzero value reads as true, so a stored 1, or even 2, gives true and only 0
            // gives false.
            _tmpIsVehicleNumber = _tmp != 0;
            _item = new VehicleSize(_tmpVehicleSizeId,_tmpVehicleTypeId,_tmpVehicleNote,_tmpVehicleSize,_tmpIsVehicleNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than after one run keeps the query usable for every later rerun.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field is an int, a String or a boolean stored as
    // an integer.
    return Collections.emptyList();
  }
}

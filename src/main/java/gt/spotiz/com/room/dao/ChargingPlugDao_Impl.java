/*
 * Stores ChargingPlug rows in the ChargingPlug table, with add, clear-all and observe-all
 * operations. Each plug's list of vehicle ids is packed into one text column by an
 * ElectricVehicleTypeConverter. That one converter instance is shared by the insert binding and
 * the read mapping. Inserts and the delete run as suspend calls through CoroutinesRoom in a
 * transaction, and getChargingPlugList returns LiveData that re-reads the table after each
 * committed change. The adapter and the delete statement are created once in the constructor and
 * reused.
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

import gt.spotiz.com.model.ChargingPlug;
import gt.spotiz.com.typeConverter.ElectricVehicleTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingPlugDao_Impl implements ChargingPlugDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ChargingPlug> __insertionAdapterOfChargingPlug;

  // Created directly rather than supplied by the database. someObjectListToString and
  // stringToSomeObjectList must stay inverse to each other, or the vehicle lists that are read
  // back will differ from those stored.
  private final ElectricVehicleTypeConverter __electricVehicleTypeConverter = new ElectricVehicleTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteChargingPlugList;

  public ChargingPlugDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfChargingPlug = new EntityInsertionAdapter<ChargingPlug>(db) {
      @Override
      public String createQuery() {
        // Six placeholders, bound in this order by bind below. A row that clashes with an existing
        // key or unique value is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `ChargingPlug` (`plugId`,`vehicleIdList`,`plugName`,`thirdPartyMatch`,`description`,`plugImage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChargingPlug value) {
        // vehicleIdList is stored as a JSON array text through ElectricVehicleTypeConverter.
        stmt.bindLong(1, value.getPlugId());
        final String _tmp;
        // The List<String> of vehicle ids is turned into one string. A null result is stored as
        // NULL, because bindString throws on null.
        _tmp = __electricVehicleTypeConverter.someObjectListToString(value.getVehicleIdList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The four remaining string fields are each stored as NULL when absent. plugId is a
        // primitive and has no such branch.
        if (value.getPlugName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlugName());
        }
        if (value.getThirdPartyMatch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThirdPartyMatch());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getPlugImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlugImage());
        }
      }
    };
    this.__preparedStmtOfDeleteChargingPlugList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChargingPlug";
        return _query;
      }
    };
  }

  @Override
  public Object insertChargingPlug(final ChargingPlug[] chargingPlug, Continuation<? super Unit> continuation) {
    // The whole array goes in under one transaction. If, say, the second of four plugs fails, the
    // exception skips setTransactionSuccessful and endTransaction undoes the first.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfChargingPlug.insert(chargingPlug);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChargingPlugList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquire/release pair brackets the transaction, and the release sits in finally so
        // the compiled DELETE can be reused after any outcome.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChargingPlugList.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteChargingPlugList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ChargingPlug>> getChargingPlugList() {
    final String _sql = "SELECT * FROM ChargingPlug";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing only the ChargingPlug table means that a commit writing to that table re-runs this
    // callable for active observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"ChargingPlug"}, false, new Callable<List<ChargingPlug>>() {
      @Override
      public List<ChargingPlug> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPlugId = CursorUtil.getColumnIndexOrThrow(_cursor, "plugId");
          final int _cursorIndexOfVehicleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleIdList");
          final int _cursorIndexOfPlugName = CursorUtil.getColumnIndexOrThrow(_cursor, "plugName");
          final int _cursorIndexOfThirdPartyMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyMatch");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPlugImage = CursorUtil.getColumnIndexOrThrow(_cursor, "plugImage");
          // Pre-sized from the row count. With no rows the result is an empty list rather than
          // null.
          final List<ChargingPlug> _result = new ArrayList<ChargingPlug>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChargingPlug _item;
            final int _tmpPlugId;
            _tmpPlugId = _cursor.getInt(_cursorIndexOfPlugId);
            final List<String> _tmpVehicleIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleIdList);
            }
            // NULL in the column is passed on as null. Any other text is parsed back into the list
            // of vehicle ids.
            _tmpVehicleIdList = __electricVehicleTypeConverter.stringToSomeObjectList(_tmp);
            final String _tmpPlugName;
            if (_cursor.isNull(_cursorIndexOfPlugName)) {
              _tmpPlugName = null;
            } else {
              _tmpPlugName = _cursor.getString(_cursorIndexOfPlugName);
            }
            final String _tmpThirdPartyMatch;
            if (_cursor.isNull(_cursorIndexOfThirdPartyMatch)) {
              _tmpThirdPartyMatch = null;
            } else {
              _tmpThirdPartyMatch = _cursor.getString(_cursorIndexOfThirdPartyMatch);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPlugImage;
            if (_cursor.isNull(_cursorIndexOfPlugImage)) {
              _tmpPlugImage = null;
            } else {
              _tmpPlugImage = _cursor.getString(_cursorIndexOfPlugImage);
            }
            // Constructor arguments match the INSERT column order, and both must be updated
            // together if ChargingPlug gains or loses a field.
            _item = new ChargingPlug(_tmpPlugId,_tmpVehicleIdList,_tmpPlugName,_tmpThirdPartyMatch,_tmpDescription,_tmpPlugImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is collected, because each LiveData
        // refresh runs the same statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because ElectricVehicleTypeConverter is instantiated inline in this class.
    return Collections.emptyList();
  }
}

/*
 * Holds Country rows and offers add, delete-all and a name-sorted observable list. Inserts and the
 * delete are suspend calls run through CoroutinesRoom, each inside its own transaction.
 * getCountryList hands back LiveData that re-runs the sorted query whenever a commit touches the
 * Country table. The insert adapter and the delete statement are built once in the constructor and
 * reused by every call.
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

import gt.spotiz.com.model.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountryList;

  public CountryDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(db) {
      @Override
      public String createQuery() {
        // A new Country that clashes with an existing key or unique value replaces the stored row
        // instead of making the insert throw.
        return "INSERT OR REPLACE INTO `Country` (`countryId`,`countryName`,`countryCode`,`dialCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // countryId is a primitive int, so it is always bound. The three string columns fall back
        // to NULL when absent.
        stmt.bindLong(1, value.getCountryId());
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getDialCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDialCode());
        }
      }
    };
    this.__preparedStmtOfDeleteCountryList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public Object insertCountry(final Country[] country, Continuation<? super Unit> continuation) {
    // All countries in the array are written in one transaction, so a failure partway rolls back
    // every earlier insert in the same call.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCountry.insert(country);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCountryList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in finally after the transaction ends, so the shared DELETE goes back to the
        // pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountryList.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteCountryList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Country>> getCountryList() {
    // SQLite's default BINARY collation compares bytes, so capitals sort before lower case:
    // Zimbabwe comes before albania. NULL names sort first in ascending order.
    final String _sql = "SELECT * FROM Country ORDER BY countryName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Country table is watched. A commit to it re-runs the query for observers, and the
    // read is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Country"}, false, new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfDialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialCode");
          // An empty table yields an empty list, never null. The rows keep the ORDER BY sequence
          // as the cursor walks forward.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final int _tmpCountryId;
            // Read without an isNull check, matching the unconditional bindLong on insert.
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpDialCode;
            if (_cursor.isNull(_cursorIndexOfDialCode)) {
              _tmpDialCode = null;
            } else {
              _tmpDialCode = _cursor.getString(_cursorIndexOfDialCode);
            }
            // Arguments are in the column order of the INSERT, so a change to the Country
            // constructor must be made here and in bind together.
            _item = new Country(_tmpCountryId,_tmpCountryName,_tmpCountryCode,_tmpDialCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the LiveData's callable is collected, since each
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter is needed, because Country has only int and string columns.
    return Collections.emptyList();
  }
}

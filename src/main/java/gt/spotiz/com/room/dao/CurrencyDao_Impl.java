/*
 * Keeps Currency rows and provides add, clear-all and observe-all operations on the Currency
 * table. Inserts and the delete are suspend calls that CoroutinesRoom runs, each wrapped in its
 * own transaction. getCurrencyList returns LiveData whose query runs again whenever a committed
 * write touches Currency. The insertion adapter and the delete statement are made once in the
 * constructor and shared by all calls.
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

import gt.spotiz.com.model.Currency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyDao_Impl implements CurrencyDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Currency> __insertionAdapterOfCurrency;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrencyList;

  public CurrencyDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCurrency = new EntityInsertionAdapter<Currency>(db) {
      @Override
      public String createQuery() {
        // Four placeholders, filled in order by bind. A row colliding with an existing key or
        // unique value is deleted and replaced rather than rejected.
        return "INSERT OR REPLACE INTO `Currency` (`currencyId`,`crnCode`,`crnIcon`,`countryCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Currency value) {
        // currencyId is a primitive int and is always bound. crnCode, crnIcon and countryCode
        // become NULL when absent, since bindString cannot take null.
        stmt.bindLong(1, value.getCurrencyId());
        if (value.getCrnCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrnCode());
        }
        if (value.getCrnIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrnIcon());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryCode());
        }
      }
    };
    this.__preparedStmtOfDeleteCurrencyList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Currency";
        return _query;
      }
    };
  }

  @Override
  public Object insertCurrency(final Currency[] currency, Continuation<? super Unit> continuation) {
    // The full array is inserted under one transaction. If the insert of any element throws,
    // setTransactionSuccessful is skipped and none of the rows remain.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCurrency.insert(currency);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCurrencyList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so the
        // compiled DELETE stays reusable after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrencyList.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteCurrencyList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Currency>> getCurrencyList() {
    // The interface orders by countryOptionId, a column this schema does not have; rows come back
    // in currencyId order, the order of the integer primary key.
    final String _sql = "SELECT * FROM Currency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs for active observers each time a commit touches Currency. false leaves
    // the read itself outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Currency"}, false, new Callable<List<Currency>>() {
      @Override
      public List<Currency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Looking columns up by name means a missing column throws here, before any row is
          // mapped.
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfCrnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crnCode");
          final int _cursorIndexOfCrnIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "crnIcon");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          // Pre-sized from the cursor count. An empty table gives an empty list, not null.
          final List<Currency> _result = new ArrayList<Currency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Currency _item;
            final int _tmpCurrencyId;
            // Read as a primitive with no NULL check, mirroring how bind always writes it.
            _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId);
            final String _tmpCrnCode;
            if (_cursor.isNull(_cursorIndexOfCrnCode)) {
              _tmpCrnCode = null;
            } else {
              _tmpCrnCode = _cursor.getString(_cursorIndexOfCrnCode);
            }
            final String _tmpCrnIcon;
            if (_cursor.isNull(_cursorIndexOfCrnIcon)) {
              _tmpCrnIcon = null;
            } else {
              _tmpCrnIcon = _cursor.getString(_cursorIndexOfCrnIcon);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            // Argument order must match the Currency constructor and the INSERT column order, or
            // values land in the wrong fields.
            _item = new Currency(_tmpCurrencyId,_tmpCrnCode,_tmpCrnIcon,_tmpCountryCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only when the callable is collected, because every refresh
        // executes it again.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every Currency column is stored as a plain int or string.
    return Collections.emptyList();
  }
}

/*
 * Keeps a single AppInformation record in the AppInformation table and lets callers replace, clear
 * or observe it. Inserts and the delete-all are suspend calls run through CoroutinesRoom, and each
 * runs in its own transaction. The read returns LiveData that runs the SELECT again whenever the
 * table changes. Both columns hold text that one shared AppInfoConverter writes on insert and
 * parses on read. The constructor builds the insertion adapter and the delete statement once, and
 * every later call reuses them.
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

import gt.spotiz.com.model.AppInformation;
import gt.spotiz.com.model.AppUpdateInformation;
import gt.spotiz.com.typeConverter.AppInfoConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppInfoDao_Impl implements AppInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AppInformation> __insertionAdapterOfAppInformation;

  // One instance does both directions, so text written by appUpdateInformationToJson must be
  // readable by appUpdateInformationFromJson, or stored records come back different.
  private final AppInfoConverter __appInfoConverter = new AppInfoConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppInfo;

  public AppInfoDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfAppInformation = new EntityInsertionAdapter<AppInformation>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint delete the
        // old row and take its place, where a plain INSERT would throw.
        return "INSERT OR REPLACE INTO `AppInformation` (`android`,`ios`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInformation value) {
        // Both sides go in as JSON text through AppInfoConverter; the android text is the key.
        final String _tmp;
        _tmp = __appInfoConverter.appUpdateInformationToJson(value.getAndroid());
        // A null from the converter has to be bound as SQL NULL, because bindString rejects a null
        // value.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __appInfoConverter.appUpdateInformationToJson(value.getIos());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAppInfo = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppInformation";
        return _query;
      }
    };
  }

  @Override
  public Object insertAppInfo(final AppInformation[] appInformation, Continuation<? super Unit> continuation) {
    // The explicit begin/set/end below wraps the whole array, so the write is all or nothing: if
    // the third of three elements fails, setTransactionSuccessful is never reached and
    // endTransaction rolls back the first two.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAppInformation.insert(appInformation);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAppInfo(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and given back in finally after
        // endTransaction, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppInfo.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAppInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<AppInformation> getAppInfo() {
    final String _sql = "SELECT * FROM AppInformation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time a committed write touches the AppInformation table while
    // the LiveData is observed. false means the read itself is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"AppInformation"}, false, new Callable<AppInformation>() {
      @Override
      public AppInformation call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Throws at once if the table has no such column, instead of handing -1 to the getters
          // below.
          final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "android");
          final int _cursorIndexOfIos = CursorUtil.getColumnIndexOrThrow(_cursor, "ios");
          final AppInformation _result;
          // Only the first row is mapped; an empty table gives null.
          if(_cursor.moveToFirst()) {
            final AppUpdateInformation _tmpAndroid;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAndroid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAndroid);
            }
            // A NULL column reaches the converter as null, and what comes back in that case
            // depends on the converter alone.
            _tmpAndroid = __appInfoConverter.appUpdateInformationFromJson(_tmp);
            final AppUpdateInformation _tmpIos;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIos)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIos);
            }
            _tmpIos = __appInfoConverter.appUpdateInformationFromJson(_tmp_1);
            _result = new AppInformation(_tmpAndroid,_tmpIos);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is collected, because the
        // LiveData may run it any number of times before that.
        _statement.release();
      }
    });
  }

  // Empty because AppInfoConverter is created inline above, so the database does not have to
  // supply any converter for this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room DAO implementation for the Language table: a suspend insert that upserts any number of
 * Language rows, a suspend delete that empties the table, and a LiveData query that maps every row
 * back to a Language. Both writes run through CoroutinesRoom.execute inside a database
 * transaction. The insert adapter and the delete statement are built once in the constructor and
 * reused by every call. The query's LiveData watches the "Language" table, so each committed write
 * re-runs it and observers get the new list.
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

import gt.spotiz.com.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl implements LanguageDao {
  // Database that supplies the transactions, the invalidation tracker and the compiled statements
  // used below.
  private final RoomDatabase db;

  // Upsert for Language; because of OR REPLACE, a row whose id already exists is overwritten
  // instead of failing with a conflict.
  private final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;

  // Shared statement for the whole-table delete; each use acquires it and then releases it, so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLanguageList;

  public LanguageDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `Language` (`id`,`language`,`languageCode`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        stmt.bindLong(1, value.getId());
        // Null text fields are stored as SQL NULL, and getLanguageList reads them back as null.
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 or 0; getLanguageList turns any
        // non-zero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteLanguageList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Language";
        return _query;
      }
    };
  }

  @Override
  public Object insertLanguage(final Language[] language, Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom run the block on the database's transaction executor; the
    // suspending caller resumes with Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole array is written in one transaction, so if any insert throws, none of the rows
        // from this call is committed.
        db.beginTransaction();
        try {
          __insertionAdapterOfLanguage.insert(language);
          // Without this mark, endTransaction in the finally block rolls the inserts back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLanguageList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLanguageList.acquire();
        db.beginTransaction();
        try {
          // Removes every row; on an empty table it affects zero rows and still commits.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteLanguageList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Language>> getLanguageList() {
    // languageOptionId, which the interface orders by, is not a column here; rows come back in id
    // order, the order of the integer primary key.
    final String _sql = "SELECT * FROM Language";
    // No bind arguments; the query object is kept for every re-run and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "Language" makes the LiveData run call again after each committed change to that
    // table, such as insertLanguage or deleteLanguageList; false means the read is not wrapped in
    // a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Language"}, false, new Callable<List<Language>>() {
      @Override
      public List<Language> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Language _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            _item = new Language(_tmpId,_tmpLanguage,_tmpLanguageCode);
            // isSelected is a body property of Language, so it is set after the constructor.
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every Language column is a plain integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

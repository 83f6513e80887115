/*
 * Keeps the GlobalSpotFeatures table of a Room database: writes arrays of feature rows, clears the
 * table, and exposes its full contents as observable LiveData. Both writes are suspending calls
 * that each run inside their own transaction. The query reruns whenever the invalidation tracker
 * reports the table changed, so observers see writes made through the other two methods. All three
 * paths share the database given to the constructor, plus the insert adapter and delete statement
 * that are built there once.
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

import gt.spotiz.com.model.GlobalSpotFeatures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpotFeatureDao_Impl implements SpotFeatureDao {
  private final RoomDatabase db;

  // Built once and reused by every insert call; it binds each entity to the three placeholders of
  // the INSERT below.
  private final EntityInsertionAdapter<GlobalSpotFeatures> __insertionAdapterOfGlobalSpotFeatures;

  // Holds one prepared DELETE that acquire hands out; each use must return it with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpotFeatureList;

  public SpotFeatureDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfGlobalSpotFeatures = new EntityInsertionAdapter<GlobalSpotFeatures>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on a unique or primary key
        // overwrite it instead of failing the whole insert.
        return "INSERT OR REPLACE INTO `GlobalSpotFeatures` (`spotFeatureId`,`spotFeatureIconUrl`,`spotFeatureName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalSpotFeatures value) {
        // Placeholders are 1-based and follow the column order in the query text above; the int id
        // is widened to long for binding.
        stmt.bindLong(1, value.getSpotFeatureId());
        // A null string has to go through bindNull; the read path turns a NULL column back into a
        // null field.
        if (value.getSpotFeatureIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpotFeatureIconUrl());
        }
        if (value.getSpotFeatureName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpotFeatureName());
        }
      }
    };
    this.__preparedStmtOfDeleteSpotFeatureList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GlobalSpotFeatures";
        return _query;
      }
    };
  }

  @Override
  public Object insertSpotFeature(final GlobalSpotFeatures[] globalSpotFeatures,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction on Room's transaction executor; the caller
    // suspends until it returns Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array, so the call is all-or-nothing: if any row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written. An empty array commits with no change.
        db.beginTransaction();
        try {
          __insertionAdapterOfGlobalSpotFeatures.insert(globalSpotFeatures);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSpotFeatureList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and given back in finally after it
        // ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpotFeatureList.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteSpotFeatureList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<GlobalSpotFeatures>> getGlobalSpotFeatureList() {
    final String _sql = "SELECT * FROM GlobalSpotFeatures";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes should rerun the callable; false means
    // each read is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"GlobalSpotFeatures"}, false, new Callable<List<GlobalSpotFeatures>>() {
      @Override
      public List<GlobalSpotFeatures> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Lookup by name throws if a column is absent, so a schema change fails here instead of
          // filling the wrong fields.
          final int _cursorIndexOfSpotFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotFeatureId");
          final int _cursorIndexOfSpotFeatureIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotFeatureIconUrl");
          final int _cursorIndexOfSpotFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "spotFeatureName");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<GlobalSpotFeatures> _result = new ArrayList<GlobalSpotFeatures>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlobalSpotFeatures _item;
            final int _tmpSpotFeatureId;
            _tmpSpotFeatureId = _cursor.getInt(_cursorIndexOfSpotFeatureId);
            final String _tmpSpotFeatureIconUrl;
            if (_cursor.isNull(_cursorIndexOfSpotFeatureIconUrl)) {
              _tmpSpotFeatureIconUrl = null;
            } else {
              _tmpSpotFeatureIconUrl = _cursor.getString(_cursorIndexOfSpotFeatureIconUrl);
            }
            final String _tmpSpotFeatureName;
            if (_cursor.isNull(_cursorIndexOfSpotFeatureName)) {
              _tmpSpotFeatureName = null;
            } else {
              _tmpSpotFeatureName = _cursor.getString(_cursorIndexOfSpotFeatureName);
            }
            _item = new GlobalSpotFeatures(_tmpSpotFeatureId,_tmpSpotFeatureIconUrl,_tmpSpotFeatureName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is collected, because every rerun of the
        // LiveData reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to int or String.
    return Collections.emptyList();
  }
}

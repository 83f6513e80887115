/*
 * Room implementation of AccommodationDao over the SpotAccommodation table. The two suspending
 * writes run their statement in a transaction through CoroutinesRoom, and getAccommodationList
 * returns LiveData that reruns its SELECT whenever that table is invalidated, so an insert or
 * delete reaches observers without another call.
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

import gt.spotiz.com.model.SpotAccommodation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccommodationDao_Impl implements AccommodationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SpotAccommodation> __insertionAdapterOfSpotAccommodation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpotAccommodation;

  public AccommodationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSpotAccommodation = new EntityInsertionAdapter<SpotAccommodation>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing, so saving a fresh server list refreshes rows in place.
        return "INSERT OR REPLACE INTO `SpotAccommodation` (`id`,`name`,`icon`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpotAccommodation value) {
        // Placeholders are 1-based and follow the column order in the query; a null name or icon
        // is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
      }
    };
    // One compiled DELETE is shared; each use must acquire it and release it afterwards, as
    // deleteSpotAccommodation does in finally.
    this.__preparedStmtOfDeleteSpotAccommodation = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SpotAccommodation";
        return _query;
      }
    };
  }

  @Override
  public Object insertSpotAccommodation(final SpotAccommodation[] spotAccommodation, Continuation<? super Unit> continuation) {
    // true runs the callable inside a transaction off the calling thread, suspending the caller
    // until it returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole array goes in one transaction: if the third of five rows throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the first two.
          __insertionAdapterOfSpotAccommodation.insert(spotAccommodation);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSpotAccommodation(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpotAccommodation.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released after endTransaction, also when the delete throws, so the shared statement is
          // never left held.
          __preparedStmtOfDeleteSpotAccommodation.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SpotAccommodation>> getAccommodationList() {
    final String _sql = "SELECT * FROM SpotAccommodation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the SpotAccommodation table; false runs the query outside a transaction, and
    // the callable reruns on each invalidation while observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"SpotAccommodation"}, false, new Callable<List<SpotAccommodation>>() {
      @Override
      public List<SpotAccommodation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // An empty table yields an empty list, never null.
          final List<SpotAccommodation> _result = new ArrayList<SpotAccommodation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpotAccommodation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            // Built from the three columns only, so every loaded item starts with isSelected false
            // and an empty selection list.
            _item = new SpotAccommodation(_tmpId,_tmpName,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query is reused on every rerun, so it goes back to Room's pool only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

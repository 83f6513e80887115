/*
 * Stores BannerAdvertisement rows and lets callers add them, clear the whole table or observe
 * every row. Writes are suspend calls through CoroutinesRoom, and each runs in its own
 * transaction. getBannerAdvertisement returns LiveData that rebuilds the full list after any
 * committed change to the table. The constructor builds the insertion adapter and the delete
 * statement once, and every call reuses them.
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

import gt.spotiz.com.model.BannerAdvertisement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerAdvertisementDao_Impl implements BannerAdvertisementDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BannerAdvertisement> __insertionAdapterOfBannerAdvertisement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBannerAdList;

  public BannerAdvertisementDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfBannerAdvertisement = new EntityInsertionAdapter<BannerAdvertisement>(db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing key or unique value replaces that row rather than
        // making the insert fail.
        return "INSERT OR REPLACE INTO `BannerAdvertisement` (`bannerId`,`wheelerType`,`bannerAdvertise`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerAdvertisement value) {
        // bannerId is a primitive int widened to long, so it is always bound. Only the two string
        // columns need a null branch.
        stmt.bindLong(1, value.getBannerId());
        if (value.getWheelerType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWheelerType());
        }
        if (value.getBannerAdvertise() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBannerAdvertise());
        }
      }
    };
    this.__preparedStmtOfDeleteBannerAdList = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BannerAdvertisement";
        return _query;
      }
    };
  }

  @Override
  public Object insertBanner(final BannerAdvertisement[] bannerAdvertisement, Continuation<? super Unit> continuation) {
    // Every element of the array is inserted inside one transaction, so either all of them are
    // stored or, if any insert throws, none are.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfBannerAdvertisement.insert(bannerAdvertisement);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBannerAdList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in finally, so it goes
        // back to the pool on failure as well.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBannerAdList.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteBannerAdList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<BannerAdvertisement>> getBannerAdvertisement() {
    final String _sql = "SELECT * FROM BannerAdvertisement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever a commit touches BannerAdvertisement and the LiveData has
    // observers. The read itself is not run in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"BannerAdvertisement"}, false, new Callable<List<BannerAdvertisement>>() {
      @Override
      public List<BannerAdvertisement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
          final int _cursorIndexOfWheelerType = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelerType");
          final int _cursorIndexOfBannerAdvertise = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerAdvertise");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<BannerAdvertisement> _result = new ArrayList<BannerAdvertisement>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. With no
          // ORDER BY, row order is whatever SQLite returns.
          while (_cursor.moveToNext()) {
            final BannerAdvertisement _item;
            final int _tmpBannerId;
            // Read as a primitive with no isNull check, matching the unconditional bindLong on
            // insert.
            _tmpBannerId = _cursor.getInt(_cursorIndexOfBannerId);
            final String _tmpWheelerType;
            if (_cursor.isNull(_cursorIndexOfWheelerType)) {
              _tmpWheelerType = null;
            } else {
              _tmpWheelerType = _cursor.getString(_cursorIndexOfWheelerType);
            }
            final String _tmpBannerAdvertise;
            if (_cursor.isNull(_cursorIndexOfBannerAdvertise)) {
              _tmpBannerAdvertise = null;
            } else {
              _tmpBannerAdvertise = _cursor.getString(_cursorIndexOfBannerAdvertise);
            }
            // Arguments follow the column order of the INSERT. If the BannerAdvertisement
            // constructor changes, this line and bind must change with it.
            _item = new BannerAdvertisement(_tmpBannerId,_tmpWheelerType,_tmpBannerAdvertise);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the LiveData's callable is garbage collected, since
        // every refresh reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No database-supplied converters are needed, because every column is a plain int or string.
    return Collections.emptyList();
  }
}

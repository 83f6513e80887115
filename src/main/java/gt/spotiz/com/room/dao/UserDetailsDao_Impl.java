/*
 * Stores and reads a UserDetails entity in a SQLite table through Room. The constructor builds one
 * statement holder per operation. Each DAO method acquires its holder, binds arguments by 1-based
 * position, runs the SQL inside a database transaction and releases the holder for reuse. Insert,
 * delete and whole-row update are suspending calls run through CoroutinesRoom, while the partial
 * updates and deleteAllData block the calling thread. getUserData wraps a SELECT in LiveData tied
 * to Room's invalidation tracker, so writes to the UserDetails table cause active observers to be
 * re-queried.
 */
package gt.spotiz.com.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gt.spotiz.com.model.UserDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserDetailsDao with one statement holder per query, all built on the same
 * RoomDatabase; every write method below goes through that database's begin, success and end
 * transaction calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailsDao_Impl implements UserDetailsDao {
  // Connection that every adapter and statement is bound to; it also supplies the transactions and
  // the invalidation tracker used by getUserData.
  private final RoomDatabase __db;

  // Writes a full row from a UserDetails; its bind order must match the column list in its INSERT
  // text.
  private final EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;

  // Deletes by userId alone, so only that field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<UserDetails> __deletionAdapterOfUserDetails;

  // Rewrites all 36 columns of the row whose userId equals the passed object's userId.
  private final EntityDeletionOrUpdateAdapter<UserDetails> __updateAdapterOfUserDetails;

  // Single-statement holders for the partial updates and the table wipe. Each is acquired by
  // exactly one DAO method and released in that method's finally block, so its compiled statement
  // can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWalletAmt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWalletAmtPayout;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccountVerification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguageCurrency;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePicture;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePicture_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccountType;

  // Used only by deleteAllData; it removes every row and binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  // Only stores the database and builds the adapters. Each createQuery string is compiled by Room
  // when its holder is first acquired, so constructing this object touches no table.
  public UserDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholder count are both 36, and bind() fills them by position, so
        // adding a column means changing the list, the placeholders and bind() together. With OR
        // REPLACE, a constraint conflict with an existing row removes that row and writes the new
        // one instead of failing the insert.
        return "INSERT OR REPLACE INTO `UserDetails` (`userId`,`firstName`,`lastName`,`userName`,`uniqueUserName`,`userCompanyName`,`userDob`,`userMobileNumber`,`dialCode`,`userEmailAddress`,`password`,`address`,`languageCode`,`userLicenseNo`,`userCurrentLatitude`,`userCurrentLongitude`,`userStatus`,`userApiToken`,`userWalletMoney`,`currencyIcon`,`currencyCode`,`userProfileImage`,`isReview`,`isDriver`,`isVerifiedAccount`,`isVerified`,`country`,`socialId`,`socialType`,`supportToken`,`isExists`,`gateWayCrnCode`,`gateWayCountry`,`amountAvailableWithdrawal`,`amountAvailablePayout`,`accountType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // userId is a primitive int, so it is always bound and never NULL; position 1 matches the
        // first column in the list.
        stmt.bindLong(1, value.getUserId());
        // Each nullable String field follows the same rule: null becomes SQL NULL, and any other
        // value is bound as text at the position of its column in the INSERT list.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getUniqueUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueUserName());
        }
        if (value.getUserCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserCompanyName());
        }
        if (value.getUserDob() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserDob());
        }
        if (value.getUserMobileNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserMobileNumber());
        }
        // dialCode is a nullable Integer bound as a number rather than text; for example, 44 binds
        // as the long 44 and null binds as NULL.
        if (value.getDialCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDialCode());
        }
        if (value.getUserEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserEmailAddress());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguageCode());
        }
        if (value.getUserLicenseNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserLicenseNo());
        }
        if (value.getUserCurrentLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserCurrentLatitude());
        }
        if (value.getUserCurrentLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCurrentLongitude());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserStatus());
        }
        if (value.getUserApiToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserApiToken());
        }
        if (value.getUserWalletMoney() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserWalletMoney());
        }
        if (value.getCurrencyIcon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrencyIcon());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencyCode());
        }
        if (value.getUserProfileImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserProfileImage());
        }
        // Booleans are stored as 1 for true and 0 for false; getUserData reads any non-zero value
        // back as true.
        final int _tmp;
        _tmp = value.isReview() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDriver() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVerifiedAccount() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isVerified() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSocialId());
        }
        if (value.getSocialType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSocialType());
        }
        if (value.getSupportToken() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSupportToken());
        }
        // isExists uses the same 1/0 encoding at position 31, between supportToken and
        // gateWayCrnCode, as in the column list.
        final int _tmp_4;
        _tmp_4 = value.isExists() ? 1 : 0;
        stmt.bindLong(31, _tmp_4);
        if (value.getGateWayCrnCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getGateWayCrnCode());
        }
        if (value.getGateWayCountry() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGateWayCountry());
        }
        if (value.getAmountAvailableWithdrawal() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAmountAvailableWithdrawal());
        }
        if (value.getAmountAvailablePayout() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAmountAvailablePayout());
        }
        // accountType is the last of the 36 columns. An off-by-one in these indexes would write
        // values into neighbouring columns without any error.
        if (value.getAccountType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAccountType());
        }
      }
    };
    this.__deletionAdapterOfUserDetails = new EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Removal is keyed only on userId; no other column is compared.
        return "DELETE FROM `UserDetails` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // Only placeholder in the DELETE, so the rest of the object is never read.
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfUserDetails = new EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 36 set every column, including userId itself, and placeholder 37
        // selects the row. OR REPLACE turns a uniqueness conflict caused by the new values into
        // deletion of the conflicting row instead of an abort. If no row has that userId, nothing
        // is written, unlike insertUser.
        return "UPDATE OR REPLACE `UserDetails` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`userName` = ?,`uniqueUserName` = ?,`userCompanyName` = ?,`userDob` = ?,`userMobileNumber` = ?,`dialCode` = ?,`userEmailAddress` = ?,`password` = ?,`address` = ?,`languageCode` = ?,`userLicenseNo` = ?,`userCurrentLatitude` = ?,`userCurrentLongitude` = ?,`userStatus` = ?,`userApiToken` = ?,`userWalletMoney` = ?,`currencyIcon` = ?,`currencyCode` = ?,`userProfileImage` = ?,`isReview` = ?,`isDriver` = ?,`isVerifiedAccount` = ?,`isVerified` = ?,`country` = ?,`socialId` = ?,`socialType` = ?,`supportToken` = ?,`isExists` = ?,`gateWayCrnCode` = ?,`gateWayCountry` = ?,`amountAvailableWithdrawal` = ?,`amountAvailablePayout` = ?,`accountType` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // userId is set to the same value that position 37 matches on, so the matched row keeps
        // its key.
        stmt.bindLong(1, value.getUserId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getUniqueUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueUserName());
        }
        if (value.getUserCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserCompanyName());
        }
        if (value.getUserDob() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserDob());
        }
        if (value.getUserMobileNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserMobileNumber());
        }
        if (value.getDialCode() == null) {
          stmt.bindNull(9);
        } else {
          // Same Integer-to-long binding as in the insert adapter; null still becomes NULL.
          stmt.bindLong(9, value.getDialCode());
        }
        if (value.getUserEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserEmailAddress());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassword());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguageCode());
        }
        if (value.getUserLicenseNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserLicenseNo());
        }
        if (value.getUserCurrentLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserCurrentLatitude());
        }
        if (value.getUserCurrentLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCurrentLongitude());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserStatus());
        }
        if (value.getUserApiToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserApiToken());
        }
        if (value.getUserWalletMoney() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserWalletMoney());
        }
        if (value.getCurrencyIcon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrencyIcon());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencyCode());
        }
        if (value.getUserProfileImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserProfileImage());
        }
        // Flags use the same 1/0 encoding as the insert, so rows written by either adapter read
        // back identically.
        final int _tmp;
        _tmp = value.isReview() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDriver() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVerifiedAccount() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isVerified() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSocialId());
        }
        if (value.getSocialType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSocialType());
        }
        if (value.getSupportToken() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSupportToken());
        }
        final int _tmp_4;
        _tmp_4 = value.isExists() ? 1 : 0;
        stmt.bindLong(31, _tmp_4);
        if (value.getGateWayCrnCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getGateWayCrnCode());
        }
        if (value.getGateWayCountry() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGateWayCountry());
        }
        if (value.getAmountAvailableWithdrawal() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAmountAvailableWithdrawal());
        }
        if (value.getAmountAvailablePayout() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAmountAvailablePayout());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAccountType());
        }
        // WHERE userId = ?
        stmt.bindLong(37, value.getUserId());
      }
    };
    // The following statements have no WHERE clause: the table holds only the signed-in user.
    this.__preparedStmtOfUpdateWalletAmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both amounts are bound as strings by updateWalletAmt. The statement changes every row in
        // the table at once.
        String _query = "UPDATE UserDetails SET userWalletMoney = ?, amountAvailableWithdrawal =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWalletAmtPayout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only amountAvailablePayout; the wallet and withdrawal columns are left to
        // updateWalletAmt.
        String _query = "UPDATE UserDetails SET amountAvailablePayout = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserAccountVerification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Receives the flag as 1 or 0 from updateUserAccountVerification.
        String _query = "UPDATE UserDetails SET isVerifiedAccount = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguageCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, bound by updateLanguageCurrency in this same order: wallet money,
        // currency code, currency icon, language code.
        String _query = "UPDATE UserDetails SET userWalletMoney = ? , currencyCode = ? , currencyIcon = ? , languageCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfilePicture = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only the stored image string; every other column keeps its value.
        String _query = "UPDATE UserDetails SET userProfileImage = ?";
        return _query;
      }
    };
    // Backs the updateProfilePicture(boolean) overload, which sets the review flag.
    this.__preparedStmtOfUpdateProfilePicture_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE UserDetails SET isReview = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccountType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites accountType alone, with whatever string or NULL updateAccountType binds.
        String _query = "UPDATE UserDetails SET accountType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so the same compiled statement runs unchanged on
        // every call.
        String _query = "DELETE FROM UserDetails";
        return _query;
      }
    };
  }

  // Suspending insert: the Continuation parameter and the Object return are how a Kotlin suspend
  // function appears to Java. The true argument marks the work as a transaction for
  // CoroutinesRoom, and the caller suspends until the callable completes.
  @Override
  public Object insertUser(final UserDetails userDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. If insert
        // throws, endTransaction rolls back and the exception propagates to the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDetails.insert(userDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUser(final UserDetails userDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() reports how many rows were deleted, but that count is dropped here; deleting
          // a userId that is not stored completes without error.
          __deletionAdapterOfUserDetails.handle(userDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUser(final UserDetails userDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches on the passed object's userId. A missing row gives zero changes and no error;
          // insertUser is the method that creates a row.
          __updateAdapterOfUserDetails.handle(userDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking write that sets both wallet columns on every row and returns how many rows changed.
  // For example, it returns 1 when one row is stored and 0 on an empty table.
  @Override
  public int updateWalletAmt(final String updatedMoney, final String availableWithdrawal) {
    // Room guard that rejects this blocking call when it is made from inside a suspending
    // transaction, whose connection it could not use.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another caller currently
    // holds it; the release in the finally block below makes it available again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWalletAmt.acquire();
    // Indexes are 1-based and follow the SET order: 1 is userWalletMoney and 2 is
    // amountAvailableWithdrawal. A null argument stores NULL rather than throwing.
    int _argIndex = 1;
    if (updatedMoney == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedMoney);
    }
    _argIndex = 2;
    if (availableWithdrawal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, availableWithdrawal);
    }
    // The single UPDATE is wrapped in a transaction, so Room's invalidation tracker can notify
    // getUserData observers once the transaction ends.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed; with no WHERE clause,
      // that is the table's row count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction on both the normal path and the exception path, so a failed
      // update still hands the statement back.
      __preparedStmtOfUpdateWalletAmt.release(_stmt);
    }
  }

  // Same acquire, bind, transaction and release sequence as updateWalletAmt, for the payout column
  // only. It returns the changed-row count, and a null argument is stored as NULL.
  @Override
  public int updateWalletAmtPayout(final String updatedPayoutMoney) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWalletAmtPayout.acquire();
    int _argIndex = 1;
    if (updatedPayoutMoney == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedPayoutMoney);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWalletAmtPayout.release(_stmt);
    }
  }

  @Override
  public void updateUserAccountVerification(final boolean isVerified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccountVerification.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0. The changed-row count is discarded because the method
    // returns void.
    _tmp = isVerified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAccountVerification.release(_stmt);
    }
  }

  // All four columns change in one statement, so observers never see the new currency together
  // with the old wallet amount. For example, ("12.50", "USD", "$", "en") binds positions 1 to 4 in
  // that order, and any null argument becomes NULL.
  @Override
  public int updateLanguageCurrency(final String updatedMoney, final String crnCode,
      final String crnIcon, final String lang) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguageCurrency.acquire();
    int _argIndex = 1;
    if (updatedMoney == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedMoney);
    }
    // Each index is set explicitly before binding, so reordering these blocks alone does not
    // change which column gets which value.
    _argIndex = 2;
    if (crnCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, crnCode);
    }
    _argIndex = 3;
    if (crnIcon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, crnIcon);
    }
    _argIndex = 4;
    if (lang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lang);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanguageCurrency.release(_stmt);
    }
  }

  // Sets the image string on every row; null clears it to NULL. The changed-row count is
  // discarded.
  @Override
  public void updateProfilePicture(final String profilePicture) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfilePicture.acquire();
    int _argIndex = 1;
    if (profilePicture == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profilePicture);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfilePicture.release(_stmt);
    }
  }

  // Java overload resolution picks this version for a boolean argument; it binds true as 1 and
  // false as 0 into the single placeholder.
  @Override
  public void updateProfilePicture(final boolean isReview) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfilePicture_1.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isReview ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfilePicture_1.release(_stmt);
    }
  }

  // Sets accountType on every row; null stores NULL, and the changed-row count is discarded.
  @Override
  public void updateAccountType(final String accountType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccountType.acquire();
    int _argIndex = 1;
    if (accountType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccountType.release(_stmt);
    }
  }

  // Removes every row inside a transaction, with no arguments bound. Once the transaction ends,
  // active getUserData observers are re-queried and receive null.
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  // Returns LiveData rather than a value: nothing is queried until it is observed. Each time the
  // UserDetails table is invalidated while observed, the callable runs again and posts a new
  // result.
  @Override
  public LiveData<UserDetails> getUserData() {
    final String _sql = "SELECT * FROM UserDetails";
    // Zero bind arguments. The same query object is reused for every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table name array is what ties
    // re-queries to writes on UserDetails.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserDetails"}, false, new Callable<UserDetails>() {
      @Override
      public UserDetails call() throws Exception {
        // The cursor is closed in the finally block whether or not building the object throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the result does not depend on the table's column
          // order. A missing column throws before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUniqueUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueUserName");
          final int _cursorIndexOfUserCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "userCompanyName");
          final int _cursorIndexOfUserDob = CursorUtil.getColumnIndexOrThrow(_cursor, "userDob");
          final int _cursorIndexOfUserMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobileNumber");
          final int _cursorIndexOfDialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialCode");
          final int _cursorIndexOfUserEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmailAddress");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfUserLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userLicenseNo");
          final int _cursorIndexOfUserCurrentLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "userCurrentLatitude");
          final int _cursorIndexOfUserCurrentLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "userCurrentLongitude");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userApiToken");
          final int _cursorIndexOfUserWalletMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "userWalletMoney");
          final int _cursorIndexOfCurrencyIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyIcon");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfUserProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfileImage");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfIsVerifiedAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerifiedAccount");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "socialId");
          final int _cursorIndexOfSocialType = CursorUtil.getColumnIndexOrThrow(_cursor, "socialType");
          final int _cursorIndexOfSupportToken = CursorUtil.getColumnIndexOrThrow(_cursor, "supportToken");
          final int _cursorIndexOfIsExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isExists");
          final int _cursorIndexOfGateWayCrnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gateWayCrnCode");
          final int _cursorIndexOfGateWayCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "gateWayCountry");
          final int _cursorIndexOfAmountAvailableWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAvailableWithdrawal");
          final int _cursorIndexOfAmountAvailablePayout = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAvailablePayout");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final UserDetails _result;
          // Only the first row becomes a UserDetails; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            // Read without a NULL check because the field is a primitive int.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUniqueUserName;
            if (_cursor.isNull(_cursorIndexOfUniqueUserName)) {
              _tmpUniqueUserName = null;
            } else {
              _tmpUniqueUserName = _cursor.getString(_cursorIndexOfUniqueUserName);
            }
            final String _tmpUserCompanyName;
            if (_cursor.isNull(_cursorIndexOfUserCompanyName)) {
              _tmpUserCompanyName = null;
            } else {
              _tmpUserCompanyName = _cursor.getString(_cursorIndexOfUserCompanyName);
            }
            final String _tmpUserDob;
            if (_cursor.isNull(_cursorIndexOfUserDob)) {
              _tmpUserDob = null;
            } else {
              _tmpUserDob = _cursor.getString(_cursorIndexOfUserDob);
            }
            final String _tmpUserMobileNumber;
            if (_cursor.isNull(_cursorIndexOfUserMobileNumber)) {
              _tmpUserMobileNumber = null;
            } else {
              _tmpUserMobileNumber = _cursor.getString(_cursorIndexOfUserMobileNumber);
            }
            // dialCode keeps NULL as a null Integer instead of turning it into 0.
            final Integer _tmpDialCode;
            if (_cursor.isNull(_cursorIndexOfDialCode)) {
              _tmpDialCode = null;
            } else {
              _tmpDialCode = _cursor.getInt(_cursorIndexOfDialCode);
            }
            final String _tmpUserEmailAddress;
            if (_cursor.isNull(_cursorIndexOfUserEmailAddress)) {
              _tmpUserEmailAddress = null;
            } else {
              _tmpUserEmailAddress = _cursor.getString(_cursorIndexOfUserEmailAddress);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpUserLicenseNo;
            if (_cursor.isNull(_cursorIndexOfUserLicenseNo)) {
              _tmpUserLicenseNo = null;
            } else {
              _tmpUserLicenseNo = _cursor.getString(_cursorIndexOfUserLicenseNo);
            }
            final String _tmpUserCurrentLatitude;
            if (_cursor.isNull(_cursorIndexOfUserCurrentLatitude)) {
              _tmpUserCurrentLatitude = null;
            } else {
              _tmpUserCurrentLatitude = _cursor.getString(_cursorIndexOfUserCurrentLatitude);
            }
            final String _tmpUserCurrentLongitude;
            if (_cursor.isNull(_cursorIndexOfUserCurrentLongitude)) {
              _tmpUserCurrentLongitude = null;
            } else {
              _tmpUserCurrentLongitude = _cursor.getString(_cursorIndexOfUserCurrentLongitude);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final String _tmpUserApiToken;
            if (_cursor.isNull(_cursorIndexOfUserApiToken)) {
              _tmpUserApiToken = null;
            } else {
              _tmpUserApiToken = _cursor.getString(_cursorIndexOfUserApiToken);
            }
            final String _tmpUserWalletMoney;
            if (_cursor.isNull(_cursorIndexOfUserWalletMoney)) {
              _tmpUserWalletMoney = null;
            } else {
              _tmpUserWalletMoney = _cursor.getString(_cursorIndexOfUserWalletMoney);
            }
            final String _tmpCurrencyIcon;
            if (_cursor.isNull(_cursorIndexOfCurrencyIcon)) {
              _tmpCurrencyIcon = null;
            } else {
              _tmpCurrencyIcon = _cursor.getString(_cursorIndexOfCurrencyIcon);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpUserProfileImage;
            if (_cursor.isNull(_cursorIndexOfUserProfileImage)) {
              _tmpUserProfileImage = null;
            } else {
              _tmpUserProfileImage = _cursor.getString(_cursorIndexOfUserProfileImage);
            }
            final boolean _tmpIsReview;
            final int _tmp;
            // Decoded as value != 0, so 1 gives true and 0 gives false, matching the 1/0 written
            // by the adapters and by the flag updates.
            _tmp = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp != 0;
            final boolean _tmpIsDriver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp_1 != 0;
            final boolean _tmpIsVerifiedAccount;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerifiedAccount);
            _tmpIsVerifiedAccount = _tmp_2 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_3 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpSocialId;
            if (_cursor.isNull(_cursorIndexOfSocialId)) {
              _tmpSocialId = null;
            } else {
              _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
            }
            final String _tmpSocialType;
            if (_cursor.isNull(_cursorIndexOfSocialType)) {
              _tmpSocialType = null;
            } else {
              _tmpSocialType = _cursor.getString(_cursorIndexOfSocialType);
            }
            final String _tmpSupportToken;
            if (_cursor.isNull(_cursorIndexOfSupportToken)) {
              _tmpSupportToken = null;
            } else {
              _tmpSupportToken = _cursor.getString(_cursorIndexOfSupportToken);
            }
            final boolean _tmpIsExists;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsExists);
            _tmpIsExists = _tmp_4 != 0;
            final String _tmpGateWayCrnCode;
            if (_cursor.isNull(_cursorIndexOfGateWayCrnCode)) {
              _tmpGateWayCrnCode = null;
            } else {
              _tmpGateWayCrnCode = _cursor.getString(_cursorIndexOfGateWayCrnCode);
            }
            final String _tmpGateWayCountry;
            if (_cursor.isNull(_cursorIndexOfGateWayCountry)) {
              _tmpGateWayCountry = null;
            } else {
              _tmpGateWayCountry = _cursor.getString(_cursorIndexOfGateWayCountry);
            }
            final String _tmpAmountAvailableWithdrawal;
            if (_cursor.isNull(_cursorIndexOfAmountAvailableWithdrawal)) {
              _tmpAmountAvailableWithdrawal = null;
            } else {
              _tmpAmountAvailableWithdrawal = _cursor.getString(_cursorIndexOfAmountAvailableWithdrawal);
            }
            final String _tmpAmountAvailablePayout;
            if (_cursor.isNull(_cursorIndexOfAmountAvailablePayout)) {
              _tmpAmountAvailablePayout = null;
            } else {
              _tmpAmountAvailablePayout = _cursor.getString(_cursorIndexOfAmountAvailablePayout);
            }
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            // Arguments follow the UserDetails constructor's parameter order, which must stay
            // aligned with the 36 temporaries above.
            _result = new UserDetails(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpUserName,_tmpUniqueUserName,_tmpUserCompanyName,_tmpUserDob,_tmpUserMobileNumber,_tmpDialCode,_tmpUserEmailAddress,_tmpPassword,_tmpAddress,_tmpLanguageCode,_tmpUserLicenseNo,_tmpUserCurrentLatitude,_tmpUserCurrentLongitude,_tmpUserStatus,_tmpUserApiToken,_tmpUserWalletMoney,_tmpCurrencyIcon,_tmpCurrencyCode,_tmpUserProfileImage,_tmpIsReview,_tmpIsDriver,_tmpIsVerifiedAccount,_tmpIsVerified,_tmpCountry,_tmpSocialId,_tmpSocialType,_tmpSupportToken,_tmpIsExists,_tmpGateWayCrnCode,_tmpGateWayCountry,_tmpAmountAvailableWithdrawal,_tmpAmountAvailablePayout,_tmpAccountType);
          } else {
            // Empty table: observers receive null, so they must handle a missing user.
            _result = null;
          }
          return _result;
        } finally {
          // Closing here is needed on every run, since the callable executes again after each
          // invalidation and would otherwise leave one open cursor per run.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this callable is collected, because the same
      // object is reused for every re-query while the LiveData exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty list: every column maps directly to a String, Integer, int or boolean field, so no
  // TypeConverter classes are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

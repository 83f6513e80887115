/*
 * Room DAO for the locally stored user profile. Inserts, updates and deletes use Room entity
 * methods or raw UPDATE statements, and readers observe the row with the highest id as LiveData.
 * The query-based updates carry no WHERE clause, so each one rewrites the named columns in every
 * row of user_details, and deleteAllData empties the table.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gt.spotiz.com.model.UserDetails

/**
 * The suspend methods are meant for coroutines. The others run on the calling thread, and Room by
 * default throws when queries run on the main thread. Int results give the number of rows changed,
 * which is 0 on an empty table.
 */
@Dao
interface UserDetailsDao {

    // READ Query
    @Query("SELECT * from user_details ORDER BY id DESC LIMIT 1")
    fun getUserData(): LiveData<UserDetails>

    // CREATE Query
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userDetails: UserDetails)

    // DELETE Query
    @Delete
    suspend fun deleteUser(userDetails: UserDetails)

    // UPDATE Query
    @Update
    suspend fun updateUser(userDetails: UserDetails)

    // UPDATE Query
    @Query("UPDATE user_details SET userCurrency = :updatedMoney, userCurrencyIcon = :crnCode, isSignedIn = :crnIcon , lang = :lang ")
    fun updateLanguageCurrency(
        updatedMoney: String,
        crnCode: String,
        crnIcon: String,
        lang: String
    ): Int

    // UPDATE Query
    @Query("UPDATE user_details SET walletAmount = :updatedMoney, usersWithdrawalAmount = :availableWithdrawal")
    fun updateWalletAmt(updatedMoney: String, availableWithdrawal: String): Int

    // UPDATE Query
    @Query("UPDATE user_details SET usersWithdrawalAmount = :updatedPayoutMoney")
    fun updateWalletAmtPayout(updatedPayoutMoney: String): Int

    // UPDATE Query
    @Query("UPDATE user_details SET accountType = :accountType")
    fun updateAccountType(accountType: String)

    // DELETE Query
    @Query("DELETE from user_details")
    fun deleteAllData()

    // UPDATE Query
    @Query("UPDATE user_details SET is_account_verification = :isVerified")
    fun updateUserAccountVerification(isVerified: Boolean)

    // UPDATE Query
    @Query("UPDATE user_details SET userProfileImage = :profilePicture")
    fun updateProfilePicture(profilePicture: String)

    // UPDATE Query
    @Query("UPDATE user_details SET userProfileReview = :isReview")
    fun updateProfilePicture(isReview: Boolean)
}

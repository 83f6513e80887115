/*
 * Room DAO for currencies. It bulk-inserts rows, clears the table, and observes a list sorted by
 * ascending countryOptionId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.Currency

@Dao
interface CurrencyDao {

    /**
     * An incoming currency with a stored key replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCurrency(currency: Array<Currency>)

    @Query("Delete from currency")
    suspend fun deleteCurrencyList()

    // READ Query
    @Query("SELECT * from currency ORDER BY countryOptionId ASC")
    fun getCurrencyList(): LiveData<List<Currency>>
}

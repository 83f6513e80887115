/*
 * Room DAO for countries. It bulk-inserts rows, clears the table, and observes the list sorted
 * alphabetically by countryName.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.Country

@Dao
interface CountryDao {

    /**
     * REPLACE overwrites countries whose key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountry(country: Array<Country>)

    @Query("Delete from country")
    suspend fun deleteCountryList()

    // READ Query
    @Query("SELECT * from country ORDER BY countryName ASC")
    fun getCountryList(): LiveData<List<Country>>
}

/*
 * Room DAO that stores filter rows, observes all of them, and removes the newest by id.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.Filter

@Dao
interface FilterDao {
    /**
     * Adds one filter and replaces any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFilterData(filter: Filter)

    @Query("SELECT * from filter_table")
    fun getFilterList(): LiveData<List<Filter>>

    /**
     * Removes the rows holding the largest spotFilterId and returns how many went. With ids 3, 7
     * and 9 only 9 is removed; an empty table returns 0.
     */
    @Query("Delete from filter_table where spotFilterId = ( select spotFilterId from filter_table where spotFilterId = (select max(spotFilterId) from filter_table ) )")
    fun deleteLastRecord(): Int
}

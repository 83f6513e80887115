/*
 * Room DAO for the spot_accommodation table. It bulk-inserts rows, clears the table, and exposes
 * an observable list sorted by entityId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.SpotAccommodation

@Dao
interface AccommodationDao {

    /**
     * REPLACE overwrites any stored row whose key matches an incoming one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpotAccommodation(spotAccommodation: Array<SpotAccommodation>)

    @Query("Delete from spot_accommodation")
    suspend fun deleteSpotAccommodation()

    // READ Query
    @Query("SELECT * from spot_accommodation ORDER BY entityId ASC")
    fun getAccommodationList(): LiveData<List<SpotAccommodation>>
}

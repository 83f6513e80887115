/*
 * Room DAO for global spot features. It bulk-inserts rows, clears the table, and observes them
 * ordered by ascending entityId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.GlobalSpotFeatures

@Dao
interface SpotFeatureDao {

    /**
     * REPLACE overwrites features whose key is already stored instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpotFeature(globalSpotFeatures: Array<GlobalSpotFeatures>)

    @Query("Delete from global_spot_feature")
    suspend fun deleteSpotFeatureList()

    // READ Query
    @Query("SELECT * from global_spot_feature ORDER BY entityId ASC")
    fun getGlobalSpotFeatureList(): LiveData<List<GlobalSpotFeatures>>
}

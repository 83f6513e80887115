/*
 * Room DAO for map configuration. Its read observes one MapConfig, taken from the first row
 * returned, or null while the table is empty.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.MapConfig

@Dao
interface MapConfigDao {
    /**
     * Matching keys overwrite the stored configuration.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMapConfig(mapConfig: Array<MapConfig>)

    @Query("Delete from map_config_table")
    suspend fun deleteMapConfig()

    // READ Query
    @Query("SELECT * from map_config_table")
    fun getMapConfigData(): LiveData<MapConfig>
}

/*
 * Room DAO for charging plugs. It bulk-inserts rows, clears the table, and observes a list ordered
 * by ascending entityId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.ChargingPlug

@Dao
interface ChargingPlugDao {

    /**
     * Conflicting keys overwrite the stored plug instead of aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChargingPlug(chargingPlug: Array<ChargingPlug>)

    @Query("Delete from charging_plug")
    suspend fun deleteChargingPlugList()

    // READ Query
    @Query("SELECT * from charging_plug ORDER BY entityId ASC")
    fun getChargingPlugList(): LiveData<List<ChargingPlug>>
}

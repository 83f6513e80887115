/*
 * Room DAO for vehicle sizes. It bulk-inserts rows, clears the table, and observes them ordered by
 * ascending entityId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.VehicleSize

@Dao
interface VehicleSizeDao {

    /**
     * REPLACE makes a stored size with the same key get overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleSize(vehicleSize: Array<VehicleSize>)

    @Query("Delete from vehicle_size")
    suspend fun deleteVehicleSizeList()

    // READ Query
    @Query("SELECT * from vehicle_size ORDER BY entityId ASC")
    fun getVehicleSizeData(): LiveData<List<VehicleSize>>
}

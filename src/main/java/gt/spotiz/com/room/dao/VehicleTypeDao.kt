/*
 * Room DAO for vehicle types. It bulk-inserts rows, clears the table, and observes them ordered by
 * ascending entityId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.VehicleType

@Dao
interface VehicleTypeDao {

    /**
     * Incoming types whose key is already stored replace the old rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleType(vehicleType: Array<VehicleType>)

    @Query("Delete from vehicle_type")
    suspend fun deleteVehicleList()

    // READ Query
    @Query("SELECT * from vehicle_type ORDER BY entityId ASC")
    fun getVehicleTypeData(): LiveData<List<VehicleType>>
}

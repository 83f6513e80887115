/*
 * Room DAO for app information rows. The read returns a LiveData of one AppInformation, which Room
 * fills from the first row returned and sets to null while the table is empty.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.AppInformation

@Dao
interface AppInfoDao {

    /**
     * Rows whose key is already stored are replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppInfo(appInformation: Array<AppInformation>)

    @Query("Delete from app_information_table")
    suspend fun deleteAppInfo()

    // READ Query
    @Query("SELECT * from app_information_table")
    fun getAppInfo(): LiveData<AppInformation>
}

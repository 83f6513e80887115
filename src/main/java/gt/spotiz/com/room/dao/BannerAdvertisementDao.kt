/*
 * Room DAO that bulk-stores banner advertisements, clears them all, and exposes the whole table,
 * in no declared order, as an observable list.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.BannerAdvertisement

@Dao
interface BannerAdvertisementDao {

    /**
     * REPLACE makes re-sending a stored banner overwrite its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBanner(bannerAdvertisement: Array<BannerAdvertisement>)

    @Query("Delete from banner_advertisement")
    suspend fun deleteBannerAdList()

    // READ Query
    @Query("SELECT * from banner_advertisement")
    fun getBannerAdvertisement(): LiveData<List<BannerAdvertisement>>
}

/*
 * Room DAO for languages. It bulk-inserts rows, clears the table, and observes them ordered by
 * ascending languageOptionId.
 */
package gt.spotiz.com.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gt.spotiz.com.model.Language

@Dao
interface LanguageDao {

    /**
     * REPLACE overwrites languages whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguage(language: Array<Language>)

    @Query("Delete from language")
    suspend fun deleteLanguageList()

    // READ Query
    @Query("SELECT * from language ORDER BY languageOptionId ASC")
    fun getLanguageList(): LiveData<List<Language>>
}

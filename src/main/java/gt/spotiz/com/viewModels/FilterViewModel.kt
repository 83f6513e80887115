/*
 * Gives screens access to stored filter records and locale-specific resources. It offers a live
 * list read from the filter DAO, an insert that runs off the main thread, and a delete of the last
 * record that runs on whatever thread calls it.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import gt.spotiz.com.model.Filter
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once, on first access, from the base context switched to the language kept in
     * AppPreferences, so a later language change is not seen by this instance.
     */
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(application.baseContext, AppPreferences.getAppLanguage())
            .resources
    }

    private val spotizDatabase: SpotizDatabase =
        SpotizDatabase.getInstance(application.applicationContext)

    fun checkData(): LiveData<List<Filter>> {
        return spotizDatabase.filterDao().getFilterList()
    }

    fun addData(filter: Filter) {
        try {
            // Errors thrown inside the coroutine reach this handler and are only logged; the
            // surrounding catch sees only failures raised while launching.
            viewModelScope.launch(CoroutineExceptionHandler { _, ex -> Log.e("Adding filter data :", ex.message ?: "") }) {
                // The insert runs on the IO dispatcher, and viewModelScope cancels it if the view
                // model is cleared first.
                withContext(Dispatchers.IO) {
                    spotizDatabase.filterDao()
                        .addFilterData(filter = filter)
                }

            }
        } catch (ex: Exception) {
            Log.e("Adding filter data :", ex.message ?: "")
        }

    }

    /**
     * No dispatcher switch happens here, so the caller's thread runs the delete; the returned Int
     * is passed through from the DAO unchanged.
     */
    fun removeLastPosData(): Int {
        return spotizDatabase.filterDao().deleteLastRecord()
    }
}

/*
 * Exposes the stored vehicle types to the UI as LiveData, read through the vehicle-type DAO of the
 * database obtained from the application context.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.room.SpotizDatabase
import gt.spotiz.com.room.dao.VehicleTypeDao

class VehicleTypeViewModel(application: Application) : AndroidViewModel(application) {
    private val spotizDatabase = SpotizDatabase.getInstance(application.applicationContext)
    private val vehicleTypeDao: VehicleTypeDao = spotizDatabase.vehicleTypeDao()

    fun getAllVehicleType(): LiveData<List<VehicleType>> = vehicleTypeDao.getVehicleTypeData()
}

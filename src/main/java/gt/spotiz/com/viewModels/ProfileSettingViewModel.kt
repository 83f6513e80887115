/*
 * Holds one MutableLiveData of Boolean with no initial value, which callers set and observe.
 */
package gt.spotiz.com.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ProfileSettingViewModel(application: Application) : AndroidViewModel(application) {


    val forceFullyLogoutLiveData = MutableLiveData<Boolean>()
}

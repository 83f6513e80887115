package gt.spotiz.com.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import java.util.Locale

/**
 * Base of every activity: the content view is the subclass's layoutName(), and strings are read
 * through langResource, which follows the language saved in preferences.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun layoutName(): View

    val langResource: Resources by lazy {
        LocaleHelper.setLocale(this, AppPreferences.appLanguage).resources
    }

    private val telephonyManager by lazy {
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Country of the registered network, upper-cased by Locale ("in" becomes "IN").
     */
    val simCountryCode: String by lazy { Locale("", telephonyManager.networkCountryIso).country }

    /**
     * The dial code chosen for this device's country, kept for the sheets that register a user.
     */
    var dialCode: DialCode = DialCode()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.appLanguage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutName())
    }

    fun nearByLocation(): NearbyLocationBody = AppPreferences.getNearByLocationData(this)

    /**
     * The stored search data with the given user; it is not saved here.
     */
    fun getSetNearByLocData(userId: String = nearByLocation().userId): NearbyLocationBody {
        val nearByLocationData = nearByLocation()
        nearByLocationData.userId = userId
        return nearByLocationData
    }
}

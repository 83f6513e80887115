package gt.spotiz.com.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.firebase.analytics.FirebaseAnalytics

import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

import java.util.Locale
import java.util.TimeZone

abstract class BaseAppcompatDialogFragment : AppCompatDialogFragment() {

    /**
     * True in a dialog built with its caller's values and callback: after the phone turns or the app
     * comes back, the system rebuilds it without them, so the rebuilt one closes and the caller
     * opens it again.
     */
    protected open val closesWhenRebuilt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && closesWhenRebuilt) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return initializeDialog()
    }

    protected abstract fun initializeDialog(): Dialog

    private val telephonyManager: TelephonyManager by lazy { requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    @get:JvmName("langResourceValue")
    val langResource by lazy {
        // Built once on first use, so a language chosen afterwards is not picked up. It needs an
        // attached context.
        LocaleHelper.setLocale(requireContext(), AppPreferences.getAppLanguage()).resources
    }

    val permissionsForLocation = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /*
    It returns the zone id which in "Asia/Karachi" shape which is not easy to understand.
    * */
    fun getTimeZone(): String = TimeZone.getDefault().id

    /**
     * Locale upper-cases the network's ISO code, so "pk" becomes "PK". This is read on every call
     * and never cached.
     */
    fun getCountry(): String = Locale("", telephonyManager.networkCountryIso).country

    /**
     * Throws on first access if the host is not a DashboardActivity or the fragment is detached.
     * The cast result is then cached.
     */
    @get:JvmName("currentActivityValue")
    val currentActivity: DashboardActivity by lazy { activity as DashboardActivity }

    // Subclasses also read these values in getter form.
    fun getLangResource() = langResource
    fun getCurrentActivity() = currentActivity

    fun hideSoftKeyboard(view: View) {
        (requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    fun sendDataToGoogle(contentType: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT, "Android")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        SpotizApp.firebaseAnalytics.logEvent("AndroidData", bundle)
    }


}

/*
 * Base for the app's bottom sheets. Subclasses supply the view through setLayout. This class adds
 * a dark sheet theme, strings in the app's chosen language, a network country code, default
 * analytics parameters and typed casts of the host activity. Most helpers are lazy, so each is
 * computed on first use and kept for the fragment's life.
 */
package gt.spotiz.com.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import java.util.Locale
import java.util.TimeZone

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * True in a sheet built with its caller's values and callback: after the phone turns or the app
     * comes back, the system rebuilds it without them, so the rebuilt one closes and the caller
     * opens it again.
     */
    protected open val closesWhenRebuilt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first show and non-null only when the system rebuilds
        // the sheet.
        if (savedInstanceState != null && closesWhenRebuilt) dismiss()
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with getLangResource() below.
     */
    @get:JvmName("langResourceValue")
    val langResource: Resources by lazy {
        LocaleHelper.setLocale(
                requireContext(),
                AppPreferences.getAppLanguage()
        ).resources
    }

    private val telephonyManager by lazy {
        requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    val simCountryCode: String by lazy {
        val networkCountryCode = telephonyManager.networkCountryIso
        // Locale uppercases the ISO code, so us becomes US; the result is empty when no network
        // code is known.
        Locale("", networkCountryCode).country
    }

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return setLayout(inflater, container, savedInstanceState)
    }

    protected abstract fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    @get:JvmName("dashboardActivityValue")
    val dashboardActivity by lazy { activity as DashboardActivity }

    // Subclasses also read these values in getter form.
    fun getLangResource() = langResource
    fun getDashboardActivity() = dashboardActivity

    /**
     * This cast, like dashboardActivity and loginActivity, throws if the host is a different
     * activity, so read only the one matching the host.
     */
    val baseParentActivity by lazy { activity as BaseActivity }

    val loginActivity by lazy { activity as LoginActivity }

    fun nearByLocation(): NearbyLocationBody = AppPreferences.getNearByLocationData(requireContext())

    fun getTimeZone(): String = TimeZone.getDefault().id

    fun sendDataToGoogle(contentType: String) {
        val b = Bundle()
        b.putString("device", "Android")
        b.putString("contentType", contentType)
        // Sets parameters added to later events; it logs no event itself.
        firebaseAnalytics.setDefaultEventParameters(b)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDarkDialogTheme
    }

}

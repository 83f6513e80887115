/*
 * Initialises app-wide services when the process starts: MoEngage and Adjust run first, then the
 * companion's shared state (context, country code, localized resources, analytics) is filled, then
 * Firebase App Check, Stetho and a connectivity callback are set up. The companion fields are
 * lateinit and are set only in onCreate, so reading them earlier throws
 * UninitializedPropertyAccessException. Connectivity changes leave this class only as local
 * broadcasts, which other components pick up by the two action strings.
 */
package gt.spotiz.com.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.telephony.TelephonyManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

import java.util.Locale

class SpotizApp : Application() {
    companion object {
        lateinit var appContext: Context
        lateinit var countryCode: String
        lateinit var langResource: Resources
        lateinit var firebaseAnalytics: FirebaseAnalytics
        /**
         * One shared Intent instance is reused for every broadcast, so receivers must filter on
         * its action rather than keep or change the object.
         */
        val networkAvailableIntent = Intent("gt.spotiz.com.ACTION_CONNECTIVITY_AVAILABLE")

        val networkUnavailableIntent =
            Intent("gt.spotiz.com.ACTION_CONNECTIVITY_UNAVAILABLE")

        // Relays connectivity changes to the app as local broadcasts
        val mNetworkCallback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                // Can fire once for each network that matches the request, so receivers may get
                // several available broadcasts in a row.
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    LocalBroadcastManager.getInstance(appContext.applicationContext)
                        .sendBroadcast(networkAvailableIntent)
                }

                // Sent whenever any one tracked network is lost, whether or not another matching
                // network is still connected.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    LocalBroadcastManager.getInstance(appContext.applicationContext)
                        .sendBroadcast(networkUnavailableIntent)
                }
            }
    }

    /**
     * Lazy, so the service is fetched on first use, which is the country lookup in onCreate.
     */
    private val telephonyManager: TelephonyManager by lazy {
        applicationContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

    private val cm: ConnectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val moReleaseEngageKey by lazy {
        "YOUR_MOENGAGE_APP_ID"
    }

    private val adjustKey by lazy {
        "YOUR_ADJUST_APP_TOKEN"
    }

    override fun onCreate() {
        super.onCreate()
        setupMoEngage()
        setupAdjust()
        appContext = applicationContext
        // Locale normalises the ISO code, so a network country of "gt" is stored as "GT".
        countryCode = Locale(
            "",
            telephonyManager.networkCountryIso
        ).country
        // Resources come from the context returned by LocaleHelper, so langResource follows the
        // saved app language rather than the device locale.
        var resourceLocale = LocaleHelper.setLocale(this, AppPreferences.getAppLanguage())
        langResource = resourceLocale.resources
        setupFirebase()

        Stetho.initializeWithDefaults(this)

        // Registered last because the callback reads appContext, which must already be set when
        // the first event arrives.
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), mNetworkCallback)
    }


    private fun setupMoEngage() {
        // A one-element set holding DashboardActivity is passed to the in-app configuration below.
        val config = mutableSetOf<Class<*>>().apply { add(DashboardActivity::class.java) }
        val builder = MoEngage.Builder(this, moReleaseEngageKey)
            .setDataCenter(DataCenter.DATA_CENTER_2)
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.logo_marker, R.drawable.logo_marker
                )
            )
            .configureLogs(
                LogConfig(
                    5, false
                )
            )
            .configureInApps(
                InAppConfig(config)
            )

        MoEngage.initialiseDefaultInstance(builder.build())
    }

    private fun setupFirebase() {
        // The Play Integrity provider is installed before any Firebase call that needs App Check
        // tokens.
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onTerminate() {
        // Clears the saved nearby-location preference and schedules the cache directory for
        // deletion before the network callback is unregistered.
        AppPreferences.clearPreferenceOfNearByLocation(this)
        this.applicationContext.cacheDir.deleteOnExit()
        cm.unregisterNetworkCallback(mNetworkCallback)
        super.onTerminate()
    }

    private fun setupAdjust() {
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        // The final true lets the SUPRESS log level set below take effect; without it that level
        // would not be accepted.
        val config = AdjustConfig(this, adjustKey, environment, true)
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)
        // Adjust tracks sessions through onResume and onPause for each activity, so only those two
        // callbacks forward to it; the others stay empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        })
    }

}

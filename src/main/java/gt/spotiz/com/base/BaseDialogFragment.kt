package gt.spotiz.com.base

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager

import androidx.fragment.app.DialogFragment

import com.google.firebase.analytics.FirebaseAnalytics

import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

import java.util.Locale
import java.util.TimeZone

/*
This is a base dialog class which will be inherited by all the fragments which requires full screen
height.
* */

abstract class BaseDialogFragment : DialogFragment() {


    private val telephonyManager: TelephonyManager by lazy { requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    /*
    It is a member variable which will store time zone of a user's phone
    * */
    @get:JvmName("deviceTimeZoneValue")
    val deviceTimeZone: String by lazy {
        // Captured on first access, so a later time-zone change on the device is not reflected.
        TimeZone.getDefault().id
    }

    /*
        It is a member variable which will store the short code of country by accessing SIM
        of a user's phone.
        Example : in case of Pakistan it will return "PK"
        * */
    @get:JvmName("simCountryCodeValue")
    val simCountryCode: String by lazy {
        // Taken from the registered network's ISO code, which Locale upper-cases, so "pk" becomes
        // "PK". The value is fixed after first access.
        Locale("", telephonyManager.networkCountryIso).country
    }
    /*
       It is a member variable which will store full name of country by accessing SIM
       of a user's phone
       Example : In case of Pakistan, it will return "Pakistan"
       * */

    val fullCountryName:String by lazy {
        // Named in the device's default language, e.g. "PK" gives "Pakistan" under English.
        Locale("", telephonyManager.networkCountryIso).displayCountry
    }

    @get:JvmName("langResourceValue")
    val langResource by lazy {
        LocaleHelper.setLocale(requireContext(), AppPreferences.getAppLanguage()).resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog, or the full-screen style is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        if (savedInstanceState != null && closesWhenRebuilt) dismiss()
    }

    /**
     * True in a dialog built with its caller's values and callback: after the phone turns or the app
     * comes back, the system rebuilds it without them, so the rebuilt one closes and the caller
     * opens it again.
     */
    protected open val closesWhenRebuilt = false

    /**
     * Throws on first access if the host is not a DashboardActivity. The result is cached
     * afterwards.
     */
    @get:JvmName("currentActivityValue")
    val currentActivity: DashboardActivity by lazy { activity as DashboardActivity }

    // Subclasses also read these values in getter form.
    fun getLangResource() = langResource
    fun getDeviceTimeZone() = deviceTimeZone
    fun getSimCountryCode() = simCountryCode
    fun getCurrentActivity() = currentActivity

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    fun nearByLocation(): NearbyLocationBody = AppPreferences.getNearByLocationData(requireContext())

    /**
     * Each default re-reads the stored location. Callers pass only the fields they change, and the
     * rest keep their saved values.
     */
    fun getSetFilteredData(
        latitude: String = nearByLocation().lat,
        longitude: String = nearByLocation().lng,
        topLat: String = nearByLocation().topLat,
        topLng: String = nearByLocation().topLng,
        bottomLat: String = nearByLocation().bottomLat,
        bottomLng: String = nearByLocation().bottomLng,
        distance: String = nearByLocation().distance,
        arrivingTime: String = nearByLocation().arrivingDateTime,
        leavingTime: String = nearByLocation().exitDateTime,
        countryCode: String = nearByLocation().countryCode,
        timeZone: String = nearByLocation().timeZone,
        currencyCode: String = nearByLocation().currencyCode,
        vehicleTypeId: Int = nearByLocation().vehicleTypeId,
        vehicleSizeId: Int = nearByLocation().vehicleSizeId,
        featureOfSpot: String = nearByLocation().featuresSpots,
        userId: String = nearByLocation().userId,
        spotType: String = nearByLocation().spotType,
        hours: String = nearByLocation().hours,
        address: String = nearByLocation().mapPlace,
        plug: String = nearByLocation().chargingPlug,
        thirdPartyPlug: String = nearByLocation().thirdPartyPlug,
        isPlaceSearch: Boolean = nearByLocation().isPlaceSearchOn,
        isFiltered: Boolean = nearByLocation().isFiltered,
        priceType: String = nearByLocation().priceType,
        subscriptionDurationType: String = nearByLocation().subscriptionDurationType
    ): NearbyLocationBody {


        // Read again here and every field is overwritten, so the result is the stored data plus
        // the given overrides.
        val current = nearByLocation()
        current.lat = latitude
        current.lng = longitude
        current.topLat = topLat
        current.topLng = topLng
        current.bottomLat = bottomLat
        current.bottomLng = bottomLng
        current.distance = distance
        current.arrivingDateTime = arrivingTime
        current.exitDateTime = leavingTime
        current.countryCode = countryCode
        current.timeZone = timeZone
        current.currencyCode = currencyCode
        current.vehicleTypeId = vehicleTypeId
        current.vehicleSizeId = vehicleSizeId
        current.featuresSpots = featureOfSpot
        current.userId = userId
        current.spotType = spotType
        current.hours = hours
        current.mapPlace = address
        current.chargingPlug = plug
        current.thirdPartyPlug = thirdPartyPlug
        current.isPlaceSearchOn = isPlaceSearch
        current.isFiltered = isFiltered
        current.priceType = priceType
        current.subscriptionDurationType = subscriptionDurationType
        // Saved before returning, so later nearByLocation() calls see these values.
        AppPreferences.addNearByLocationData(current, requireContext())

        return current

    }


    fun sendDataToGoogle(contentType: String) {
        val bundle = Bundle()
        bundle.putString("device", "Android")
        bundle.putString("contentType", contentType)
        // No event is logged here. The bundle is attached to every event logged afterwards, with
        // its keys exactly as written.
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

}

/*
 * Stores app settings and session values in private SharedPreferences files, one file per concern,
 * and reads each value back with a fixed default when its key is absent. Each writer commits with
 * apply(), so the in-memory value changes at once and the disk write happens later. Some methods
 * take a Context from the caller and others use SpotizApp.appContext, which must already be set
 * when they run. The properties in the middle are only wrappers over the getter and setter
 * functions further down.
 */
package gt.spotiz.com.utils

import android.content.Context
import gt.spotiz.com.R
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.RememberMe
import gt.spotiz.com.model.SpotizLatLng

object AppPreferences {
    // Whether the welcome message has been shown
    fun setWelcomeMsg(isShow: Boolean = false, context: Context) {
        // The "DisplayMessage" file holds only the "isShow" flag. Because isShow defaults to
        // false, calling this with only a named context argument resets the flag.
        val sharedPreferences = context.getSharedPreferences("DisplayMessage", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("isShow", isShow)
        editor.apply()
    }

    fun isWelcomeMsgDisplayed(ctx: Context): Boolean {
        val sharedPreferences = ctx.getSharedPreferences("DisplayMessage", Context.MODE_PRIVATE)
        // A missing key reads as false, so on a fresh install the welcome message counts as not
        // yet displayed.
        return sharedPreferences.getBoolean("isShow", false)
    }

    // Remembered login data
    fun insertRememberData(rememberMe: RememberMe, ctx: Context) {
        val sharedPreferences = ctx.getSharedPreferences("RememberDataBase", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("userEmailOrMobile", rememberMe.userEmailMobile)
        editor.putString("userPassword", rememberMe.userPassword)
        editor.apply()
    }

    fun getRememberedData(ctx: Context): RememberMe {
        val sharedPreferences = ctx.getSharedPreferences("RememberDataBase", Context.MODE_PRIVATE)
        // The object starts with two empty strings, and a missing key also reads as "", so the
        // caller gets two empty strings when nothing was remembered or after
        // clearPreferenceOfRememberData; toString() turns getString's nullable result into a
        // non-null String.
        val rememberMe = RememberMe("", "")
        rememberMe.userEmailMobile = sharedPreferences.getString("userEmailOrMobile", "").toString()
        rememberMe.userPassword = sharedPreferences.getString("userPassword", "").toString()
        return rememberMe
    }

    fun clearPreferenceOfRememberData(ctx: Context) {
        val sharedPreferences = ctx.getSharedPreferences("RememberDataBase", Context.MODE_PRIVATE)
        // clear() removes every key in "RememberDataBase" and leaves every other preferences file
        // as it was.
        sharedPreferences.edit().clear().apply()
    }

    // Nearby spot search parameters
    fun addNearByLocationData(nearByLocationBody: NearbyLocationBody, ctx: Context) {
        // All 25 fields go through one editor, so a single apply() writes them together, and each
        // key matches the one that getNearByLocationData reads.
        val sharedPreferences =
            ctx.getSharedPreferences("NearByLocationDataBase", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // This "currentLat"/"currentLng" pair lives in "NearByLocationDataBase", a different file
        // from the one setSpotizLocation uses, so the two locations never overwrite each other.
        editor.putString("currentLat", nearByLocationBody.lat)
        editor.putString("currentLng", nearByLocationBody.lng)
        editor.putString("topLat", nearByLocationBody.topLat)
        editor.putString("topLng", nearByLocationBody.topLng)
        editor.putString("bottomLat", nearByLocationBody.bottomLat)
        editor.putString("bottomLng", nearByLocationBody.bottomLng)
        editor.putString("distance", nearByLocationBody.distance)
        editor.putString("arriving_datetime", nearByLocationBody.arrivingDateTime)
        editor.putString("exit_datetime", nearByLocationBody.exitDateTime)
        // Vehicle type and size are stored as ints and read back with a default of 0.
        editor.putInt("vehicle_type", nearByLocationBody.vehicleTypeId)
        editor.putInt("wheeler_size", nearByLocationBody.vehicleSizeId)
        editor.putString("features", nearByLocationBody.featuresSpots)
        editor.putString("userId", nearByLocationBody.userId)
        editor.putString("type", nearByLocationBody.spotType)
        editor.putString("countryCode", nearByLocationBody.countryCode)
        editor.putString("timezone", nearByLocationBody.timeZone)
        editor.putString("crn_code", nearByLocationBody.currencyCode)
        editor.putString("hours", nearByLocationBody.hours)
        editor.putString("mapPlace", nearByLocationBody.mapPlace)
        editor.putBoolean("isPlaceSearchOn", nearByLocationBody.isPlaceSearchOn)
        editor.putBoolean("isFiltered", nearByLocationBody.isFiltered)
        editor.putString("spotPlug", nearByLocationBody.chargingPlug)
        editor.putString("thirdPartyPlug", nearByLocationBody.thirdPartyPlug)
        editor.putString("priceType", nearByLocationBody.priceType)
        editor.putString("subscriptionDurationType", nearByLocationBody.subscriptionDurationType)
        editor.apply()
    }

    fun getNearByLocationData(ctx: Context): NearbyLocationBody {
        // The resources are built with the stored app language. Because getString's default
        // argument is evaluated eagerly, the lazy value is created at the mapPlace read whether or
        // not "mapPlace" is stored.
        val langResource = lazy { LocaleHelper.setLocale(ctx, getAppLanguage()).resources }
        val sharedPreferences =
            ctx.getSharedPreferences("NearByLocationDataBase", Context.MODE_PRIVATE)
        // The eleven empty strings only satisfy the constructor, and every field is overwritten
        // below.
        val nearByLocationBody = NearbyLocationBody("", "", "", "", "", "", "", "", "", "", "")
        // A store that was never written or was cleared gives these defaults: coordinates "0.00",
        // distance "16", spotType "all", countryCode "IN", hours "0", priceType "hourly", and ""
        // for the other strings.
        nearByLocationBody.lat = sharedPreferences.getString("currentLat", "0.00").toString()
        nearByLocationBody.lng = sharedPreferences.getString("currentLng", "0.00").toString()
        nearByLocationBody.topLat = sharedPreferences.getString("topLat", "0.00").toString()
        nearByLocationBody.topLng = sharedPreferences.getString("topLng", "0.00").toString()
        nearByLocationBody.bottomLat = sharedPreferences.getString("bottomLat", "0.00").toString()
        nearByLocationBody.bottomLng = sharedPreferences.getString("bottomLng", "0.00").toString()
        nearByLocationBody.distance = sharedPreferences.getString("distance", "16").toString()
        nearByLocationBody.arrivingDateTime =
            sharedPreferences.getString("arriving_datetime", "").toString()
        nearByLocationBody.exitDateTime = sharedPreferences.getString("exit_datetime", "").toString()
        nearByLocationBody.vehicleTypeId = sharedPreferences.getInt("vehicle_type", 0)
        nearByLocationBody.vehicleSizeId = sharedPreferences.getInt("wheeler_size", 0)
        nearByLocationBody.featuresSpots = sharedPreferences.getString("features", "").toString()
        nearByLocationBody.userId = sharedPreferences.getString("userId", "").toString()
        nearByLocationBody.spotType = sharedPreferences.getString("type", "all").toString()
        nearByLocationBody.countryCode = sharedPreferences.getString("countryCode", "IN").toString()
        nearByLocationBody.timeZone = sharedPreferences.getString("timezone", "").toString()
        nearByLocationBody.currencyCode = sharedPreferences.getString("crn_code", "").toString()
        nearByLocationBody.hours = sharedPreferences.getString("hours", "0").toString()
        // With no saved place, mapPlace takes the search hint text in the current app language.
        nearByLocationBody.mapPlace = sharedPreferences.getString(
            "mapPlace",
            langResource.value.getString(R.string.search_spot_hint)
        ).toString()
        nearByLocationBody.isPlaceSearchOn = sharedPreferences.getBoolean("isPlaceSearchOn", false)
        nearByLocationBody.isFiltered = sharedPreferences.getBoolean("isFiltered", false)
        nearByLocationBody.chargingPlug = sharedPreferences.getString("spotPlug", "").toString()
        nearByLocationBody.thirdPartyPlug =
            sharedPreferences.getString("thirdPartyPlug", "").toString()
        nearByLocationBody.priceType = sharedPreferences.getString("priceType", "hourly").toString()
        nearByLocationBody.subscriptionDurationType =
            sharedPreferences.getString("subscriptionDurationType", "").toString()
        return nearByLocationBody
    }

    /**
     * After this runs, the next getNearByLocationData returns only the defaults listed there.
     */
    fun clearPreferenceOfNearByLocation(ctx: Context) {
        val sharedPreferences =
            ctx.getSharedPreferences("NearByLocationDataBase", Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    // Current user location for app
    fun setSpotizLocation(spotizLatLng: SpotizLatLng, ctx: Context) {
        val sharedPreferences =
            ctx.getSharedPreferences("CurrentLocationData", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("currentLat", spotizLatLng.currentLat)
        editor.putString("currentLng", spotizLatLng.currentLng)
        editor.apply()
    }

    fun getSpotizLocation(ctx: Context): SpotizLatLng {
        val sharedPreferences =
            ctx.getSharedPreferences("CurrentLocationData", Context.MODE_PRIVATE)
        // Both coordinates default to "0.00" when nothing has been saved.
        val spotizLatLng = SpotizLatLng("0.00", "0.00")
        spotizLatLng.currentLat = sharedPreferences.getString("currentLat", "0.00").toString()
        spotizLatLng.currentLng = sharedPreferences.getString("currentLng", "0.00").toString()
        return spotizLatLng
    }

    /**
     * This method and getUserApiToken use the app context, while clearPreferenceOfUserApiToken
     * takes a caller's context, but all three open the same "UserApiToken" file.
     */
    fun setUserApiToken(apiToken: String) {
        val sharedPreferences =
            SpotizApp.appContext.getSharedPreferences("UserApiToken", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("ApiToken", apiToken).apply()
    }

    fun getUserApiToken(): String {
        val sharedPreferences =
            SpotizApp.appContext.getSharedPreferences("UserApiToken", Context.MODE_PRIVATE)
        // Returns "" when no token is stored, including after clearPreferenceOfUserApiToken.
        return sharedPreferences.getString("ApiToken", "").toString()
    }

    fun clearPreferenceOfUserApiToken(ctx: Context) {
        val sharedPreferences = ctx.getSharedPreferences("UserApiToken", Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
    }

    // Read as appLanguage and written as language: both names reach the one "Language" key.
    var appLanguage: String
        @JvmName("appLanguageValue") get() = getAppLanguage()
        @JvmName("appLanguageValue") set(value) = setLanguage(value)

    var language: String
        @JvmName("languageValue") get() = getAppLanguage()
        @JvmName("languageValue") set(value) = setLanguage(value)

    var userApiToken: String
        @JvmName("userApiTokenValue") get() = getUserApiToken()
        @JvmName("userApiTokenValue") set(value) = setUserApiToken(value)

    /**
     * This property and isAppInstalledFirstTime read the same flag, but only this one can write
     * it.
     */
    var appInstalledFirstTime: Boolean
        @JvmName("appInstalledFirstTimeValue") get() = isAppInstalledFirstTime()
        @JvmName("appInstalledFirstTimeValue") set(value) = setAppInstalledFirstTime(value)

    @get:JvmName("isAppInstalledFirstTimeValue")
    val isAppInstalledFirstTime: Boolean get() = isAppInstalledFirstTime()

    /**
     * The property is read-only, so the flag changes only through setWalkthroughGuideShow.
     */
    @get:JvmName("isWalkthroughShowValue")
    val isWalkthroughShow: Boolean get() = isWalkthroughShow()

    var lastViewPagerPosition: Int
        @JvmName("lastViewPagerPositionValue") get() = getLastViewPagerPosition()
        @JvmName("lastViewPagerPositionValue") set(value) = setLastViewPagerPosition(value)

    // Set last selected language
    fun setLanguage(language: String) {
        val sharedPreferences =
            SpotizApp.appContext.getSharedPreferences("Language", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("Language", language).apply()
    }

    fun getAppLanguage(): String {
        val sharedPreferences =
            SpotizApp.appContext.getSharedPreferences("Language", Context.MODE_PRIVATE)
        // The stored language always wins. Only when none is stored does the default depend on
        // SpotizApp.countryCode: "IN" gives "en" and any other code gives "fr", so a country code
        // of "GT" with no saved language yields "fr".
        return if (SpotizApp.countryCode == "IN") {
            sharedPreferences.getString("Language", "en").toString()
        } else {
            sharedPreferences.getString("Language", "fr").toString()
        }
    }

    // App is installed first time?
    fun setAppInstalledFirstTime(isTrue: Boolean) {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("APP_INSTALL_INSTALLED", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("IsFirstTime", isTrue).apply()
    }

    fun isAppInstalledFirstTime(): Boolean {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("APP_INSTALL_INSTALLED", Context.MODE_PRIVATE)
        // The default is true, so the app counts as newly installed until
        // setAppInstalledFirstTime(false) is stored.
        return sharedPreferences.getBoolean("IsFirstTime", true)
    }

    // Walkthrough guide
    fun setWalkthroughGuideShow(isTrue: Boolean) {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("WALKTHROUGH_GUIDE", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("Show", isTrue).apply()
    }

    fun isWalkthroughShow(): Boolean {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("WALKTHROUGH_GUIDE", Context.MODE_PRIVATE)
        // The default is true, so the walkthrough counts as due until
        // setWalkthroughGuideShow(false) is stored.
        return sharedPreferences.getBoolean("Show", true)
    }

    // Street spot expiry minutes
    fun setStreetSpotMin(min: String) {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("GlobalSettingMin", Context.MODE_PRIVATE)
        // The minutes are kept exactly as the string given, under the key
        // "getStreetSpotExpireMin".
        sharedPreferences.edit().putString("getStreetSpotExpireMin", min).apply()
    }

    fun insertSupportToken(suppToken: String) {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("SupportToken", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("supportToken", suppToken)
        editor.apply()
    }

    fun getSupportToken(): String {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("SupportToken", Context.MODE_PRIVATE)
        // Returns "" when no support token has been inserted. Clearing the other preferences files
        // does not touch this one.
        return sharedPreferences.getString("supportToken", "").toString()
    }

    // Save last ViewPager position
    fun setLastViewPagerPosition(position: Int) {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("ViewPagerPos", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("viewPagerPosition", position)
        editor.apply()
    }

    fun getLastViewPagerPosition(): Int {
        val sharedPreferences = SpotizApp.appContext
            .getSharedPreferences("ViewPagerPos", Context.MODE_PRIVATE)
        // Defaults to 0, the first page, when no position has been saved.
        return sharedPreferences.getInt("viewPagerPosition", 0)
    }
}

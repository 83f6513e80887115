/*
 * Serves as the base for the app's fragments, giving them shared helpers for locale resources,
 * device region data, maps, the keyboard, analytics and payment. Views are built by the subclass
 * through setLayout, which onCreateView calls. Search parameters and the current position are read
 * from AppPreferences, copied and overwritten by getSetNearByLocData and getSpotizLatLng, then
 * handed back unsaved. Several members are lazy, so they are fixed the first time they are read
 * after the fragment is attached, and later changes to the language, network country or time zone
 * are not picked up.
 */
package gt.spotiz.com.base

import android.content.Context
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.razorpay.Checkout

import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.model.BookingResponse
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.UserViewModel

import java.io.IOException
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

abstract class BaseFragment : Fragment() {
    /**
     * Subclasses inflate and return their root view here; onCreateView returns it unchanged, so a
     * null result leaves the fragment without a view.
     */
    protected abstract fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    private val _telephonyManager: TelephonyManager by lazy { requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    /**
     * Built once from the saved app language, so text read through it stays in that language even
     * if the preference changes while this fragment lives.
     */
    val langResource: Resources by lazy { LocaleHelper.setLocale(requireContext(), AppPreferences.appLanguage).resources  }
    /**
     * Scoped to the host activity, so every fragment in that activity shares the same instance; it
     * is open so a subclass can supply its own.
     */
    open val userViewModel: UserViewModel by activityViewModels()
    val dashBoardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Holds a zone ID such as "Asia/Kolkata", read once on first access.
     */
    val deviceTimeZone: String by lazy { Calendar.getInstance().timeZone.id }
    /**
     * Locale upper-cases the network ISO code, so "in" becomes "IN"; with no network country the
     * result is an empty string.
     */
    val simCountryCode: String by lazy { Locale("", _telephonyManager.networkCountryIso).country }
    /**
     * Shown in the device's default language, for example "India" for "in".
     */
    val fullCountryName: String by lazy { Locale("", _telephonyManager.networkCountryIso).displayCountry }
    /**
     * The cast throws ClassCastException on first access if the fragment is hosted by any other
     * activity.
     */
    val currentActivity: DashboardActivity by lazy { activity as DashboardActivity }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setLayout(inflater, container, savedInstanceState)
    }

    /**
     * Sets the mode on the whole activity window, so it stays in force after this fragment is
     * gone.
     */
    fun adjustPanScreen() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    fun nearByLocation(): NearbyLocationBody {
        return AppPreferences.getNearByLocationData(requireContext())
    }

    private fun spotizLatLng(): SpotizLatLng {
        return AppPreferences.getSpotizLocation(requireContext())
    }

    /**
     * Builds a driving-directions request URL. For example, origin (12.9, 77.6) becomes
     * "origin=12.9,77.6" and is joined after the other parts with "&".
     */
    fun getDirectionsUrl(origin: LatLng, dest: LatLng): String {

        // Origin of route
        val str_origin = "origin=" + origin.latitude + "," + origin.longitude

        // Destination of route
        val str_dest = "destination=" + dest.latitude + "," + dest.longitude

        val sensor = "sensor=false"
        val mode = "mode=driving"

        // Building the parameters to the web service
        val parameters = "&$str_origin&$str_dest&$sensor&${mode}&key=YOUR_GOOGLE_MAPS_API_KEY"

        // Output format
        val output = "json"

        // The parameters start with "&", so the query begins with "?&".
        return "https://maps.googleapis.com/maps/api/directions/$output?$parameters"
    }

    /**
     * Moves the camera straight to the point at the given zoom level, with no animation and no
     * distance calculation.
     */
    fun getZoomForMetersWide(latLngPoint: LatLng, zoomLevel: Float, googleMap: GoogleMap) {
        val cu = CameraUpdateFactory.newLatLngZoom(latLngPoint, zoomLevel)
        googleMap.moveCamera(cu)
    }

    /**
     * Each default reads the stored preferences again, one read for each argument left out.
     * Passing only the fields to change keeps the stored values for the rest.
     */
    fun getSetNearByLocData(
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
        isPlaceSearch: Boolean = nearByLocation().isPlaceSearchOn,
        isFiltered: Boolean = nearByLocation().isFiltered,
        priceType: String = nearByLocation().priceType,
        subscriptionDurationType: String = nearByLocation().subscriptionDurationType,
    ): NearbyLocationBody {
        // A fresh read is overwritten field by field. Nothing is written back here, so callers
        // must save the result themselves if it should persist.
        val nearByLocationData = AppPreferences.getNearByLocationData(requireContext())
        nearByLocationData.lat = latitude
        nearByLocationData.lng = longitude
        nearByLocationData.topLat = topLat
        nearByLocationData.topLng = topLng
        nearByLocationData.bottomLat = bottomLat
        nearByLocationData.bottomLng = bottomLng
        nearByLocationData.distance = distance
        nearByLocationData.arrivingDateTime = arrivingTime
        nearByLocationData.exitDateTime = leavingTime
        nearByLocationData.countryCode = countryCode
        nearByLocationData.timeZone = timeZone
        nearByLocationData.currencyCode = currencyCode
        nearByLocationData.vehicleTypeId = vehicleTypeId
        nearByLocationData.vehicleSizeId = vehicleSizeId
        nearByLocationData.featuresSpots = featureOfSpot
        nearByLocationData.userId = userId
        nearByLocationData.spotType = spotType
        nearByLocationData.hours = hours
        nearByLocationData.mapPlace = address
        nearByLocationData.isPlaceSearchOn = isPlaceSearch
        nearByLocationData.isFiltered = isFiltered
        nearByLocationData.priceType = priceType
        nearByLocationData.subscriptionDurationType = subscriptionDurationType
        return nearByLocationData
    }

    /**
     * Works like getSetNearByLocData for the stored current position: omitted coordinates keep
     * their saved values, and the result is not saved.
     */
    fun getSpotizLatLng(
        currentLat: String = spotizLatLng().currentLat,
        currentLng: String = spotizLatLng().currentLng
    ): SpotizLatLng {
        val spotizLatLng = AppPreferences.getSpotizLocation(requireContext())
        spotizLatLng.currentLat = currentLat
        spotizLatLng.currentLng = currentLng
        return spotizLatLng
    }

    fun getCountryName(latitude: Double, longitude: Double): String {
        var country = ""
        // Geocoder runs on the calling thread and may block while it looks up the address.
        val gCoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            val addresses: List<Address>? =
                gCoder.getFromLocation(latitude, longitude, 1)
            // Asks for at most one match and returns an empty string when there is none or the
            // match has no country name.
            if (!addresses.isNullOrEmpty()) {
                country = addresses[0].countryName ?: ""
            }
        } catch (e: IOException) {
            // Only IOException is caught here, so other exceptions, such as one for out-of-range
            // coordinates, reach the caller.
            Log.e("fetching address: ", e.message.toString())
        }
        return country
    }

    fun setupMapReady(googleMap: GoogleMap, isClear: Boolean = true): GoogleMap {
        if (isClear)
            // Clearing removes existing markers and overlays; pass isClear = false to keep them
            // when restyling a map that is already in use.
            googleMap.clear()
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Applies the style from R.raw.map_style and returns the same map so calls can be chained.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        return googleMap
    }

    fun hideSoftKeyboard(view: View) {
        //Request to hide the soft-keyboard from the input method
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token is taken from the given view, so it should be a view currently attached
        // to this window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**send analytics to the google*/
    fun sendDataToGoogle(contentType: String) {
        // Each call logs the "AndroidData" event with a fixed "content" value and the caller's
        // content type.
        val options = Bundle()
        options.putString("content", "Android")
        options.putString("content_type", contentType)
        SpotizApp.firebaseAnalytics.logEvent("AndroidData", options)
    }

    /**initiate the payment*/
    fun initiatePayment(bookingData: BookingResponse) {
        val co = Checkout()
        // This call sits outside the try block, so a failure here is not turned into the error
        // toast.
        co.setKeyID(bookingData.razorPay)

        try {
            val options = JSONObject()
            options.put("name", "Spotiz")
            options.put("currency", "INR")
            options.put("amount", bookingData.amount)
            // Only the exact string "subscription" sends the secret as a subscription ID; any
            // other price type sends it as an order ID.
            if (bookingData.priceType == "subscription") {
                options.put("subscription_id", bookingData.clientSecretKey)
                options.put("description", "${bookingData.title} subscription booking charge")
            } else {
                options.put("order_id", bookingData.clientSecretKey)
                options.put("description", "${bookingData.title} booking charge")
            }
            // Allows up to 4 retries after a failed payment attempt.
            val retry = JSONObject()
            retry.put("enabled", true)
            retry.put("max_count", 4)

            val config = JSONObject()
            // The checkout language comes from the activity's user data, not from langResource.
            config.put("display", JSONObject().put("language", currentActivity.userData.languageCode))

            val prefill = JSONObject()
            prefill.put("email", bookingData.ownerEmail)
            prefill.put("contact", bookingData.ownerMobileNo)

            // The owner's email and contact are prefilled and also marked hidden in the options.
            val hidden = JSONObject()

            hidden.put("email", true)
            hidden.put("contact", true)
            options.put("hidden", hidden)
            options.put("retry", retry)
            options.put("config", config)
            options.put("prefill", prefill)
            // The checkout opens on the host activity, which is cast to DashboardActivity.
            co.open(currentActivity, options)
        } catch (e: Exception) {
            // Any failure while building the options or opening checkout ends here with a toast,
            // and no payment is started.
            showToast("Error in payment")
            e.printStackTrace()
        }
    }

}

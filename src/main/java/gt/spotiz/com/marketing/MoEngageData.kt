package gt.spotiz.com.marketing

import android.content.Context
import android.content.res.Resources
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import gt.spotiz.com.R
import gt.spotiz.com.model.VehicleType

object MoEngageData {
    private const val VEHICLE_TYPE = "vehicle_type"
    private const val SPOT_TYPE = "spot_type"
    private const val STATUS = "status"

    fun logoutUser(ctx: Context) {
        MoECoreHelper.logoutUser(ctx)
    }

    fun uaSource(ctx: Context){
        // Every user this is called for is tagged as Organic; no other source value is set in this
        // object.
        MoEAnalyticsHelper.setUserAttribute(ctx, "ua_source", "Organic")
    }

    fun hasCustomerId(ctx: Context, hasId:Boolean = true){
        MoEAnalyticsHelper.setUserAttribute(ctx, "has_customer_ID", hasId)
    }

    /** Set the unique user Id for the user using this app */
    fun setUserId(ctx: Context, id: Any) {
        MoEAnalyticsHelper.setUniqueId(ctx, id)
    }

    /** To mark the app status as a fresh install
     * MoEAnalyticsHelper differentiates a fresh install from an update.
     * */
    fun installApp(ctx: Context) {
        MoEAnalyticsHelper.setAppStatus(ctx, AppStatus.INSTALL)
    }

    /** To mark the app status as an update
     * MoEAnalyticsHelper differentiates a fresh install from an update.
     * */
    fun updateApp(ctx: Context) {
        MoEAnalyticsHelper.setAppStatus(ctx, AppStatus.UPDATE)
    }

    /** To report whether the notification permission was granted
     * */
    fun havePermissionNotificationOn(ctx: Context, hasGranted: Boolean = true) {
        // The response and the option_push attribute are reported before branching, so a denial is
        // recorded even though another permission request follows.
        MoEPushHelper.getInstance().pushPermissionResponse(ctx, hasGranted)
        MoEAnalyticsHelper.setUserAttribute(ctx, "option_push", hasGranted)
        if (hasGranted) {
            // this sets up the notification channels.
            MoEPushHelper.getInstance().setUpNotificationChannels(ctx)
        } else {
            // this request the system for the notification permission.
            MoEPushHelper.getInstance().requestPushPermission(ctx)
        }
    }

    /** To set user name*/
    fun userName(ctx: Context, userName: String) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "name", userName)
    }
    /** To set user has bike for the user using this app */
    private fun bike(ctx: Context, isBikeSelected: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "bike", isBikeSelected)
    }
    /** To set user has car for the user using this app */
    private fun car(ctx: Context, isCarSelected: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "car", isCarSelected)
    }
    /** To set user has xlCar for the user using this app */
    private fun xlCar(ctx: Context, isXlCarSelected: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "xlcar", isXlCarSelected)
    }
    /** To set user has handicap(handicap) for the user using this app */
    private fun handicap(ctx: Context, isHandicapSelected: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "handicap", isHandicapSelected)
    }
    /** To set user has sportCar for the user using this app */
    private fun sportCar(ctx: Context, isSportCarSelected: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "sportcar", isSportCarSelected)
    }
    /** To set whether the user using this app has added an address */
    fun address(ctx: Context, isAddressAdded: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "address", isAddressAdded)
    }
    /** To set whether the user using this app has added a mobile number */
    fun mobileNumber(ctx: Context, isMobileNoAdded: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "mobile_number", isMobileNoAdded)
    }
    /** To set whether the user using this app has added an email */
    fun userEmail(ctx: Context, isEmailAdded: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "email", isEmailAdded)
    }

    fun isAccountDeleted(ctx: Context, isAccountDeleted: Boolean = true) {
        MoEAnalyticsHelper.setUserAttribute(ctx, "is_account_deleted", isAccountDeleted)
    }

    fun showCampaign(ctx: Context) {
        MoEInAppHelper.getInstance().showInApp(ctx)
    }

    fun changeConfiguration() {
        MoEInAppHelper.getInstance().onConfigurationChanged()
    }

    fun restrictCampaign(homeScreenCtx: Context) {
        // The in-app context is the class name of the passed Context, so campaigns restricted to
        // this screen only match when that same string value is used.
        MoEInAppHelper.getInstance().setInAppContext(setOf(homeScreenCtx.javaClass.name))
    }

    fun destroyCtxOfCampaign() {
        MoEInAppHelper.getInstance().resetInAppContext()
    }

    fun setupSelfHandedListener(ctx: Context) {
        // A null result means no self-handled campaign was fetched, and nothing is reported.
        MoEInAppHelper.getInstance().getSelfHandledInApp(ctx) {
            if (it != null) {
                // self-handled campaign has been fetched, report it as shown, clicked and dismissed.
                MoEInAppHelper.getInstance().selfHandledShown(ctx, it)
                // Shown, clicked and dismissed are reported back to back in this order, and
                // nothing is displayed to the user in between.
                MoEInAppHelper.getInstance().selfHandledClicked(ctx, it)
                MoEInAppHelper.getInstance().selfHandledDismissed(ctx, it)
            }
        }
    }

    /**
     * Matching compares the name against localized string resources, so it follows the device
     * language. Any name that matches none of the four, including an empty one, is recorded as
     * handicap. Only the matched attribute is set to true; the others are never reset to false
     * here.
     */
    fun trackVehicleByMoEngage(requireVehicle: VehicleType, resources: Resources, ctx: Context) {
        val vehicleTypeName = requireVehicle.vehicleTypeName
        if (vehicleTypeName == resources.getString(R.string.vehicle_two_wheeler)) {
            bike(ctx)
        } else if (vehicleTypeName == resources.getString(R.string.vehicle_four_wheeler)) {
            car(ctx)
        } else if (vehicleTypeName == resources.getString(R.string.vehicle_xl_wheeler)) {
            xlCar(ctx)
        } else if (vehicleTypeName == resources.getString(R.string.vehicle_sports_wheeler)) {
            sportCar(ctx)
        } else {
            handicap(ctx)
        }
    }

    fun gatewayAccount(ctx: Context) {
        val eventAttributes = Properties()
        // This event always reports the status as pending.
        eventAttributes.addAttribute(STATUS, "pending")
        // track
        MoEAnalyticsHelper.trackEvent(ctx, "gateway_account", eventAttributes)
    }

    fun spotAddedStarted(ctx: Context, spotType: String) {
        val eventAttributes = Properties()
        eventAttributes.addAttribute(SPOT_TYPE, spotType)
        // track
        MoEAnalyticsHelper.trackEvent(ctx, "spot_added_started", eventAttributes)
    }

    /**
     * Builds a new Properties on each call, so attributes never carry over from one event to the
     * next.
     */
    private fun setCommonProps(spotType: String, vehicleType: String):Properties{
        val eventAttributes = Properties()
        eventAttributes.addAttribute(SPOT_TYPE, spotType)
        eventAttributes.addAttribute(VEHICLE_TYPE, vehicleType)
        return eventAttributes
    }

    fun signUpStarted(ctx:Context){
        // The event is sent with an empty attribute set.
        val eventAttributes = Properties()
        MoEAnalyticsHelper.trackEvent(ctx, "signup_started", eventAttributes)
    }

    fun signUpCompleted(ctx:Context){
        val eventAttributes = Properties()
        MoEAnalyticsHelper.trackEvent(ctx, "signup_completed", eventAttributes)
    }

    fun spotAddedCompleted(ctx: Context, spotType: String, vehicleType: String) {
        MoEAnalyticsHelper.trackEvent(ctx, "spot_added_completed", setCommonProps(
                spotType,
                vehicleType
        ))
    }

    fun searchByVehicles(ctx: Context, spotType: String, vehicleType: String) {
        MoEAnalyticsHelper.trackEvent(ctx, "search", setCommonProps(
                spotType,
                vehicleType
        ))
    }

    fun spotViewed(ctx: Context, spotType: String, vehicleType: String){
        MoEAnalyticsHelper.trackEvent(ctx, "spot_viewed", setCommonProps(
                spotType,
                vehicleType
        ))
    }

    fun spotBookingStarted(ctx: Context, spotType: String, vehicleType: String) {
        // The event names use spot_booked_ while the method names say Booking, so the name passed
        // to trackEvent is what identifies the event, not the method name.
        MoEAnalyticsHelper.trackEvent(ctx, "spot_booked_started", setCommonProps(
                spotType,
                vehicleType
        ))
    }

    fun spotBookingCompleted(ctx: Context, spotType: String, vehicleType: String) {
        MoEAnalyticsHelper.trackEvent(ctx, "spot_booked_completed", setCommonProps(
                spotType,
                vehicleType
        ))
    }
}

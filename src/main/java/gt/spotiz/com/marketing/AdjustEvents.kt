/*
 * Sends Adjust analytics events, one fixed token per tracked action. Most public functions track a
 * single constant; the two vehicle functions hand byVehicle five tokens and track whichever it
 * picks for the given vehicle name.
 */
package gt.spotiz.com.marketing

import android.content.res.Resources
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import gt.spotiz.com.R

/** Adjust event tracking. Each event token is the one set up for that event in the Adjust dashboard. */
object AdjustEvents {
    private const val LOGIN = "YOUR_ADJUST_LOGIN_TOKEN"
    private const val REGISTER = "YOUR_ADJUST_REGISTER_TOKEN"
    private const val ADD_MONEY = "YOUR_ADJUST_ADD_MONEY_TOKEN"
    private const val ADD_STREET_SPOT = "YOUR_ADJUST_ADD_STREET_SPOT_TOKEN"
    private const val ADD_PRIVATE_SPOT = "YOUR_ADJUST_ADD_PRIVATE_SPOT_TOKEN"
    private const val ADD_ELECTRIC_SPOT = "YOUR_ADJUST_ADD_ELECTRIC_SPOT_TOKEN"
    private const val BOOKING_PRIVATE_SPOT = "YOUR_ADJUST_BOOKING_PRIVATE_SPOT_TOKEN"
    private const val BOOKING_STREET_SPOT = "YOUR_ADJUST_BOOKING_STREET_SPOT_TOKEN"
    private const val INITIATE_BOOKING_ELECTRIC = "YOUR_ADJUST_INITIATE_BOOKING_ELECTRIC_TOKEN"
    private const val INITIATE_BOOKING_BIKE = "YOUR_ADJUST_INITIATE_BOOKING_BIKE_TOKEN"
    private const val INITIATE_BOOKING_CAR = "YOUR_ADJUST_INITIATE_BOOKING_CAR_TOKEN"
    private const val INITIATE_BOOKING_XL_CAR = "YOUR_ADJUST_INITIATE_BOOKING_XL_CAR_TOKEN"
    private const val INITIATE_BOOKING_SPORT_CAR = "YOUR_ADJUST_INITIATE_BOOKING_SPORT_CAR_TOKEN"
    private const val INITIATE_BOOKING_HANDICAP = "YOUR_ADJUST_INITIATE_BOOKING_HANDICAP_TOKEN"
    private const val SEARCH_BIKE = "YOUR_ADJUST_SEARCH_BIKE_TOKEN"
    private const val SEARCH_CAR = "YOUR_ADJUST_SEARCH_CAR_TOKEN"
    private const val SEARCH_XL_CAR = "YOUR_ADJUST_SEARCH_XL_CAR_TOKEN"
    private const val SEARCH_SPORT_CAR = "YOUR_ADJUST_SEARCH_SPORT_CAR_TOKEN"
    private const val SEARCH_HANDICAP = "YOUR_ADJUST_SEARCH_HANDICAP_TOKEN"

    /**
     * Each call builds a fresh AdjustEvent carrying only the token, with no revenue or extra
     * parameters.
     */
    private fun track(eventToken: String) = Adjust.trackEvent(AdjustEvent(eventToken))

    fun login() = track(LOGIN)
    fun register() = track(REGISTER)
    fun addMoney() = track(ADD_MONEY)
    fun addStreetSpot() = track(ADD_STREET_SPOT)
    fun addPrivateSpot() = track(ADD_PRIVATE_SPOT)
    fun addElectricSpot() = track(ADD_ELECTRIC_SPOT)
    fun bookingPrivateSpot() = track(BOOKING_PRIVATE_SPOT)
    fun bookingStreetSpot() = track(BOOKING_STREET_SPOT)
    fun initiateBookingForElectric() = track(INITIATE_BOOKING_ELECTRIC)

    /**
     * The tokens are positional: bike, car, XL car, sports car, then handicap must follow
     * byVehicle's parameter order, or a booking is tagged with another vehicle's token.
     */
    fun initiateBookingsByVehicles(vehicleType: String, res: Resources) = track(
        byVehicle(
            vehicleType, res, INITIATE_BOOKING_BIKE, INITIATE_BOOKING_CAR,
            INITIATE_BOOKING_XL_CAR, INITIATE_BOOKING_SPORT_CAR, INITIATE_BOOKING_HANDICAP
        )
    )

    /**
     * Same mapping with the search tokens; a name equal to
     * res.getString(R.string.vehicle_xl_wheeler) tracks SEARCH_XL_CAR.
     */
    fun searchByVehicles(vehicleTypeName: String, res: Resources) = track(
        byVehicle(
            vehicleTypeName, res, SEARCH_BIKE, SEARCH_CAR, SEARCH_XL_CAR, SEARCH_SPORT_CAR,
            SEARCH_HANDICAP
        )
    )

    /**
     * Picks the token for the vehicle name, matched like MoEngageData.trackVehicleByMoEngage
     * against the localized names; any other name counts as handicap.
     */
    private fun byVehicle(
        name: String, res: Resources, bike: String, car: String, xlCar: String,
        sportCar: String, handicap: String
    ): String = when (name) {
        // Branches are tried top to bottom and each string is resolved through res at call time,
        // so res must resolve the same locale the name came from; otherwise no branch matches.
        res.getString(R.string.vehicle_two_wheeler) -> bike
        res.getString(R.string.vehicle_four_wheeler) -> car
        res.getString(R.string.vehicle_xl_wheeler) -> xlCar
        res.getString(R.string.vehicle_sports_wheeler) -> sportCar
        else -> handicap
    }
}

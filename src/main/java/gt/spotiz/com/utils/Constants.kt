/*
 * Holds the app's broadcast action names, request codes, base URLs and HTTP-style status codes.
 * The status codes are Doubles, so an Int code must be converted before Kotlin can compare it with
 * them, for example 200 becomes 200.0.
 */
package gt.spotiz.com.utils

object Constants {
    const val ACTION_CONNECTIVITY_AVAILABLE: String =
        "gt.spotiz.com.ACTION_CONNECTIVITY_AVAILABLE"
    const val ACTION_CONNECTIVITY_UNAVAILABLE: String =
        "gt.spotiz.com.ACTION_CONNECTIVITY_UNAVAILABLE"
    const val LOCATION_GPS_CODE: Int = 999
    const val LOCATION_PERMISSION_RESULT_CODE = 1333
    const val LIVE_LOCATION_UPDATE = "gt.spotiz.com.LIVE_LOCATION_UPDATE"
    const val MAP_BASE_URL = "https://maps.googleapis.com/maps/api/"
    const val PDF_BASE = "https://docs.google.com/gview?embedded=true&url="

    const val SUCCESS_CODE: Double = 200.0

    const val FAILURE_CODE: Double = 403.0

    const val NO_RESULTS: Double = 400.0

    const val SERVER_CODE: Double = 500.0

    const val UNAUTHORIZED_CODE: Double = 401.0

    const val SOCKET_CODE: Double = 504.0
}

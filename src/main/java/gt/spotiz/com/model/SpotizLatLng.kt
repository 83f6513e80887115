/*
 * Holds a latitude and longitude pair as mutable Strings.
 */
package gt.spotiz.com.model

data class SpotizLatLng(
    var currentLat: String,
    var currentLng: String
)

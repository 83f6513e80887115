/*
 * Mutable strings for a spot's coordinates, address, country and currency, with no Gson
 * annotations.
 */
package gt.spotiz.com.model

data class TempSpotData(
        var lat: String,
        var lng: String,
        var address: String,
        var countryCode: String,
        var currencyCode: String,
        var currencyIcon: String

)

// Stand-in for the Places SDK's Autocomplete (IntentBuilder, getPlaceFromIntent): builds the Intent for the stand-in AutocompleteActivity and reads the place it returns.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_FIELDS = "places.fields"
    internal const val EXTRA_COUNTRY = "places.country"
    internal const val EXTRA_ID = "places.id"
    internal const val EXTRA_NAME = "places.name"
    internal const val EXTRA_ADDRESS = "places.address"
    internal const val EXTRA_LAT = "places.lat"
    internal const val EXTRA_LNG = "places.lng"
    internal const val EXTRA_STATUS = "places.status"

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent) = Place(
        intent.getStringExtra(EXTRA_ID),
        intent.getStringExtra(EXTRA_NAME),
        intent.getStringExtra(EXTRA_ADDRESS),
        if (intent.hasExtra(EXTRA_LAT)) LatLng(intent.getDoubleExtra(EXTRA_LAT, 0.0), intent.getDoubleExtra(EXTRA_LNG, 0.0)) else null
    )

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null
        private var typeFilter: TypeFilter? = null

        fun setCountry(country: String?) = apply { this.country = country }

        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
            .putExtra(EXTRA_COUNTRY, country)
    }
}

// Stand-in for the Places SDK's Places entry point: keeps the API key and locale that the autocomplete stand-in sends with its geocode requests.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

object Places {
    @Volatile
    internal var apiKey: String? = null

    @Volatile
    internal var locale: Locale? = null

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, apiKey: String, locale: Locale? = null) {
        require(apiKey.isNotEmpty()) { "API Key must not be empty." }
        this.apiKey = apiKey
        this.locale = locale
    }

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlacesClient(context.applicationContext ?: context, apiKey!!, locale)
    }
}

// Stand-in for the Places SDK's PlacesClient: what Places.createClient hands back (the app calls nothing on it).
package com.google.android.libraries.places.api.net

import android.content.Context
import java.util.Locale

class PlacesClient internal constructor(val context: Context, val apiKey: String, val locale: Locale?)

// Stand-in for the Places SDK's autocomplete screen: a plain screen where a place name is typed; the name is resolved through the geocode endpoint (maps.googleapis.com, or the local stub server when the system property spotiz.server is set) and returned as the chosen place.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class AutocompleteActivity : Activity() {
    lateinit var queryField: EditText
        private set
    lateinit var searchButton: Button
        private set
    lateinit var messageView: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        queryField = EditText(this).apply { hint = "Search a place" }
        searchButton = Button(this).apply { text = "Search" }
        messageView = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(queryField)
            addView(searchButton)
            addView(messageView)
        })
        searchButton.setOnClickListener { search(queryField.text.toString().trim()) }
    }

    private fun search(query: String) {
        if (query.isEmpty()) {
            messageView.text = "Type a place to search for"
            return
        }
        searchButton.isEnabled = false
        messageView.text = ""
        val country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY)
        Thread {
            val found = runCatching { geocode(query, country) }
            runOnUiThread { answer(query, found) }
        }.start()
    }

    private fun answer(query: String, found: Result<JSONObject?>) {
        searchButton.isEnabled = true
        val result = found.getOrElse {
            setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.EXTRA_STATUS, it.message ?: it.toString()))
            finish()
            return
        }
        if (result == null) {
            messageView.text = "No place found for \"$query\""
            return
        }
        val fields = intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS)?.toSet() ?: emptySet()
        val location = result.getJSONObject("geometry").getJSONObject("location")
        val data = Intent()
        if (Place.Field.ID.name in fields) data.putExtra(Autocomplete.EXTRA_ID, result.optString("place_id"))
        // The typed query is returned as the name, whereas the Places SDK returns the place's own
        // name.
        if (Place.Field.NAME.name in fields) data.putExtra(Autocomplete.EXTRA_NAME, query)
        if (Place.Field.ADDRESS.name in fields) data.putExtra(Autocomplete.EXTRA_ADDRESS, result.optString("formatted_address"))
        if (Place.Field.LAT_LNG.name in fields) {
            data.putExtra(Autocomplete.EXTRA_LAT, location.getDouble("lat")).putExtra(Autocomplete.EXTRA_LNG, location.getDouble("lng"))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 1
        private const val GOOGLE_MAPS_HOST = "https://maps.googleapis.com"

        /** The first geocode result for the query, or null when there is none. */
        private fun geocode(query: String, country: String?): JSONObject? {
            var url = "$GOOGLE_MAPS_HOST/maps/api/geocode/json?address=" + URLEncoder.encode(query, "UTF-8")
            if (!country.isNullOrEmpty()) url += "&components=country:" + URLEncoder.encode(country, "UTF-8")
            Places.locale?.let { url += "&language=" + it.language }
            Places.apiKey?.let { url += "&key=" + URLEncoder.encode(it, "UTF-8") }
            val connection = URL(serverUrl(url)).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) error("Geocode answered HTTP ${connection.responseCode}")
                val body = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                // Only the first geocode result is taken, with no list of suggestions to choose
                // from as the Places SDK screen shows.
                return when (val status = body.optString("status")) {
                    "OK" -> body.getJSONArray("results").optJSONObject(0)
                    "ZERO_RESULTS" -> null
                    else -> error("Geocode answered $status ${body.optString("error_message")}".trim())
                }
            } finally {
                connection.disconnect()
            }
        }

        /** With spotiz.server set (e.g. http://127.0.0.1:8080), the same path on that server. */
        private fun serverUrl(url: String): String {
            val server = System.getProperty("spotiz.server")?.trimEnd('/')
            return if (server.isNullOrEmpty()) url else server + url.removePrefix(GOOGLE_MAPS_HOST)
        }
    }
}

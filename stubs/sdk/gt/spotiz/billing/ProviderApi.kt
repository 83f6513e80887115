// Stand-in for the payment providers' servers as the billing stand-ins (Stripe, Razorpay) reach
// them: each SDK sends the outcome of a payment it was asked to make to its provider's API
// (api.stripe.com, api.razorpay.com), which tells the backend. With the system property
// spotiz.server set, the server it names stands for those APIs (RetrofitClient.localUrl); unset,
// nothing is sent.
package gt.spotiz.billing

import android.util.Log
import gt.spotiz.com.retrofit.RetrofitClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object ProviderApi {
    /** Posts [body] as JSON to [path] of [host]'s API, at the server that stands for it, if one is set. */
    @JvmStatic
    fun post(host: String, path: String, body: JSONObject) {
        val url = "https://$host$path"
        val local = RetrofitClient.localUrl(url)
        if (local == url) return
        try {
            val http = URL(local).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.setRequestProperty(RetrofitClient.ORIGINAL_HOST, host)
            http.outputStream.use { it.write(body.toString().toByteArray()) }
            http.responseCode
        } catch (e: IOException) {
            Log.w("ProviderApi", "$host did not get the payment's outcome", e)
        }
    }
}

package gt.spotiz.com.retrofit

import gt.spotiz.com.utils.AppPreferences
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Api for one base URL: the app's backend by default, or an outside API's URL.
 * spotizInstance sends the user's API token (with isSupport, the help-desk support token instead);
 * franceInstance is for the open-data API and sends no token.
 */
class RetrofitClient(
    private val baseUrl: String = BASE_URL,
    private val isSupport: Boolean = false
) {

    @get:JvmName("spotizApi")
    val spotizInstance: Api by lazy { create(withToken = true) }

    val franceInstance: Api by lazy { create(withToken = false) }

    fun getSpotizInstance(): Api = spotizInstance

    private fun create(withToken: Boolean): Api {
        val builder = client.newBuilder()
        if (withToken) {
            builder.addInterceptor(Interceptor { chain ->
                val token =
                    if (isSupport) AppPreferences.getSupportToken() else AppPreferences.getUserApiToken()
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "Bearer $token")
                        .build()
                )
            })
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }

    companion object {

        /** The app's backend. */
        const val BASE_URL = "https://api.spotiz.example/api/"

        /** Names a request's original host when localUrl has sent it elsewhere. */
        const val ORIGINAL_HOST = "X-Original-Host"

        /**
         * With the system property spotiz.server set (e.g. http://127.0.0.1:8099), gives url with
         * its scheme, host and port replaced by that server's, path and query kept; unset, url as
         * it is.
         */
        @JvmStatic
        fun localUrl(url: String): String {
            val server = System.getProperty("spotiz.server")
            if (server.isNullOrBlank()) return url
            val local = server.toHttpUrl()
            return url.toHttpUrl().newBuilder()
                .scheme(local.scheme)
                .host(local.host)
                .port(local.port)
                .build()
                .toString()
        }

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val url = localUrl(request.url.toString())
                    if (url == request.url.toString()) {
                        chain.proceed(request)
                    } else {
                        chain.proceed(
                            request.newBuilder()
                                .url(url)
                                .header(ORIGINAL_HOST, request.url.host)
                                .build()
                        )
                    }
                })
                .build()
        }
    }
}

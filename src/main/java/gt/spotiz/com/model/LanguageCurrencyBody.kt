/*
 * Serializes a language and currency pair, and with default Gson settings a null language is
 * omitted.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageCurrencyBody(
    @SerializedName("language")
    @Expose
    val language: String?,
    @SerializedName("currency")
    @Expose
    val currency: String
)

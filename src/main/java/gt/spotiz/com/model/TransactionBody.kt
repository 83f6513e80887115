/*
 * Gson body that pairs an amount type with a page number.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * creditType goes out under the key amount_type, and pageCount under page.
 */
data class TransactionBody(
    @Expose
    @SerializedName("amount_type")
    val creditType: String,

    @Expose
    @SerializedName("page")
    val pageCount: Int
)

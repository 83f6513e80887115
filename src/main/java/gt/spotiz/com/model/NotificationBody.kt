/*
 * Gson model of a request body that carries a time zone string and a page number.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Field names differ from the JSON keys, which are timezone and page.
 */
data class NotificationBody(
    @Expose
    @SerializedName("timezone")
    val timeZone: String,
    @Expose
    @SerializedName("page")
    val pageNumber: Int
)

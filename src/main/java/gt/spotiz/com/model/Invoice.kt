/*
 * Wraps the download_link value of an invoice response as billingPdfUrl.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("download_link")
    @Expose
    val billingPdfUrl: String
)

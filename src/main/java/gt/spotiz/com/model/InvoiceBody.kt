/*
 * Serializes to a single-key JSON object whose booking_id is a number.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceBody(
    @SerializedName("booking_id")
    @Expose
    val bookingId: Int
)

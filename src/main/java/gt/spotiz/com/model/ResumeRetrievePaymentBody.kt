/*
 * Request body whose booking_id is typed Any, so Gson writes its runtime type.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResumeRetrievePaymentBody(

    @Expose
    @SerializedName(value = "booking_id")
    val bookingId: Any
)

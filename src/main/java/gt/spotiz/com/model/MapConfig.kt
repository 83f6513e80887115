/*
 * Holds configuration values that Gson reads from JSON, with each property bound to its key by
 * @SerializedName. Every setting is kept as a String, even numeric-looking ones such as radius,
 * commission or vat, so callers must parse it before doing arithmetic.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapConfig(
        val id: Int = 0,
        @SerializedName("radius")
        @Expose
        val radius : String,
        @SerializedName("distance")
        @Expose
        val distance : String,
        @SerializedName("booking_time_hour")
        @Expose
        val bookingTimeHour : String,
        @SerializedName("buffer_in_mintues")
        @Expose
        val bufferInMin : String,
        @SerializedName("commission")
        @Expose
        val commission : String,
        @SerializedName("public_street")
        @Expose
        val publicStreetCommission : String,
        @SerializedName("public_expired__time_in_mintues")
        @Expose
        val spotExpireInMin : String,
        @SerializedName("vat")
        @Expose
        val vat : String,
        @SerializedName("company_name")
        @Expose
        val companyName : String,
        @SerializedName("company_address")
        @Expose
        val companyAddress : String,
        @SerializedName("company_reg_number")
        @Expose
        val companyRegNumber : String,
        @SerializedName("payment_description")
        @Expose
        val paymentDescription : String
)

/*
 * Request body that sends a promo code, the booking amount and a country code, serialized by Gson
 * under snake_case keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeBody(@Expose @SerializedName("promo_code") val promoCode: String,
                         @Expose @SerializedName("amount") val bookingAmount: Double,
                         @Expose @SerializedName("country") val countryCode: String)

/*
 * Promo code result that Gson maps from JSON. Unlike PromoCode, it reads discount as a Double and
 * adds the amount that results after the code is applied.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCodeResponse(@Expose @SerializedName("id") val promoCodeId: Int,
                             @Expose @SerializedName("code") val promoCode: String,
                             @Expose @SerializedName("discount") val discount: Double,
                             @Expose @SerializedName("coupon_type") val couponType: String,
                             @Expose @SerializedName("discounted_amount") val discountedAmount: Double)

/*
 * Holds one promo code as Gson reads it from JSON, with its discount, validity dates, coupon type,
 * grant and usage limit. Two properties declared in the class body carry only local state and are
 * not part of the JSON mapping.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCode(@Expose @SerializedName("id") val promoCodeId: Int,
                     @Expose @SerializedName("code") val promoCode: String,
                     @Expose @SerializedName("discount") val discount: Int,
                     @Expose @SerializedName("start_date") val startDate: String,
                     @Expose @SerializedName("end_date") val endDate: String,
                     @Expose @SerializedName("coupon_type") val couponType: String,
                     @Expose @SerializedName("coupon_grant") val couponGrant: String,
                     @Expose @SerializedName("usages_limit") val usagesLimit: Int) {

    var currencyIcon: String = ""
    var isSelected: Boolean = false

}

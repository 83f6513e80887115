/*
 * Holds a spot's price quote read from JSON: total, amount, commission and tax figures, a currency
 * code, nested spot, currency and breakdown objects, and subscription prices.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * leave zeros, empty strings, fresh nested objects or an empty list.
 */
data class SpotPricing(
    @SerializedName(value = "spot_total_price")
    @Expose
    val spotTotalPrice: Double = 0.0,

    @SerializedName(value = "spot_amount")
    @Expose
    val spotAmount: Double = 0.0,

    @SerializedName(value = "currency")
    @Expose
    val currencyCode: String = "",

    @SerializedName(value = "spotiz_commission")
    @Expose
    val spotizCommission: Double = 0.0,

    @SerializedName(value = "tax")
    @Expose
    val tax : Double = 0.0,

    @SerializedName(value = "spot_data")
    @Expose
    val spotData : SpotData = SpotData(),

    @SerializedName(value = "spot_currency")
    @Expose
    val spotCurrency : SpotCurrency = SpotCurrency(),

    @SerializedName(value = "spot_pirce_breackdown")
    @Expose
    val spotPriceBreakDown : SpotPriceBreakDown = SpotPriceBreakDown(),

    @SerializedName(value = "subscription_prices")
    @Expose
    val subscriptionPrices : MutableList<SubscriptionPrice> = mutableListOf()
)

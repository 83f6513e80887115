/*
 * One subscription price for a spot, tied to a duration type string, with the amount as a Double.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use,
 * leaving absent keys at 0, 0.0 or "".
 */
data class SubscriptionPrice(
    @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("spot_id") @Expose val spotId: Int = 0,
    @SerializedName("duration_type") @Expose val durationType: String = "",
    @SerializedName("amount") @Expose val amount: Double = 0.0,
)

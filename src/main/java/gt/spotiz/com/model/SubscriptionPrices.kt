/*
 * Holds one subscription price parsed by Gson: spot and plan ids, a duration type, the amount, and
 * arriving and leaving times kept as strings.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionPrices (

    @SerializedName("spot_id"         ) @Expose val spotId       : Int,
    @SerializedName("plan_id"         ) @Expose val planId       : Int,
    @SerializedName("duration_type"         ) @Expose val durationType       : String,
    @SerializedName("amount"          ) @Expose val amount       : Double,
    @SerializedName("arrivingTime"    ) @Expose val arrivingTime : String,
    @SerializedName("leavingTime"     ) @Expose val leavingTime  : String

) : Serializable

/*
 * Carries one spot's availability and booking settings as Gson reads them from JSON, one property
 * per key. Each property is marked @Expose and named by @SerializedName, so both snake_case keys
 * such as spot_id and camelCase keys such as isAvailable map onto Kotlin camelCase names.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults (empty strings, and 30 for bookingBetweenTime) apply only when the object is built
 * from Kotlin code. Several parameters have no default, so there is no no-argument constructor.
 * Gson therefore creates the object without running the constructor, and a missing key leaves its
 * property null.
 */
data class PrivateSpotSettingResponse(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("spot_id")
    val spotId: Int,
    @Expose
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @Expose
    @SerializedName("day_availability")
    val dayAvailability: String,
    @Expose
    @SerializedName("day_availability_from_date")
    val dayAvailabilityFromDate: String? = "",
    @Expose
    @SerializedName("day_availability_to_date")
    val dayAvailabilityToDate: String? = "",
    @Expose
    @SerializedName("daily_spot_availability_time")
    val dailySpotAvailabilityTime: String,
    @Expose
    @SerializedName("daily_spot_availability_time_from")
    val dailySpotAvailabilityTimeFrom: String? = "",
    @Expose
    @SerializedName("daily_spot_availability_time_to")
    val dailySpotAvailabilityTimeTo: String? = "",
    @Expose
    @SerializedName("weekday_availability")
    val weekdayAvailability: String? = "",
    @Expose
    @SerializedName("daily_spot_access_time")
    val dailySpotAccessTime: String,
    @Expose
    @SerializedName("daily_spot_access_time_from")
    val dailySpotAccessTimeFrom: String? = "",
    @Expose
    @SerializedName("daily_spot_access_time_to")
    val dailySpotAccessTimeTo: String? = "",
    @Expose
    @SerializedName("bookingBetweenTime")
    val bookingBetweenTime: Int? = 30,
    @Expose
    @SerializedName("allowMinimumBookingTime")
    val allowMinimumBookingTime: Int,
    @Expose
    @SerializedName("allowMinimumBookingTimeType")
    val allowMinimumBookingTimeType: String,
    @Expose
    @SerializedName("spotStatus")
    val spotStatus: Int
)

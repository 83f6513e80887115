/*
 * Carries a spot's availability and booking settings as a Gson request body. Each property is
 * paired with an explicit JSON key, so Kotlin names can change without changing the wire format.
 * The keys mix camelCase and snake_case, and they must match the server exactly. Dates, times and
 * day or weekday choices are plain Strings, so nothing here checks their format.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotSettingBody(
        @Expose
        @SerializedName("isAvailable")
        val isAvailable: Boolean,
        @Expose
        @SerializedName("spot_id")
        val spotId: Int?,
        @Expose
        @SerializedName("allowMinimumBookingTime")
        val allowMinimumBookingTime: Int,
        @Expose
        @SerializedName("allowMinimumBookingTimeType")
        val allowMinimumBookingTimeType: String,
        @Expose
        @SerializedName("bookingBetweenTime")
        val bookingBetweenTime: String,
        @Expose
        @SerializedName("startDate")
        val startDate: String,
        @Expose
        @SerializedName("endDate")
        val endDate: String,
        @Expose
        @SerializedName("day_availability")
        val dayAvailability: String,
        @Expose
        @SerializedName("day_availability_from_date")
        val dayAvailabilityFromDate: String,
        @Expose
        @SerializedName("day_availability_to_date")
        val dayAvailabilityToDate: String,
        @Expose
        @SerializedName("daily_spot_availability_time")
        val dailySpotAvailabilityTime: String,
        @Expose
        @SerializedName("daily_spot_availability_time_from")
        val dailySpotAvailabilityTimeFrom: String,
        @Expose
        @SerializedName("daily_spot_availability_time_to")
        val dailySpotAvailabilityTimeTo: String,
        @Expose
        @SerializedName("weekday_availability")
        val weekdayAvailability: String,
        @Expose
        @SerializedName("daily_spot_access_time")
        val dailySpotAccessTime: String,
        @Expose
        @SerializedName("daily_spot_access_time_from")
        val dailySpotAccessTimeFrom: String,
        @Expose
        @SerializedName("daily_spot_access_time_to")
        val dailySpotAccessTimeTo: String
)

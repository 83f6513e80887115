/*
 * Sends a spot's availability setting as a JSON body; spotId is the only nullable field, and
 * timeType, bookingBetweenTime and startDate are plain strings whose format is not checked here.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddPrivateSpotNotAvailableSettingBody(

    @SerializedName("isAvailable")
    @Expose
    val isAvailable: Boolean,
    @SerializedName("spot_id")
    @Expose
    val spotId: Int?,
    @SerializedName("timeType")
    @Expose
    val timeType: String,
    @SerializedName("bookingBetweenTime")
    @Expose
    val bookingBetweenTime: String,
    @SerializedName("startDate")
    @Expose
    val startDate: String
)

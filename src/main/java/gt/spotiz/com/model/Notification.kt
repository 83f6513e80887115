/*
 * Models one notification as Gson reads it: its own ID, type, colour and text, plus the spot,
 * booking and user it concerns.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson binds by the SerializedName strings, spelling included, so they must equal the server's
 * keys, and isReview fills isScreenShow. Gson sets fields by reflection, so a key missing from the
 * JSON leaves its non-null property null.
 */
data class Notification(
    @SerializedName("nid") @Expose val notificationId: Int,
    @SerializedName("notifictiontype") @Expose val notificationType: String,
    @SerializedName("textcolor") @Expose val notificationTextColor: String,
    @SerializedName("descrtiption") @Expose val notificationDesc: String,
    @SerializedName("push_type") @Expose val pushType: String,
    @SerializedName("spot_id") @Expose val spotId: Int,
    @SerializedName("type") @Expose val spotType: String,
    @SerializedName("spotTitle") @Expose val spotTitle: String,
    @SerializedName("userid") @Expose val userId: String,
    @SerializedName("address") @Expose val address: String,
    @SerializedName("username") @Expose val username: String,
    @SerializedName("first_name") @Expose val firstName: String,
    @SerializedName("last_name") @Expose val lastName: String,
    @SerializedName("email") @Expose val email: String,
    @SerializedName("profile_avatar") @Expose val profileImage:String,
    @SerializedName("bookingdatetime") @Expose val bookingDate: String,
    @SerializedName("bookingId") @Expose val bookingId: Int,
    @SerializedName("isReview") @Expose val isScreenShow: Boolean,
    @SerializedName("created_at")  @Expose val notificationDateTime: String
)

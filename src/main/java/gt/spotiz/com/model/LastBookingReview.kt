/*
 * Describes a user's latest booking at a spot: the spot's type, title and address, the user's
 * names, email and profile image, the booking time and a review-popup flag, each mapped by Gson to
 * its snake_case JSON key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing java.io.Serializable lets instances be passed as Java-serialized objects; only id
 * is nullable, with a default of 0.
 */
data class LastBookingReview(
    @SerializedName(value = "id")
    @Expose
    val id: Int? = 0,

    @SerializedName(value = "spots_id")
    @Expose
    val spotsId: Int,

    @SerializedName(value = "user_id")
    @Expose
    val userId: Int,

    @SerializedName(value = "type")
    @Expose
    val type: String,

    @SerializedName(value = "title")
    @Expose
    val title: String,

    @SerializedName(value = "address")
    @Expose
    val address: String,

    @SerializedName(value = "username")
    @Expose
    val userName: String,

    @SerializedName(value = "first_name")
    @Expose
    val firstName: String,

    @SerializedName(value = "last_name")
    @Expose
    val lastName: String,

    @SerializedName(value = "email")
    @Expose
    val email: String,

    @SerializedName(value = "datetime")
    @Expose
    val datetime: String,

    @SerializedName(value = "profile")
    @Expose
    val profileImage: String,

    @SerializedName(value = "is_review_popup")
    @Expose
    val isReview: Boolean,


    ) : Serializable

/*
 * Holds one review shown on a user profile, filled by Gson from JSON.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their JSON keys, for example userName for name and reviewDateTime for
 * datetime, and the rating stays a String.
 */
data class ProfileReview(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val userName: String,
    @Expose
    @SerializedName("first_name")
    val firstName: String,
    @Expose
    @SerializedName("address")
    val userAddress: String,
    @Expose
    @SerializedName("user_review")
    val userReview: String,
    @Expose
    @SerializedName("user_rating")
    val userRating: String,
    @Expose
    @SerializedName("datetime")
    val reviewDateTime: String,
    @Expose
    @SerializedName("profile")
    val userProfile: String
)

/*
 * Gson-mapped review entry, one per element of a spot's user_reviews array.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so a review can go through Java serialization; rating and datetime are
 * kept as the raw strings received.
 */
data class MySpotStreetReview(
    @Expose
    @SerializedName("name")
    val userName: String,

    @Expose
    @SerializedName("first_name")
    val firstName: String,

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
    @SerializedName("reviewyser_profile")
    val userProfile: String
) : Serializable

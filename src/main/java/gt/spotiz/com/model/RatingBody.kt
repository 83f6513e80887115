/*
 * Request body that Gson serializes to submit a user's rating and review, with the spot, user and
 * booking ids under snake_case keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingBody (@Expose @SerializedName("spots_id") val spotId: Int,
					   @Expose @SerializedName("user_rating") val rating: Float,
					   @Expose @SerializedName("user_review") val comments: String,
					   @Expose @SerializedName("user_id") val userId: Int,
					   @Expose @SerializedName("booking_id") val bookingId: Int)

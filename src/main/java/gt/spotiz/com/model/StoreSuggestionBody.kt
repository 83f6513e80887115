/*
 * Request body that links a community post to a spot with a note, which Gson writes under
 * snake_case keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoreSuggestionBody(
    @Expose
    @SerializedName("community_post_id")
    val community_post_id: Int,
    @Expose
    @SerializedName("spot_id")
    val spot_id: Int,
    @Expose
    @SerializedName("note")
    val note: String,
)

package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One document option: key is sent back to the server, value is the text shown to the user.
 */
data class Data(
    @SerializedName("key")
    @Expose
    val key: String,
    @SerializedName("value")
    @Expose
    val value: String
)

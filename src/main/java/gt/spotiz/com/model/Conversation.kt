/*
 * Chat message record read from JSON, where several properties take Kotlin names that differ from
 * their JSON keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Being Serializable, a whole message can be passed through Java serialization, such as an Intent
 * extra; isAgent remains a numeric flag.
 */
data class Conversation(
    @SerializedName("messageId")
    @Expose
    val messageId: Int,
    @SerializedName("image")
    @Expose
    val chatImage: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("is_agent")
    @Expose
    val isAgent: Int,
    @SerializedName("from_name")
    @Expose
    val chatFromName: String,
    @SerializedName("to_name")
    @Expose
    val chatToName: String,
    @SerializedName("datetime")
    @Expose
    val dateTime: String
) : Serializable

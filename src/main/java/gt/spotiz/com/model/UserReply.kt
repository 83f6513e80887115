/*
 * Carries a reply message for a conversation, serialized by Gson under the conversation_id,
 * message, last_message_id and timezone keys.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserReply(
    @Expose
    @SerializedName("conversation_id") val conversationId: Int,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("last_message_id") val lastMessageId: Int,
    @Expose
    @SerializedName("timezone") val timeZone: String
)

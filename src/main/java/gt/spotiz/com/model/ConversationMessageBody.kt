/*
 * Request body for a conversation's messages; ticketId is sent under the JSON key conversation_id,
 * along with a time zone string.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConversationMessageBody(
    @SerializedName("conversation_id")
    @Expose
    val ticketId: Int,
    @SerializedName("timezone")
    @Expose
    val timeZone: String
)

/*
 * Gson model of one support ticket, with its id, status, unread reply count, category and
 * conversation date.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ticketName reads the "category" key and ticketReplyCount reads "UnreadcounversationCount", whose
 * spelling must match the JSON exactly.
 */
data class Ticket(
    @Expose
    @SerializedName("ticket_id")
    val ticketId: Int,

    @Expose
    @SerializedName("status")
    val ticketStatus: String,

    @Expose
    @SerializedName("UnreadcounversationCount")
    val ticketReplyCount: Int,

    @Expose
    @SerializedName("category")
    val ticketName: String,

    @Expose
    @SerializedName("conversationDate")
    val ticketDate: String
)

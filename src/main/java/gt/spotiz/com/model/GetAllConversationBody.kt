/*
 * Sends a time zone string as JSON under the key timezone.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllConversationBody(
        @Expose
        @SerializedName("timezone")
        val timeZone:String
)

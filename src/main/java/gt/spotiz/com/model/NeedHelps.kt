/*
 * Holds one help request as Gson maps it to and from JSON by each SerializedName key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are Strings, so categoryID travels as text, not as a number.
 */
data class NeedHelps(
    @SerializedName("spotiz_uid") @Expose val spotizUid: String,
    @SerializedName("firstname") @Expose val firstName: String,
    @SerializedName("lastname") @Expose val lastName: String,
    @SerializedName("email")@Expose val email: String,
    @SerializedName("categoryID")@Expose val categoryID: String,
    @SerializedName("message")@Expose val message: String,
    @SerializedName("timezone") @Expose val timeZone: String
)

/*
 * Gson-mapped reply holding one nullable support token from the "supportToken" key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTicketResponse(@Expose @SerializedName("supportToken") val supportToken: kotlin.String?)

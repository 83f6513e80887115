/*
 * Gson model for a paged transaction reply: the JSON "data" array fills transactionList and
 * "pagination" holds the paging details.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionResponse(@Expose @SerializedName(value = "data") val transactionList: List<Transaction>,
                               @Expose @SerializedName(value = "pagination") val pagination: PaginationResponse
                                      )

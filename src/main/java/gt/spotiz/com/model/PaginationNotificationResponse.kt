/*
 * Gson model of a paged reply that pairs the data list with its paging metadata.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pagination key maps to PaginationResponse, not the wider Pagination model.
 */
data class PaginationNotificationResponse(
	@Expose
	@SerializedName("data")
	val notificationList: List<Notification>,
	@Expose
	@SerializedName("pagination")
	val paginationResponse: PaginationResponse
)

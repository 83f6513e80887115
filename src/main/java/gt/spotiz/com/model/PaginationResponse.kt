/*
 * Gson model of the four paging numbers: total, per_page, current_page and last_page.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reads only these four keys and renames total and per_page to totalData and perPageData.
 */
data class PaginationResponse(
	@Expose
	@SerializedName("total")
	val totalData: Int,
	@Expose
	@SerializedName("per_page")
	val perPageData: Int,
	@Expose
	@SerializedName("current_page")
	val currentPage: Int,
	@Expose
	@SerializedName("last_page")
	val lastPage: Int
)

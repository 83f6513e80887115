/*
 * Gson model of paging metadata read from snake_case JSON keys such as current_page and per_page.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pagination(
	@Expose
	@SerializedName("current_page")
	val currentPage: Int,
	@Expose
	@SerializedName("first_page_url")
	val firstPageUrl: String,
	@Expose
	@SerializedName("last_page")
	val lastPage: Int,
	@Expose
	@SerializedName("last_page_url")
	val lastPageUrl: String,
	@Expose
	@SerializedName("next_page_url")
	val nextPageUrl: Any,
	@Expose
	@SerializedName("path")
	val path: String,
	@Expose
	@SerializedName("per_page")
	val perPage: Int,
	@Expose
	@SerializedName("prev_page_url")
	val prevPageUrl: Any,
	@Expose
	@SerializedName("total")
	val total: Int
)

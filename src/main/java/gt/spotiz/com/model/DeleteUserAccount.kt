/*
 * Gson-mapped deletion reason with an id and a title.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteUserAccount(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("reason_title")
    val reasonTitle: String,
) {
    /**
     * Mutable flag declared outside the constructor, so equals, hashCode and copy ignore it; it
     * starts as false.
     */
    var isSelected: Boolean = false
}

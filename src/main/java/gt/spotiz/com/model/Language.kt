/*
 * Maps one language entry with its id, name and language_code from JSON.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("language")
    @Expose
    val language: String,
    @SerializedName("language_code")
    @Expose
    val languageCode: String,
) {
    /**
     * Because it is a body property, toggling it leaves equals and hashCode unchanged.
     */
    var isSelected: Boolean = false
}

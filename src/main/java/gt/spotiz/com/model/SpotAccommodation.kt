package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpotAccommodation(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("icon")
    @Expose
    val icon: String
) {
    /**
     * Body properties: not stored by Room and ignored by equals, hashCode and copy.
     */
    var isSelected: Boolean = false
    var listOfSelectedAccommodation: List<String> = listOf()
}

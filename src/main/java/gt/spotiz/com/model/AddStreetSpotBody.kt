package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON body of "createspots" for a street spot. The keys are the ones the multipart spot
 * requests send to the same endpoint; wheelerSizeIds is a comma separated id list.
 */
data class AddStreetSpotBody(
    @SerializedName("user_id")
    @Expose
    val userId: String,
    @SerializedName("country")
    @Expose
    val country: String,
    @SerializedName("address")
    @Expose
    val address: String,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("wheeler_type")
    @Expose
    val vehicleTypeId: String,
    @SerializedName("currency_code")
    @Expose
    val currencyCode: String,
    @SerializedName("latitude")
    @Expose
    val latitude: String,
    @SerializedName("longitude")
    @Expose
    val longitude: String,
    @SerializedName("spotswheelersize")
    @Expose
    val wheelerSizeIds: String,
    @SerializedName("timezone")
    @Expose
    val timezone: String,
    @SerializedName("city")
    @Expose
    val city: String,
    @SerializedName("state")
    @Expose
    val state: String
)

/*
 * Gson fills these three fields from the "id", "expired_at" and "banner_image" JSON keys, and each
 * Kotlin name differs from its key.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerAdvertisement(
    @Expose @SerializedName("id") val bannerId: Int,
    @Expose @SerializedName("expired_at") val wheelerType: String,
    @Expose @SerializedName("banner_image") val bannerAdvertise: String
)

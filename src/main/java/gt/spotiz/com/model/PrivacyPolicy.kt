/*
 * Carries one policy page decoded from JSON.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key content fills confidentialityContent, so the names differ on purpose.
 */
data class PrivacyPolicy(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("content")
    val confidentialityContent: String,
    @Expose
    @SerializedName("slug")
    val slug: String
)

/*
 * Gson model of a token reply, holding the token lifetime, the token type, and the refresh, id and
 * access tokens.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field maps one snake_case key, and expiresIn keeps the expires_in number as given, with no
 * conversion.
 */
data class TokenResponse(
    @Expose
    @SerializedName("expires_in")
    val expiresIn: Int,

    @Expose
    @SerializedName("token_type")
    val tokenType: String,

    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String,

    @Expose
    @SerializedName("id_token")
    val idToken: String,

    @Expose
    @SerializedName("access_token")
    val accessToken: String
)

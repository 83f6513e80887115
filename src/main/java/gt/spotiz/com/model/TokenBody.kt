/*
 * Gson model of a token request, carrying the grant type and client credentials, plus an optional
 * redirect URI and code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * redirectUri and code have defaults, so a caller needs to give only the grant type and client
 * credentials.
 */
data class TokenBody(
    @Expose
    @SerializedName("grant_type")
    val grantType: String,

    @Expose
    @SerializedName("client_id")
    val clientId: String,

    @Expose
    @SerializedName("client_secret")
    val clientSecret: String,

    @Expose
    @SerializedName("redirect_uri")
    val redirectUri: String = "",

    @Expose
    @SerializedName("code")
    val code: String = ""
)

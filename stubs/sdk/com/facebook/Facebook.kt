// Stand-in for the Facebook SDK's core types used by its login (see com.facebook.login.LoginManager).
package com.facebook

import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class AccessToken(val token: String, val userId: String, internal val account: String) {
    companion object {
        @JvmStatic
        var currentAccessToken: AccessToken? = null
    }
}

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException)
}

class FacebookException(message: String?) : RuntimeException(message)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            // This stub always returns false and delivers no result. The SDK's manager routes the
            // result to the registered login callback and returns true when it handles it.
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

class GraphResponse(val jsonObject: JSONObject?)

/**
 * Answers the "me" request from the signed-in account: its e-mail and its first and last name.
 */
class GraphRequest private constructor(private val token: AccessToken, private val callback: GraphJSONObjectCallback) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        val name = token.account.substringAfter('|', "")
        val json = JSONObject().put("id", token.userId)
            .put("email", token.account.substringBefore('|'))
            .put("first_name", name.substringBefore(' '))
            .put("last_name", name.substringAfter(' ', ""))
        Handler(Looper.getMainLooper()).post { callback.onCompleted(json, GraphResponse(json)) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(token: AccessToken, callback: GraphJSONObjectCallback) = GraphRequest(token, callback)
    }
}

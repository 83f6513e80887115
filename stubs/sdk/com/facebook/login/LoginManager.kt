// Stand-in for Facebook Login, a sign-in service that can't be had here. The account it answers
// with is named by the setting spotiz.signin.account ("email|First Last"); with none set, the
// login is cancelled.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        val account = System.getProperty("spotiz.signin.account")
        Handler(Looper.getMainLooper()).post {
            if (account.isNullOrBlank()) {
                callback?.onCancel()
            } else {
                val email = account.substringBefore('|')
                callback?.onSuccess(LoginResult(AccessToken(UUID.randomUUID().toString(),
                    UUID.nameUUIDFromBytes(email.toByteArray()).toString(), account)))
            }
        }
    }

    fun logOut() {
        AccessToken.currentAccessToken = null
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

class LoginResult(val accessToken: AccessToken) {
    init {
        AccessToken.currentAccessToken = accessToken
    }
}

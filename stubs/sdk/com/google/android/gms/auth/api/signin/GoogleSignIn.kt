// Stand-in for Google Sign-In (play-services-auth), a sign-in service that can't be had here. The
// account it answers with is named by the setting spotiz.signin.account ("email|First Last"); with
// none set, the sign-in is cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")
            ?: return Tasks.forException(ApiException(Status.RESULT_CANCELED))
        val name = data.getStringExtra("name").orEmpty()
        return Tasks.forResult(
            GoogleSignInAccount(
                UUID.nameUUIDFromBytes(email.toByteArray()).toString(), email,
                name.substringBefore(' '), name.substringAfter(' ', ""),
                UUID.randomUUID().toString()
            )
        )
    }
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestServerAuthCode(clientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient(private val context: Context) {
    val signInIntent: Intent get() = Intent(context, GoogleSignInStandInActivity::class.java)
    fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInAccount(
    val id: String?, val email: String?, val givenName: String?, val familyName: String?,
    val serverAuthCode: String?
)

/**
 * Takes the place of Google's account picker: it answers at once with the configured account.
 */
class GoogleSignInStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = System.getProperty("spotiz.signin.account")
        if (account.isNullOrBlank()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra("email", account.substringBefore('|'))
                .putExtra("name", account.substringAfter('|', "")))
        }
        finish()
    }
}

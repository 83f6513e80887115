// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the token is made on this device (a random UUID kept in SharedPreferences) and handed out through a real play-services Task.
package com.google.firebase.messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The device's token; the first request makes it and tells the app's messaging service. */
    val token: Task<String>
        get() {
            val saved = prefs.getString(KEY_TOKEN, null)
            if (saved != null) return Tasks.forResult(saved)
            val made = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_TOKEN, made).apply()
            announceNewToken(made)
            return Tasks.forResult(made)
        }

    private fun announceNewToken(token: String) {
        val query = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo ?: return
        context.startService(
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setComponent(ComponentName(service.packageName, service.name))
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token)
        )
    }

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        /** Uses the default FirebaseApp's context, as the real SDK does. */
        @JvmStatic
        fun getInstance() = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}

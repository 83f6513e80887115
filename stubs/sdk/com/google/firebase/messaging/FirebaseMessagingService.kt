// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service that turns the intents it is started with (messaging event, new token) into onMessageReceived / onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    /** Called for each incoming message; the base does nothing with it. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** Called when this device's token is made; the base does nothing with it. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}

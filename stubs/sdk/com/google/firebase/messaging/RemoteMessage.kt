// Stand-in for Firebase Cloud Messaging's RemoteMessage: built from a message's extras; "gcm.notification.title"/"gcm.notification.body" make the notification block, other plain keys are the data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {
    val data: Map<String, String>
        get() = extras.keySet()
            .filter { !it.startsWith("gcm.") && !it.startsWith("google.") && extras.getString(it) != null }
            .associateWith { extras.getString(it)!! }

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith(NOTIFICATION_PREFIX) })
            Notification(extras.getString(NOTIFICATION_PREFIX + "title"), extras.getString(NOTIFICATION_PREFIX + "body"))
        else null

    class Notification(val title: String?, val body: String?)

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}

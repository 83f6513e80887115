// Stand-in for MoEngage's MoEPushHelper: keeps the permission answer, creates the default notification channel and asks Android for the notification permission.
package com.moengage.pushbase

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class MoEPushHelper private constructor() {
    /** The last answer the app reported; null until it reports one. */
    var permissionGranted: Boolean? = null
        private set

    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        permissionGranted = isGranted
    }

    fun setUpNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(DEFAULT_CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /** Asks for POST_NOTIFICATIONS where Android has that permission and an activity can ask. */
    fun requestPushPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= 33 && context is Activity) {
            context.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST_CODE)
        }
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "moe_default_channel"
        const val PERMISSION_REQUEST_CODE = 1977
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}

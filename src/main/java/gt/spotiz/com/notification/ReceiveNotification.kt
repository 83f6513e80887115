/*
 * Receives Firebase Cloud Messaging traffic and turns it into app notifications or hands it to the
 * MoEngage SDK. Messages that carry a notification part are parsed from their data map into a
 * PushNotificationRes. Its pushType selects a navigation destination, and sometimes flags in a
 * bundle, for a NavDeepLinkBuilder that opens DashboardActivity. One of the two notification
 * builders then posts the result to the "general" channel under id 0. Every such message also
 * sends the wallet-update broadcast first, whatever its type.
 */
package gt.spotiz.com.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.moengage.firebase.MoEFireBaseHelper
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.model.PushNotificationRes

class ReceiveNotification : FirebaseMessagingService() {
    /**
     * Each refreshed FCM registration token is forwarded to MoEngage so its push delivery keeps
     * targeting this device.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, newToken)
    }
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Messages with a notification block are shown by the app itself, and data-only messages
        // are left to MoEngage to render or handle.
        if (message.notification != null) {
            // Title and body are nullable, so calling toString() on a missing one yields the text
            // "null" rather than failing.
            val title = message.notification!!.title.toString()
            val msg = message.notification!!.body.toString()
            showNotification(title, msg, message.data)
        } else {
            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, message.data)
        }
    }

    /**
     * Method to be called When onMessageReceived call back is received.
     *
     * @param title    This title of notification that will be shown in tray
     * @param msg      This message to be shown in notification tray
     * @param pushTags Data payload of the push message
     */
    private fun showNotification(
        title: String,
        msg: String,
        pushTags: Map<String, String>
    ) {
        // The string map is serialized to JSON and read back as a PushNotificationRes, so field
        // names must match the data keys. Gson reads a quoted number such as "42" into the int
        // spotId, but a non-numeric value there makes fromJson throw.
        val data = Gson().fromJson(Gson().toJson(pushTags), PushNotificationRes::class.java)
        // One bundle is filled per message; each branch adds at most one flag next to the spot id
        // and type, and only branches that pass it to setDestination deliver those arguments.
        val spotBundle = Bundle()
        spotBundle.putInt("id", data.spotId)
        spotBundle.putString("spotType", data.spotType)
        // The builder is shared by all branches below, each of which sets its destination before
        // any PendingIntent is created from it.
        val notifyIntent = NavDeepLinkBuilder(this)
            .setComponentName(DashboardActivity::class.java)
            .setGraph(R.navigation.mobile_navigation)
        // Runs before the type switch, so every notification-bearing message triggers a wallet
        // refresh even when no notification ends up being posted.
        sendBroadCastToUpdateWallet()
        // Each case picks a screen in mobile_navigation; unknown types only set nav_home and post
        // nothing.
        when (data.pushType) {
            // private spot
            "private_spot_created" -> {
                notifyIntent.setDestination(R.id.nav_my_spots)
                // Owner-side events go to My Spots, driver-side ones to My Bookings, and the
                // boolean keys tell the target fragment which tab or section to open.
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_updated" -> {
                spotBundle.putBoolean("mySpotViewPrivate", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_approved" -> {
                notifyIntent.setDestination(R.id.nav_my_spots)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_rejected" -> {
                notifyIntent.setDestination(R.id.nav_my_spots)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_booking_received" -> {
                spotBundle.putBoolean("mySpotOpenBookingPrivate", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_price_updated" -> {
                spotBundle.putBoolean("mySpotPrivateSpotSettings", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_booking_successfull" -> {
                notifyIntent.setDestination(R.id.nav_my_bookings)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_booking_completed_owner" -> {
                spotBundle.putBoolean("mySpotOpenBookingPrivate", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_booking_completed_driver" -> {
                spotBundle.putBoolean("isMyBookingPast", true)
                notifyIntent.setDestination(R.id.nav_my_bookings, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_availability_updated" -> {
                spotBundle.putBoolean("mySpotPrivateSpotSettings", true)
                notifyIntent.setDestination(R.id.nav_private_spot_setting, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "private_spot_needs_review" -> {
                spotBundle.putBoolean("isMyBookingPast", true)
                notifyIntent.setDestination(R.id.nav_my_bookings, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "new_private_spot_review_received" -> {
                spotBundle.putBoolean("mySpotPrivateSpotReview", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            // street spot
            "street_spot_booking_received" -> {
                spotBundle.putBoolean("mySpotStreetSpotView", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "street_spot_booking_successfull" -> {
                spotBundle.putBoolean("mySpotStreetSpotView", true)
                notifyIntent.setDestination(R.id.nav_my_bookings)
                showNotification(title, msg, notifyIntent)
            }
            "street_spot_needs_review" -> {
                spotBundle.putBoolean("isMyBookingPast", true)
                notifyIntent.setDestination(R.id.nav_my_bookings, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            "new_street_spot_review_received" -> {
                spotBundle.putBoolean("mySpotStreetSpotView", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            // cancelled booking
            "your_booking_cancellation_driver" -> {
                notifyIntent.setDestination(R.id.nav_my_bookings)
                showNotification(title, msg, notifyIntent)
            }
            "your_private_spot_booking_is_cancelled_owner" -> {
                notifyIntent.setDestination(R.id.nav_my_bookings)
                showNotification(title, msg, notifyIntent)
            }
            "your_booking_cancellation_owner" -> {
                spotBundle.putBoolean("mySpotCancelBookingPrivate", true)
                notifyIntent.setDestination(R.id.nav_my_spots, spotBundle)
                showNotification(title, msg, notifyIntent)
            }
            // withdrawal
            "withdrawal_request_success" -> {
                notifyIntent.setDestination(R.id.nav_transactions)
                showNotification(title, msg, notifyIntent)
            }
            "withdrawal_request_processed" -> {
                notifyIntent.setDestination(R.id.nav_transactions)
                showNotification(title, msg, notifyIntent)
            }
            // auto log out
            "someone_logged_in_with_your_credentials_to_other_device" -> {
                // Acts only while this process is in the foreground; in the background the message
                // is dropped without a notification.
                if (!isInBackground) {
                    spotBundle.putBoolean("autoLogout", true)
                    notifyIntent.setDestination(R.id.nav_home, spotBundle)
                    // A plain notification is posted because the app is driven to the logout
                    // screen directly below rather than by a tap.
                    showNotificationWithoutIntent(title, msg)
                    // Sending the PendingIntent at once opens nav_home with autoLogout set,
                    // without waiting for the user.
                    notifyIntent.createPendingIntent().send()
                }
            }
            else -> notifyIntent.setDestination(R.id.nav_home)
        }
    }

    /**
     * Posts a tappable notification whose content intent comes from the already configured
     * deep-link builder, so setDestination must have been called first.
     */
    private fun showNotification(
        title: String,
        msg: String,
        notifyIntent: NavDeepLinkBuilder
    ) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The "general" id here must match the channel created below for the notification to show
        // on API 26 and later.
        val builder =
            NotificationCompat.Builder(this, "general")
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(notifyIntent.createPendingIntent())

        // If API level is 26 or higher, create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel is recreated on every post with the current title as its name and the
            // message as its description. Android keeps an existing channel's importance, so only
            // the first creation fixes IMPORTANCE_HIGH.
            val notificationChannel = NotificationChannel("general", title, importance)
            notificationChannel.description = msg
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = builder.build()
        // FLAG_AUTO_CANCEL removes the notification from the tray once its content intent is
        // tapped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notification)
    }

    /**
     * Same notification as the overload above but with no content intent, so tapping it opens
     * nothing.
     */
    private fun showNotificationWithoutIntent(title: String, msg: String) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder =
            NotificationCompat.Builder(this, "general")
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setDefaults(Notification.DEFAULT_SOUND)


        // If API level is 26 or higher, create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel("general", title, importance)
            notificationChannel.description = msg
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notificationManager.notify(0, notification)
    }

    /**
     * get background process state
     *
     * @return true if app in background else false
     */
    private val isInBackground: Boolean
        get() {
            // getMyMemoryState fills this fresh object with the calling process's own importance.
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            // Anything other than IMPORTANCE_FOREGROUND counts as background; for example
            // IMPORTANCE_VISIBLE or IMPORTANCE_CACHED both return true.
            return appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

    /**
     * send broadcast to update wallet amount
     */
    private fun sendBroadCastToUpdateWallet() {
        // Receivers registered in this app for the "UPDATE_WALLET" action pick this up and read
        // isUpdate to reload the wallet amount.
        val intent = Intent("UPDATE_WALLET")
        intent.putExtra("isUpdate", true)
        applicationContext.sendBroadcast(intent)
    }
}

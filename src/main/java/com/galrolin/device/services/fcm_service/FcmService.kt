/*
 * Shows a system notification for each incoming Firebase data message, built from its title and
 * message fields. The title picks one of two channels: the photographer request title gets a
 * high-importance channel with a custom sound, lights and vibration, and every other title gets a
 * general one. ensureChannel runs before the builder so that the channel exists on Android 8 and
 * later. The tap target is chosen by matching the title and body against string resources.
 */
package com.galrolin.device.services.fcm_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galrolin.R
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.user_main.views.UserMainActivity
import java.util.Random

class FcmService : FirebaseMessagingService() {


    private val ixriVelChannelId = "fcm_galrolin_channel_id4"

    private val generalChannelId = "fcm_galrolin_channel_id5"

    /**
     * Drawn once per service instance, in the range 0 to 2999. Every notify from the same instance
     * reuses this id, so a new notification replaces the one shown before it.
     */
    private var notificationId: Int = Random().nextInt(3000)

    /**
     * Runs only on API 26 and later, where channels exist. Creating a channel whose id already
     * exists leaves its sound and importance unchanged, so the settings below take effect only the
     * first time.
     */
    private fun ensureChannel(title: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId = if (title == getString(R.string.notification_photographer_ixrivel_request_title))
                ixriVelChannelId else generalChannelId

            // The channel name is the id itself.
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

            if (title == getString(R.string.notification_photographer_ixrivel_request_title)) {

                // Points at the raw sound resource by its id within this package.
                val sound: Uri = Uri
                        .parse("android.resource://" + packageName + "/" + R.raw.dispath)

                val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()

                channel.enableLights(true)
                channel.setSound(sound, audioAttributes)
                channel.enableVibration(true)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)

            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        if (remoteMessage != null) {

            // Both data keys must be present; if either is missing, !! throws before anything is
            // shown.
            val title: String = remoteMessage.data["title"]!!;

            ensureChannel(title)

            val body: String = remoteMessage.data["message"]!!;
            val builder: NotificationCompat.Builder
            val notification: Notification
            val notificationManager: NotificationManager
            // Photographer events are sent to the client, so they open the user screen; all others
            // (a request, a client's cancel or finish) go to photographers and open theirs.
            val pendingIntent: PendingIntent =
                    buildPendingIntent(!isPhotographerEvent(body, title))

            // On API 26 and later, sound and vibration come from the channel, so the builder's
            // sound and vibrate calls matter only on older versions.
            if (title == getString(R.string.notification_photographer_ixrivel_request_title)) {

                val sound: Uri = Uri
                        .parse("android.resource://" + getPackageName() + "/" + R.raw.dispath)

                builder = NotificationCompat.Builder(this, ixriVelChannelId)
                        .run {
                            setStyle(NotificationCompat.BigTextStyle())
                            setContentTitle(title)
                            setContentText(body);
                            setAutoCancel(true)
                            setSound(sound)
                            // Pattern: wait 0 ms, vibrate for 500 ms, then pause for 1000 ms.
                            setVibrate(longArrayOf(0, 500, 1000))
                            setSmallIcon(R.drawable.ic_notification)
                            setContentIntent(pendingIntent)
                        }
                notification = builder.build()

                notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(notificationId, notification)
            } else {

                builder = NotificationCompat.Builder(this, generalChannelId)
                        .run {
                            setStyle(NotificationCompat.BigTextStyle())
                            setContentTitle(title)
                            setContentText(body);
                            setAutoCancel(true)
                            setSmallIcon(R.drawable.ic_notification)
                            setContentIntent(pendingIntent)
                        }

                notification = builder.build()

                notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(notificationId, notification)
            }
        }
    }

    /**
     * Uses exact string comparison, so the server text must match this device's localized
     * resources. For example, a title equal to the accepted title returns true, the caller then
     * passes false, and the tap opens UserMainActivity.
     */
    private fun isPhotographerEvent(message: String, title: String): Boolean {
        return (title == getString(R.string.notification_photographer_ixrivel_request_accepted_title)
                || message == getString(R.string.notification_photographer_canceled_message)
                || message == getString(R.string.notification_photographer_ixrivel_finished_message)
                || message == getString(R.string.notification_photographer_ixrivel_started_message))
    }

    /**
     * With request code 0 and flags 0, an existing PendingIntent for the same activity is reused.
     * The user and photographer targets stay distinct because their component classes differ.
     */
    private fun buildPendingIntent(isPhotographer: Boolean): PendingIntent {

        return PendingIntent.getActivity(
                this,
                0,
                Intent(
                        this,
                        if (!isPhotographer) UserMainActivity::class.java
                        else PhotographerMainActivity::class.java
                ),
                0
        )
    }
}

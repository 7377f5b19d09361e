/*
 * Feeds data messages to the messaging service and checks the single notification it posts: its
 * title, its channel, the channel's sound and the activity its content intent opens. A request
 * push goes to one channel with a raw sound and opens the photographer main screen. A photographer
 * event push uses another channel and opens the user main screen.
 */
package com.galrolin.device.services.fcm_service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.galrolin.R
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.testing.TestEnv
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() = TestEnv.reset()

    private fun receive(titleId: Int, messageId: Int): Notification {
        // The payload carries the app's own title and message strings. The two tests differ only
        // in these strings and get different channels and targets, so the service chooses both
        // from the text it receives.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("topic").addData("title", app.getString(titleId)).addData("message", app.getString(messageId)).build())
        // single() also fails the test if no notification or several notifications were posted.
        return shadowOf(manager).allNotifications.single()
    }

    /**
     * Reads the target activity from the intent saved inside the notification's PendingIntent.
     */
    private fun opened(notification: Notification) = shadowOf(notification.contentIntent).savedIntent.component!!.className

    @Test
    fun requestPushRingsOnItsChannelAndOpensPhotographerMain() {
        val notification = receive(R.string.notification_photographer_ixrivel_request_title, R.string.notification_photographer_ixrivel_request_message)

        assertEquals(app.getString(R.string.notification_photographer_ixrivel_request_title), shadowOf(notification).contentTitle)
        assertEquals("fcm_galrolin_channel_id4", notification.channelId)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.dispath}"), manager.getNotificationChannel("fcm_galrolin_channel_id4").sound)
        assertEquals(PhotographerMainActivity::class.java.name, opened(notification))
    }

    @Test
    fun photographerEventPushUsesTheGeneralChannelAndOpensUserMain() {
        val notification = receive(R.string.notification_photographer_ixrivel_started_title, R.string.notification_photographer_ixrivel_started_message)

        assertEquals("fcm_galrolin_channel_id5", notification.channelId)
        assertEquals(UserMainActivity::class.java.name, opened(notification))
    }
}

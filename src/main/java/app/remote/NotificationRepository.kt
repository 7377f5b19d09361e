/*
 * Sends push notifications through FcmApiService, either to a per-user topic or to a shared admin
 * topic. Each send puts the title and message into FcmData, wraps it in an FcmBody with the topic
 * path, and maps the JSON reply to Unit, so callers see only success or error.
 */
package app.remote

import com.galrolin.data.api.FcmApiService
import com.galrolin.data.models.api.FcmBody
import com.galrolin.data.models.api.FcmData
import io.reactivex.Single
import org.json.JSONObject

class NotificationRepository(private val fcmApiService: FcmApiService) {

    fun sendTopicNotification(receiverUserId: String, notificationTitle: String,
                              notificationMessage: String): Single<Unit> {
        val fcmData = FcmData(notificationTitle, notificationMessage)
        // The receiver's user id is used directly as the topic name, so only devices subscribed to
        // a topic with exactly that id receive the message.
        val fcmBody = FcmBody("/topics/$receiverUserId", fcmData)
        return fcmApiService.sendNotification(fcmBody).map(TopicNotificationMapper::handleResponse)
    }

    fun sendAdminNotification(notificationTitle: String, notificationMessage: String): Single<Unit> {
        val fcmData = FcmData(notificationTitle, notificationMessage)
        val fcmBody = FcmBody("/topics/admin", fcmData)
        return fcmApiService.sendNotification(fcmBody).map(AdminNotificationMapper::handleResponse)
    }

    private object TopicNotificationMapper {

        fun handleResponse(response: JSONObject) {
            // The response content is ignored; only completion matters.
        }

    }

    private object AdminNotificationMapper {

        fun handleResponse(response: JSONObject) {
            // The response content is ignored; only completion matters.
        }

    }
}

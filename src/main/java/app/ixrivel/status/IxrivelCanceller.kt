package app.ixrivel.status

import android.content.Context
import app.remote.NotificationRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import e.b.b0.n
import e.b.l
import e.b.u

/**
 * Handles cancellations from either side: it updates the ixrivel status, notifies the other
 * party and resets nearby ids for photographers.
 */
class IxrivelCanceller(private val ixrivelRepository: IxrivelRepository,
                            private val userRepository: UserRepository,
                            private val notificationRepository: NotificationRepository,
                            private val context: Context,
                            private val schedulersFacade: AppSchedulers) {


    fun cancelByUser(ixrivelId: String): u<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .a(schedulersFacade.io())
                .a { ixrivel ->
                    ixrivel.status = "user_canceled"
                    // An empty photographerId means nobody is assigned yet, so no notification is
                    // sent and the session is passed on unchanged.
                    if (ixrivel.photographerId == "") u.a(ixrivel)
                    else notificationRepository.sendTopicNotification(ixrivel.photographerId, context.getString(R.string.app_name), context.getString(R.string.notification_user_canceled_message)).a { u.a(ixrivel) }
                }
                .a(schedulersFacade.io())
                .a { ixrivelRepository.saveIxrivel(it) }
                .a { clearNearbyIdForUsers(ixrivelId) }
    }

    fun cancelByPhotographer(ixrivelId: String): u<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .a(schedulersFacade.io())
                .a { ixrivel ->
                    ixrivel.status = "photographer_canceled"
                    // The user is always notified here. The save is chained after the notification
                    // call, so the new status is persisted only once that call completes.
                    notificationRepository.sendTopicNotification(ixrivel.userId, context.getString(R.string.app_name), context.getString(R.string.notification_photographer_canceled_message))
                            .a(schedulersFacade.io())
                            .a { ixrivelRepository.saveIxrivel(ixrivel) }
                }
                .a { clearNearbyIdForUsers(ixrivelId) }
    }

    // Resets the nearby ixrivel id of every photographer found for the ixrivel
    private fun clearNearbyIdForUsers(ixrivelId: String): u<Unit> {
        return userRepository.getPhotographers(ixrivelId)
                .a { users ->
                    l.fromIterable(users)
                            .flatMap { user ->
                                user.availableIxrivelNearbyId = ""
                                userRepository.saveUser(user)
                            }
                            .toList()
                            .c(DiscardListFunction)
                }
    }

    /**
     * Collapses the per-user save results into Unit so the chain keeps its u<Unit> type. Nothing
     * is read from the list.
     */
    private object DiscardListFunction : n<MutableList<Unit>, Unit> {
        override fun a(t: MutableList<Unit>) {
            //Do nothing with the list
        }
    }
}

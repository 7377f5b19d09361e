/*
 * Cancels an ixrivel for either party. Each cancel loads the record, sets its status, notifies the
 * other party by topic notification, saves the record and then clears availableIxrivelNearbyId on
 * each user that getNearbyUsers returns. The steps are chained with flatMap, so each one starts
 * only after the previous one succeeds. Any error ends the Single without running the later steps.
 */
package app.ixrivel.status

import android.content.Context
import app.remote.NotificationRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Handles cancellations from either side: it updates the ixrivel status, notifies the other
 * party and resets nearby ids for photographers.
 */
class IxrivelCanceller(private val ixrivelRepository: IxrivelRepository,
                            private val userRepository: UserRepository,
                            private val notificationRepository: NotificationRepository,
                            private val context: Context,
                            private val schedulersFacade: AppSchedulers) {


    /**
     * Emits Unit once the record is saved and every nearby user has been reset.
     */
    fun cancelByUser(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .flatMap { ixrivel ->
                    ixrivel.status = "user_canceled"
                    // An empty photographerId skips the notification and passes the ixrivel
                    // straight on to the save.
                    if (ixrivel.photographerId == "") Single.just(ixrivel)
                    else notificationRepository.sendTopicNotification(ixrivel.photographerId, context.getString(R.string.app_name), context.getString(R.string.notification_user_canceled_message)).flatMap { Single.just(ixrivel) }
                }
                .subscribeOn(schedulersFacade.io())
                .flatMap { ixrivelRepository.saveIxrivel(it) }
                .flatMap { clearNearbyIdForUsers(ixrivelId) }
    }

    /**
     * Unlike cancelByUser, this always notifies ixrivel.userId with no empty check. The save is
     * nested inside the notification chain.
     */
    fun cancelByPhotographer(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .flatMap { ixrivel ->
                    ixrivel.status = "photographer_canceled"
                    notificationRepository.sendTopicNotification(ixrivel.userId, context.getString(R.string.app_name), context.getString(R.string.notification_photographer_canceled_message))
                            .subscribeOn(schedulersFacade.io())
                            .flatMap { ixrivelRepository.saveIxrivel(ixrivel) }
                }
                .flatMap { clearNearbyIdForUsers(ixrivelId) }
    }

    // Resets the nearby ixrivel id of every photographer found for the ixrivel
    private fun clearNearbyIdForUsers(ixrivelId: String): Single<Unit> {
        // Each user is saved concurrently through flatMap, and toList waits for all saves to
        // finish. An empty user list gives an empty list, which still maps to Unit.
        return userRepository.getNearbyUsers(ixrivelId)
                .flatMap { users ->
                    Observable.fromIterable(users)
                            .flatMap { user ->
                                user.availableIxrivelNearbyId = ""
                                // If any single save fails, the whole cancel Single fails.
                                userRepository.saveUser(user)
                            }
                            .toList()
                            .map(DiscardListFunction)
                }
    }

    /**
     * Collapses the per-user save results into Unit so the chain keeps its Single<Unit> type.
     * Nothing is read from the list.
     */
    private object DiscardListFunction : Function<MutableList<Unit>, Unit> {
        /**
         * The body returns Unit for any list, including an empty one.
         */
        override fun apply(t: MutableList<Unit>) {
            //Do nothing with the list
        }
    }
}

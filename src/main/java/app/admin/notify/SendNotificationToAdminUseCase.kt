/*
 * Sends admin notifications about the current user. Each method takes the users emitted by the
 * user repository, moves later work to the io scheduler, and sends one notification per user, with
 * the user's fullName in the message. The sends are flattened into a single Observable<Unit> for
 * the caller to subscribe to.
 */
package app.admin.notify

import app.remote.NotificationRepository
import app.remote.UserRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SendNotificationToAdminUseCase(
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository
) {

    /**
     * One admin notification is sent for each user emitted by getCurrentUser(); the send runs on
     * the io scheduler.
     */
    fun onNewPhotographerRegistered(): Observable<Unit> =
        userRepository.getCurrentUser()
            .observeOn(Schedulers.io())
            .flatMap {
                notificationRepository.sendAdminNotification("New registration request", "${it.fullName} has just registered as photographer.").toObservable()
            }

    /**
     * Same flow as onNewPhotographerRegistered, with only the title and message changed.
     */
    fun onNewPurchase(): Observable<Unit> = userRepository.getCurrentUser()
        .observeOn(Schedulers.io())
        .flatMap {
            notificationRepository.sendAdminNotification("New purchase made", "${it.fullName} has just placed a new order").toObservable()
        }
}

/*
 * Moves an Ixrivel record through its status values by loading it, changing its status (plus
 * photographerId or startedAt for some transitions), and saving it back. Several transitions then
 * send a topic notification, built from string resources, to the record's user or photographer.
 * Some transitions also blank the nearby-request field on the photographers returned by
 * getNearbyUsers. Each step is chained with flatMap, so it runs only after the previous one emits,
 * and an error at any step ends the stream before later notifications or photographer saves.
 */
package app.ixrivel.status

import android.content.Context

import app.firebase.AuthSession
import app.remote.NotificationRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository

import com.google.firebase.Timestamp
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import io.reactivex.rxkotlin.Observables

/**
 * Each public method takes an ixrivel id and returns an Rx stream that performs one status
 * transition when subscribed.
 */
class UpdateIxrivelUseCase(
    private val ixrivelRepository: IxrivelRepository,
    private val userRepository: UserRepository,
    private val context: Context,
    private val notificationRepository: NotificationRepository,
    private val schedulersFacade: AppSchedulers
) {
    /**
     * Turns the list that toList collects from the per-photographer saves into a single Unit, so
     * the cleanup chain can be typed as Single<Unit>.
     */
    private object DiscardListFunction: Function<List<Unit>, Unit> {
        override fun apply(it: List<Unit>) {
            // At this point, all the photographers have been saved; only completion matters.
        }
    }

    /**
     * This transition only loads, sets the status and saves; the returned Single emits whatever
     * saveIxrivel emits.
     */
    fun markCanceledByUserSeen(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark the user's cancellation as seen
                    ixrivel.status = "user_canceled_seen"

                    ixrivelRepository.saveIxrivel(ixrivel)
                })
    }

    /**
     * Uses the same load, modify and save shape, with no notification and no photographer cleanup.
     */
    fun markWaitingPhotos(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark ixrivel as waiting for photos
                    ixrivel.status = "waiting_photos"

                    ixrivelRepository.saveIxrivel(ixrivel)
                })
    }

    /**
     * This returns an Observable because the notification Single is converted with toObservable,
     * so the stream emits after both the save and the send succeed.
     */
    fun startIxrivel(ixrivelId: String): Observable<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMapObservable(Function<Ixrivel, Observable<Unit>> { ixrivel ->
                    ixrivel.status = "in_progress"
                    // Timestamp.now() reads the device clock at the moment the loaded record is
                    // processed.
                    ixrivel.startedAt = Timestamp.now()

                    // The observeOn moves the getString calls and the notification dispatch onto
                    // the io scheduler once the save emits.
                    ixrivelRepository.saveIxrivel(ixrivel)
                            .observeOn(schedulersFacade.io())
                            .flatMapObservable(Function<Unit, Observable<Unit>> {
                                // Dispatch notification for the user
                                val notificationTitle = context.getString(R.string.notification_photographer_ixrivel_started_title)
                                val notificationMessage = context.getString(R.string.notification_photographer_ixrivel_started_message)

                                // The topic is keyed by the customer's userId, so the notification
                                // goes to that customer.
                                notificationRepository.sendTopicNotification(
                                        ixrivel.userId,
                                        notificationTitle,
                                        notificationMessage)
                                        .toObservable()
                            })
                })
    }

    /**
     * The cleanup is called without a photographer to keep, so it uses the default second
     * argument.
     */
    fun markNoPhotographersResponded(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark ixrivel as no photographers responded
                    ixrivel.status = "no_photographers_responded"

                    ixrivelRepository.saveIxrivel(ixrivel)
                })
                .flatMap(Function<Unit, Single<Unit>> {
                    // Mark all photographers as no pending to receive the new ixrivel request
                    clearNearbyIdForPhotographers(ixrivelId)
                })
    }

    /**
     * The subscribeOn makes the initial load run on io. The photographer cleanup runs only after
     * the notification succeeds, so a failed send leaves every nearby photographer's field
     * unchanged.
     */
    fun markFinishedSeenByPhotographer(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .subscribeOn(schedulersFacade.io())
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark ixrivel as finished and seen by the photographer
                    ixrivel.status = "photoshoot_finished_seen_by_photographer"

                    ixrivelRepository
                            .saveIxrivel(ixrivel)
                            .observeOn(schedulersFacade.io())
                            .flatMap(Function<Unit, Single<Unit>> {
                                // Dispatch notification for the user
                                val notificationTitle = context.getString(R.string.notification_photographer_ixrivel_finished_title)
                                val notificationMessage = context.getString(R.string.notification_photographer_ixrivel_finished_message)

                                notificationRepository.sendTopicNotification(
                                        ixrivel.userId,
                                        notificationTitle,
                                        notificationMessage)
                            })
                })
                .observeOn(schedulersFacade.io())
                .flatMap(Function<Unit, Single<Unit>> {
                    // Mark all photographers as no pending to receive the new ixrivel request
                    clearNearbyIdForPhotographers(ixrivelId)
                })
    }

    /**
     * This mirrors markFinishedSeenByPhotographer but notifies the photographerId topic. It has no
     * subscribeOn, so the load starts on the subscriber's thread.
     */
    fun markFinishedSeenByUser(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark ixrivel as finished and seen by the user
                    ixrivel.status = "photoshoot_finished_seen_by_user"

                    ixrivelRepository
                            .saveIxrivel(ixrivel)
                            .observeOn(schedulersFacade.io())
                            .flatMap(Function<Unit, Single<Unit>> {
                                // Dispatch notification for the photographer
                                val notificationTitle = context.getString(R.string.notification_user_ixrivel_finished_title)
                                val notificationMessage = context.getString(R.string.notification_user_ixrivel_finished_message)

                                notificationRepository.sendTopicNotification(
                                        ixrivel.photographerId,
                                        notificationTitle,
                                        notificationMessage)
                            })
                })
                .observeOn(schedulersFacade.io())
                .flatMap(Function<Unit, Single<Unit>> {
                    // Mark all photographers as no pending to receive the new ixrivel request
                    clearNearbyIdForPhotographers(ixrivelId)
                })
    }

    /**
     * Follows the same load, modify and save shape as the other seen-marking transitions.
     */
    fun markCanceledByPhotographerSeen(ixrivelId: String): Single<Unit> {
        return ixrivelRepository.getIxrivel(ixrivelId)
                .flatMap(Function<Ixrivel, Single<Unit>> { ixrivel ->
                    // Mark the photographer's cancellation as seen
                    ixrivel.status = "photographer_canceled_seen"

                    ixrivelRepository.saveIxrivel(ixrivel)
                })
    }

    /**
     * The signed-in user's id becomes the photographerId. That same id is exempted from the nearby
     * cleanup, and it is then used to fetch the User whose fullName appears in the message.
     */
    fun assignPhotographer(ixrivelId: String): Observable<Unit> {
        // getIxrivel emits once, so zip pairs it with the first user id only and the flatMap
        // body runs at most once.
        return Observables.zip(
                AuthSession.obtain().observeUserId(),
                ixrivelRepository.getIxrivel(ixrivelId).toObservable()
        ).flatMap { userIdAndIxrivel ->
            val ixrivel = userIdAndIxrivel.second
            // Pair.first comes from the first zip source (the auth user id), and Pair.second comes
            // from the loaded record.
            val userId = userIdAndIxrivel.first

            ixrivel.status = "waiting_photographer"
            ixrivel.photographerId = userId

            // Order matters here: the save, then the cleanup, then the user fetch, then the
            // notification. A failure at any step skips the steps after it.
            ixrivelRepository.saveIxrivel(ixrivel)
                    .flatMap(Function<Unit, Single<Unit>> { clearNearbyIdForPhotographers(ixrivel.uuid, userId) })
                    .flatMap(Function<Unit, Single<User>> { userRepository.getUser(userId) })
                    .observeOn(schedulersFacade.io())
                    .flatMapObservable(Function<User, Observable<Unit>> { user ->
                        // Dispatch notification for the user
                        val notificationTitle = context.getString(R.string.notification_photographer_ixrivel_request_accepted_title)
                        // The fullName is passed as a format argument to the string resource.
                        val notificationMessage = context.getString(R.string.notification_photographer_ixrivel_request_accepted_message, user.fullName)

                        notificationRepository.sendTopicNotification(
                                ixrivel.userId,
                                notificationTitle,
                                notificationMessage)
                                .toObservable()
                    })
        }
    }

    /**
     * Loads the nearby users for the ixrivel and saves each one, blanking the field on everyone
     * except photographerId. For example, with nearby users A, B and C and photographerId B, A and
     * C get an empty field, B keeps its value, and all three are saved. The flatMap merges the
     * saves with no ordering guarantee. toList waits for all of them, so any single failed save
     * fails the whole Single. An empty nearby list still emits Unit.
     */
    private fun clearNearbyIdForPhotographers(ixrivelId: String, photographerId: String = ""): Single<Unit> {
        return userRepository.getNearbyUsers(ixrivelId)
                .flatMap(Function<List<User>, Single<Unit>> { photographers ->
                    Observable.fromIterable(photographers)
                            .flatMap(Function<User, Observable<Unit>> { photographer ->
                                if (photographer.uuid != photographerId) {
                                    photographer.availableIxrivelNearbyId = ""
                                }

                                // Every photographer is saved, including the exempted one whose
                                // data is unchanged.
                                userRepository.saveUser(photographer)
                            })
                            .toList()
                            .map(DiscardListFunction)
                })
    }
}

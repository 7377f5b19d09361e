/*
 * Turns the signed-in photographer's photosession list into a live stream of status cards.
 * observeCurrentStatus picks the newest session with a recognised status and hands it to
 * statusFor, which dispatches on the status string to one builder per state. Because of switchMap,
 * a newer session list cancels whatever the previous builder was still emitting. The waiting
 * builder joins the client's user record with throttled location events to add walking time and
 * photo. The in-progress builder counts the remaining time down each second and saves the session
 * as finished once time has run out; any result with an empty status is dropped before it reaches
 * subscribers.
 */
package app.photographer.status

import android.location.Location
import app.firebase.AuthSession
import app.ixrivel.status.UpdateIxrivelUseCase
import app.remote.DirectionsRepository
import app.remote.IxrivelRepository
import app.remote.SettingsRepository
import app.remote.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.GeoPoint
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.UserLocationUpdatedEvent
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import java.util.Date
import java.util.concurrent.TimeUnit

class IxrivelStatusProvider(
    private val ixrivelRepository: IxrivelRepository,
    updateIxrivelUseCase: UpdateIxrivelUseCase,
    private val userRepository: UserRepository,
    private val rxBus: EventBus,
    private val directionsRepository: DirectionsRepository,
    private val settingsRepository: SettingsRepository
) {

    fun observeCurrentStatus(): Observable<PhotographerMainCurrentIxrivelStatus> {
        // Each emitted user id re-queries that photographer's sessions. dematerialize unwraps the
        // repository's notifications, so an error or completion notification ends this stream.
        // Sessions with an empty uuid are dropped before switchMap, so they never cancel a running
        // builder.
        return AuthSession.obtain().observeUserId()
            .flatMap { photographerId -> ixrivelRepository.getPhotographerPhotosessions(photographerId) }
            .dematerialize<List<Ixrivel>>()
            .map(LatestIxrivelSelector())
            .filter(UuidNotEmptyFilter())
            .switchMap { ixrivel -> statusFor(ixrivel) }
            .filter(StatusNotEmptyFilter())
    }

    private fun statusFor(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        return when {
            ixrivel.status == "waiting_photographer" ->
                waitingPhotographerStatus(ixrivel)
            ixrivel.status == "in_progress" ->
                inProgressStatus(ixrivel)
            ixrivel.status == "user_canceled" ->
                userCanceledStatus(ixrivel)
            ixrivel.status == "photoshoot_finished" ->
                photoshootFinishedStatus(ixrivel)
            ixrivel.status == "photoshoot_finished_seen_by_user" ->
                photoshootFinishedSeenByUserStatus(ixrivel)
            // This status and any unmatched one, such as "photographer_canceled" (which the
            // selector accepts), yield an empty placeholder that StatusNotEmptyFilter removes, so
            // nothing reaches subscribers for them.
            ixrivel.status == "photoshoot_finished_seen_by_photographer" ->
                Observable
                    .just(
                        PhotographerMainCurrentIxrivelStatus("", "")
                    )
            else ->
                Observable
                    .just(
                        PhotographerMainCurrentIxrivelStatus("", "")
                    )
        }
    }

    /**
     * combineLatest emits only once both the user record and at least one location event have
     * arrived. throttleFirst lets through at most one location event per two minutes, which bounds
     * how often directions are requested. switchMap discards a pending travel-time or photo lookup
     * when a newer user/location pair arrives.
     */
    private fun waitingPhotographerStatus(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        return Observables
            .combineLatest(
                userRepository.getUserObservable(ixrivel.userId),
                rxBus.observe(UserLocationUpdatedEvent::class.java).throttleFirst(2, TimeUnit.MINUTES)
            )
            .switchMap { (user, userLocationUpdateEvent) ->
                val userLocation =
                    if (user.location == null)
                        null
                    else
                        LatLng(user.location!!.latitude, user.location!!.longitude)

                val waitingStatus = PhotographerMainCurrentIxrivelStatus(
                    ixrivel.uuid,
                    "waiting_photographer",
                    "",
                    user.fullName,
                    user.phone,
                    "",
                    "",
                    userLocation
                )

                // Walking time from the device's latest location to the client's stored location,
                // or a fixed text when the client has none.
                val travelTime = estimateTravelTime(
                    location = userLocationUpdateEvent.location,
                    geoPoint = user.location
                )

                val photoUrl = userRepository.getProfilePhotoUrl(user.uuid).toObservable()

                // Emits one triple once both the travel time and the photo URL have a value; the
                // status side is a single fixed item.
                Observables
                    .combineLatest(
                        Observable.just(waitingStatus),
                        travelTime,
                        photoUrl
                    ) { status, duration, url ->
                        Triple(status, duration, url)
                    }
            }
            .flatMap(DistanceAndPhotoMapper())
    }

    /**
     * startedAt must be set, or the assertion throws. Elapsed time is computed once, when the
     * builder is invoked, and the countdown continues from it rather than re-reading the clock.
     */
    private fun inProgressStatus(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        val ixrivelStartedAt = ixrivel.startedAt!!.seconds
        val currentTimeSeconds = Date().time / 1000
        val ixrivelLasted = currentTimeSeconds - ixrivelStartedAt

        // With a duration of 1800 s, an elapsed time of 1799 s still counts down, while 1800 s
        // takes the finished branch.
        return settingsRepository.getIxriVelDuration().flatMapObservable { ixrivelDuration ->
            if (ixrivelLasted > ixrivelDuration - 1) {
                // The session is mutated and saved. This branch maps to the empty placeholder that
                // is filtered out, so the finished card appears only when the sessions stream
                // emits the saved change.
                ixrivel.status = "photoshoot_finished"
                ixrivelRepository.saveIxrivel(ixrivel).toObservable().map(EmptyStatusMapper())
            } else {
                // The user is read once here, unlike the waiting state, which follows live user
                // updates.
                userRepository.getUser(ixrivel.userId).toObservable()
                    .flatMap { user: User ->
                        val inProgressStatus = PhotographerMainCurrentIxrivelStatus(
                            ixrivel.uuid,
                            "in_progress",
                            "",
                            user.fullName,
                            user.phone
                        )
                        val userPhoto = userRepository.getProfilePhotoUrl(user.uuid).toObservable()

                        Observables
                            .combineLatest(Observable.just(inProgressStatus), userPhoto)
                    }
                    .flatMap(UserPhotoUrlMapper())
                    .flatMap { status ->
                        Observable
                            .intervalRange(0, ixrivelDuration - ixrivelLasted, 0, 1, TimeUnit.SECONDS)
                            .flatMap {
                                // Example: with a duration of 1800 and 1000 elapsed, intervalRange
                                // emits ticks 0 to 799, the first immediately. Tick 0 gives 799
                                // seconds, formatted "13:19", and tick 799 gives 0.
                                val ixrivelTimeRemainingSeconds = (ixrivelDuration - 1) - ixrivelLasted - it
                                val ixrivelTimeRemainingMinutes = ixrivelTimeRemainingSeconds / 60
                                val ixrivelTimeRemainingFormatted = String.format("%02d:%02d", ixrivelTimeRemainingMinutes, ixrivelTimeRemainingSeconds % 60)
                                // The same status object is mutated and re-emitted on every tick.
                                status.ixrivelTimeRemaining = ixrivelTimeRemainingFormatted

                                // On the final tick a fresh status replaces the countdown card. It
                                // carries no user details and is not saved.
                                if (ixrivelTimeRemainingSeconds == 0L) {
                                    Observable.just(PhotographerMainCurrentIxrivelStatus(ixrivel.uuid, "photoshoot_finished_seen_by_photographer"))
                                } else {
                                    Observable.just(status)
                                }
                            }
                    }
            }
        }
    }

    /**
     * The cancelled and both finished states each emit one card holding only the uuid and the
     * status.
     */
    private fun userCanceledStatus(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        return Observable.just(
            PhotographerMainCurrentIxrivelStatus(
                ixrivel.uuid,
                "user_canceled"
            )
        )
    }

    private fun photoshootFinishedStatus(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        return Observable.just(
            PhotographerMainCurrentIxrivelStatus(
                ixrivel.uuid,
                "photoshoot_finished"
            )
        )
    }

    private fun photoshootFinishedSeenByUserStatus(ixrivel: Ixrivel): Observable<PhotographerMainCurrentIxrivelStatus> {
        return Observable.just(
            PhotographerMainCurrentIxrivelStatus(
                ixrivel.uuid,
                "photoshoot_finished_seen_by_user"
            )
        )
    }

    /**
     * Sorts newest first and returns the first session whose status is one of the seven listed. An
     * empty list, or no match, returns Ixrivel("") instead of null, because an RxJava 2 map
     * function may not return null.
     */
    private class LatestIxrivelSelector : Function<List<Ixrivel>, Ixrivel> {
        private class CreatedAtComparator : Comparator<Ixrivel> {
            /**
             * Arguments are swapped to sort by descending createdAt. compareValues ranks null
             * lowest, so sessions without a createdAt end up last.
             */
            override fun compare(o1: Ixrivel?, o2: Ixrivel?): Int =
                compareValues(o2!!.createdAt, o1!!.createdAt) // reversed
        }

        override fun apply(photosessions: List<Ixrivel>): Ixrivel {
            return photosessions
                .sortedWith(CreatedAtComparator())
                .firstOrNull { ixrivel ->
                    val inProgress = ixrivel.status == "in_progress"
                    val userCanceled = ixrivel.status == "user_canceled"
                    val waitingPhotographer = ixrivel.status == "waiting_photographer"
                    val photoshootFinished = ixrivel.status == "photoshoot_finished"
                    val photographerCanceled = ixrivel.status == "photographer_canceled"
                    val photoshootFinishedSeenByUser = ixrivel.status == "photoshoot_finished_seen_by_user"
                    val photoshootFinishedSeenByPhotographer = ixrivel.status == "photoshoot_finished_seen_by_photographer"
                    inProgress || userCanceled || waitingPhotographer || photoshootFinished || photographerCanceled || photoshootFinishedSeenByUser || photoshootFinishedSeenByPhotographer
                } ?: Ixrivel("")
        }
    }

    /**
     * The result is the repository's walking-duration text. The "? minutes" fallback keeps the
     * combineLatest in waitingPhotographerStatus emitting even when the client has no location.
     */
    private fun estimateTravelTime(location: Location, geoPoint: GeoPoint?): Observable<String> {
        return if (geoPoint != null) {
            directionsRepository.getWalkingDuration(
                startLatLng = LatLng(location.latitude, location.longitude),
                endLatLng = LatLng(geoPoint.latitude, geoPoint.longitude)
            ).toObservable()
        } else {
            Observable.just("? minutes")
        }
    }

    /**
     * Converts the Unit emitted after a save into the empty placeholder status.
     */
    private class EmptyStatusMapper : Function<Unit, PhotographerMainCurrentIxrivelStatus> {
        override fun apply(t: Unit): PhotographerMainCurrentIxrivelStatus =
            PhotographerMainCurrentIxrivelStatus("", "")
    }

    /**
     * Drops sessions whose uuid is empty, including the selector's Ixrivel("") result when its
     * uuid is empty.
     */
    private class UuidNotEmptyFilter : Predicate<Ixrivel> {
        override fun test(ixrivel: Ixrivel): Boolean = ixrivel.uuid != ""
    }

    /**
     * Removes every empty-status placeholder produced by statusFor, EmptyStatusMapper and the
     * fallback branches.
     */
    private class StatusNotEmptyFilter : Predicate<PhotographerMainCurrentIxrivelStatus> {
        override fun test(status: PhotographerMainCurrentIxrivelStatus): Boolean =
            status.ixrivelStatus != ""
    }

    /**
     * The travel-time text goes into userDistance, and the photo URL into userPhotoUrl, on the
     * status object itself, which is then re-emitted.
     */
    private class DistanceAndPhotoMapper : Function<Triple<PhotographerMainCurrentIxrivelStatus, String, String>, Observable<PhotographerMainCurrentIxrivelStatus>> {
        override fun apply(t: Triple<PhotographerMainCurrentIxrivelStatus, String, String>): Observable<PhotographerMainCurrentIxrivelStatus> {
            val (status, distance, photo) = t
            status.userDistance = distance
            status.userPhotoUrl = photo
            return Observable.just(status)
        }
    }

    /**
     * Sets the photo URL on the in-progress status in place; the countdown then keeps mutating
     * that same object.
     */
    private class UserPhotoUrlMapper : Function<Pair<PhotographerMainCurrentIxrivelStatus, String>, Observable<PhotographerMainCurrentIxrivelStatus>> {
        override fun apply(t: Pair<PhotographerMainCurrentIxrivelStatus, String>): Observable<PhotographerMainCurrentIxrivelStatus> {
            val (status, photo) = t
            status.userPhotoUrl = photo
            return Observable.just(status)
        }
    }
}

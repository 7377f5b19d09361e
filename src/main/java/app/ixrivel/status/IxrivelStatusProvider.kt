/*
 * Builds a live stream describing the signed-in user's newest still-active photo session, for
 * display on the user's main screen. The first user ID loads that user's sessions. The newest
 * session whose status is not terminal goes to dispatchStatus, which picks a per-status builder.
 * Some builders only wrap the status. Others add photographer details, a walking distance, or a
 * per-second countdown, and write status changes back through the repository. Any emission with an
 * empty status string is treated as "show nothing" and is dropped before it reaches subscribers.
 */
package app.ixrivel.status

import android.location.Location
import android.util.Log
import app.remote.DirectionsRepository
import app.remote.IxrivelRepository
import app.remote.SettingsRepository
import app.remote.UserRepository
import app.firebase.AuthSession
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.GeoPoint
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.UserLocationUpdatedEvent
import com.galrolin.data.models.UserMainCurrentIxrivelStatus
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class IxrivelStatusProvider(
    private val ixrivelRepository: IxrivelRepository,
    updateIxrivelUseCase: UpdateIxrivelUseCase,
    private val createIxrivelUseCase: IxrivelCoordinator,
    private val userRepository: UserRepository,
    private val rxBus: EventBus,
    private val directionsRepository: DirectionsRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * The getter builds a new chain on every read. take(1) means only the first user ID is used.
     * Each switchMap cancels the previous inner stream, so a fresh sessions list restarts status
     * building. Ixrivel("") is a sentinel for "no active session" and is removed by the uuid
     * filter. Empty statuses produced by dispatchStatus are removed by the last filter.
     */
    val ixrivelStatus: Observable<UserMainCurrentIxrivelStatus>
        get() = AuthSession.obtain().observeUserId()
                .observeOn(Schedulers.io())
                .take(1)
                .switchMap { userId -> ixrivelRepository.getUserPhotosessions(userId) }
                .dematerialize<List<Ixrivel>>()
                .map { photosessions ->
                    // newest ixrivel that is still active
                    photosessions
                            .sortedByDescending(Ixrivel::createdAt)
                            .firstOrNull { !listOf("done", "waiting_photos", "no_photographers_responded", "user_canceled_seen", "photographer_canceled_seen").contains(it.status) }
                            ?: Ixrivel("")
                }
                .filter { ixrivel -> ixrivel.uuid != "" }
                .switchMap { ixrivel -> dispatchStatus(ixrivel) }
                .filter { status -> status.ixrivelStatus != "" }

    private fun dispatchStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        // A session the user has already seen finished yields the empty status, which the
        // ixrivelStatus filter suppresses.
        return if (ixrivel.status == "photoshoot_finished_seen_by_user") {
            Observable.just(UserMainCurrentIxrivelStatus("", ""))
        } else {
            when (ixrivel.status) {
                "initial_no_photographers_responded" -> createNoPhotographersStatus(ixrivel)
                "photoshoot_finished" -> createPhotoshootFinishedStatus(ixrivel)
                "in_progress" -> createInProgressStatus(ixrivel)
                "photographer_canceled" -> createPhotographerCanceledStatus(ixrivel)
                "waiting_photographer" -> createWaitingPhotographerStatus(ixrivel)
                "photoshoot_finished_seen_by_photographer" -> createSeenByPhotographerStatus(ixrivel)
                "initial" -> createInitialStatus(ixrivel)
                else -> Observable.just(UserMainCurrentIxrivelStatus("", ""))
            }
        }
    }

    private fun createPhotoshootFinishedStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        return Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "photoshoot_finished"))
    }

    private fun createInProgressStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        // Elapsed time is in whole seconds since startedAt, and the duration setting is compared
        // against it as seconds. A null startedAt throws here, which ends this call with an
        // exception.
        val startedAt = ixrivel.startedAt!!.seconds
        val elapsed = Date().time / 1000 - startedAt
        return settingsRepository.getIxriVelDuration()
                .flatMapObservable { ixrivelDuration ->
                    if (elapsed > ixrivelDuration - 1) {
                        // Once time is up, the session is marked finished and saved. The emitted
                        // status is empty, so nothing is shown for this pass.
                        ixrivel.status = "photoshoot_finished"
                        ixrivelRepository.saveIxrivel(ixrivel)
                                .toObservable()
                                .map { UserMainCurrentIxrivelStatus("", "") }
                    } else {
                        return@flatMapObservable userRepository.getUser(ixrivel.photographerId).toObservable()
                                .flatMap { photographer ->
                                    val status = UserMainCurrentIxrivelStatus(
                                            ixrivel.uuid,
                                            "in_progress",
                                            "",
                                            photographer.fullName,
                                            photographer.phone
                                    )

                                    // Pairs the status with the photographer's photo URL, so the
                                    // status is emitted only after the URL arrives.
                                    Observables.zip(
                                            Observable.just<UserMainCurrentIxrivelStatus>(status),
                                            userRepository.getProfilePhotoUrl(photographer.uuid).toObservable()
                                    )
                                }
                                .flatMap<UserMainCurrentIxrivelStatus> { pair ->
                                    val status = pair.first
                                    // This mutates the same status object that the countdown below
                                    // keeps updating.
                                    status.photographerPhotoUrl = pair.second
                                    Observable.just(status)
                                }
                                .flatMap { status ->
                                    // countdown of the remaining photoshoot time, ticking every second
                                    Observable.intervalRange(0L, ixrivelDuration - elapsed, 0, 1, TimeUnit.SECONDS)
                                            .flatMap { passedSeconds ->
                                                val remainingSeconds = ixrivelDuration - 1 - elapsed - passedSeconds
                                                // For example, with a duration of 600 and 100
                                                // seconds elapsed, the range emits 500 ticks. The
                                                // first tick gives 499 remaining, formatted as
                                                // "08:19". The same status instance is rewritten and
                                                // re-emitted on each tick.
                                                status.ixrivelTimeRemaining = String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)

                                                // The final tick, passedSeconds = duration - elapsed
                                                // - 1, gives exactly zero. At that point the
                                                // countdown ends with the seen-by-user status
                                                // instead of "00:00".
                                                if (remainingSeconds == 0L) {
                                                    Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "photoshoot_finished_seen_by_user"))
                                                } else {
                                                    Observable.just(status)
                                                }
                                            }
                                }
                    }
                }
    }

    private fun createNoPhotographersStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        return Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "initial_no_photographers_responded"))
    }

    private fun createWaitingPhotographerStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        // combineLatest emits nothing until both the photographer stream and a location event have
        // arrived. After that, it emits on every new value from either stream.
        val photographerObs = userRepository.getUserObservable(ixrivel.photographerId)
        // throttleFirst passes at most one location event per two minutes, which limits how often
        // a distance is requested. Photographer updates are not throttled.
        val locationObs = rxBus.observe(UserLocationUpdatedEvent::class.java).throttleFirst(2, TimeUnit.MINUTES)

        return Observables.combineLatest(
                photographerObs,
                locationObs
        )
                .flatMap { pair ->
                    val userLocation = pair.second.location
                    val photographer = pair.first
                    val photographerLocation = photographer.location
                    // The map position is null when the photographer has no stored location.
                    val photographerLatLng = if (photographerLocation != null) LatLng(photographerLocation.latitude, photographerLocation.longitude) else null

                    val status = UserMainCurrentIxrivelStatus(
                            ixrivel.uuid,
                            "waiting_photographer",
                            "",
                            photographer.fullName,
                            photographer.phone,
                            "",
                            "",
                            photographerLatLng)

                    // The status is held back until the distance string for this user/photographer
                    // pair is available.
                    Observables.zip(Observable.just(status), getPhotographerDistance(userLocation, photographerLocation))
                }
                .flatMap { pair ->
                    val status = pair.first
                    status.photographerDistance = pair.second

                    // The profile photo URL is fetched again for every combined emission.
                    Observables.zip(Observable.just(status), userRepository.getProfilePhotoUrl(ixrivel.photographerId).toObservable())
                }
                .flatMap { pair ->
                    val status = pair.first
                    status.photographerPhotoUrl = pair.second
                    Observable.just(status)
                }
    }

    private fun createInitialStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        // Log tag and message as used by the expired-request path.
        Log.d("bla", "initial")
        // Like startedAt above, a null createdAt throws here.
        val createdAt = ixrivel.createdAt!!.seconds
        val elapsed = Date().time / 1000 - createdAt
        // The photographer search window, in seconds, counted from the session's creation.
        val initialPhotographerLookupMaxSeconds = 30L
        return if (elapsed >= initialPhotographerLookupMaxSeconds) {
            // A request opened 30 or more seconds ago is converted straight to the
            // no-photographers outcome, without a countdown.
            createExpiredRequestStatus(ixrivel.uuid)
        } else {
            // For example, with 12 seconds elapsed, 18 ticks are emitted, and remaining runs from
            // 17 down to 0.
            Observable.intervalRange(0L, initialPhotographerLookupMaxSeconds - elapsed, 0, 1, TimeUnit.SECONDS)
                    .map { tick -> tick.toInt() }
                    .flatMap { passedSeconds ->
                        val remainingSeconds = initialPhotographerLookupMaxSeconds - 1 - elapsed - passedSeconds
                        // The last tick reports that no photographer responded. It does not write
                        // that status to the repository.
                        if (remainingSeconds == 0L) {
                            Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "initial_no_photographers_responded"))
                        } else {
                            // ask nearby photographers again every 5 seconds
                            if (passedSeconds % 5 == 0) {
                                // Nearby photographers are requested on ticks 0, 5, 10 and so on.
                                // One "initial" status is emitted per item that the request emits,
                                // so a request that emits nothing produces no status for that
                                // tick.
                                createIxrivelUseCase.requestNearbyPhotographers(ixrivel.uuid).flatMap {
                                    Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "initial"))
                                }
                            } else {
                                Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "initial"))
                            }

                        }
                    }
        }
    }

    private fun createPhotographerCanceledStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        return Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "photographer_canceled"))
    }

    private fun createSeenByPhotographerStatus(ixrivel: Ixrivel): Observable<UserMainCurrentIxrivelStatus> {
        return Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "photoshoot_finished_seen_by_photographer"))
    }

    private fun createExpiredRequestStatus(ixrivelId: String): Observable<UserMainCurrentIxrivelStatus> {
        // Uses the same log tag as createInitialStatus.
        Log.d("bla", "request expired")
        // Reloads the stored session rather than reusing the caller's copy, then saves the changed
        // status. The status is emitted only after the save emits.
        return ixrivelRepository.getIxrivel(ixrivelId).toObservable()
                .flatMap { ixrivel ->
                    ixrivel.status = "initial_no_photographers_responded"
                    ixrivelRepository.saveIxrivel(ixrivel).toObservable()
                            .flatMap {
                                Observable.just(UserMainCurrentIxrivelStatus(ixrivel.uuid, "initial_no_photographers_responded"))
                            }
                }
    }

    /**
     * Returns one walking-duration string for the user's current location and the photographer's
     * location.
     */
    private fun getPhotographerDistance(userLocation: Location, photographerLocation: GeoPoint?): Observable<String> {
        return if (photographerLocation != null) {
            val origin = LatLng(userLocation.latitude, userLocation.longitude)
            val dest = LatLng(photographerLocation.latitude, photographerLocation.longitude)
            directionsRepository.getWalkingDuration(origin, dest).toObservable()
        } else {
            // Fallback text used when the photographer has no location, so the zip upstream still
            // gets a value.
            Observable.just("? minutes")
        }
    }
}

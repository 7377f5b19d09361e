/*
 * Turns one ixrivel's live updates into status objects for the photographer screen. On every
 * update it records the id, request flag and ixrivel status, loads the client, then the client's
 * profile photo URL, then the travel time from the photographer to the client. Each step writes
 * into a single status object created per getCurrentStatus call, and that object is emitted only
 * after the travel time is known. The nested Function classes run as a chain, and each keeps a
 * reference to the step before it to reach the shared status, the use case and the photographer's
 * location.
 */
package app.photographer.status

import android.location.Location
import app.remote.DirectionsRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.GeoPoint
import com.galrolin.data.models.PhotographerMainCurrentIxrivelStatus
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.functions.Function

class CurrentIxrivelStatusUseCase(
    private val ixrivelRepository: IxrivelRepository,
    private val userRepository: UserRepository,
    private val directionsRepository: DirectionsRepository
) {
    fun getCurrentStatus(
        ixrivelId: String,
        photographerLocation: Location
    ): Observable<PhotographerMainCurrentIxrivelStatus> {
        // One status object per call is filled in step by step and re-emitted for every
        // ixrivel update, so each emission is the same mutated instance.
        val status = PhotographerMainCurrentIxrivelStatus()
        return ixrivelRepository
            .getIxrivelObservable(ixrivelId)
            .flatMapSingle {
                status.ixrivelId = ixrivelId
                status.isRequestForIxrivel = true
                status.ixrivelStatus = it.status
                // Each ixrivel emission fetches the client again, in order, before the steps
                // below run.
                userRepository.getUser(it.userId)
            }
            .flatMap(UserStatusStep(this, status, photographerLocation))
    }

    // Travel time to the client, or a placeholder text when the client's location is unknown.
    private fun fetchDistance(location: Location, geopoint: GeoPoint?): Observable<String> {
        // If the client has a GeoPoint, the walking duration between the two points is fetched and
        // turned into an Observable so it fits the flatMap chain; otherwise a fixed "? minutes"
        // text is emitted at once.
        return if (geopoint != null) {
            directionsRepository.getWalkingDuration(
                LatLng(location.latitude, location.longitude),
                LatLng(geopoint.latitude, geopoint.longitude)
            ).toObservable()
        } else {
            Observable.just("? minutes")
        }
    }

    class UserStatusStep(
        private val useCase: CurrentIxrivelStatusUseCase,
        private val status: PhotographerMainCurrentIxrivelStatus,
        private val photographerLocation: Location
    ) : Function<User, Observable<PhotographerMainCurrentIxrivelStatus>> {

        override fun apply(user: User): Observable<PhotographerMainCurrentIxrivelStatus> {
            status.userName = user.fullName
            status.userPhoneNumber = user.phone
            val location = user.location
            // When the client has no location, userLatLng is left as it was, so a value written by
            // an earlier update stays on the shared status.
            if (location != null) {
                status.userLatLng = LatLng(
                    location.latitude,
                    location.longitude
                )
            }
            // Runs in order: the photo URL is stored first, then the distance is looked up, and
            // only then is the status emitted.
            return useCase.userRepository
                .getProfilePhotoUrl(user.uuid).toObservable()
                .flatMap(UserPhotoUrlStep(this, user))
                .flatMap(DistanceStep(this))
        }

        class UserPhotoUrlStep(
            private val step: UserStatusStep,
            private val user: User
        ): Function<String, Observable<String>> {
            /**
             * Passes the client's GeoPoint, which may be null, so a client without a location ends
             * with the placeholder distance.
             */
            override fun apply(url: String): Observable<String> {
                step.status.userPhotoUrl = url
                return step.useCase.fetchDistance(
                    step.photographerLocation,
                    user.location
                )
            }
        }

        class DistanceStep(
            private val step: UserStatusStep
        ): Function<String, Observable<PhotographerMainCurrentIxrivelStatus>> {
            /**
             * Wraps the same shared status instance rather than a copy, so all fields set by
             * earlier steps are carried along.
             */
            override fun apply(distance: String): Observable<PhotographerMainCurrentIxrivelStatus> {
                step.status.userDistance = distance
                return Observable.just(step.status)
            }
        }
    }
}

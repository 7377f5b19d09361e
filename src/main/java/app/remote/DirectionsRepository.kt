/*
 * Looks up a walking travel time between two map points as an Rx Single. The server key is fetched
 * from SettingsRepository first, and flatMap builds and runs the directions request only after
 * that key arrives. If the key lookup fails, the request is skipped and that error becomes the
 * Single's error.
 */
package app.remote

import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.GoogleDirection
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

class DirectionsRepository(private val settingsRepository: SettingsRepository) {

    fun getWalkingDuration(startLatLng: LatLng, endLatLng: LatLng): Single<String> =
            settingsRepository.getDirectionsKey().flatMap { key -> requestWalkingDuration(key, startLatLng, endLatLng) }

    // Emits the walking duration of the first leg of the first route.
    private fun requestWalkingDuration(key: String, startLatLng: LatLng, endLatLng: LatLng): Single<String> {
        return Single.create { emitter ->
            val request = GoogleDirection.withServerKey(key)
                    .from(startLatLng)
                    .to(endLatLng)
            request.transportMode("walking")
            request.execute(object : DirectionCallback {
                override fun onDirectionSuccess(direction: Direction, rawBody: String) {
                    if (direction.isOK) {
                        val route = direction.routeList[0]
                        val leg = route.legList[0]
                        emitter.onSuccess(leg.duration.text)
                    } else {
                        // A response that arrives but is not OK still succeeds, with this fixed
                        // text instead of an error; only failures reported through
                        // onDirectionFailure reach onError.
                        emitter.onSuccess("? minutes")
                    }
                }

                override fun onDirectionFailure(t: Throwable) {
                    emitter.onError(t)
                }
            })
        }
    }
}

package app.remote

import c.a.a.a_2
import c.a.a.b_2
import c.a.a.d.c_2
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

class DirectionsRepository(private val settingsRepository: SettingsRepository) {

    /**
     * The key is read from settings on every call, so each route request pays for one extra
     * document read before it is sent.
     */
    fun getDirections(startLatLng: LatLng, endLatLng: LatLng): Single<String> =
            settingsRepository.getDirectionsKey().flatMap { key -> requestDirections(key, startLatLng, endLatLng) }

    // Emits the walking duration of the first leg of the first route.
    private fun requestDirections(key: String, startLatLng: LatLng, endLatLng: LatLng): Single<String> {
        // Every path below ends in exactly one emit, so the Single always terminates once the
        // request reports back.
        return Single.create { emitter ->
            val request = b_2.a(key)
                    .a(startLatLng)
                    .a(endLatLng)
            request.a("walking")
            request.a(object : a_2 {
                override fun a(direction: c_2, rawBody: String) {
                    if (direction.b()) {
                        val route = direction.a()[0]
                        val leg = route.a()[0]
                        emitter.onSuccess(leg.a().a())
                    } else {
                        emitter.onSuccess("? minutes")
                    }
                }

                override fun a(t: Throwable) {
                    emitter.onError(t)
                }
            })
        }
    }
}

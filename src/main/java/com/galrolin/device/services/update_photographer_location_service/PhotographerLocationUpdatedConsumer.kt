/*
 * Logs one fixed debug line for each Unit result; the value itself carries nothing.
 */
package com.galrolin.device.services.update_photographer_location_service

import android.util.Log
import io.reactivex.functions.Consumer

internal object PhotographerLocationUpdatedConsumer :  Consumer<Unit> {

    override fun accept(result: Unit) {
        Log.d("bla", "user location updated")
    }
}

/*
 * Contract for a status-tagged location stream that carries errors as Notification items, plus
 * stop() to end device updates.
 */
package com.galrolin.device.location

import android.location.Location
import io.reactivex.Notification
import io.reactivex.Observable

interface LocationSource {
    fun observeLocations(): Observable<Notification<Pair<Location?, LocationPermissionStatus>>>
    fun stop()
}

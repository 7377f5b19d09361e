/*
 * Turns location-provider-change broadcasts into Unit events on a PublishSubject, which
 * FusedLocationSource uses to re-run its settings check. Broadcasts with any other action are
 * ignored. A PublishSubject keeps no history, so changes that arrive before anyone subscribes are
 * lost.
 */
package com.galrolin.device.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import io.reactivex.subjects.PublishSubject

class LocationStatusBroadcastReceiver : BroadcastReceiver() {

    private val statusSubject: PublishSubject<Unit> = PublishSubject.create()

    fun getStatusSubject() = statusSubject

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            when (intent.action!!) {
                LocationManager.PROVIDERS_CHANGED_ACTION -> statusSubject.onNext(Unit)
            }
        }
    }
}

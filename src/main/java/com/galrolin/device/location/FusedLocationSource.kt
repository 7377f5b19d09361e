/*
 * Streams device locations wrapped in RxJava Notifications, each paired with a
 * LocationPermissionStatus. observeLocations runs a location-settings check once on subscribe and
 * again each time the receiver's subject fires. A passing check leads to a permission check and,
 * if permission is granted, a fused-provider update request; a failing check emits an error
 * notification instead. Errors travel as values, so the outer stream keeps running after a failed
 * check. The callback field is shared between the latest update stream and stop().
 */
package com.galrolin.device.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.prefs.RegistrationPrefs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class FusedLocationSource(
        private val context: Context,
        private val client: FusedLocationProviderClient,
        private val sharedPreferencesHelper: RegistrationPrefs,
        private val locationReceiver: LocationStatusBroadcastReceiver
) : LocationSource {

    val interval = 60_000L

    val fastestInterval = 30_000L

    private val locationRequest = LocationRequest.create()
            .apply {
                interval = this@FusedLocationSource.interval
                fastestInterval = this@FusedLocationSource.fastestInterval
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // Inside apply, interval and fastestInterval resolve to the request's own
                // properties just set, so maxWaitTime is 60_000 + 30_000 = 90_000 ms, which lets
                // the provider deliver several locations together in one LocationResult.
                maxWaitTime = interval + fastestInterval
            }

    /**
     * The latest update subscription's callback, for stop(). Each subscription removes its own
     * callback when it is disposed.
     */
    private var callback: LocationCallback? = null

    /**
     * Wraps the asynchronous settings task so the Single never errors: success becomes an onNext
     * ENABLED notification, and failure becomes an onError notification carrying the exception.
     */
    private fun checkLocationSettings(): Single<Notification<LocationPermissionStatus>> {
        val builder = LocationSettingsRequest.Builder()
                .apply {
                    addLocationRequest(locationRequest)
                }
        val task = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        // Failures are delivered as error notifications instead of terminating the stream
        return Single.create { emitter ->
            task.addOnSuccessListener { _ -> emitter.onSuccess(Notification.createOnNext(LocationPermissionStatus.ENABLED)) }
            task.addOnFailureListener { e -> emitter.onSuccess(Notification.createOnError(e)) }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(): Observable<Notification<Pair<Location?, LocationPermissionStatus>>> {
        val isPermissionOk = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return if (isPermissionOk) {
            // Disposing this stream removes its callback, so its updates stop with it.
            Observable.create { emitter ->
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult?) {
                        // A non-null result emits one ENABLED pair per batched location, in list
                        // order.
                        result?.let {
                            it.locations
                                    .map { location -> Pair(location, LocationPermissionStatus.ENABLED) }
                                    .forEach { pair -> emitter.onNext(Notification.createOnNext(pair)) }
                        }
                        // A null result maps to a single (null, DISABLED) item.
                        result
                                ?: emitter.onNext(Notification.createOnNext(Pair(null, LocationPermissionStatus.DISABLED)))
                    }
                }
                // Overwritten on each new subscription, so stop() reaches only the most recent
                // callback.
                callback = locationCallback
                client.requestLocationUpdates(locationRequest, locationCallback, null)
                emitter.setCancellable { client.removeLocationUpdates(locationCallback) }
            }
        } else {
            // Without fine-location permission the stream emits one status and completes; the
            // prefs flag chooses NEVER_ASK_AGAIN over MISSING_PERMISSION.
            Observable.just(Notification.createOnNext(
                    Pair(null,
                            if (sharedPreferencesHelper.isLocationNeverAskAgain()) LocationPermissionStatus.NEVER_ASK_AGAIN
                            else LocationPermissionStatus.MISSING_PERMISSION)
            ))
        }
    }

    override fun observeLocations(): Observable<Notification<Pair<Location?, LocationPermissionStatus>>> {
        // Check once right away, then again whenever the location providers change
        return Observable.concat(
                Observable.just(Unit),
                locationReceiver.getStatusSubject()
        )
                .throttleFirst(1L, TimeUnit.MILLISECONDS)
                .flatMap { checkLocationSettings().toObservable() }
                .switchMap { settingsCheck ->
                    if (settingsCheck.isOnNext) {
                        // switchMap disposes the previous update stream, so each provider change
                        // replaces the update request instead of adding one.
                        return@switchMap requestLocationUpdates()
                    } else {
                        // Switching to this one-item stream also disposes any running update
                        // stream, so updates stop while the settings check fails.
                        return@switchMap Observable.just(Notification.createOnError<Pair<Location?, LocationPermissionStatus>>(settingsCheck.error!!))
                    }
                }
    }

    /**
     * Removes only the stored callback; the Rx subscription is not disposed here, so a later
     * provider change can request updates again.
     */
    override fun stop() {
        callback?.let { client.removeLocationUpdates(it) }
    }
}

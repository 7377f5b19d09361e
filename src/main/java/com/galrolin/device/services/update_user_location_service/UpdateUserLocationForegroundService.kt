/*
 * Foreground service that shares the device location: every non-null fix from LocationTracker is
 * written with the signed-in user id to NearbyUsersRepository as a GeoPoint. onCreate injects the
 * fields and starts the foreground with a notification that opens UserMainActivity. onStartCommand
 * subscribes the chain and keeps its Disposable in one shared field, which onDestroy disposes.
 */
package com.galrolin.device.services.update_user_location_service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.firebase.AuthSession
import app.firebase.NearbyUsersRepository
import app.ixrivel.status.LocationTracker
import com.google.firebase.firestore.GeoPoint
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.device.location.LocationPermissionStatus
import com.galrolin.features.user_main.views.UserMainActivity
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UpdateUserLocationForegroundService: Service() {

    /**
     * Set by AndroidInjection.inject in onCreate; as lateinit, any read before that throws.
     */
    @Inject
    lateinit var getUserLocationUseCase: LocationTracker

    @Inject
    lateinit var geoFirestoreInteractor: NearbyUsersRepository

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    /**
     * Only one location subscription is held at a time; null before the first start command.
     */
    private var disposable: Disposable? = null

    /**
     * Links the channel made in createNotificationChannel to the builder in onCreate; both must
     * use this same value.
     */
    private val notificationChannelId = "ForegroundServiceChannel"

    private fun createNotificationChannel() {
        // NotificationChannel needs API 26; below it the builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                notificationChannelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_LOW
            )

            serviceChannel.setSound(null, null)

            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    override fun onCreate() {
        // Injection runs before anything else, so the lateinit fields are set by the time
        // onStartCommand runs.
        AndroidInjection.inject(this)
        super.onCreate()

        // On O and later, the channel must exist before startForeground.
        createNotificationChannel()

        val notificationIntent = Intent(this, UserMainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            0
        )

        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
        notificationBuilder.setContentTitle(getString(R.string.notification_user_update_location_title))
        notificationBuilder.setContentText(getString(R.string.notification_user_update_location_content))
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setContentIntent(pendingIntent)

        // Id 1 is nonzero, which startForeground requires.
        startForeground(
            1, notificationBuilder.build()
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends the location stream and any pending writes, so no update runs after the service is
        // gone.
        disposable?.dispose()
    }

    /**
     * Returning null means clients cannot bind; the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A null location emits Unit, so the success consumer fires without a write. An error
        // (location switched off, a failed write) is logged and skipped, so sharing goes on once
        // location is back.
        val subscription = getUserLocationUseCase.observeLocation()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.mainThread())
                .doOnNext { it.error?.let(UserLocationErrorConsumer::accept) }
                .filter { !it.isOnError }
                .dematerialize<Pair<Location?, LocationPermissionStatus>>()
                .flatMap { locationAndStatus ->
                    return@flatMap if (locationAndStatus.first != null) {
                        // Called once per location fix; every user id it emits writes this fix
                        // once.
                        AuthSession.obtain().observeUserId()
                                .flatMap {
                                    // On a failed write, onErrorReturn emits the Unit from accept,
                                    // so the error is logged and the updated consumer logs a
                                    // success as well.
                                    geoFirestoreInteractor.updateUserLocation(
                                            GeoPoint(
                                                    locationAndStatus.first!!.latitude,
                                                    locationAndStatus.first!!.longitude
                                            ),
                                            it
                                    ).toObservable().onErrorReturn { UserLocationErrorConsumer.accept(it) }
                                }
                    } else Observable.just(Unit)
                }
                .subscribe(
                        UserLocationUpdatedConsumer,
                        UserLocationErrorConsumer
                )

        // A repeated start replaces the running subscription, which would otherwise go on writing.
        disposable?.dispose()
        disposable = subscription

        // After the process is killed, the system leaves the service stopped until the next start
        // command.
        return START_NOT_STICKY
    }
}

/*
 * Runs both location-sharing foreground services under Robolectric and checks the document they
 * keep for the signed-in user. While a service runs, each GPS fix is written to users/{uid} as a
 * GeoPoint under l, with a string under g. Once the service is destroyed, later fixes leave the
 * document untouched and no location request remains. The shared helper covers the notification,
 * one or repeated start commands, writing and stopping. Every test relies on setUp for the
 * anonymous sign-in, the fine-location grant and location being switched on.
 */
package com.galrolin.device.services

import android.Manifest
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.galrolin.R
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationForegroundServicesTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var uid: String
    /**
     * Simulated minutes. Each fix advances this counter, so fixes are spaced 60 s apart; the
     * second fix carries 120_000_000_000 ns.
     */
    private var minutes = 0L

    @Before
    fun setUp() {
        TestEnv.reset()
        // Signs in anonymously; the assertions read the document under this uid.
        uid = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** A GPS fix a minute after the previous one (the shadow drops fixes closer than the request's interval). */
    private fun fix(lat: Double, lng: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; elapsedRealtimeNanos = ++minutes * 60_000_000_000L })

    /**
     * Starts the service with the map screen's intent ([starts] times, as the screen does on each status update),
     * reports fixes, then stops it as the screen does.
     */
    private fun sharesLocationWhileRunning(serviceClass: Class<out Service>, titleId: Int, starts: Int = 1) {
        val controller = Robolectric.buildService(serviceClass, Intent(app, serviceClass)).create()
        // create() alone must already have posted the foreground notification, with the service's
        // title and on a channel that is registered.
        val notification = shadowOf(controller.get()).lastForegroundNotification!!
        assertEquals(app.getString(titleId), shadowOf(notification).contentTitle)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))

        // With starts = 2 this sends start ids 1 and 2. The destroy below must still end sharing,
        // so a second start must not leave extra work running.
        repeat(starts) { controller.startCommand(0, it + 1) }
        TestEnv.waitFor(what = "the first fix written") { fix(52.52, 13.40); TestEnv.document("users/$uid")?.get("l") != null }
        assertEquals(GeoPoint(52.52, 13.40), TestEnv.document("users/$uid")!!["l"])
        // Only the first five characters of g are compared.
        assertEquals("u33db", (TestEnv.document("users/$uid")!!["g"] as String).take(5))

        controller.destroy()
        // After destroy, a fix at a different point is simulated and given 300 ms plus an idle
        // pass; l must still hold the first point.
        fix(48.85, 2.35)
        Thread.sleep(300)
        TestEnv.idle()
        assertEquals(GeoPoint(52.52, 13.40), TestEnv.document("users/$uid")!!["l"])
    }

    @Test
    fun userServiceSharesTheClientsLocationUntilStopped() =
        sharesLocationWhileRunning(UpdateUserLocationForegroundService::class.java, R.string.notification_user_update_location_title)

    @Test
    fun photographerServiceSharesThePhotographersLocationUntilStopped() =
        sharesLocationWhileRunning(UpdatePhotographerLocationForegroundService::class.java, R.string.notification_photographer_update_location_title)

    @Test
    fun userServiceStartedAgainStillStopsSharing() =
        sharesLocationWhileRunning(UpdateUserLocationForegroundService::class.java, R.string.notification_user_update_location_title, starts = 2)

    @Test
    fun photographerServiceStartedAgainStillStopsSharing() =
        sharesLocationWhileRunning(UpdatePhotographerLocationForegroundService::class.java, R.string.notification_photographer_update_location_title, starts = 2)

    @Test
    fun stoppedServiceLeavesNoLocationRequest() {
        val controller = Robolectric.buildService(UpdateUserLocationForegroundService::class.java, Intent(app, UpdateUserLocationForegroundService::class.java)).create().startCommand(0, 1)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        TestEnv.waitFor(what = "the location request") { locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }

        controller.destroy()
        // Destroying the service must remove its GPS request from the location manager, leaving
        // the list empty.
        assertEquals(emptyList<Any>(), locationManager.getLocationRequests(LocationManager.GPS_PROVIDER))
    }

    @Test
    fun userServiceSharesAgainOnceLocationIsSwitchedBackOn() {
        val controller = Robolectric.buildService(UpdateUserLocationForegroundService::class.java, Intent(app, UpdateUserLocationForegroundService::class.java)).create().startCommand(0, 1)
        TestEnv.waitFor(what = "the first fix written") { fix(52.52, 13.40); TestEnv.document("users/$uid")?.get("l") != null }
        // Switches off, then on, idling after each so the service handles both changes in order.
        for (on in listOf(false, true)) {
            Thread.sleep(5) // the location source takes one provider change per millisecond
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)) // as the system does
            TestEnv.idle()
        }

        // Keeps simulating fixes at a second point until l changes to it, which shows that sharing
        // resumed once location came back.
        TestEnv.waitFor(what = "a fix written once location is back") { fix(48.85, 2.35); TestEnv.document("users/$uid")!!["l"] == GeoPoint(48.85, 2.35) }
        controller.destroy()
    }
}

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
    private var minutes = 0L

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** A GPS fix a minute after the previous one (the shadow drops fixes closer than the request's interval). */
    private fun fix(lat: Double, lng: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; elapsedRealtimeNanos = ++minutes * 60_000_000_000L })

    /** Starts the service with the map screen's intent, reports fixes, then stops it as the screen does. */
    private fun sharesLocationWhileRunning(serviceClass: Class<out Service>, titleId: Int) {
        val controller = Robolectric.buildService(serviceClass, Intent(app, serviceClass)).create()
        val notification = shadowOf(controller.get()).lastForegroundNotification!!
        assertEquals(app.getString(titleId), shadowOf(notification).contentTitle)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))

        controller.startCommand(0, 1)
        TestEnv.waitFor(what = "the first fix written") { fix(52.52, 13.40); TestEnv.document("users/$uid")?.get("l") != null }
        assertEquals(GeoPoint(52.52, 13.40), TestEnv.document("users/$uid")!!["l"])
        assertEquals("u33db", (TestEnv.document("users/$uid")!!["g"] as String).take(5))

        controller.destroy()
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
}

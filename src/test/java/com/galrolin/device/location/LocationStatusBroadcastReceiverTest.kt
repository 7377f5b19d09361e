/*
 * Drives the location source that the location module builds against Robolectric's shadow
 * LocationManager, switching location on and off through the providers-changed broadcast. The
 * stream reports an off state as an error notification and a fix as a value whose second element
 * is the permission status. Because of this the tests inspect notification objects rather than a
 * terminated stream. They poll with TestEnv.waitFor because the source reacts asynchronously.
 */
package com.galrolin.device.location

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.prefs.RegistrationPrefs
import com.galrolin.common.GalroLinApp
import com.galrolin.device.location.di.LocationModule
import com.galrolin.testing.TestEnv
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationStatusBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as GalroLinApp
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Counts simulated minutes. Each fix advances it by one, so fix timestamps are 60 s apart: the
     * third fix has elapsedRealtimeNanos 180_000_000_000.
     */
    private var minutes = 0L

    @Before
    fun setUp() {
        TestEnv.reset()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun switchLocation(on: Boolean) {
        Thread.sleep(5) // the source takes one provider change per millisecond
        locationManager.setLocationEnabled(on)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)) // as the system does
    }

    /** The source the map screens' components get: the module registers the receiver for it. */
    private fun observeLocations() = LocationModule().provideLocationSource(app, LocationServices.getFusedLocationProviderClient(app),
        RegistrationPrefs(app), LocationStatusBroadcastReceiver()).observeLocations().test()

    /** A GPS fix a minute after the previous one (the shadow drops fixes closer than the request's interval). */
    private fun fix() = locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 1.0; longitude = 2.0; elapsedRealtimeNanos = ++minutes * 60_000_000_000L })

    @Test
    fun switchingLocationOnAndOffIsReportedToTheLocationStream() {
        locationManager.setLocationEnabled(false)
        val events = observeLocations()
        TestEnv.waitFor(what = "location reported off") { events.values().any { it.isOnError } }

        switchLocation(true)
        // Each poll simulates another fix, so the wait ends only once a fix arrives after the
        // source has reacted to the switch.
        TestEnv.waitFor(what = "a fix once switched on") { fix(); events.values().last().isOnNext }
        assertEquals(LocationPermissionStatus.ENABLED, events.values().last().value!!.second)

        switchLocation(false)
        TestEnv.waitFor(what = "location reported off again") { events.values().last().isOnError }
        // The off state is reported as a ResolvableApiException, the kind of error a screen can
        // resolve by prompting the user to change settings.
        assertTrue(events.values().last().error is ResolvableApiException)
    }

    @Test
    fun aProviderChangeWhileLocationStaysOnReportsEachFixOnce() {
        locationManager.setLocationEnabled(true)
        val events = observeLocations()
        TestEnv.waitFor(what = "a first fix") { fix(); events.values().any { it.isOnNext } }

        // Sends a providers-changed broadcast while location is already on. The count check below
        // then shows that the repeated on state did not cause a second copy of each fix to be
        // delivered.
        switchLocation(true)
        TestEnv.idle()
        val before = events.valueCount()
        fix()
        TestEnv.idle()
        assertEquals(before + 1, events.valueCount())
    }
}

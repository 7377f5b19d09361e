/*
 * Builds the LocationSource and wires its broadcast receiver into it. The receiver is registered
 * on the given context for PROVIDERS_CHANGED_ACTION before the source is built, so the same
 * receiver instance feeds provider changes into the source's stream. Without that registration,
 * observeLocations would run its settings check only once. Each call to provideLocationSource
 * registers the receiver again.
 */
package com.galrolin.device.location.di

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import app.prefs.RegistrationPrefs
import com.google.android.gms.location.FusedLocationProviderClient
import com.galrolin.device.location.FusedLocationSource
import com.galrolin.device.location.LocationSource
import com.galrolin.device.location.LocationStatusBroadcastReceiver

class LocationModule {
    fun provideLocationSource(
            context: Context,
            locationClient: FusedLocationProviderClient,
            sharedPreferencesHelper: RegistrationPrefs,
            locationStatusBroadcastReceiver: LocationStatusBroadcastReceiver
    ): LocationSource {
        context.registerReceiver(locationStatusBroadcastReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        return FusedLocationSource(
                context,
                locationClient,
                sharedPreferencesHelper,
                locationStatusBroadcastReceiver
        )
    }
}

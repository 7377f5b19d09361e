/*
 * Builds a FusedLocationProviderClient through LocationServices, with the photographer location
 * service as its Context, so the client is tied to that service instance.
 */
package com.galrolin.device.services.update_photographer_location_service.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService

class UpdatePhotographerLocationServiceModule {

    fun provideFusedLocationClient(photographerLocationForegroundService: UpdatePhotographerLocationForegroundService): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(photographerLocationForegroundService)
}

/*
 * Returns a FusedLocationProviderClient made by LocationServices from the given user location
 * service, which serves as the Context for the client.
 */
package com.galrolin.device.services.update_user_location_service.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService

class UpdateUserLocationServiceModule {

    fun provideFusedLocationClient(userLocationForegroundService: UpdateUserLocationForegroundService): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(userLocationForegroundService)
}

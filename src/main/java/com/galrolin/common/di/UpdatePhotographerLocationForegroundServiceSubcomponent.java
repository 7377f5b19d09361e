/*
 * Declares an AndroidInjector for a Service rather than an activity or fragment,
 * UpdatePhotographerLocationForegroundService, with an abstract Builder typed to that service
 * class.
 */
package com.galrolin.common.di;

import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService;

import dagger.android.AndroidInjector;

public interface UpdatePhotographerLocationForegroundServiceSubcomponent extends AndroidInjector<UpdatePhotographerLocationForegroundService> {
    abstract class Builder extends AndroidInjector.Builder<UpdatePhotographerLocationForegroundService> {}
}

/*
 * Injector contract for the UpdateUserLocationForegroundService service; inject takes that service
 * and the nested abstract Builder builds the injector.
 */
package com.galrolin.common.di;

import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;

import dagger.android.AndroidInjector;

public interface UpdateUserLocationForegroundServiceSubcomponent extends AndroidInjector<UpdateUserLocationForegroundService> {
    abstract class Builder extends AndroidInjector.Builder<UpdateUserLocationForegroundService> {}
}

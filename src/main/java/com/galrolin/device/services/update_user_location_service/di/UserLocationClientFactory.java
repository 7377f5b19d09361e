package com.galrolin.device.services.update_user_location_service.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a FusedLocationProviderClient from UpdateUserLocationForegroundService via UserLocationClientProvider. No result
 * is kept between get() calls.
 */
public final class UserLocationClientFactory implements Factory<FusedLocationProviderClient> {

    private final UserLocationClientProvider module;

    private final Provider<UpdateUserLocationForegroundService> serviceProvider;


    public UserLocationClientFactory
            (UserLocationClientProvider module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static UserLocationClientFactory create
            (UserLocationClientProvider module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        return new UserLocationClientFactory(module, serviceProvider);
    }

    /**
     * Resolves the service once per call, then delegates; the provider is consulted again on every
     * call.
     */
    public static FusedLocationProviderClient createFromProvider
            (UserLocationClientProvider module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        return provideFusedClient(module, serviceProvider.get());
    }

    /**
     * Rejects a null from the module with a NullPointerException, so callers never see null.
     */
    public static FusedLocationProviderClient provideFusedClient
            (UserLocationClientProvider module,
             UpdateUserLocationForegroundService service) {

        return Preconditions.checkNotNull(module.provideFusedLocationClient(service),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public FusedLocationProviderClient get() {
        return createFromProvider(module, serviceProvider);
    }
}

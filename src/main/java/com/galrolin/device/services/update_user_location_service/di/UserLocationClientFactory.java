/*
 * Turns a provider of UpdateUserLocationForegroundService into a FusedLocationProviderClient. Each
 * get() reads the service from serviceProvider and passes it to
 * UpdateUserLocationServiceModule.provideFusedLocationClient, turning a null result into a
 * NullPointerException.
 */
package com.galrolin.device.services.update_user_location_service.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a FusedLocationProviderClient from UpdateUserLocationForegroundService via UpdateUserLocationServiceModule. No result
 * is kept between get() calls.
 */
public final class UserLocationClientFactory implements Factory<FusedLocationProviderClient> {

    private final UpdateUserLocationServiceModule module;

    /**
     * Asked for the service on each get(), so the client always matches the service instance
     * supplied at that time.
     */
    private final Provider<UpdateUserLocationForegroundService> serviceProvider;


    public UserLocationClientFactory
            (UpdateUserLocationServiceModule module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static UserLocationClientFactory create
            (UpdateUserLocationServiceModule module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        return new UserLocationClientFactory(module, serviceProvider);
    }

    public static FusedLocationProviderClient createFromProvider
            (UpdateUserLocationServiceModule module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        // Service resolution happens before the module call; a failing provider therefore stops
        // the chain before any client is built.
        return provideFusedClient(module, serviceProvider.get());
    }

    /**
     * Lets callers that already hold the service build a client without going through the
     * provider.
     */
    public static FusedLocationProviderClient provideFusedClient
            (UpdateUserLocationServiceModule module,
             UpdateUserLocationForegroundService service) {

        // A null from the module fails here with a NullPointerException carrying this message, so
        // get() never returns null.
        return Preconditions.checkNotNull(module.provideFusedLocationClient(service),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public FusedLocationProviderClient get() {
        return createFromProvider(module, serviceProvider);
    }
}

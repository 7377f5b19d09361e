/*
 * Turns a provider of UpdatePhotographerLocationForegroundService into a
 * FusedLocationProviderClient. get() reads the service from serviceProvider, hands it to
 * UpdatePhotographerLocationServiceModule.provideFusedLocationClient, and stops a null result with
 * a NullPointerException. The module and provider are fixed at construction; create and the
 * constructor yield the same object.
 */
package com.galrolin.device.services.update_photographer_location_service.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a FusedLocationProviderClient for the given UpdatePhotographerLocationForegroundService through
 * UpdatePhotographerLocationServiceModule, with a new lookup on each get().
 */
public final class PhotographerLocationClientFactory implements Factory<FusedLocationProviderClient> {
    private final UpdatePhotographerLocationServiceModule module;

    /**
     * Queried on every get(), so the client is built for whichever service instance the provider
     * returns at that moment.
     */
    private final Provider<UpdatePhotographerLocationForegroundService> serviceProvider;

    public PhotographerLocationClientFactory(UpdatePhotographerLocationServiceModule module,
                                             Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static PhotographerLocationClientFactory create(UpdatePhotographerLocationServiceModule module,
                                                           Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        return new PhotographerLocationClientFactory(module, serviceProvider);
    }

    public static FusedLocationProviderClient createFromProvider(UpdatePhotographerLocationServiceModule module,
                                         Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        // Resolves the service first, so an exception from the provider prevents the module from
        // being called at all.
        return provideFusedClient(module, serviceProvider.get());
    }

    /**
     * Entry point for callers that already hold the service; it skips the provider.
     */
    public static FusedLocationProviderClient provideFusedClient(UpdatePhotographerLocationServiceModule module,
                                         UpdatePhotographerLocationForegroundService service) {

        // A null from provideFusedLocationClient throws NullPointerException with the message
        // below rather than being returned.
        return Preconditions.checkNotNull(
                module.provideFusedLocationClient(
                        service
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }


    @Override
    public FusedLocationProviderClient get() {
        return createFromProvider(module, serviceProvider);
    }
}

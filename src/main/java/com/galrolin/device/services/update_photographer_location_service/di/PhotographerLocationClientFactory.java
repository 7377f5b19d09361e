package com.galrolin.device.services.update_photographer_location_service.di;

import com.google.android.gms.location.b_2;
import com.galrolin.device.services.update_photographer_location_service.UpdatePhotographerLocationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a b_2 for the given UpdatePhotographerLocationForegroundService through
 * PhotographerLocationClientProvider, with a new lookup on each get().
 */
public final class PhotographerLocationClientFactory implements Factory<b_2> {
    private final PhotographerLocationClientProvider module;

    private final Provider<UpdatePhotographerLocationForegroundService> serviceProvider;

    public PhotographerLocationClientFactory(PhotographerLocationClientProvider module,
                                             Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static PhotographerLocationClientFactory create(PhotographerLocationClientProvider module,
                                                           Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        return new PhotographerLocationClientFactory(module, serviceProvider);
    }

    /**
     * The service is fetched from its provider before the module runs, so the module always
     * receives a resolved instance.
     */
    public static b_2 createFromProvider(PhotographerLocationClientProvider module,
                                         Provider<UpdatePhotographerLocationForegroundService> serviceProvider) {
        return provideFusedClient(module, serviceProvider.get());
    }

    /**
     * A null from provideFusedLocationClient fails here with a NullPointerException instead of
     * being returned.
     */
    public static b_2 provideFusedClient(PhotographerLocationClientProvider module,
                                         UpdatePhotographerLocationForegroundService service) {

        b_2 installClient
                = module.provideFusedLocationClient(
                service
        );

        return Preconditions.checkNotNull(
                installClient,
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }


    @Override
    public b_2 get() {
        return createFromProvider(module, serviceProvider);
    }
}

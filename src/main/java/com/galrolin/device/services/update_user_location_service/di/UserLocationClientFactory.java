package com.galrolin.device.services.update_user_location_service.di;

import com.google.android.gms.location.b_2;
import com.galrolin.device.services.update_user_location_service.UpdateUserLocationForegroundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a b_2 from UpdateUserLocationForegroundService via UserLocationClientProvider. No result
 * is kept between get() calls.
 */
public final class UserLocationClientFactory implements Factory<b_2> {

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
    public static b_2 createFromProvider
            (UserLocationClientProvider module,
             Provider<UpdateUserLocationForegroundService> serviceProvider) {
        return provideFusedClient(module, serviceProvider.get());
    }

    /**
     * Rejects a null from the module with a NullPointerException, so callers never see null.
     */
    public static b_2 provideFusedClient
            (UserLocationClientProvider module,
             UpdateUserLocationForegroundService service) {

        b_2 installClient = module.provideFusedLocationClient(service);

        return Preconditions.checkNotNull(installClient,
                "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public b_2 get() {
        return createFromProvider(module, serviceProvider);
    }
}

package com.galrolin.device.location.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.galrolin.device.location.LocationSource;
import com.galrolin.device.location.LocationStatusBroadcastReceiver;

import app.prefs.RegistrationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LocationSource by passing four resolved dependencies to
 * LocationModule.provideLocationSource. Nothing is cached, so each get() returns whatever the
 * module produces for fresh provider lookups.
 */
public final class LocationManagerFactory implements Factory<LocationSource> {

    private final LocationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<FusedLocationProviderClient> locationClient;

    private final Provider<RegistrationPrefs> dataStore;

    private final Provider<LocationStatusBroadcastReceiver> receiver;

    public LocationManagerFactory(LocationModule module,
                                  Provider<Context> contextProvider,
                                  Provider<FusedLocationProviderClient> locationClient,
                                  Provider<RegistrationPrefs> dataStore,
                                  Provider<LocationStatusBroadcastReceiver> receiver) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.locationClient = locationClient;
        this.dataStore = dataStore;
        this.receiver = receiver;
    }

    public static LocationManagerFactory create(LocationModule module,
                                                Provider<Context> contextProvider,
                                                Provider<FusedLocationProviderClient> locationClient,
                                                Provider<RegistrationPrefs> dataStore,
                                                Provider<LocationStatusBroadcastReceiver> receiver) {
        return new LocationManagerFactory(module, contextProvider, locationClient, dataStore, receiver);
    }

    /**
     * Resolves every provider once, in argument order, before the module runs. A provider that
     * throws stops construction before the module is called.
     */
    public static LocationSource createFromProviders(LocationModule module,
                                                     Provider<Context> contextProvider,
                                                     Provider<FusedLocationProviderClient> locationClient,
                                                     Provider<RegistrationPrefs> dataStore,
                                                     Provider<LocationStatusBroadcastReceiver> receiver) {
        return provideLocationManager
                (module,
                        contextProvider.get(),
                        locationClient.get(),
                        dataStore.get(),
                        receiver.get()
                );
    }

    /**
     * Entry point for callers that already hold the dependencies. A null from the module becomes a
     * NullPointerException with the given message, so callers never receive null.
     */
    public static LocationSource provideLocationManager(LocationModule module,
                                                        Context context,
                                                        FusedLocationProviderClient locationClient,
                                                        RegistrationPrefs dataStore,
                                                        LocationStatusBroadcastReceiver receiver) {

        LocationSource installLocationManager
                = module.provideLocationSource(
                context,
                locationClient,
                dataStore,
                receiver
        );

        return Preconditions.checkNotNull(
                installLocationManager,
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LocationSource get() {
        // Providers are looked up again on every call, so any scoping comes from the providers
        // themselves.
        return createFromProviders(module, contextProvider, locationClient, dataStore, receiver);
    }
}

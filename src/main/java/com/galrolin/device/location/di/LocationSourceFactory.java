/*
 * Builds a LocationSource by resolving a Context, a FusedLocationProviderClient, RegistrationPrefs
 * and a LocationStatusBroadcastReceiver from their providers and passing them, in that order, to
 * LocationModule.provideLocationSource. Control runs get() to createFromProviders to
 * proxyLocationSource: the first step pulls one value from each provider, the second calls the
 * module and rejects a null result. Nothing is cached here, so every get() asks each provider
 * again and calls the module again; whether returned objects are shared is decided by the
 * providers and the module. The static create method and the constructor produce the same object.
 */
package com.galrolin.device.location.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.galrolin.device.location.LocationSource;
import com.galrolin.device.location.LocationStatusBroadcastReceiver;

import app.prefs.RegistrationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSourceFactory implements Factory<LocationSource> {

    /**
     * Module that performs the actual construction; it is not null-checked when stored, so a null
     * module only fails once get() runs.
     */
    private final LocationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<FusedLocationProviderClient> locationClientProvider;

    private final Provider<RegistrationPrefs> registrationPrefsProvider;

    /**
     * Resolved on every get(); if this provider hands out new receivers, each LocationSource
     * receives its own receiver.
     */
    private final Provider<LocationStatusBroadcastReceiver> receiverProvider;

    public LocationSourceFactory(LocationModule module,
                                  Provider<Context> contextProvider,
                                  Provider<FusedLocationProviderClient> locationClientProvider,
                                  Provider<RegistrationPrefs> registrationPrefsProvider,
                                  Provider<LocationStatusBroadcastReceiver> receiverProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.locationClientProvider = locationClientProvider;
        this.registrationPrefsProvider = registrationPrefsProvider;
        this.receiverProvider = receiverProvider;
    }

    public static LocationSourceFactory create(LocationModule module,
                                                Provider<Context> contextProvider,
                                                Provider<FusedLocationProviderClient> locationClientProvider,
                                                Provider<RegistrationPrefs> registrationPrefsProvider,
                                                Provider<LocationStatusBroadcastReceiver> receiverProvider) {
        return new LocationSourceFactory(module, contextProvider, locationClientProvider, registrationPrefsProvider, receiverProvider);
    }

    /**
     * Calls each provider's get() exactly once per invocation, in argument order: context,
     * location client, prefs, receiver; an exception from any provider stops the chain before the
     * module is reached.
     */
    public static LocationSource createFromProviders(LocationModule module,
                                                     Provider<Context> contextProvider,
                                                     Provider<FusedLocationProviderClient> locationClientProvider,
                                                     Provider<RegistrationPrefs> registrationPrefsProvider,
                                                     Provider<LocationStatusBroadcastReceiver> receiverProvider) {
        return proxyLocationSource
                (module,
                        contextProvider.get(),
                        locationClientProvider.get(),
                        registrationPrefsProvider.get(),
                        receiverProvider.get()
                );
    }

    /**
     * Usable directly when the four dependencies are already in hand, bypassing the providers
     * entirely.
     */
    public static LocationSource proxyLocationSource(LocationModule module,
                                                        Context context,
                                                        FusedLocationProviderClient locationClient,
                                                        RegistrationPrefs registrationPrefs,
                                                        LocationStatusBroadcastReceiver receiver) {

        // A null from the module becomes an immediate NullPointerException carrying the message
        // below, so callers of get() never receive a null LocationSource.
        return Preconditions.checkNotNull(
                module.provideLocationSource(
                        context,
                        locationClient,
                        registrationPrefs,
                        receiver
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LocationSource get() {
        return createFromProviders(module, contextProvider, locationClientProvider, registrationPrefsProvider, receiverProvider);
    }
}

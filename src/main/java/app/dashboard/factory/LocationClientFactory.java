package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

public final class LocationClientFactory implements dagger.internal.Factory<com.google.android.gms.location.FusedLocationProviderClient> {
    /**
     * contextProvider yields the UserMapsFragment, not a Context. That same fragment is passed to
     * createLocationClient.
     */
    private final javax.inject.Provider<UserMapsFragment> contextProvider;
    private final MapsViewFactory module;

    public LocationClientFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationClientFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> contextProvider) {
        return new LocationClientFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() runs on every call, so each request asks the module for a new client.
     */
    public static com.google.android.gms.location.FusedLocationProviderClient provideLocationClient(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> contextProvider) {
        return provideLocationClientChecked(module, contextProvider.get());
    }

    public static com.google.android.gms.location.FusedLocationProviderClient provideLocationClientChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        com.google.android.gms.location.FusedLocationProviderClient locationClient = module.createLocationClient(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(locationClient, "Cannot return null from a non-@Nullable @Provides method");
        return locationClient;
    }

    @Override
    public com.google.android.gms.location.FusedLocationProviderClient get() {
        return provideLocationClient(this.module, this.contextProvider);
    }
}

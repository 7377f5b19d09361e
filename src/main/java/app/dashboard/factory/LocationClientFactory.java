/*
 * Supplies a FusedLocationProviderClient to a Dagger graph by passing the UserMapsFragment from
 * fragmentProvider to UserMapsModule.createLocationClient. get() calls the static
 * provideLocationClient with the stored module and provider, which resolves the fragment and
 * delegates to provideLocationClientChecked. The checked step turns a null client into a
 * NullPointerException, so callers of these methods never receive null.
 */
package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

public final class LocationClientFactory implements dagger.internal.Factory<com.google.android.gms.location.FusedLocationProviderClient> {
    /**
     * fragmentProvider yields the UserMapsFragment, which is passed to createLocationClient.
     */
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final UserMapsModule module;

    public LocationClientFactory(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static LocationClientFactory create(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return new LocationClientFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks the module for a new client.
     */
    public static com.google.android.gms.location.FusedLocationProviderClient provideLocationClient(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return provideLocationClientChecked(module, fragmentProvider.get());
    }

    /**
     * Takes a fragment that has already been resolved, so code that holds the fragment can skip
     * the provider. The module call here is where the client is built, and the null check runs
     * after it.
     */
    public static com.google.android.gms.location.FusedLocationProviderClient provideLocationClientChecked(UserMapsModule module, UserMapsFragment userMapsFragment) {
        com.google.android.gms.location.FusedLocationProviderClient locationClient = module.createLocationClient(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(locationClient, "Cannot return null from a non-@Nullable @Provides method");
        return locationClient;
    }

    @Override
    public com.google.android.gms.location.FusedLocationProviderClient get() {
        return provideLocationClient(this.module, this.fragmentProvider);
    }
}

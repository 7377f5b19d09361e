package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

public final class LocationClientFactory implements d.c.b_2<com.google.android.gms.location.b_2> {
    /**
     * contextProvider yields the UserMapsFragment, not a Context. That same fragment is passed to
     * createLocationClient.
     */
    private final f.a.a_2<UserMapsFragment> contextProvider;
    private final MapsViewFactory module;

    public LocationClientFactory(MapsViewFactory module, f.a.a_2<UserMapsFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationClientFactory create(MapsViewFactory module, f.a.a_2<UserMapsFragment> contextProvider) {
        return new LocationClientFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() runs on every call, so each request asks the module for a new client.
     */
    public static com.google.android.gms.location.b_2 provideLocationClient(MapsViewFactory module, f.a.a_2<UserMapsFragment> contextProvider) {
        return provideLocationClientChecked(module, contextProvider.get());
    }

    public static com.google.android.gms.location.b_2 provideLocationClientChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        com.google.android.gms.location.b_2 locationClient = module.createLocationClient(userMapsFragment);
        d.c.d_2.a(locationClient, "Cannot return null from a non-@Nullable @Provides method");
        return locationClient;
    }

    @Override
    public com.google.android.gms.location.b_2 get() {
        return provideLocationClient(this.module, this.contextProvider);
    }
}

package app.dashboard.factory;

import app.partner.ui.PartnerBottomSheet;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a PartnerBottomSheet, which comes from the module's createLocationProvider.
 */
public final class AnalyticsFactory implements dagger.internal.Factory<PartnerBottomSheet> {
    private final javax.inject.Provider<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public AnalyticsFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static AnalyticsFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return new AnalyticsFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module again.
     */
    public static PartnerBottomSheet provideAnalytics(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return provideAnalyticsChecked(module, presenterProvider.get());
    }

    public static PartnerBottomSheet provideAnalyticsChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        PartnerBottomSheet bottomSheet = module.createLocationProvider(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(bottomSheet, "Cannot return null from a non-@Nullable @Provides method");
        return bottomSheet;
    }

    @Override
    public PartnerBottomSheet get() {
        return provideAnalytics(this.module, this.presenterProvider);
    }
}

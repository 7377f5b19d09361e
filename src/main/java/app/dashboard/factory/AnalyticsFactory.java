package app.dashboard.factory;

import app.partner.ui.PartnerBottomSheet;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a PartnerBottomSheet, which comes from the module's createLocationProvider.
 */
public final class AnalyticsFactory implements d.c.b_2<PartnerBottomSheet> {
    private final f.a.a_2<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public AnalyticsFactory(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static AnalyticsFactory create(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return new AnalyticsFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module again.
     */
    public static PartnerBottomSheet provideAnalytics(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return provideAnalyticsChecked(module, presenterProvider.get());
    }

    public static PartnerBottomSheet provideAnalyticsChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        PartnerBottomSheet bottomSheet = module.createLocationProvider(userMapsFragment);
        d.c.d_2.a(bottomSheet, "Cannot return null from a non-@Nullable @Provides method");
        return bottomSheet;
    }

    @Override
    public PartnerBottomSheet get() {
        return provideAnalytics(this.module, this.presenterProvider);
    }
}

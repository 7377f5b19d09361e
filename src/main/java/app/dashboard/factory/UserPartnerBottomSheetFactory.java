/*
 * Supplies a PartnerBottomSheet to a Dagger graph. get() passes the stored module and fragment
 * provider to the static providePartnerBottomSheet, which resolves the fragment and hands it to
 * providePartnerBottomSheetChecked. That method calls module.createPartnerBottomSheet and lets
 * only a non-null sheet through. Only the module and the provider are kept as state, and nothing
 * is cached between calls.
 */
package app.dashboard.factory;

import app.partner.ui.PartnerBottomSheet;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a PartnerBottomSheet, which comes from the module's createPartnerBottomSheet.
 */
public final class UserPartnerBottomSheetFactory implements dagger.internal.Factory<PartnerBottomSheet> {
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final UserMapsModule module;

    public UserPartnerBottomSheetFactory(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Static twin of the constructor, with the same parameter order.
     */
    public static UserPartnerBottomSheetFactory create(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return new UserPartnerBottomSheetFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks the module again.
     */
    public static PartnerBottomSheet providePartnerBottomSheet(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return providePartnerBottomSheetChecked(module, fragmentProvider.get());
    }

    /**
     * Takes a fragment that is already resolved, so a caller holding one can skip the provider.
     */
    public static PartnerBottomSheet providePartnerBottomSheetChecked(UserMapsModule module, UserMapsFragment userMapsFragment) {
        PartnerBottomSheet bottomSheet = module.createPartnerBottomSheet(userMapsFragment);
        // A null sheet throws NullPointerException with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(bottomSheet, "Cannot return null from a non-@Nullable @Provides method");
        return bottomSheet;
    }

    @Override
    public PartnerBottomSheet get() {
        return providePartnerBottomSheet(this.module, this.fragmentProvider);
    }
}

package app.dashboard.factory;

import app.ixrivel.dialog.ConfirmDialog;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a ConfirmDialog, which comes from the module's createLocationClient2 given the
 * UserMapsFragment.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ConfirmDialog> {
    private final javax.inject.Provider<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public RepositoryFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RepositoryFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return new RepositoryFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static ConfirmDialog provideRepository(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return provideRepositoryChecked(module, presenterProvider.get());
    }

    public static ConfirmDialog provideRepositoryChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        ConfirmDialog dialog = module.createPhotoshootFinishedDialog(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public ConfirmDialog get() {
        return provideRepository(this.module, this.presenterProvider);
    }
}

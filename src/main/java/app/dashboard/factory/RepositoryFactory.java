package app.dashboard.factory;

import app.ixrivel.dialog.ConfirmDialog;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a ConfirmDialog, which comes from the module's createPhotoshootFinishedDialog given the
 * UserMapsFragment.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ConfirmDialog> {
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final MapsViewFactory module;

    public RepositoryFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RepositoryFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return new RepositoryFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static ConfirmDialog providePhotoshootFinishedDialog(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return providePhotoshootFinishedDialogChecked(module, fragmentProvider.get());
    }

    public static ConfirmDialog providePhotoshootFinishedDialogChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        ConfirmDialog dialog = module.createPhotoshootFinishedDialog(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public ConfirmDialog get() {
        return providePhotoshootFinishedDialog(this.module, this.fragmentProvider);
    }
}

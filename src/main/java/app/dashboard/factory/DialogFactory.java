package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

public final class DialogFactory implements dagger.internal.Factory<androidx.appcompat.app.AlertDialog> {
    /**
     * presenterProvider yields the UserMapsFragment, which createPermissionDialog receives as its
     * only argument.
     */
    private final javax.inject.Provider<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public DialogFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static DialogFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return new DialogFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static androidx.appcompat.app.AlertDialog provideDialog(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider) {
        return provideDialogChecked(module, presenterProvider.get());
    }

    public static androidx.appcompat.app.AlertDialog provideDialogChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        androidx.appcompat.app.AlertDialog dialog = module.createPermissionDialog(userMapsFragment);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public androidx.appcompat.app.AlertDialog get() {
        return provideDialog(this.module, this.presenterProvider);
    }
}

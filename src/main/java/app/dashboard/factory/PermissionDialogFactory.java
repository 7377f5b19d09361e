/*
 * Hands out the AlertDialog that UserMapsModule.createPermissionDialog builds for a
 * UserMapsFragment. get() passes the stored module and fragment Provider to
 * providePermissionDialog, which fetches the fragment. providePermissionDialogChecked then calls
 * the module and rejects a null result.
 */
package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

/**
 * Caches nothing, so two get() calls yield two separate dialogs.
 */
public final class PermissionDialogFactory implements dagger.internal.Factory<androidx.appcompat.app.AlertDialog> {
    /**
     * fragmentProvider yields the UserMapsFragment, which createPermissionDialog receives as its
     * only argument.
     */
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final UserMapsModule module;

    public PermissionDialogFactory(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static PermissionDialogFactory create(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return new PermissionDialogFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static androidx.appcompat.app.AlertDialog providePermissionDialog(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return providePermissionDialogChecked(module, fragmentProvider.get());
    }

    public static androidx.appcompat.app.AlertDialog providePermissionDialogChecked(UserMapsModule module, UserMapsFragment userMapsFragment) {
        // The module reads the fragment's context with a non-null assertion, so a detached
        // fragment throws here, before the null check.
        androidx.appcompat.app.AlertDialog dialog = module.createPermissionDialog(userMapsFragment);
        // Turns a null dialog into a NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public androidx.appcompat.app.AlertDialog get() {
        return providePermissionDialog(this.module, this.fragmentProvider);
    }
}

/*
 * Hands out the dialog that UserMapsModule.createPhotoshootFinishedDialog builds for a
 * UserMapsFragment. get() goes through providePhotoshootFinishedDialog, which fetches the
 * fragment, and then providePhotoshootFinishedDialogChecked, which calls the module and rejects a
 * null result.
 */
package app.dashboard.factory;

import app.ixrivel.dialog.PhotoshootFinishedDialog;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a PhotoshootFinishedDialog, which comes from the module's createPhotoshootFinishedDialog given the
 * UserMapsFragment.
 */
public final class PhotoshootFinishedDialogFactory implements dagger.internal.Factory<PhotoshootFinishedDialog> {
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    /**
     * The module is the one object kept across calls; the fragment is fetched anew each time.
     */
    private final UserMapsModule module;

    public PhotoshootFinishedDialogFactory(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static PhotoshootFinishedDialogFactory create(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return new PhotoshootFinishedDialogFactory(module, fragmentProvider);
    }

    /**
     * fragmentProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static PhotoshootFinishedDialog providePhotoshootFinishedDialog(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider) {
        return providePhotoshootFinishedDialogChecked(module, fragmentProvider.get());
    }

    public static PhotoshootFinishedDialog providePhotoshootFinishedDialogChecked(UserMapsModule module, UserMapsFragment userMapsFragment) {
        // The module asserts that the fragment's activity is non-null and casts it to
        // UserMainActivity, so a detached fragment or a different host activity throws here.
        PhotoshootFinishedDialog dialog = module.createPhotoshootFinishedDialog(userMapsFragment);
        // A null dialog becomes a NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public PhotoshootFinishedDialog get() {
        return providePhotoshootFinishedDialog(this.module, this.fragmentProvider);
    }
}

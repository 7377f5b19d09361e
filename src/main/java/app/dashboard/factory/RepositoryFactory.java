package app.dashboard.factory;

import app.ixrivel.dialog.ConfirmDialog;
import app.ixrivel.dialog.UserMapsFragment;

/**
 * Yields a ConfirmDialog, which comes from the module's createLocationClient2 given the
 * UserMapsFragment.
 */
public final class RepositoryFactory implements d.c.b_2<ConfirmDialog> {
    private final f.a.a_2<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public RepositoryFactory(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static RepositoryFactory create(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return new RepositoryFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static ConfirmDialog provideRepository(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return provideRepositoryChecked(module, presenterProvider.get());
    }

    public static ConfirmDialog provideRepositoryChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        ConfirmDialog dialog = module.createLocationClient2(userMapsFragment);
        d.c.d_2.a(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public ConfirmDialog get() {
        return provideRepository(this.module, this.presenterProvider);
    }
}

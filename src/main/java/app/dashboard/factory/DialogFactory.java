package app.dashboard.factory;

import app.ixrivel.dialog.UserMapsFragment;

public final class DialogFactory implements d.c.b_2<androidx.appcompat.app.c_2> {
    /**
     * presenterProvider yields the UserMapsFragment, which createPermissionDialog receives as its
     * only argument.
     */
    private final f.a.a_2<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public DialogFactory(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static DialogFactory create(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return new DialogFactory(module, presenterProvider);
    }

    /**
     * presenterProvider.get() runs on every call, so each request asks the module for a new
     * dialog.
     */
    public static androidx.appcompat.app.c_2 provideDialog(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider) {
        return provideDialogChecked(module, presenterProvider.get());
    }

    public static androidx.appcompat.app.c_2 provideDialogChecked(MapsViewFactory module, UserMapsFragment userMapsFragment) {
        androidx.appcompat.app.c_2 dialog = module.createPermissionDialog(userMapsFragment);
        d.c.d_2.a(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public androidx.appcompat.app.c_2 get() {
        return provideDialog(this.module, this.presenterProvider);
    }
}

package app.dashboard.factory;

import app.ixrivel.dialog.CancelDialog;
import app.ixrivel.dialog.UserMapsFragment;
import com.galrolin.common.rx.EventBus;

public final class ServiceFactory implements d.c.b_2<CancelDialog> {
    /**
     * preferencesProvider yields EventBus. createRequestingPhotoshootDialog takes it second, after
     * the fragment.
     */
    private final f.a.a_2<EventBus> preferencesProvider;
    private final f.a.a_2<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public ServiceFactory(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider, f.a.a_2<EventBus> preferencesProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ServiceFactory create(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider, f.a.a_2<EventBus> preferencesProvider) {
        return new ServiceFactory(module, presenterProvider, preferencesProvider);
    }

    /**
     * Arguments are evaluated left to right, so the fragment is fetched before the EventBus. Both
     * are fetched again on every call.
     */
    public static CancelDialog provideService(MapsViewFactory module, f.a.a_2<UserMapsFragment> presenterProvider, f.a.a_2<EventBus> preferencesProvider) {
        return provideServiceChecked(module, presenterProvider.get(), preferencesProvider.get());
    }

    public static CancelDialog provideServiceChecked(MapsViewFactory module, UserMapsFragment userMapsFragment, EventBus eventBus) {
        CancelDialog dialog = module.createRequestingPhotoshootDialog(userMapsFragment, eventBus);
        d.c.d_2.a(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return (CancelDialog) dialog;
    }

    @Override
    public CancelDialog get() {
        return provideService(this.module, this.presenterProvider, this.preferencesProvider);
    }
}

package app.dashboard.factory;

import app.ixrivel.dialog.CancelDialog;
import app.ixrivel.dialog.UserMapsFragment;
import com.galrolin.common.rx.EventBus;

public final class ServiceFactory implements dagger.internal.Factory<CancelDialog> {
    /**
     * preferencesProvider yields EventBus. createRequestingPhotoshootDialog takes it second, after
     * the fragment.
     */
    private final javax.inject.Provider<EventBus> preferencesProvider;
    private final javax.inject.Provider<UserMapsFragment> presenterProvider;
    private final MapsViewFactory module;

    public ServiceFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider, javax.inject.Provider<EventBus> preferencesProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ServiceFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider, javax.inject.Provider<EventBus> preferencesProvider) {
        return new ServiceFactory(module, presenterProvider, preferencesProvider);
    }

    /**
     * Arguments are evaluated left to right, so the fragment is fetched before the EventBus. Both
     * are fetched again on every call.
     */
    public static CancelDialog provideService(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> presenterProvider, javax.inject.Provider<EventBus> preferencesProvider) {
        return provideServiceChecked(module, presenterProvider.get(), preferencesProvider.get());
    }

    public static CancelDialog provideServiceChecked(MapsViewFactory module, UserMapsFragment userMapsFragment, EventBus eventBus) {
        CancelDialog dialog = module.createRequestingPhotoshootDialog(userMapsFragment, eventBus);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return (CancelDialog) dialog;
    }

    @Override
    public CancelDialog get() {
        return provideService(this.module, this.presenterProvider, this.preferencesProvider);
    }
}

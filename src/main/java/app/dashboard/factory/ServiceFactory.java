package app.dashboard.factory;

import app.ixrivel.dialog.CancelDialog;
import app.ixrivel.dialog.UserMapsFragment;
import com.galrolin.common.rx.EventBus;

public final class ServiceFactory implements dagger.internal.Factory<CancelDialog> {
    /**
     * eventBusProvider yields the EventBus. createRequestingPhotoshootDialog takes it second, after
     * the fragment.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final MapsViewFactory module;

    public ServiceFactory(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ServiceFactory create(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return new ServiceFactory(module, fragmentProvider, eventBusProvider);
    }

    /**
     * Arguments are evaluated left to right, so the fragment is fetched before the EventBus. Both
     * are fetched again on every call.
     */
    public static CancelDialog provideRequestingPhotoshootDialog(MapsViewFactory module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return provideRequestingPhotoshootDialogChecked(module, fragmentProvider.get(), eventBusProvider.get());
    }

    public static CancelDialog provideRequestingPhotoshootDialogChecked(MapsViewFactory module, UserMapsFragment userMapsFragment, EventBus eventBus) {
        CancelDialog dialog = module.createRequestingPhotoshootDialog(userMapsFragment, eventBus);
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public CancelDialog get() {
        return provideRequestingPhotoshootDialog(this.module, this.fragmentProvider, this.eventBusProvider);
    }
}

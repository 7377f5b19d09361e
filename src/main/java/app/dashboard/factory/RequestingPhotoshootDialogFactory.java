/*
 * Hands out the dialog that UserMapsModule.createRequestingPhotoshootDialog builds from a
 * UserMapsFragment and an EventBus. get() goes through provideRequestingPhotoshootDialog, which
 * fetches both values, and then provideRequestingPhotoshootDialogChecked, which calls the module
 * and rejects a null result.
 */
package app.dashboard.factory;

import app.ixrivel.dialog.RequestingPhotoshootDialog;
import app.ixrivel.dialog.UserMapsFragment;
import com.galrolin.common.rx.EventBus;

public final class RequestingPhotoshootDialogFactory implements dagger.internal.Factory<RequestingPhotoshootDialog> {
    /**
     * eventBusProvider yields the EventBus. createRequestingPhotoshootDialog takes it second, after
     * the fragment.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<UserMapsFragment> fragmentProvider;
    private final UserMapsModule module;

    /**
     * The EventBus field is declared first, but callers pass the fragment Provider before the
     * EventBus Provider; only this parameter order counts.
     */
    public RequestingPhotoshootDialogFactory(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static RequestingPhotoshootDialogFactory create(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return new RequestingPhotoshootDialogFactory(module, fragmentProvider, eventBusProvider);
    }

    /**
     * Arguments are evaluated left to right, so the fragment is fetched before the EventBus. Both
     * are fetched again on every call.
     */
    public static RequestingPhotoshootDialog provideRequestingPhotoshootDialog(UserMapsModule module, javax.inject.Provider<UserMapsFragment> fragmentProvider, javax.inject.Provider<EventBus> eventBusProvider) {
        return provideRequestingPhotoshootDialogChecked(module, fragmentProvider.get(), eventBusProvider.get());
    }

    public static RequestingPhotoshootDialog provideRequestingPhotoshootDialogChecked(UserMapsModule module, UserMapsFragment userMapsFragment, EventBus eventBus) {
        // The module asserts that the fragment's activity is non-null and casts it to
        // UserMainActivity, so this throws for a detached fragment or another host. The EventBus
        // goes to the dialog's constructor unchanged.
        RequestingPhotoshootDialog dialog = module.createRequestingPhotoshootDialog(userMapsFragment, eventBus);
        // A null dialog becomes a NullPointerException with this message instead of reaching the
        // caller.
        dagger.internal.Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }

    @Override
    public RequestingPhotoshootDialog get() {
        return provideRequestingPhotoshootDialog(this.module, this.fragmentProvider, this.eventBusProvider);
    }
}

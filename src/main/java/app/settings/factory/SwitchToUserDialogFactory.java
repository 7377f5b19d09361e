/*
 * Supplies a SwitchToUserDialog by resolving the settings fragment and the EventBus and passing
 * them to SettingsModule, rejecting a null result. get() runs through the same static methods that
 * outside callers use. The app component wraps this factory in DoubleCheck, so each settings
 * subcomponent holds one dialog.
 */
package app.settings.factory;

import app.settings.ui.PhotographerSettingsFragment;
import app.settings.ui.SwitchToUserDialog;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SwitchToUserDialogFactory implements Factory<SwitchToUserDialog> {
    private final SettingsModule settingsModule;

    /**
     * In the app component this is an InstanceFactory over the seeded fragment, so every
     * resolution returns that same fragment.
     */
    private final Provider<PhotographerSettingsFragment> viewProvider;
    /**
     * In the app component this is the DoubleCheck-wrapped EventBus, so the dialog posts to the
     * bus that other consumers share.
     */
    private final Provider<EventBus> eventBusProvider;

    public SwitchToUserDialogFactory(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        this.settingsModule = settingsModule;
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static SwitchToUserDialogFactory create(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        return new SwitchToUserDialogFactory(settingsModule,viewProvider,eventBusProvider);
    }

    /**
     * The fragment, then the EventBus, is pulled from its provider on each call. This factory
     * keeps no instance between get() calls.
     */
    public static SwitchToUserDialog provideSwitchToUserDialogFromProviders(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        return provideSwitchToUserDialog(settingsModule,viewProvider.get(),eventBusProvider.get());
    }

    /**
     * Takes already resolved values, so it can be called without providers; nothing is kept
     * between calls.
     */
    public static SwitchToUserDialog provideSwitchToUserDialog(SettingsModule settingsModule, PhotographerSettingsFragment view, EventBus eventBus) {
        // A null dialog from provideSwitchToUserDialog throws NullPointerException with this message.
        return Preconditions.checkNotNull(settingsModule.provideSwitchToUserDialog(view,eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public SwitchToUserDialog get() {
        return provideSwitchToUserDialogFromProviders(settingsModule,viewProvider,eventBusProvider);
    }
}

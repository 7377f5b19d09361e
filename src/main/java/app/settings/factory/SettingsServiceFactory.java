package app.settings.factory;

import app.settings.ui.PhotographerSettingsFragment;
import app.settings.ui.TermsDialog;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsServiceFactory implements Factory<TermsDialog> {
    private final SettingsModule settingsModule;

    private final Provider<PhotographerSettingsFragment> viewProvider;
    private final Provider<EventBus> eventBusProvider;

    public SettingsServiceFactory(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        this.settingsModule = settingsModule;
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static SettingsServiceFactory create(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        return new SettingsServiceFactory(settingsModule,viewProvider,eventBusProvider);
    }

    /**
     * The fragment, then the EventBus, is pulled from its provider on each call. This factory
     * keeps no instance between get() calls.
     */
    public static TermsDialog provideSwitchToUserDialogFromProviders(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> eventBusProvider) {
        return provideSwitchToUserDialog(settingsModule,viewProvider.get(),eventBusProvider.get());
    }

    public static TermsDialog provideSwitchToUserDialog(SettingsModule settingsModule, PhotographerSettingsFragment view, EventBus eventBus) {
        // A null dialog from provideSwitchToUserDialog throws NullPointerException with this message.
        return Preconditions.checkNotNull(settingsModule.provideSwitchToUserDialog(view,eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public TermsDialog get() {
        return provideSwitchToUserDialogFromProviders(settingsModule,viewProvider,eventBusProvider);
    }
}

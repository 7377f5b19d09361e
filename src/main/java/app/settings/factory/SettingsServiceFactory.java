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
    private final Provider<EventBus> dataProvider;

    public SettingsServiceFactory(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> dataProvider) {
        this.settingsModule = settingsModule;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
    }

    public static SettingsServiceFactory create(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> dataProvider) {
        return new SettingsServiceFactory(settingsModule,viewProvider,dataProvider);
    }

    /**
     * The fragment, then the EventBus, is pulled from its provider on each call. This factory
     * keeps no instance between get() calls.
     */
    public static TermsDialog provideSettingsServiceFromProviders(SettingsModule settingsModule, Provider<PhotographerSettingsFragment> viewProvider, Provider<EventBus> dataProvider) {
        return provideSettingsService(settingsModule,viewProvider.get(),dataProvider.get());
    }

    public static TermsDialog provideSettingsService(SettingsModule settingsModule, PhotographerSettingsFragment view, EventBus data) {
        TermsDialog listService = settingsModule.provideTermsDialog(view,data);
        // A null dialog from provideTermsDialog throws NullPointerException with this message.
        return Preconditions.checkNotNull(listService, "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public TermsDialog get() {
        return provideSettingsServiceFromProviders(settingsModule,viewProvider,dataProvider);
    }
}

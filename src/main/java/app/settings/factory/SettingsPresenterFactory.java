package app.settings.factory;

import app.services.factories.GetUserUseCase;
import app.profile.repository.UserProfileRepository;
import photographer.settings.viewmodel.factory.PhotographerSettingsViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each provider field holds the type in its type parameter, whatever its name suggests:
 * preferencesProvider supplies EventBus, sessionProvider AppSchedulers, and analyticsProvider
 * GetUserUseCase.
 */
public final class SettingsPresenterFactory implements Factory<PhotographerSettingsViewModelFactory> {
    private final SettingsModule settingsModule;

    private final Provider<UserProfileRepository> repositoryProvider;
    private final Provider<EventBus> preferencesProvider;
    private final Provider<AppSchedulers> sessionProvider;
    private final Provider<GetUserUseCase> analyticsProvider;

    public SettingsPresenterFactory(SettingsModule settingsModule,Provider<UserProfileRepository> repositoryProvider,Provider<EventBus> preferencesProvider,Provider<AppSchedulers> sessionProvider, Provider<GetUserUseCase> analyticsProvider) {
        this.settingsModule = settingsModule;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider  = analyticsProvider;
    }

    public static SettingsPresenterFactory create(SettingsModule settingsModule, Provider<UserProfileRepository> repositoryProvider,Provider<EventBus> preferencesProvider,Provider<AppSchedulers> sessionProvider,Provider<GetUserUseCase> analyticsProvider ) {
        return new SettingsPresenterFactory(settingsModule,repositoryProvider,preferencesProvider,sessionProvider,analyticsProvider);
    }

    public static PhotographerSettingsViewModelFactory providePresenterFromProviders(SettingsModule settingsModule, Provider<UserProfileRepository> repositoryProvider,Provider<EventBus> preferencesProvider,Provider<AppSchedulers> sessionProvider,Provider<GetUserUseCase> analyticsProvider) {
            // Arguments are evaluated left to right, so the providers are resolved in declared
            // order, once per call, with no caching here.
            return providePresenter(settingsModule,repositoryProvider.get(), preferencesProvider.get(),  sessionProvider.get(),  analyticsProvider.get() );
    }

    public static PhotographerSettingsViewModelFactory providePresenter(SettingsModule settingsModule, UserProfileRepository repository,EventBus preferences, AppSchedulers deferredSession, GetUserUseCase analytics) {
        PhotographerSettingsViewModelFactory presenter = settingsModule.providePhotographerSettingsViewModelFactory(repository,preferences,deferredSession,analytics);
        // Throws NullPointerException with this message if provideViewModelFactory returns null.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public PhotographerSettingsViewModelFactory get() {
        return providePresenterFromProviders(settingsModule,repositoryProvider,preferencesProvider,sessionProvider,analyticsProvider);
    }
}

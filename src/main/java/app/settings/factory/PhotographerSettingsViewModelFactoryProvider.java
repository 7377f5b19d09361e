/*
 * Supplies a PhotographerSettingsViewModelFactory by resolving a user profile repository, an
 * EventBus, AppSchedulers and a GetUserUseCase from providers and handing them to SettingsModule.
 * get() goes through provideViewModelFactoryFromProviders, which resolves the providers and then
 * calls provideViewModelFactory, where the module's result is null-checked. Nothing is cached
 * here, so each get() asks the module for a new factory. The app component wraps this factory in
 * DoubleCheck, so the module is asked once per photographer settings subcomponent.
 */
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
 * Each provider field holds the type in its type parameter: eventBusProvider supplies EventBus,
 * appSchedulersProvider AppSchedulers, and getUserUseCaseProvider GetUserUseCase.
 */
public final class PhotographerSettingsViewModelFactoryProvider implements Factory<PhotographerSettingsViewModelFactory> {
    /**
     * Stored without a null check, so a null module fails with a NullPointerException only when
     * get() first reaches the module call.
     */
    private final SettingsModule settingsModule;

    private final Provider<UserProfileRepository> userProfileRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AppSchedulers> appSchedulersProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;

    /**
     * Only stores its arguments and resolves nothing, so no dependency is built until get() runs.
     */
    public PhotographerSettingsViewModelFactoryProvider(SettingsModule settingsModule,Provider<UserProfileRepository> userProfileRepositoryProvider,Provider<EventBus> eventBusProvider,Provider<AppSchedulers> appSchedulersProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
        this.settingsModule = settingsModule;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.getUserUseCaseProvider  = getUserUseCaseProvider;
    }

    /**
     * The app component passes the subcomponent's unscoped user-profile-repository and get-user
     * factories here, so every factory the module builds receives newly created repositories.
     */
    public static PhotographerSettingsViewModelFactoryProvider create(SettingsModule settingsModule, Provider<UserProfileRepository> userProfileRepositoryProvider,Provider<EventBus> eventBusProvider,Provider<AppSchedulers> appSchedulersProvider,Provider<GetUserUseCase> getUserUseCaseProvider ) {
        return new PhotographerSettingsViewModelFactoryProvider(settingsModule,userProfileRepositoryProvider,eventBusProvider,appSchedulersProvider,getUserUseCaseProvider);
    }

    public static PhotographerSettingsViewModelFactory provideViewModelFactoryFromProviders(SettingsModule settingsModule, Provider<UserProfileRepository> userProfileRepositoryProvider,Provider<EventBus> eventBusProvider,Provider<AppSchedulers> appSchedulersProvider,Provider<GetUserUseCase> getUserUseCaseProvider) {
            // Arguments are evaluated left to right, so the providers are resolved in declared
            // order, once per call, with no caching here.
            return provideViewModelFactory(settingsModule,userProfileRepositoryProvider.get(), eventBusProvider.get(),  appSchedulersProvider.get(),  getUserUseCaseProvider.get() );
    }

    /**
     * Callers that already hold resolved values can use this directly; the module receives them in
     * the order repository, bus, schedulers, use case.
     */
    public static PhotographerSettingsViewModelFactory provideViewModelFactory(SettingsModule settingsModule, UserProfileRepository userProfileRepository,EventBus eventBus, AppSchedulers appSchedulers, GetUserUseCase getUserUseCase) {
        // Throws NullPointerException with this message if
        // providePhotographerSettingsViewModelFactory returns null.
        return Preconditions.checkNotNull(settingsModule.providePhotographerSettingsViewModelFactory(userProfileRepository,eventBus,appSchedulers,getUserUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public PhotographerSettingsViewModelFactory get() {
        // Delegating to the static path keeps get() and direct callers on the same resolution and
        // null check.
        return provideViewModelFactoryFromProviders(settingsModule,userProfileRepositoryProvider,eventBusProvider,appSchedulersProvider,getUserUseCaseProvider);
    }
}

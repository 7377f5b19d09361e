package app.di.providers;

import app.profile.repository.UserProfileRepository;
import app.services.factories.GetUserUseCase;
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserMainSettingsViewModelFactory from four dependencies. Each get() resolves all four
 * providers and calls the module again, keeping no instance.
 */
public final class RouterFactory implements Factory<UserMainSettingsViewModelFactory> {
  private final SettingsModule module;

  private final Provider<UserProfileRepository> interactorProvider;

  private final Provider<EventBus> networkProvider;

  private final Provider<AppSchedulers> preferencesProvider;

  private final Provider<GetUserUseCase> trackerProvider;

  public RouterFactory(SettingsModule module,
      Provider<UserProfileRepository> interactorProvider, Provider<EventBus> networkProvider,
      Provider<AppSchedulers> preferencesProvider, Provider<GetUserUseCase> trackerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UserMainSettingsViewModelFactory get() {
    return provideRouterFromProviders(module, interactorProvider, networkProvider, preferencesProvider, trackerProvider);
  }

  public static RouterFactory create(SettingsModule module,
      Provider<UserProfileRepository> interactorProvider, Provider<EventBus> networkProvider,
      Provider<AppSchedulers> preferencesProvider, Provider<GetUserUseCase> trackerProvider) {
    return new RouterFactory(module, interactorProvider, networkProvider, preferencesProvider, trackerProvider);
  }

  public static UserMainSettingsViewModelFactory provideRouterFromProviders(
      SettingsModule module, Provider<UserProfileRepository> interactorProvider,
      Provider<EventBus> networkProvider, Provider<AppSchedulers> preferencesProvider,
      Provider<GetUserUseCase> trackerProvider) {
    // Arguments resolve left to right: repository, EventBus, schedulers, then GetUserUseCase. If
    // one provider throws, the later ones are not called and the module is never reached.
    return provideRouter(module, interactorProvider.get(), networkProvider.get(), preferencesProvider.get(), trackerProvider.get());
  }

  public static UserMainSettingsViewModelFactory provideRouter(SettingsModule module,
      UserProfileRepository interactor, EventBus network, AppSchedulers preferences,
      GetUserUseCase tracker) {
    // The module receives the values in this same order. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideViewModelFactory(interactor, network, preferences, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

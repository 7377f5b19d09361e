/*
 * Supplies a UserMainSettingsViewModelFactory that SettingsModule builds from a user profile
 * repository, an EventBus, AppSchedulers and a GetUserUseCase. The object keeps one Provider per
 * dependency. get() routes through provideViewModelFactoryFromProviders, which resolves each
 * provider on every call and forwards the four values to provideViewModelFactory. That last step
 * calls the module and throws a NullPointerException with a fixed message if the module returns
 * null. create() only wraps the constructor in a static name.
 */
package app.di.providers;

import app.profile.repository.UserProfileRepository;
import app.services.factories.GetUserUseCase;
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserMainSettingsViewModelFactoryProvider implements Factory<UserMainSettingsViewModelFactory> {
  private final SettingsModule module;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Providers are stored without being resolved, so building this object creates none of the four
   * dependencies. Resolution waits until get() is called.
   */
  public UserMainSettingsViewModelFactoryProvider(SettingsModule module,
      Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.module = module;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public UserMainSettingsViewModelFactory get() {
    return provideViewModelFactoryFromProviders(module, userProfileRepositoryProvider, eventBusProvider, appSchedulersProvider, getUserUseCaseProvider);
  }

  public static UserMainSettingsViewModelFactoryProvider create(SettingsModule module,
      Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new UserMainSettingsViewModelFactoryProvider(module, userProfileRepositoryProvider, eventBusProvider, appSchedulersProvider, getUserUseCaseProvider);
  }

  public static UserMainSettingsViewModelFactory provideViewModelFactoryFromProviders(
      SettingsModule module, Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EventBus> eventBusProvider, Provider<AppSchedulers> appSchedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    // The argument order must match the module method's parameters: repository, event bus,
    // schedulers, use case. Each provider's get() runs exactly once, in that order, on every call
    // to this method. A provider that throws stops the ones after it from being asked.
    return provideViewModelFactory(module, userProfileRepositoryProvider.get(), eventBusProvider.get(), appSchedulersProvider.get(), getUserUseCaseProvider.get());
  }

  public static UserMainSettingsViewModelFactory provideViewModelFactory(SettingsModule module,
      UserProfileRepository userProfileRepository, EventBus eventBus, AppSchedulers appSchedulers,
      GetUserUseCase getUserUseCase) {
    return Preconditions.checkNotNull(module.provideViewModelFactory(userProfileRepository, eventBus, appSchedulers, getUserUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

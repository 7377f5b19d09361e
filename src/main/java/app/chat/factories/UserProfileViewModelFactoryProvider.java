/*
 * Supplies a UserProfileViewModelFactory to the Dagger graph by asking ProfileModule's
 * createUserProfileViewModelFactory to build it. On each get() the schedulers, profile repository
 * and user use case are pulled from their providers and passed to the module. The static helpers
 * do the same work without an instance: getUserProfileViewModelFactory starts from providers, and
 * provideUserProfileViewModelFactory starts from objects that are already resolved. Nothing is
 * cached here, so every get() returns whatever the module hands back for that call.
 */
package app.chat.factories;

import app.profile.repository.UserProfileRepository;
import app.profile.viewmodel.factory.UserProfileViewModelFactory;
import app.services.factories.GetUserUseCase;

import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileViewModelFactoryProvider implements Factory<UserProfileViewModelFactory> {
  /**
   * Module that builds the factory; it is kept for the life of this provider and used on every
   * get().
   */
  private final ProfileModule module;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public UserProfileViewModelFactoryProvider(ProfileModule module,
                              Provider<AppSchedulers> appSchedulersProvider,
                              Provider<UserProfileRepository> userProfileRepositoryProvider,
                              Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.module = module;
    this.appSchedulersProvider = appSchedulersProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public UserProfileViewModelFactory get() {
    // Forwards the stored module and providers to the static path, so the instance and static
    // routes build the factory the same way.
    return getUserProfileViewModelFactory(module, appSchedulersProvider,
        userProfileRepositoryProvider, getUserUseCaseProvider);
  }

  /**
   * Only wraps the arguments; no provider is resolved until get() is called.
   */
  public static UserProfileViewModelFactoryProvider create(ProfileModule module,
                                            Provider<AppSchedulers> appSchedulersProvider,
                                            Provider<UserProfileRepository> userProfileRepositoryProvider,
                                            Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new UserProfileViewModelFactoryProvider(module, appSchedulersProvider,
        userProfileRepositoryProvider, getUserUseCaseProvider);
  }

  public static UserProfileViewModelFactory getUserProfileViewModelFactory(ProfileModule module,
                                                                           Provider<AppSchedulers> appSchedulersProvider,
                                                                           Provider<UserProfileRepository> userProfileRepositoryProvider,
                                                                           Provider<GetUserUseCase> getUserUseCaseProvider) {
    // Providers are resolved left to right: schedulers, then repository, then use case. If one
    // throws, the later ones are not resolved and the module is not called.
    return provideUserProfileViewModelFactory(module, appSchedulersProvider.get(),
        userProfileRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  /**
   * The module itself is dereferenced here, so a null module fails with a NullPointerException
   * before the null check on the result runs.
   */
  public static UserProfileViewModelFactory provideUserProfileViewModelFactory(ProfileModule module,
                                                                               AppSchedulers appSchedulers,
                                                                               UserProfileRepository userProfileRepository,
                                                                               GetUserUseCase getUserUseCase) {
    // A null from createUserProfileViewModelFactory raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createUserProfileViewModelFactory(appSchedulers,
        userProfileRepository, getUserUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an AdminViewModelFactory to Dagger by passing four resolved dependencies through
 * AdminModule. get() hands the stored module and providers to getFromProviders, which resolves
 * each provider and forwards the values to provideAdminViewModelFactory, where the module's result
 * is null-checked. The static methods let a caller start at either stage: with providers, or with
 * values that are already resolved. The module is stored as a plain object, not behind a Provider,
 * so every call reaches the same module instance.
 */
package app.admin.di;

import app.admin.notify.SendNotificationToAdminUseCase;
import app.admin.viewmodel.factory.AdminViewModelFactory;
import app.prefs.RegistrationPrefs;
import app.services.factories.GetUserUseCase;
import com.galrolin.common.rx.AppSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AdminViewModelFactory. The fields yield, in order: AppSchedulers
 * (appSchedulersProvider), GetUserUseCase (getUserUseCaseProvider), RegistrationPrefs
 * (registrationPrefsProvider), SendNotificationToAdminUseCase
 * (sendNotificationToAdminUseCaseProvider).
 */
public final class AdminViewModelFactoryProvider implements Factory<AdminViewModelFactory> {
  /**
   * Not wrapped in a Provider, so it is never resolved; each get() calls into this one object.
   */
  private final AdminModule module;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<RegistrationPrefs> registrationPrefsProvider;

  private final Provider<SendNotificationToAdminUseCase> sendNotificationToAdminUseCaseProvider;

  /**
   * Arguments are stored without checks; a null provider only fails when get() first dereferences
   * it.
   */
  public AdminViewModelFactoryProvider(
      AdminModule module,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<RegistrationPrefs> registrationPrefsProvider,
      Provider<SendNotificationToAdminUseCase> sendNotificationToAdminUseCaseProvider) {
    this.module = module;
    this.appSchedulersProvider = appSchedulersProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.registrationPrefsProvider = registrationPrefsProvider;
    this.sendNotificationToAdminUseCaseProvider = sendNotificationToAdminUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static AdminViewModelFactoryProvider create(
      AdminModule module,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<RegistrationPrefs> registrationPrefsProvider,
      Provider<SendNotificationToAdminUseCase> sendNotificationToAdminUseCaseProvider) {
    return new AdminViewModelFactoryProvider(
        module,
        appSchedulersProvider,
        getUserUseCaseProvider,
        registrationPrefsProvider,
        sendNotificationToAdminUseCaseProvider);
  }

  /**
   * All four providers are resolved on every call, in declaration order, before the module is
   * invoked. Nothing is cached between get() calls.
   */
  public static AdminViewModelFactory getFromProviders(
      AdminModule module,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<RegistrationPrefs> registrationPrefsProvider,
      Provider<SendNotificationToAdminUseCase> sendNotificationToAdminUseCaseProvider) {
    // Because Java evaluates arguments left to right, a throw from registrationPrefsProvider.get()
    // leaves schedulers and the user use case already resolved, the notification use case
    // unresolved, and the module uncalled.
    return provideAdminViewModelFactory(module, appSchedulersProvider.get(),
        getUserUseCaseProvider.get(), registrationPrefsProvider.get(),
        sendNotificationToAdminUseCaseProvider.get());
  }

  /**
   * If the module returns null, a NullPointerException is thrown with the message below.
   */
  public static AdminViewModelFactory provideAdminViewModelFactory(
      AdminModule module,
      AppSchedulers appSchedulers,
      GetUserUseCase getUserUseCase,
      RegistrationPrefs registrationPrefs,
      SendNotificationToAdminUseCase sendNotificationToAdminUseCase) {
    // Values reach the module by position, so this order must match the module method's
    // parameters: schedulers, user use case, prefs, then notification use case.
    return Preconditions.checkNotNull(module
                    .provideAdminViewModelFactory(appSchedulers,
                            getUserUseCase,
                            registrationPrefs,
                            sendNotificationToAdminUseCase),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdminViewModelFactory get() {
    // The instance path and the static path share this one body, so a change to getFromProviders
    // affects injected and direct callers alike.
    return getFromProviders(
        module,
        appSchedulersProvider,
        getUserUseCaseProvider,
        registrationPrefsProvider,
        sendNotificationToAdminUseCaseProvider);

  }
}

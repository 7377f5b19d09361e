/*
 * Supplies a LoginViewModelFactory to the Dagger graph through SocialSignInModule's
 * provideLoginViewModelFactory. Each get() resolves four providers and hands the results to the
 * module: the user use case, the sign-in activity, the schedulers and the registration prefs.
 * Unlike the other providers here it has no static create or provider-taking helper. The only
 * static entry point takes values that are already resolved.
 */
package app.signin.factories;

import app.login.viewmodel.LoginViewModelFactory;
import app.prefs.RegistrationPrefs;
import app.services.factories.GetUserUseCase;

import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.features.social_sign_in.views.SocialSignInActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModelFactoryProvider implements Factory<LoginViewModelFactory> {
  /**
   * Module that builds the factory; it is kept and reused for every get().
   */
  private final SocialSignInModule module;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * The activity is resolved on each get() rather than captured when this provider is built.
   */
  private final Provider<SocialSignInActivity> activityProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegistrationPrefs> registrationPrefsProvider;

  public LoginViewModelFactoryProvider(SocialSignInModule module,
                                      Provider<GetUserUseCase> getUserUseCaseProvider,
                                      Provider<SocialSignInActivity> activityProvider,
                                      Provider<AppSchedulers> appSchedulersProvider,
                                      Provider<RegistrationPrefs> registrationPrefsProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.activityProvider = activityProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.registrationPrefsProvider = registrationPrefsProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // Arguments are evaluated left to right: use case, activity, schedulers, then prefs. A throw
    // from any provider stops the later ones and skips the module call.
    return provideLoginViewModelFactory(module, getUserUseCaseProvider.get(),
        activityProvider.get(), appSchedulersProvider.get(), registrationPrefsProvider.get());
  }

  public static LoginViewModelFactory provideLoginViewModelFactory(SocialSignInModule module,
                                                GetUserUseCase getUserUseCase,
                                                SocialSignInActivity activity,
                                                AppSchedulers appSchedulers,
                                                RegistrationPrefs registrationPrefs) {
    // A null from the module becomes a NullPointerException with the fixed message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideLoginViewModelFactory(getUserUseCase, activity, appSchedulers, registrationPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.signin.factories;

import app.login.viewmodel.LoginViewModelFactory;
import app.prefs.RegistrationPrefs;
import app.services.factories.GetUserUseCase;

import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.features.social_sign_in.views.SocialSignInActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LoginViewModelFactory through SocialSignInModule. Nothing is cached, so every get()
 * asks the module for a new instance and any sharing comes from whatever scope wraps this factory.
 */
public final class SocialSignInPresenterFactory implements Factory<LoginViewModelFactory> {
  private final SocialSignInModule module;

  private final Provider<GetUserUseCase> authServiceProvider;

  private final Provider<SocialSignInActivity> activityProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<RegistrationPrefs> signInPrefsProvider;

  /**
   * Arguments are stored without null checks, so a null module or provider fails only when get()
   * runs.
   */
  public SocialSignInPresenterFactory(SocialSignInModule module,
                                      Provider<GetUserUseCase> authServiceProvider,
                                      Provider<SocialSignInActivity> activityProvider,
                                      Provider<AppSchedulers> appSchedulersProvider,
                                      Provider<RegistrationPrefs> signInPrefsProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.activityProvider = activityProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.signInPrefsProvider = signInPrefsProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // Java evaluates arguments left to right, so the four providers are resolved in this order on
    // each call.
    return provideSocialSignInPresenter(module, authServiceProvider.get(),
        activityProvider.get(), appSchedulersProvider.get(), signInPrefsProvider.get());
  }

  public static LoginViewModelFactory provideSocialSignInPresenter(SocialSignInModule module,
                                                GetUserUseCase authService,
                                                SocialSignInActivity activity,
                                                AppSchedulers appSchedulers,
                                                RegistrationPrefs signInPrefs) {
    // A null from the module becomes a NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideSocialSignInViewModel(authService, activity, appSchedulers, signInPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.services.factories;

import app.remote.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CheckAppVersionUseCase directly around a SettingsRepository, without a module. Every
 * get() creates a new use case.
 */
public final class AuthServiceFactory implements Factory<CheckAppVersionUseCase> {
  private final Provider<SettingsRepository> authServiceProvider;

  public AuthServiceFactory(Provider<SettingsRepository> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public CheckAppVersionUseCase get() {
    return createAuthService(authServiceProvider);
  }

  public static AuthServiceFactory create(Provider<SettingsRepository> authServiceProvider) {
    return new AuthServiceFactory(authServiceProvider);
  }

  public static CheckAppVersionUseCase createAuthService(
      Provider<SettingsRepository> authServiceProvider) {
    // No null check is needed because a constructor call never yields null.
    return new CheckAppVersionUseCase(authServiceProvider.get());
  }
}

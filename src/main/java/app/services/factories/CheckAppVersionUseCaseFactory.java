/*
 * Builds a new CheckAppVersionUseCase on each get() by resolving the SettingsRepository provider
 * and passing the result to the constructor. Nothing is cached. The static create and
 * createCheckAppVersionUseCase give the same behaviour without going through an instance.
 */
package app.services.factories;

import app.remote.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAppVersionUseCaseFactory implements Factory<CheckAppVersionUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CheckAppVersionUseCaseFactory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CheckAppVersionUseCase get() {
    // Each call resolves the settings repository again, so a new use case is created every time.
    return createCheckAppVersionUseCase(settingsRepositoryProvider);
  }

  public static CheckAppVersionUseCaseFactory create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CheckAppVersionUseCaseFactory(settingsRepositoryProvider);
  }

  public static CheckAppVersionUseCase createCheckAppVersionUseCase(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CheckAppVersionUseCase(settingsRepositoryProvider.get());
  }
}

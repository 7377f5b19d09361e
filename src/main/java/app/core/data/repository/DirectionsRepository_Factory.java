/*
 * Feeds one SettingsRepository provider into DirectionsRepository's constructor whenever get()
 * runs. create() mirrors the constructor, and neither one checks for null.
 */
package app.core.data.repository;

import app.remote.DirectionsRepository;
import app.remote.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DirectionsRepository on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class DirectionsRepository_Factory implements Factory<DirectionsRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stored unresolved, so building this factory does not touch SettingsRepository; that waits for
   * get().
   */
  public DirectionsRepository_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DirectionsRepository get() {
    return new DirectionsRepository(settingsRepositoryProvider.get());
  }

  public static DirectionsRepository_Factory create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DirectionsRepository_Factory(settingsRepositoryProvider);
  }
}

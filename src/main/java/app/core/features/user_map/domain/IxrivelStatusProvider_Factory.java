/*
 * Supplies IxrivelStatusProvider objects to the injection graph. Seven Providers are stored once
 * in the constructor and never changed. Each get() asks every one of them for a value and passes
 * the seven values by position to the IxrivelStatusProvider constructor. The static create method
 * is a shortcut to the constructor with the same parameter order.
 */
package app.core.features.user_map.domain;

import app.ixrivel.status.IxrivelCoordinator;
import app.ixrivel.status.IxrivelStatusProvider;
import app.ixrivel.status.UpdateIxrivelUseCase;
import app.remote.DirectionsRepository;
import app.remote.IxrivelRepository;
import app.remote.SettingsRepository;
import app.remote.UserRepository;
import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IxrivelStatusProvider on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class IxrivelStatusProvider_Factory implements Factory<IxrivelStatusProvider> {
  /**
   * Read only inside get(); this field and the six below are final and set nowhere but the
   * constructor.
   */
  private final Provider<IxrivelRepository> ixrivelRepositoryProvider;

  private final Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider;

  private final Provider<IxrivelCoordinator> ixrivelCoordinatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DirectionsRepository> directionsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps the Providers without calling them, so no dependency is built until get(). A null
   * Provider is accepted here and only fails, with a NullPointerException, when get() reaches it.
   */
  public IxrivelStatusProvider_Factory(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider, Provider<IxrivelCoordinator> ixrivelCoordinatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<DirectionsRepository> directionsRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    this.updateIxrivelUseCaseProvider = updateIxrivelUseCaseProvider;
    this.ixrivelCoordinatorProvider = ixrivelCoordinatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.directionsRepositoryProvider = directionsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IxrivelStatusProvider get() {
    // Arguments are evaluated left to right, so the seven get() calls run in field order. If one
    // throws, the later providers are never asked and no IxrivelStatusProvider is built.
    return new IxrivelStatusProvider(ixrivelRepositoryProvider.get(), updateIxrivelUseCaseProvider.get(), ixrivelCoordinatorProvider.get(), userRepositoryProvider.get(), eventBusProvider.get(), directionsRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Every parameter has a different type argument, so passing two providers in swapped positions
   * does not compile.
   */
  public static IxrivelStatusProvider_Factory create(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<UpdateIxrivelUseCase> updateIxrivelUseCaseProvider, Provider<IxrivelCoordinator> ixrivelCoordinatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<DirectionsRepository> directionsRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new IxrivelStatusProvider_Factory(ixrivelRepositoryProvider, updateIxrivelUseCaseProvider, ixrivelCoordinatorProvider, userRepositoryProvider, eventBusProvider, directionsRepositoryProvider, settingsRepositoryProvider);
  }
}

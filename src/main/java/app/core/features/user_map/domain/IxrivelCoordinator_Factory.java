/*
 * Builds an IxrivelCoordinator from seven providers. get() resolves the Ixrivel, nearby-users,
 * notification and user repositories, then AppSchedulers, EventBus and Context, and passes them to
 * the constructor in that exact order. Nothing is null-checked, and no resolved value is kept
 * between calls. create() takes the same seven providers and only calls the constructor. It is the
 * largest dependency set in this group, so argument order here is easy to get wrong when the
 * constructor changes.
 */
package app.core.features.user_map.domain;

import android.content.Context;
import app.firebase.NearbyUsersRepository;
import app.ixrivel.status.IxrivelCoordinator;
import app.remote.IxrivelRepository;
import app.remote.NotificationRepository;
import app.remote.UserRepository;
import com.galrolin.common.rx.AppSchedulers;
import com.galrolin.common.rx.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IxrivelCoordinator on every get(); whether its dependencies are shared depends on
 * their providers.
 */
public final class IxrivelCoordinator_Factory implements Factory<IxrivelCoordinator> {
  private final Provider<IxrivelRepository> ixrivelRepositoryProvider;

  private final Provider<NearbyUsersRepository> nearbyUsersRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * EventBus is resolved after the schedulers and before the Context.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  /**
   * All seven references are stored unresolved; building this factory resolves nothing.
   */
  public IxrivelCoordinator_Factory(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<NearbyUsersRepository> nearbyUsersRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppSchedulers> schedulersProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    this.ixrivelRepositoryProvider = ixrivelRepositoryProvider;
    this.nearbyUsersRepositoryProvider = nearbyUsersRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IxrivelCoordinator get() {
    // Resolution is strictly left to right: if nearbyUsersRepositoryProvider throws, only the
    // IxrivelRepository has been resolved, and the other five providers are never asked.
    return new IxrivelCoordinator(ixrivelRepositoryProvider.get(), nearbyUsersRepositoryProvider.get(), notificationRepositoryProvider.get(), userRepositoryProvider.get(), schedulersProvider.get(), eventBusProvider.get(), contextProvider.get());
  }

  public static IxrivelCoordinator_Factory create(Provider<IxrivelRepository> ixrivelRepositoryProvider, Provider<NearbyUsersRepository> nearbyUsersRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppSchedulers> schedulersProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    return new IxrivelCoordinator_Factory(ixrivelRepositoryProvider, nearbyUsersRepositoryProvider, notificationRepositoryProvider, userRepositoryProvider, schedulersProvider, eventBusProvider, contextProvider);
  }
}
